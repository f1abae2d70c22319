/*
 * Lets the user pick a live-streaming theme from a server-supplied list and returns the choice to
 * the calling screen as an activity result. onCreate inflates the binding, and initControl sets up
 * a vertical list, reads match_id and starts the fetch. The JSON array in the response is parsed
 * with Gson into streamingOptionList, which backs an adapter that starts with its first row
 * selected. Tapping a row moves the adapter's selection, and Next returns the caller's own extras
 * plus the chosen theme. The fetch is cancelled in onStop and started again in onRestart if no
 * adapter was built yet.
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
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityLiveStreamingThemeSelectionBinding
import com.norvirex.norvirex.model.MobileStreamTheme
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException

class LiveStreamingThemeSelectionActivityKt : BaseActivity() {
    var dialog: Dialog? = null
        private set
    /**
     * The adapter is built over the list parsed by the first successful fetch, and the adapter's
     * selectedIndex is used as an index into this field.
     */
    private var streamingOptionList: ArrayList<MobileStreamTheme>? = ArrayList()
    var mobileStreamThemeSelectionAdapterKt: MobileStreamThemeSelectionAdapterKt? = null
    /**
     * Request code checked in onActivityResult; a RESULT_OK with this code is passed straight back
     * to this activity's caller.
     */
    private val REQUEST_START_STREAMING = 4
    /**
     * Stays -1 when the intent has no "match_id" extra, and is then logged to analytics as the
     * string "-1".
     */
    private var matchId = -1

    private lateinit var binding: ActivityLiveStreamingThemeSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityLiveStreamingThemeSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initControl()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding.btnNext.setOnClickListener {
            // Without an adapter, or with selectedIndex at -1, the tap does nothing, so Next is
            // inert until the themes have loaded.
            if ((mobileStreamThemeSelectionAdapterKt?.selectedIndex ?: -1) > -1) {
                val theme = streamingOptionList?.get(mobileStreamThemeSelectionAdapterKt!!.selectedIndex)
                // Analytics errors are caught and printed so they cannot stop the result from
                // being returned.
                try {
                    FirebaseHelper.getInstance(this).logEvent("ch_live_stream_theme_selection", "theme_name", theme?.name, "match_id", matchId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val intent = Intent()
                // Copying the incoming extras hands back whatever the caller sent, such as
                // match_id, together with the chosen theme.
                this.intent?.extras?.let { bundle ->
                    intent.putExtras(bundle)
                }
                intent.putExtra("extra_mobile_stream_theme", theme)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // Row taps are caught by a touch listener on the RecyclerView itself; before the adapter
        // exists the safe call makes them no-ops.
        binding.recycleThemes.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                mobileStreamThemeSelectionAdapterKt?.onItemSelect(position)
            }
        })
    }

    fun getMobileLiveStreamingOptionsData() {
        // The dialog is kept in a field so onRestart and both response branches can hide it.
        dialog = Utils.showProgress(this, true)
        // The tag passed here is the same one onStop uses to cancel this call.
        ApiCallManager.enqueue("getMobileLiveStreamingOptionsData",
                NorviRex.apiClient.getMobileTicketStreamingThemeData(Utils.udid(this), NorviRex.getApp().accessToken), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                if (error != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $error")
                    showBottomErrorBar(error.message)
                } else {
                    Utils.hideProgress(dialog)
                    // A null jsonArray on success leaves the list and adapter unset, so onRestart
                    // will fetch again after the next stop.
                    val jsonArray = responseData!!.jsonArray
                    Logger.d("getMobileLiveStreamingOptionsData $jsonArray")
                    jsonArray?.let {
                        try {
                            val gson = Gson()
                            val type = object : TypeToken<ArrayList<MobileStreamTheme>>() {}.type
                            streamingOptionList = gson.fromJson<Any>(jsonArray.toString(), type) as ArrayList<MobileStreamTheme>
                            // The adapter is built only once, and selecting position 0 right away
                            // lets Next work without a tap.
                            if (mobileStreamThemeSelectionAdapterKt == null) {
                                mobileStreamThemeSelectionAdapterKt = MobileStreamThemeSelectionAdapterKt(R.layout.raw_mobile_ticker_theme_selection, streamingOptionList!!)
                                binding.recycleThemes.adapter = mobileStreamThemeSelectionAdapterKt
                                mobileStreamThemeSelectionAdapterKt?.onItemSelect(0)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    fun initControl() {
        val lm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleThemes.layoutManager = lm

        // Without the extra, matchId keeps its default of -1.
        if (intent != null && intent.hasExtra("match_id")) {
            intent.extras?.let {
                matchId = it.getInt("match_id", -1)
            }
        }

        title = getString(R.string.choose_your_theme)

        getMobileLiveStreamingOptionsData()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here means a response cannot arrive while the screen is stopped, which is why
        // onRestart may need to fetch again.
        ApiCallManager.cancelCall("getMobileLiveStreamingOptionsData")
    }

    override fun onRestart() {
        super.onRestart()
        // A fetch cancelled in onStop before the themes arrived is started again.
        if (mobileStreamThemeSelectionAdapterKt == null) {
            // Hides any dialog left open by the cancelled call before the new fetch opens another
            // one.
            Utils.hideProgress(dialog)
            getMobileLiveStreamingOptionsData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Replaces the default back handling, so the activity is closed through
        // Utils.finishActivitySlide without setting a result.
        Utils.finishActivitySlide(this)
    }

    /**
     * Reached through the title assignment in initControl; when there is an action bar, the title
     * is wrapped in a SpannableString with the font set across its full length and also passed to
     * Utils.findTextViewTitle.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, or any other request code, leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_START_STREAMING) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }
}
