/*
 * Shows a premium-feature landing screen chosen by the "PREMIUM_FEATURE_TYPE" extra. Two types are
 * forwarded at once to other landing activities, and this one finishes. Other types get a payload
 * fetched per type and language, which Gson parses into premiumFeatureDetailsData; setData and
 * callContactQuery both read that shared field. The menu's language item re-runs apiCalls with
 * "hn" or "en". Plan taps call onPlanSelect with the same index on the plan list adapter and the
 * feature grid adapter, so the two stay in step.
 */
package com.norvirex.norvirex.premium

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NewsDetailActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPremiumFeatureBinding
import com.norvirex.norvirex.model.Content
import com.norvirex.norvirex.model.PremiumFeatureDetailsData
import com.norvirex.norvirex.scorecard.LiveStreamFeatureAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.norvirex.norvirex.user.adapter.ProPlanAdapter
import com.norvirex.norvirex.user.adapter.YourAppPlanGridAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Language state (isHindi) and the plan adapters live only as fields here, so a toggle or a
 * response replaces them for the rest of the activity's life.
 */
class PremiumFeatureActivity : BaseActivity() {

    lateinit var binding: ActivityPremiumFeatureBinding
    /**
     * Tracks which language was last requested; onOptionsItemSelected flips it and uses it to
     * choose the next request's language code.
     */
    var isHindi = false
    /**
     * Assigned only in the WHITE_LABEL_APP response path, so for other types it stays null and the
     * plan click handlers' safe calls do nothing.
     */
    internal var planAdapter: ProPlanAdapter? = null
    /**
     * Replaced on each successfully parsed response and read by setData and callContactQuery;
     * before the first response arrives it is null, so callContactQuery passes null message and
     * number.
     */
    internal var premiumFeatureDetailsData: PremiumFeatureDetailsData? = null
    var proPlanFeaturesGridAdapter: YourAppPlanGridAdapter? = null
    /**
     * The default is overwritten in onCreate by getStringExtra, which yields null when the extra
     * is absent.
     */
    var featureType: String? = "SUPER_SPONSOR"
    val REQ_NOTI_SETTING = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumFeatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the statusBarColor assignment below to
        // take effect.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        window.statusBarColor = Color.parseColor("#96352B")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // If the extra is missing this is null: the case-insensitive equals checks then give
        // false, so control reaches the else branch, and apiCalls hides the content, shows the
        // progress bar and returns without a request.
        featureType = intent.getStringExtra("PREMIUM_FEATURE_TYPE")

