/*
 * Loads the score ticker themes for one match from the API, lists them, and passes the chosen
 * theme on to the how-to screen. initControl reads match_id and starts the fetch. The response
 * fills streamingOptionList and the adapter, and Next forwards this screen's extras plus the
 * selected theme's type. themesLoading and reloadOnStart link onStop and onStart: a fetch cut off
 * by stopping is cancelled and repeated on the next start. An OK result from the next screen is
 * passed back to this screen's caller, and this screen then closes.
 */
package com.norvirex.norvirex.premium

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMarketPostPlansBinding
import com.norvirex.norvirex.model.LiveStreamOptionSelectionModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

class ScoreTickerThemeSelectionActivityKt : BaseActivity() {
    private lateinit var binding: ActivityMarketPostPlansBinding
    /**
     * Progress dialog of the latest fetch, hidden when the response arrives or when onStop
     * interrupts loading.
     */
    var dialog: Dialog? = null
        private set
    var tickerThemeSelectionAdapterKt: TickerThemeSelectionAdapterKt? = null
    private val REQUEST_START_STREAMING = 4
    /**
     * Stays -1 when the launching intent has no match_id, and is sent to the API as it is.
     */
    private var matchId = -1
    private var streamingOptionList: ArrayList<LiveStreamOptionSelectionModel>? = ArrayList()
    /**
     * True from enqueue until a response arrives. onStop reads it to decide whether a reload is
     * owed.
     */
    private var themesLoading = false
    /**
     * Set only by onStop when a fetch was still pending. onStart consumes it once.
     */
    private var reloadOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityMarketPostPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initControl()

        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding.btnNext.setOnClickListener {
            // A null adapter counts as -1, so Next does nothing before the themes have loaded or
            // when the list is empty.
            if ((tickerThemeSelectionAdapterKt?.selectedIndex
                    ?: -1) > -1
            ) {
                val intent = Intent(this, HowToUseScoreTickerActivityKt::class.java)
                // Qualified because the local val named intent shadows the activity's own intent
                // inside this lambda.
                val extras = this@ScoreTickerThemeSelectionActivityKt.intent.extras
                if (extras != null) {
                    intent.putExtras(extras)
                }
                // selectedIndex is used as an index into streamingOptionList, and that theme's
                // type travels as the tickerTheme extra.
                intent.putExtra(
                    "tickerTheme",
                    streamingOptionList?.get(tickerThemeSelectionAdapterKt!!.selectedIndex)?.type
                )
                // Launched for a result so onActivityResult can match REQUEST_START_STREAMING (4).
                startActivityForResult(
                    intent,
                    REQUEST_START_STREAMING
                )
                Utils.activityChangeAnimationSlide(this, true)
            }
        }

        binding.rvPostPlans.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Row taps only move the adapter's selection. Navigation waits for Next.
                tickerThemeSelectionAdapterKt?.onItemSelect(position)
            }
        })
    }

    /**
     * fetch the live streaming option list data
     */
    fun getLiveStreamingOptionsData() {
        // Kept in a field so both the callback and onStop can hide it.
        dialog = Utils.showProgress(this, true)
        themesLoading = true
        // This tag must equal the one passed to cancelCall in onStop, or the request cannot be
        // cancelled.
        ApiCallManager.enqueue(
            "getLiveStreamingOptionsData",
            NorviRex.apiClient.getTicketStreamingThemeData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            object :
                CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Cleared before either branch, so a later onStop does not schedule a needless
                    // reload.
                    themesLoading = false
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        showBottomErrorBar(this@ScoreTickerThemeSelectionActivityKt, err.message)
                        return
                    }

                    Utils.hideProgress(dialog)
                    // Assumes a non-null response whenever err is null.
                    val responseObject = response!!.getJsonObject()
                    Logger.d("getLiveStreamingOptionsData $responseObject")
                    try {
                        //get option type list
                        val liveStreamingOptionList = responseObject.optJSONArray("theme_data")
                        // org.json's optString yields an empty string when note is absent, so the
                        // note view is cleared.
                        binding.tvNote.text = responseObject.optString("note")

                        // If theme_data is missing, the list and the adapter are left as they
                        // were.
                        liveStreamingOptionList?.let {
                            val g = Gson()
                            val userListType = object : TypeToken<ArrayList<LiveStreamOptionSelectionModel>>() {}.type
                            streamingOptionList = g.fromJson<ArrayList<LiveStreamOptionSelectionModel>>(
                                liveStreamingOptionList.toString(),
                                userListType
                            ) as ArrayList<LiveStreamOptionSelectionModel>

                            // The adapter is built only on the first successful load. Later loads
                            // replace streamingOptionList but keep the existing adapter.
                            if (tickerThemeSelectionAdapterKt == null) {
                                tickerThemeSelectionAdapterKt =
                                    TickerThemeSelectionAdapterKt(
                                        R.layout.raw_mobile_ticker_theme_selection,
                                        streamingOptionList!!
                                    )
                                // Preselects the first theme so Next works without a tap. With an
                                // empty list, nothing is selected and Next does nothing.
                                tickerThemeSelectionAdapterKt?.selectedIndex =
                                    if (streamingOptionList!!.isEmpty()) -1 else 0
                                binding.rvPostPlans.adapter = tickerThemeSelectionAdapterKt
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun initControl() {

        // Vertical, not reversed: themes appear top to bottom in response order.
        binding.rvPostPlans.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        // Only Next is offered on this screen.
        binding.btnCancel.visibility = View.GONE
        // match id
        if (intent != null && intent.hasExtra("match_id")) {
            matchId = intent.extras!!.getInt(
                "match_id",
                -1
            )
        }
        title = getString(R.string.select_ticker_theme_title)
        // Runs after the layout manager is set, so the adapter assigned in the callback has one.
        getLiveStreamingOptionsData()
    }

    override fun onStart() {
        super.onStart()
        // Example: the user leaves mid-load, so onStop hides the dialog and sets the flag. On
        // return, this refetches once and clears the flag first.
        if (reloadOnStart) {
            reloadOnStart = false
            getLiveStreamingOptionsData()
        }
    }

    override fun onStop() {
        super.onStop()
        if (themesLoading) {
            themesLoading = false
            reloadOnStart = true
            Utils.hideProgress(dialog)
        }
        // Called on every stop, even when nothing is pending.
        ApiCallManager.cancelCall("getLiveStreamingOptionsData")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            // The toolbar up arrow takes the same slide-out path as back.
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Skips super, so the screen closes only through Utils.finishActivitySlide.
        Utils.finishActivitySlide(this)
    }

    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            // The title is wrapped in a SpannableString with the Roboto Slab font spanned over its
            // whole length before reaching the action bar.
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(
                    applicationContext,
                    R.font.roboto_slab_regular
                ), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            // Without an action bar, the plain framework title is used.
            super.setTitle(title)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the how-to screen is relayed, with its data, to this activity's
        // caller before closing. Any other result leaves the user here to pick again.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_START_STREAMING) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
