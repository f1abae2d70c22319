/*
 * Shows a list of cards, fetched from the server, that describe paid insight features, and lets
 * the user open a sample screen for a card or go to plan choice. onCreate inflates the binding,
 * then initData reads the hide flag, sets up the list and starts the fetch. The response callback
 * parses the JSON array with Gson into learnMoreList and attaches the adapter. A child-click
 * listener routes each tap by the tapped view's id and the card's type. The pending progress
 * dialog is held in insightsDialog so onStop can hide it and cancel the named call, and onRestart
 * can fetch again; a successful result from plan choice is passed back to this screen's caller.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProWhatCricInsightsBinding
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.norvirex.user.adapter.ProLearnMoreAdapterKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException
import java.lang.reflect.Type

class ProLearnMoreActivityKt : BaseActivity() {
    lateinit var binding: ActivityProWhatCricInsightsBinding
    /**
     * Stays null until the first non-empty response, which is also the only time the adapter is
     * built.
     */
    internal var proLearnMoreAdapterKt: ProLearnMoreAdapterKt? = null
    /**
     * Request code for the plan chooser, checked again in onActivityResult.
     */
    private val REQUEST_PAYMENT = 100
    /**
     * Each successful parse replaces this reference with a new list rather than filling the
     * existing one.
     */
    internal var learnMoreList: ArrayList<ProLearnMoreData> = ArrayList()
    /**
     * Read once in initData from the "extra_hide_go_pro" extra, defaulting to false, and handed to
     * the adapter when it is built; only this class can change it.
     */
    internal var hideGoPro = false
        private set
    /**
     * Starts empty, and the share action does nothing while it is blank.
     */
    private var shareText = ""
    // The dialog of a list request not yet answered; onStop hides it and onRestart asks again.
    private var insightsDialog: Dialog? = null

    /**
     * The binding has to exist before initData and bindWidgetEventHandler run, because both use
     * binding.rvList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProWhatCricInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {

        hideGoPro=intent.getBooleanExtra("extra_hide_go_pro",false)

        binding.rvList.layoutManager = LinearLayoutManager(this)
        // Adds 12 dp of top padding, converted to pixels for this device's screen density.
        binding.rvList.setPadding(0, Utils.convertDp2Pixels(this, 12), 0, 0);
        // Turns off nested scrolling for the list, so it does not pass scroll events to a
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(binding.rvList, false)

        title = getString(R.string.menu_cric_insight)

        getInsightsWhatYouGetData()

        // A failure in analytics is caught and printed so it cannot stop the screen from being set
        // up.
        try {
            FirebaseHelper.getInstance(this@ProLearnMoreActivityKt).logEvent("ch_pro_learn_more_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows a progress dialog, keeps it in insightsDialog and queues the call under the tag
     * "getInsightsWhatYouGetData", the same tag that onStop cancels. The callback clears
     * insightsDialog first, so once an answer arrives onRestart no longer repeats the fetch.
     */
    fun getInsightsWhatYouGetData() {
        val pd = Utils.showProgress(this, true)
        insightsDialog = pd
        ApiCallManager.enqueue(
            "getInsightsWhatYouGetData",
            NorviRex.apiClient.getInsightLearnMoreData(Utils.udid(this), NorviRex.getApp().accessToken),
            object :
                CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(pd)
                    insightsDialog = null
                    // On error the current list and adapter stay as they were; the error is only
                    // logged.
                    if (error != null) {
                        Logger.d("getInsightsWhatYouGetData err $error")
                        return
                    }
                    Logger.d("getInsightsWhatYouGetData " + baseResponse!!.data)
                    try {
                        val array = baseResponse.jsonArray
                        // A null or empty array leaves both the list and the adapter untouched.
                        if (array != null && array.length() > 0) {
                            val gson = Gson()
                            learnMoreList.clear()
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds ProLearnMoreData objects instead of generic maps.
                            val userListType: Type = object : TypeToken<ArrayList<ProLearnMoreData>>() {}.type
                            learnMoreList = gson.fromJson(array.toString(), userListType)

                            // The adapter is created only once and keeps the first loaded list
                            if (proLearnMoreAdapterKt == null) {
                                proLearnMoreAdapterKt = ProLearnMoreAdapterKt(R.layout.raw_pro_learn_more, learnMoreList, hideGoPro)
                                binding.rvList.adapter = proLearnMoreAdapterKt
                            }

                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

     /**
      * Opens the plan chooser for a result, so a completed payment comes back through
      * onActivityResult. The card's type is logged as "cardType".
      */
     fun onClickGoPro(whatYouGetModel: ProLearnMoreData) {
        val intent = Intent(this, ActivityChooseProPlan::class.java)
        startActivityForResult(intent, REQUEST_PAYMENT)
        Utils.activityChangeAnimationSlide(this, true)

        try {
            FirebaseHelper.getInstance(this@ProLearnMoreActivityKt)
                .logEvent("learn_more_go_pro_click", "cardType", whatYouGetModel.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun bindWidgetEventHandler() {
        // Only clicks on child views inside a row act; plain row clicks fall into the empty
        // onSimpleItemClick.
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Takes the row's data at the clicked position as a ProLearnMoreData card.
                val cardData = adapter?.getItem(position) as ProLearnMoreData
                when (view?.id) {
                    R.id.btnGoPro -> onClickGoPro(cardData)
                    R.id.btnSample -> {
                        // The type is lowercased before matching, so "Team" and "TEAM" both select
                        // the team branch, and "Past_Match" selects "past_match". A type with no
                        // branch returns without opening anything. Every sample screen gets
                        // "isSample" true and "pro_from_tag" "Sample", but each uses its own key
                        // for the id.
                        when (cardData.type.toString().lowercase()) {
                            "batting", "bowling", "compare" -> {
                                // start batting/bowling/compare activity here
                                val intent = Intent(this@ProLearnMoreActivityKt, PlayerInsighsActivity::class.java)
                                intent.putExtra("playerId", cardData.id)
                                intent.putExtra("pro_from_tag", "Sample")
                                intent.putExtra("isSample", true)
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@ProLearnMoreActivityKt, true)
                            }
                            "team" -> {
                                val intent = Intent(this@ProLearnMoreActivityKt, TeamInsighsActivity::class.java)
                                // Only this branch converts the id to a String; the other branches
                                // pass cardData.id unchanged.
                                intent.putExtra("teamId", cardData.id.toString())
                                intent.putExtra("pro_from_tag", "Sample")
                                intent.putExtra("isSample", true)
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@ProLearnMoreActivityKt, true)
                            }
                            "past_match" -> {
                                val intent = Intent(this@ProLearnMoreActivityKt, PastMatchInsightActivityKT::class.java)
                                intent.putExtra("match_id", cardData.id)
                                intent.putExtra("isSample", true)
                                intent.putExtra("pro_from_tag", "Sample")
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@ProLearnMoreActivityKt, true)
                            }
                            "tournament" -> {
                                val intent = Intent(this@ProLearnMoreActivityKt, TournamentInsightsActivityKt::class.java)
                                intent.putExtra("isSample", true)
                                intent.putExtra(
                                    "tournament_id",
                                    cardData.id
                                )
                                intent.putExtra("title", "Tournament Insights")
                                intent.putExtra("pro_from_tag", "Sample")
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@ProLearnMoreActivityKt, true)
                            }
                            "GROUND".lowercase() -> {
                                val intent = Intent(this@ProLearnMoreActivityKt, GroundInsightsActivityKt::class.java)
                                intent.putExtra("isSample", true)
                                intent.putExtra(
                                    "extra_ground_id",
                                    cardData.id
                                )
                                intent.putExtra("extra_ground_name", "Ground Insights")
                                intent.putExtra("pro_from_tag", "Sample")
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@ProLearnMoreActivityKt, true)
                            }
                            else ->
                                return
                        }
                    }
                    else -> {

                    }
                }

            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
    }

    override fun onStop() {
        // Hides the dialog and cancels the call before the activity stops, but leaves
        // insightsDialog set, so onRestart can tell that the request was never answered.
        Utils.hideProgress(insightsDialog)
        ApiCallManager.cancelCall("getInsightsWhatYouGetData")
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // Asks again for the list whose request onStop cancelled.
        if (insightsDialog != null) getInsightsWhatYouGetData()
    }

    /**
     * Closes this screen directly, without going through the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_share -> {
                // Opens the share sheet only when there is text to share; the action counts as
                // handled either way.
                if (!shareText.isBlank()) {
                    shareFeatures()
                }
                true
            }
            else     -> super.onOptionsItemSelected(item)
        }
    }


    fun shareFeatures() {
        try {
            // Inserts shareText into the formatted string resource that becomes the shared
            // message.
            val shareMsg = getString(R.string.share_monthly_scorer_contest, shareText)

            val newFragment = ShareBottomSheetFragment.newInstance(null)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "text/plain")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareMsg)
            bundle.putBoolean("extra_is_share", true)
            // Uses the screen title, "menu_cric_insight", as both the content type and the content
            // name.
            bundle.putString("extra_share_content_type", title as String?)
            bundle.putString("extra_share_content_name", title as String?)

            newFragment.arguments = bundle
            newFragment.show(supportFragmentManager, newFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the plan chooser counts. Its data is forwarded to whoever
        // started this screen, which then closes. A cancelled or failed payment leaves the list
        // open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PAYMENT) {
            setResult(RESULT_OK, data)
            finish()

        }
    }


}