        // Both forwarding branches pass fixed extras (match_id -1, overs 0, current_inning 1) and
        // call finish, so pressing back on the target screen skips this activity.
        if (featureType.equals("LIVE_STREAMING", true)) {
            val intent = Intent(this@PremiumFeatureActivity, LiveStreamLandingActivityKtV1::class.java)
            intent.putExtra("match_id", -1)
            intent.putExtra("overs", 0)
            intent.putExtra("isFromSource", "PREMIUM_FEATURE")
            intent.putExtra("current_inning", 1)
            startActivity(intent)
            finish()
        } else if (featureType.equals("SCORE_TICKER", true)) {
            val intent = Intent(this@PremiumFeatureActivity, ScoreTickerLandingActivityKtV1::class.java)
            intent.putExtra("match_id", -1)
            intent.putExtra("overs", 0)
            intent.putExtra("current_inning", 1)
            startActivity(intent)
            finish()
        } else {
            // The first load is always English, which matches isHindi starting false.
            apiCalls("en")
            invalidateOptionsMenu()
            bindWidgetEventHandler()
        }
    }

    /**
     * Wires click handling for the header and contact buttons and three lists. The handlers read
     * featureType and premiumFeatureDetailsData when tapped, not when bound, so they use whatever
     * the latest response stored.
     */
    fun bindWidgetEventHandler() {


        // SUPER_SPONSOR opens the tournament picker; any other type goes through the same contact
        // flow as btnContact.
        binding.btnHeader.setOnClickListener {
            if (featureType.equals("SUPER_SPONSOR", true)) {
                val intent = Intent(this@PremiumFeatureActivity, SelectTournamentForAddSponsorActivityKt::class.java)
                intent.putExtra("isLiveMatch", false)
                intent.putExtra("showHeroes", true)
                startActivity(intent)
            } else {
                callContactQuery()
            }
        }
        binding.btnContact.setOnClickListener {
            callContactQuery()
        }
        // Routes a tap on an example item by its actionType. Items with an empty action are
        // ignored entirely.
        binding.recyclerViewExample.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = adapter.data[position] as Content
                if (!Utils.isEmptyString(data.action)) {


                    Logger.d(data.action)
                    // These comparisons are case-sensitive, unlike the ignoreCase checks on
                    // featureType. An actionType matching none of the branches does nothing.
                    if (data.actionType.equals("pdf") || data.actionType.equals("app")) {

                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.action))
                        startActivity(intent)
                    } else if (data.actionType.equals("match")) {
                        val intent = Intent(this@PremiumFeatureActivity, ScoreBoardActivity::class.java)
                        intent.putExtra("isLiveMatch", false)
                        intent.putExtra("showHeroes", true)
                        // For match, tournament and news_details the action must hold an integer
                        // id, since toInt throws on any other text.
                        intent.putExtra("match_id", data.action.toInt())
                        startActivity(intent)
                    } else if (data.actionType.equals("tournament")) {
                        val intent = Intent(this@PremiumFeatureActivity, TournamentMatchesActivity::class.java)
                        intent.putExtra("tournamentId", data.action.toInt())
                        intent.putExtra("extra_selected_tab_name", "sponsered")
                        startActivity(intent)
                    } else if (data.actionType.equals("news_details")) {
                        val intent = Intent(this@PremiumFeatureActivity, NewsDetailActivity::class.java)
                        intent.putExtra("newsId", data.action.toInt())
                        startActivity(intent)


                    } else if (data.actionType.equals("url")) {
                        if (!Utils.isEmptyString(data.action))
                            openInAppBrowser(data.action)
                    }
                }
            }
        })

        // The tapped position goes to both adapters, so the highlighted plan and the grid's
        // selected column stay the same index.
        binding.recyclerViewPlan.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                planAdapter?.onPlanSelect(position)
                proPlanFeaturesGridAdapter?.onPlanSelect(position)
            }
        })

        // Only child views of a grid row react: the three row views map to plan indices 0, 1 and
        // 2. The empty onSimpleItemClick means plain row taps do nothing.
        binding.recyclerViewPlanGrid.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                when (view?.id) {
                    R.id.lnrRawOne -> {
                        planAdapter?.onPlanSelect(0)
                        proPlanFeaturesGridAdapter?.onPlanSelect(0)
                    }
                    R.id.lnrRawTwo -> {
                        planAdapter?.onPlanSelect(1)
                        proPlanFeaturesGridAdapter?.onPlanSelect(1)
                    }
                    R.id.lnrRawThree -> {
                        planAdapter?.onPlanSelect(2)
                        proPlanFeaturesGridAdapter?.onPlanSelect(2)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }
        })
    }


    /**
     * Reuses the Hindi menu layout with sharing hidden and the language toggle always shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        //check for hindi
        menuInflater.inflate(R.menu.menu_hindi, menu)

        val share = menu.findItem(R.id.action_share)
        val hindi = menu.findItem(R.id.action_lang)
        share.isVisible = false
        hindi.isVisible = true


        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Either shows the notification nudge, whose buttons then finish the activity, or finishes
     * straight away. Both paths set RESULT_OK for the caller.
     */
    override fun onBackPressed() {
        if (Utils.isNotificationNudge(this)) {
            showNotificationEnableNudge()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    /**
     * Both dialog buttons end the activity with RESULT_OK. Only "not now" stores the current time
     * under key_last_notification_dialog_nudge_time.
     */
    fun showNotificationEnableNudge() {
        val clickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putLong(
                            "key_last_notification_dialog_nudge_time",
                            System.currentTimeMillis()
                        )
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(this)
                    setResult(Activity.RESULT_OK)
                    finish()
                    // Logging runs after finish and is wrapped in try, so an analytics failure
                    // cannot crash the closing activity.
                    try {
                        FirebaseHelper.getInstance(this).logEvent("turn_on_noti_comments")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }

        Utils.ShowPermissionAlertCustom(
            this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_premium),
            getString(R.string.sure), getString(R.string.not_now), clickListener
        )
    }


    /**
     * The toolbar home button takes the same route as the system back button, so the nudge check
     * applies there too.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_lang -> {

                // The title names the language the next tap switches to. While English is loaded
                // it shows an underlined "Hindi"; after a tap it loads "hn" and shows "English".
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    apiCalls("hn")
                } else {
                    isHindi = false
                    val title = Utils.getUnderLineText(this, getString(R.string.hindi), getString(R.string.hindi))
                    // The !! throws if getUnderLineText returns null.
                    item.title = title!!
                    apiCalls("en")
                }
                return true

            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    /**
     * Hides the content and shows the progress bar; each fetch callback reverses this when a
     * response or error arrives. Dispatch is case-insensitive, and a type matching no branch sends
     * no request. The visit event is logged on every call, including each language toggle.
     */
    fun apiCalls(languageType: String) {

        binding.lnrMainContent.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        if (featureType.isNullOrEmpty()) return
        if (featureType.equals("LIVE_STREAM", true)) {
            setLiveStreamApiData(languageType)
        } else if (featureType.equals("WHITE_LABEL_APP", true)) {
            setYourAppApiData(languageType)
        } else if (featureType.equals("SUPER_SPONSOR", true)) {
            setSuperSponserData(languageType)
        } else if (featureType.equals("POWER_PROMOTE", true)) {
            setPowerPromoteApiData(languageType)
        }

        try {
            FirebaseHelper.getInstance(this).logEvent("premium_feature_visit","type",featureType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setLiveStreamApiData(languageType: String) {
    }

    /**
     * Same request, parse and bind flow as the other fetchers. The extra step is hiding the price
     * text and note after setData fills them.
     */
    fun setPowerPromoteApiData(languageType: String) {

        ApiCallManager.enqueue("get Power Promote Data",
            NorviRex.apiClient.getPowerPromote(
                Utils.udid(this),
                NorviRex.getApp().accessToken, languageType
            ), object : CallbackAdapter() {
                // Visibility is restored before the error check, so the content area comes back
                // even when the request fails.
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.lnrMainContent.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE

                    if (err != null) {
                        Logger.d("get Power Promote Data err $err")
                        showBottomErrorBar(err.message)
                        return
                    }
                    val dataObject = response?.jsonObject
                    Logger.d("setSuperSponserData $dataObject")
                    // A response without a JSON object leaves the previous data and views
                    // untouched.
                    if (dataObject != null) {

                        try {


                            val gson = Gson()
                            premiumFeatureDetailsData = gson.fromJson(
                                dataObject.toString(),
                                PremiumFeatureDetailsData::class.java
                            )


                            setData()

                            binding.tvPriceText.visibility = View.GONE
                            binding.tvPriceNote.visibility = View.GONE


                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

            })
    }


    /**
     * Copies the payload's text fields into the views. A list adapter is replaced only when its
     * list is non-empty, so an empty list keeps the previous adapter. If cards or photos is null,
     * the !! throws a NullPointerException; every caller runs setData inside a try, so this ends
     * the binding early.
     */
    fun setData() {
        binding.tvMainTitle.text = premiumFeatureDetailsData?.mainTitle
        binding.tvDescription.text = premiumFeatureDetailsData?.description

        binding.btnHeader.text = premiumFeatureDetailsData?.buttonText
        binding.tvSubTitle.text = premiumFeatureDetailsData?.subTitle

        binding.tvPriceTitle.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.title
        binding.tvPrice.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.price
        binding.tvPriceText.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.priceText
        binding.tvPriceNote.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.note

        binding.btnContact.text = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.whatsAppButtonText


        if (premiumFeatureDetailsData?.cards?.isNotEmpty()!!) {
            val adapter = LiveStreamFeatureAdapter(
                this,
                R.layout.raw_live_stream_landing,
                premiumFeatureDetailsData?.cards!!.toMutableList()
            )
            binding.recyclerView.adapter = adapter
        }

        binding.tvExampleTitle.text = premiumFeatureDetailsData?.premiumFeaturesExampleSection?.title
        if (premiumFeatureDetailsData?.premiumFeaturesExampleSection?.photos?.isNotEmpty()!!) {
            val adapter = PremiumFeatureExampleAdapter(
                this,
                R.layout.raw_premium_feature_example,
                premiumFeatureDetailsData?.premiumFeaturesExampleSection?.photos
            )
            binding.recyclerViewExample.adapter = adapter
        }
    }

    /**
     * Unlike the other fetchers, this path leaves the price text and note visible after setData.
     */
    fun setSuperSponserData(languageType: String) {

        ApiCallManager.enqueue("setSuperSponserData", NorviRex.apiClient.getSuperSponsor(Utils.udid(this),NorviRex.getApp().accessToken,languageType), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                binding.lnrMainContent.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE

                if (err != null) {
                    Logger.d("setSuperSponserData err $err")
                    showBottomErrorBar(err.message)
                    return
                }
                val dataObject = response?.jsonObject
                Logger.d("setSuperSponserData $dataObject")
                if (dataObject != null) {

                    try {


                        val gson = Gson()
                        premiumFeatureDetailsData = gson.fromJson(dataObject.toString(), PremiumFeatureDetailsData::class.java)



                        setData()


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

        })


    }

    /**
     * Besides the shared binding, this path shows the plan section and builds the plan list and
     * feature grid adapters from proPlanData.
     */
    fun setYourAppApiData(languageType: String) {


        ApiCallManager.enqueue("getYourApp", NorviRex.apiClient.getYourApp(Utils.udid(this),NorviRex.getApp().accessToken,languageType), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                binding.lnrMainContent.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE

                if (err != null) {
                    Logger.d("getYourApp err $err")
                    showBottomErrorBar(err.message)
                    return
                }
                val dataObject = response?.jsonObject
                Logger.d("getYourApp $dataObject")
                if (dataObject != null) {

                    try {
                        val gson = Gson()
                        premiumFeatureDetailsData = gson.fromJson(
                            dataObject.toString(),
                            PremiumFeatureDetailsData::class.java
                        )

                        setData()
                        binding.tvPriceText.visibility = View.GONE
                        binding.tvPriceNote.visibility = View.GONE
                        binding.lnrYourAppPlans.visibility = View.VISIBLE

                        val planData = premiumFeatureDetailsData?.proPlanData
                        if (planData?.plans?.isNotEmpty()!!){
                            // The span count equals the number of plans, so they sit in one row.
                            // For example, 3 plans give 3 columns.
                            binding.recyclerViewPlan.layoutManager = GridLayoutManager(this@PremiumFeatureActivity, planData?.plans?.size ?: 2)

                            // Second to last plan is selected by default
                            val mDefaultProPlanPosition = planData?.plans!!.size - 2
                            // The default selection is plans.size - 2. With 3 plans it selects
                            // index 1; with a single plan it is -1.
                            planAdapter = ProPlanAdapter(
                                R.layout.raw_pro_plan_item,
                                planData?.plans!!,
                                false
                            )
                            planAdapter?.selectedPos = mDefaultProPlanPosition
                            binding.recyclerViewPlan.adapter = planAdapter

                            if (planData?.featuresList?.isNotEmpty()!!) {
                                proPlanFeaturesGridAdapter = YourAppPlanGridAdapter(
                                    R.layout.raw_pro_plan_feature_grid_item,
                                    planData?.featuresList!!.toMutableList(),
                                    planData?.plans!!
                                )
                                // The grid copies the list's selection, or -1 when planAdapter is
                                // null, so both open on the same plan.
                                proPlanFeaturesGridAdapter?.selectedPos = planAdapter?.selectedPos ?: -1
                                binding.recyclerViewPlanGrid.adapter = proPlanFeaturesGridAdapter
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

        })

    }

    /**
     * Tries to open WhatsApp with the payload's contact message and number. When
     * Utils.startShareWhatsAppStatus reports false, it opens ContactUsActivity, passing the
     * feature type instead. The helpline event is logged in both cases.
     */
    fun callContactQuery(){
        val message = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.whatsAppContactMessage
        val number = premiumFeatureDetailsData?.premiumFeaturesContactUsSection?.whatsAppContactNumber

        if(!Utils.startShareWhatsAppStatus(this,message,number)) {
            val intent =
                Intent(this@PremiumFeatureActivity, ContactUsActivity::class.java)
            intent.putExtra("extra_contact_type", featureType)
            startActivity(intent)
        }

        try {
            FirebaseHelper.getInstance(this).logEvent("premium_feature_call_helpline")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
