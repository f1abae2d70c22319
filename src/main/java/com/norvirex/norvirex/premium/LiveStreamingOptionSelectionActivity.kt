/*
 * Shows a list of streaming options fetched from the server for one match, and sends a tapped
 * option to the matching purchase, theme or help screen. onCreate sets up the list and starts the
 * fetch. Gson parses the response into streamingOptionList, which the click handler reads by
 * position. Each follow-on screen is started for a result with one of four request codes.
 * onActivityResult either chains a bought live stream into theme selection or passes an OK result
 * back to the caller and finishes, while onStop cancels the fetch by its tag and onRestart repeats
 * it if no list has been shown yet.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.databinding.ActivityMarketPostPlansBinding
import com.norvirex.norvirex.model.LiveStreamOptionSelectionModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

class LiveStreamingOptionSelectionActivityKt : BaseActivity() {

    private lateinit var binding: ActivityMarketPostPlansBinding
    /**
     * Holds the Dialog returned by Utils.showProgress for the current fetch, so the callback and
     * onRestart can pass it to Utils.hideProgress; only this class can replace it.
     */
    var dialog: Dialog? = null
        private set
    /**
     * Stays null until the first response with an options array arrives; onRestart treats null as
     * the sign that the fetch must be repeated.
     */
    var liveStreamOptionSelectionAdapterKt: LiveStreamOptionSelectionAdapterKt? = null
    /**
     * The four request codes tell onActivityResult which started screen is reporting back, so each
     * must stay distinct.
     */
    private val REQUEST_BUY_LIVE_STREAM = 1
    private val REQUEST_BUY_SCORE_TICKER = 2
    private val REQUEST_SELECT_TICKER_THEME = 3
    private val REQUEST_SELECT_MOBILE_THEME = 4
    /**
     * Stays -1 until initControl reads match_id from the launch extras; it is sent with the fetch
     * and the analytics event.
     */
    private var matchId = -1
    /**
     * Each parsed response replaces this list as a whole, and the row click handler indexes into
     * it with the tapped adapter position.
     */
    private var streamingOptionList: ArrayList<LiveStreamOptionSelectionModel>? = ArrayList()
    private var source = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivityMarketPostPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initControl()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {


        // Skips the option list and opens theme selection directly, copying the launch extras and
        // marking the request with transaction id -1 and both streaming flags.
        binding.btnNext.setOnClickListener {
            val intent = Intent(this@LiveStreamingOptionSelectionActivityKt, LiveStreamingThemeSelectionActivityKt::class.java)
            val extras = this@LiveStreamingOptionSelectionActivityKt.intent.extras
            if (extras != null) {
                intent.putExtras(extras)
            }
            intent.putExtra("extra_transaction_id", -1)
            intent.putExtra("extra_is_start_streaming", true)
            intent.putExtra("extra_is_ch_cam_streaming", true)
            startActivityForResult(intent, REQUEST_SELECT_MOBILE_THEME)
        }

        binding.rvPostPlans.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // String?.equals returns false for a null type, so a row whose type is missing or
                // is neither value does nothing when tapped.
                if (streamingOptionList?.get(position)?.type.equals("LIVE_STREAM")) {
                    startLiveStreamingFlow(streamingOptionList?.get(position))
                } else if(streamingOptionList?.get(position)?.type.equals("SCORE_TICKER")) {
                    startScoreTickerFlow(streamingOptionList?.get(position))
                }
            }
        })

        binding.btnFind.setOnClickListener {
            val i = Intent(this@LiveStreamingOptionSelectionActivityKt, EcosystemListingActivityKt::class.java)
            i.putExtra("ecosystemType", "LIVE_STREAM_PROVIDER")
            startActivity(i)
            Utils.activityChangeAnimationSlide(this@LiveStreamingOptionSelectionActivityKt, true)
        }
    }

    private fun startScoreTickerFlow(model: LiveStreamOptionSelectionModel?) {
        // Flag 0 or 1 opens the landing screen, and 1 also switches it into plan-select mode. Flag
        // 2 opens theme selection. Any other value, including a null flag or a null model, opens
        // the help screen with the theme type and flag passed along.
        when(model?.afterSelectionScreenFlag){
            0, 1 -> {
                val intent = Intent(this@LiveStreamingOptionSelectionActivityKt, ScoreTickerLandingActivityKtV1::class.java)
                val extras = this@LiveStreamingOptionSelectionActivityKt.intent.extras
                if (extras != null) {
                    intent.putExtras(extras)
                }
                if(model?.afterSelectionScreenFlag != null && model.afterSelectionScreenFlag==1){
                    intent.putExtra("is_plan_select_mode", true)
                }
                startActivityForResult(intent, REQUEST_BUY_SCORE_TICKER)
                Utils.activityChangeAnimationSlide(this@LiveStreamingOptionSelectionActivityKt, true)
            }
            2 -> {
                val intent = Intent(this@LiveStreamingOptionSelectionActivityKt, ScoreTickerThemeSelectionActivityKt::class.java)
                val extras = this@LiveStreamingOptionSelectionActivityKt.intent.extras
                if (extras != null) {
                    intent.putExtras(extras)
                }
                startActivityForResult(intent, REQUEST_SELECT_TICKER_THEME)
                Utils.activityChangeAnimationSlide(this@LiveStreamingOptionSelectionActivityKt, true)
            }
        else -> {
            // This branch and flag 2 both use REQUEST_SELECT_TICKER_THEME, so onActivityResult
            // handles their OK results the same way.
            val intent = Intent(this@LiveStreamingOptionSelectionActivityKt, HowToUseScoreTickerActivityKt::class.java)
            val extras = this@LiveStreamingOptionSelectionActivityKt.intent.extras
            if (extras != null) {
                intent.putExtras(extras)
            }
            intent.putExtra("tickerTheme",model?.themeType)
            intent.putExtra("afterSelectionScreenFlag",model?.afterSelectionScreenFlag)
            startActivityForResult(intent, REQUEST_SELECT_TICKER_THEME)
            Utils.activityChangeAnimationSlide(this@LiveStreamingOptionSelectionActivityKt, true)
        }
        }
    }

    private fun startLiveStreamingFlow(model: LiveStreamOptionSelectionModel?) {
        // Flag 3 means the stream is already paid for, so its transaction id goes straight to
        // theme selection. Every other flag, and a null model, opens the purchase landing screen,
        // with flag 1 adding plan-select mode; for example, flag 2 lands there without that mode.
        when (model?.afterSelectionScreenFlag) {
            3 -> {
                val intent = Intent(this@LiveStreamingOptionSelectionActivityKt, LiveStreamingThemeSelectionActivityKt::class.java)
                val extras = this@LiveStreamingOptionSelectionActivityKt.intent.extras
                if (extras != null) {
                    intent.putExtras(extras)
                }
                // model is smart-cast to non-null here, because a null model gives a null flag and
                // cannot match 3.
                intent.putExtra("extra_transaction_id", model.streamingPaidTransactionId)
                intent.putExtra("extra_is_start_streaming", true)
                startActivityForResult(intent, REQUEST_SELECT_MOBILE_THEME)
            }
            else -> {
                val intent = Intent(this@LiveStreamingOptionSelectionActivityKt, LiveStreamLandingActivityKtV1::class.java)
                val extras = this@LiveStreamingOptionSelectionActivityKt.intent.extras
                if (extras != null) {
                    intent.putExtras(extras)
                }
                if(model?.afterSelectionScreenFlag != null && model.afterSelectionScreenFlag==1){
                    intent.putExtra("is_plan_select_mode", true)
                }
                intent.putExtra("isFromSource", "LIVE_STREAM_OPTION")
                // A successful purchase comes back as REQUEST_BUY_LIVE_STREAM, and
                // onActivityResult chains it into theme selection.
                startActivityForResult(intent, REQUEST_BUY_LIVE_STREAM)
                Utils.activityChangeAnimationSlide(this@LiveStreamingOptionSelectionActivityKt, true)
            }
        }
    }


    private fun getLiveStreamingOptionsData() {
        // The call is tagged with the method name so that onStop can cancel it with the same
        // string.
        dialog = Utils.showProgress(this@LiveStreamingOptionSelectionActivityKt, true)
        ApiCallManager.enqueue("getLiveStreamingOptionsData", NorviRex.apiClient.getLiveStreamingOptionsData(Utils.udid(this@LiveStreamingOptionSelectionActivityKt), NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Both paths hide the progress dialog first; on error the server message is shown
                // and the current list is left unchanged.
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $err")
                    showBottomErrorBar(this@LiveStreamingOptionSelectionActivityKt, err.message)
                } else {
                    Utils.hideProgress(dialog)
                    val jsonObject = response!!.jsonObject
                    Logger.d("getLiveStreamingOptionsData $jsonObject")

                    try {
                        // optJSONArray returns null when options is missing or is not an array. In
                        // that case nothing is parsed and the adapter stays null, so a later
                        // onRestart fetches again.
                        val jsonArray = jsonObject.optJSONArray("options")
                        if (jsonArray != null) {
                            val gson = Gson()
                            // The TypeToken keeps the generic element type, so Gson builds
                            // LiveStreamOptionSelectionModel objects instead of untyped maps.
                            val listType = object : TypeToken<java.util.ArrayList<LiveStreamOptionSelectionModel>?>() {}.type
                            streamingOptionList = gson.fromJson(jsonArray.toString(), listType)

                            // The adapter is created only once; later responses just replace the list
                            if (liveStreamOptionSelectionAdapterKt == null) {
                                liveStreamOptionSelectionAdapterKt = LiveStreamOptionSelectionAdapterKt(R.layout.raw_live_stream_option_selection, streamingOptionList!!)
                                binding.rvPostPlans.adapter = liveStreamOptionSelectionAdapterKt
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    private fun initControl() {


        binding.rvPostPlans.setLayoutManager(LinearLayoutManager(this))

        // Hides the cancel button, the note text and the bottom layout of this shared plans
        // layout, and shows only the bottom card.
        binding.btnCancel.visibility = View.GONE
        if (intent!=null && intent.hasExtra("match_id")) {
            // match_id is read before the fetch below, which sends it; without the extra, the
            // fetch goes out with -1.
            matchId = intent.extras!!.getInt("match_id",-1)
        }
        // Assigning title goes through the setTitle override below, which styles it with the
        // Roboto Slab font.
        title = getString(R.string.live_streaming_option_title)

        binding.tvNote.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        binding.cardBottom.visibility = View.VISIBLE

        getLiveStreamingOptionsData()

        if(intent.hasExtra("isFromSource"))
        {
            // If the extra exists but is not a String, toString on the null result stores the text
            // "null".
            source = intent.extras?.getString("isFromSource").toString()
        }

        // Any exception from building or sending the analytics event, such as from reading the
        // current user, is printed and swallowed so the screen still opens.
        try {
            FirebaseHelper.getInstance(this).logEvent("ch_live_stream_options", "matchid", matchId.toString(),"source",source,"userid",NorviRex.getApp().currentUser.userId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Uses the same tag as the enqueue call, so an in-flight fetch is dropped once the screen
        // is no longer visible.
        ApiCallManager.cancelCall("getLiveStreamingOptionsData")
    }

    override fun onRestart() {
        super.onRestart()
        // A fetch cancelled in onStop before the options arrived is started again.
        if (liveStreamOptionSelectionAdapterKt == null) {
            // Hides the dialog left from the earlier fetch before getLiveStreamingOptionsData
            // shows a new one and overwrites the field.
            Utils.hideProgress(dialog)
            getLiveStreamingOptionsData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Up navigation goes through onBackPressed so it gets the same slide finish; super is
            // still called afterwards.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super is not called, so leaving is done only by Utils.finishActivitySlide, and no result
        // is set here.
        Utils.finishActivitySlide(this)
    }

    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            // The span runs from 0 to the title's length, so the font applies to every character.
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this@LiveStreamingOptionSelectionActivityKt)
        } else {
            super.setTitle(title)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, and this screen stays open so the user can
        // pick again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_BUY_LIVE_STREAM) {
                if (data != null) {
                    // After a live stream purchase, theme selection is started with the extras the
                    // purchase screen returned, not with this screen's launch extras.
                    val intent = Intent(this@LiveStreamingOptionSelectionActivityKt, LiveStreamingThemeSelectionActivityKt::class.java)
                    val extras = data.extras
                    if (extras != null) {
                        intent.putExtras(extras)
                    }

                    startActivityForResult(intent, REQUEST_SELECT_MOBILE_THEME)
                }
            } else if (requestCode == REQUEST_BUY_SCORE_TICKER) {
                // A score ticker purchase and both theme selections end the flow: their data is
                // handed unchanged to this screen's caller and the screen closes.
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == REQUEST_SELECT_TICKER_THEME) {
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == REQUEST_SELECT_MOBILE_THEME) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

}
