/*
 * Runs the purchase screen for a match's live-stream plans. initData reads the match extras and
 * calls getLandingDetail. Its callback parses one response into liveStreamLanding and fills the
 * examples, need, plan, FAQ and current-plan sections, then calls setData. A plan row tap sets
 * liveSteamPlan; for bulk plans a match-count sheet follows, and updateMatchCount stores the
 * result in matchCount. btnDone then either returns a free plan's transaction id to the caller, or
 * builds PaymentRequestDetails in buyLiveStream and starts a payment activity. A RESULT_OK from
 * that payment activity is passed back to the caller.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityLiveStreamPlansBinding
import com.norvirex.norvirex.faq.LiveStreamFAQsAdapter
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.model.LiveStreamLandingModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the selection state shared by the API callback, the plan-list listener, the match-count
 * sheet and the payment result, so every field below lives as long as the screen.
 */
class LiveStreamPlansActivityKt : BaseActivity() {
    private lateinit var binding: ActivityLiveStreamPlansBinding
    private var isHindi: Boolean = false
    /**
     * Request code for the payment activity started in buyLiveStream; onActivityResult compares
     * against it before passing the payment result back.
     */
    private val REQUEST_LIVE_STREAM = 3
    /**
     * Stays 0 when no "match_id" extra is given. The sticky header only shows when this is above
     * 0. It goes to the API as a string and to the payment activity as an Int extra.
     */
    private var matchId: Int = 0
    /**
     * Readable from outside, but only updateMatchCount writes it. Starts at 1 and multiplies the
     * unit price of bulk plans in buyLiveStream.
     */
    var matchCount = 1
        private set
    /**
     * initData always overwrites this with the "current_inning" extra, or 0, before the landing
     * request reads it.
     */
    private var currentInning: Int = 1
    private var matchOvers: Int = 0
    private var source: String = ""
    /**
     * When above -1, setPlanData checks this row in each newly built plan adapter; at -1 no row
     * starts checked.
     */
    private var planPosition: Int = -1

    /**
     * Null until the first successful landing response. The terms sheet, the payment-enabled
     * check, the contact row, the warning dialog and setData all read it.
     */
    var liveStreamLanding: LiveStreamLandingModel? = null
    private var liveStreamPlanAdapter: LiveStreamPlanAdapter? = null
    private var liveStreamFeatureAdapter: LiveStreamFeatureAdapter? = null
    private var mediaExampleList = arrayListOf<InsightVideos>()
    private var mediaNeedList = arrayListOf<InsightVideos>()
    /**
     * The plan chosen by a row tap. While null, btnDone shows the select-plan error instead of
     * buying.
     */
    var liveSteamPlan: LiveSteamPlan? = null
    private var planList = arrayListOf<LiveSteamPlan>()
    private var faqsList = arrayListOf<FaqsQueAnsModel>()

    private val REQ_NOTI_SETTING = 2

    /**
     * The binding must be inflated before initData, which sets the layout manager on
     * binding.rvPlans and later fills views from the API callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveStreamPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = ""

        initData()
        bindWidgetEventHandler()
    }

    /**
     * Attaches the screen's fixed listeners once from onCreate. The plan-row listener is added
     * later in setPlanData because it needs the adapter.
     */
    private fun bindWidgetEventHandler() {
        binding.btnDone.setOnClickListener {
            // The guest check comes before the terms check, so a guest always sees the login
            // prompt whatever the checkbox state.
            if (NorviRex.getApp().isGuestUser) {
                this.showBottomWarningBar(getString(R.string.please_login_msg))
                return@setOnClickListener
            }

            if (!binding.cbTerms.isChecked) {
                this.showBottomWarningBar(getString(R.string.error_term_condition))
            } else if (liveSteamPlan != null) {
                // A free plan skips payment: the caller gets RESULT_OK with the plan's transaction
                // id and the start-streaming flag, and this screen closes.
                if (liveSteamPlan?.isFreePlan == 1) {
                    val intent = Intent()
                    intent.putExtra("extra_transaction_id", liveSteamPlan?.transactionId)
                    intent.putExtra("extra_is_start_streaming", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // A paid plan needs confirmation. btnAction continues to buyLiveStream;
                    // btnCancel also finishes with RESULT_OK, but with no data intent.
                    Utils.showAlertNew(
                        this,
                        getString(R.string.please_note),
                        getString(R.string.warning_purchase_live_streaming),
                        "",
                        false,
                        3,
                        getString(R.string.yes_i_want_to_buy),
                        getString(R.string.no_take_me_back),
                        { view ->
                            when (view.id) {
                                R.id.btnAction -> {
                                    buyLiveStream()
                                }
                                R.id.btnCancel -> {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }
                        },
                        false
                    )
                }
            } else this.showBottomErrorBar(getString(R.string.error_select_plan))
        }

        // Only the button background follows the checkbox; the actual gate is the isChecked test
        // in the btnDone listener.
        binding.cbTerms.setOnCheckedChangeListener { compoundButton, isSelected ->
            if (isSelected) binding.btnDone.setBackgroundResource(R.drawable.ripple_btn_save_corner)
            else binding.btnDone.setBackgroundResource(R.drawable.ripple_btn_from_grey_corner)
        }

        binding.btnCancel.setOnClickListener {
            finish()
        }

        setSpannedTextForTeamAndService()

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The sticky header shows only past 20 px of collapse, for a real match, while the plan
        // section is visible. With offset -35, matchId 12 and the plan section visible, it shows;
        // at offset -10 it hides. An unlimited current plan hides lnrPlanSection, so the header
        // then stays hidden.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) > 20) {
                binding.lnrStickyHeader.visibility =
                    if (matchId > 0 && binding.lnrPlanSection.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            } else binding.lnrStickyHeader.visibility = View.GONE
        })

        binding.btnViewPlans.setOnClickListener {
            // Scroll to the current plan card when shown, otherwise to the purchase button
            if (binding.lnrCurrentPlanSection.visibility == View.VISIBLE) {
                // Adds the grandparent's top to the card's own top to get a scroll position in the
                // content. The sum assumes the card sits two layouts below the scrolled content.
                val y = (binding.lnrCurrentPlanSection.parent.parent as View).top + binding.lnrCurrentPlanSection.top
                binding.nestedScrollView.smoothScrollTo(0, y)
            } else {
                val y = (binding.btnDone.parent.parent as View).top + binding.btnDone.top
                binding.nestedScrollView.smoothScrollTo(0, y)
            }
        }

        // Delegates so both buttons share one scroll rule. The delayed plan-select and free-plan
        // scrolls also go through btnViewPlans.
        binding.btnViewPlans2.setOnClickListener {
            binding.btnViewPlans.callOnClick()
        }

        binding.tvWhatsAppNow.setOnClickListener {
            val whatsappMsg = liveStreamLanding?.premiumFeaturesContactUsSection?.whatsAppContactMessage
            val whatsAppNumber = liveStreamLanding?.premiumFeaturesContactUsSection?.whatsAppContactNumber
            // When the share helper reports failure, the same contact number is opened in the
            // dialer instead.
            if (!Utils.startShareWhatsAppStatus(this, whatsappMsg, whatsAppNumber)) {
                try {
                    val dial = "tel:" + liveStreamLanding?.premiumFeaturesContactUsSection?.whatsAppContactNumber
                    // ACTION_DIAL only opens the dialer with the number filled in. If no app can
                    // handle it, the catch shows the unsupported-device bar.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(dial)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                    e.printStackTrace()
                    this.showBottomErrorBar(getString(R.string.error_device_not_supported))
                }
            }
        }
    }

    /**
     * Turns the terms_conditions words inside tvTermOfService into a link. The link opens the
     * terms bottom sheet with the current landing model, which is still null before the first
     * successful load.
     */
    private fun setSpannedTextForTeamAndService() {
        val clickableSpanTnC: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val systemService: LiveStreamTermsBottomSheetFragmentKt = LiveStreamTermsBottomSheetFragmentKt()
                val bundle = Bundle()
                bundle.putParcelable("extra_live_streaming_data", liveStreamLanding)
                systemService.arguments = bundle
                systemService.show(supportFragmentManager, "")
            }
        }
        Utils.makeLinks(binding.tvTermOfService, arrayOf(getString(R.string.terms_conditions)), arrayOf(clickableSpanTnC))
    }

    private fun buyLiveStream() {
        // Bulk price is the unit price times matchCount, with a non-numeric price counted as 0:
        // "49" with 3 matches gives 147. Other plan types keep planPrice as it is.
        val planPrice: Any? = if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_BULK) {
            ((liveSteamPlan?.planPrice?.toIntOrNull() ?: 0) * matchCount)
        } else
            liveSteamPlan?.planPrice

        // Analytics failures are caught, so logging can never stop the purchase from continuing.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "ch_live_stream_pay_now_button_click",
                "price", planPrice.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When the server disables payment, only match-type plans are blocked. The server's
        // errorMessage shows if present; otherwise the tap does nothing. The click event above is
        // logged either way.
        if (liveStreamLanding?.isEnableForPayment == 0 && liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_MATCH) {
            liveStreamLanding?.errorMessage?.let {
                this.showBottomErrorBar(it)
            }
            return
        }

        val paymentDetail = PaymentRequestDetails()
        paymentDetail.title = getString(R.string.title_live_stream_payment)
        paymentDetail.planNote = liveSteamPlan?.planNote
        // Chooses the payment title: MATCH gives the one-match text; BULK with 1 uses the singular
        // format; BULK with any other count uses the plural, e.g. 4 gives
        // live_stream_for_more_matches with 4; any other type gets the unlimited text.
        paymentDetail.planTitle = if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_MATCH) {
            getString(R.string.live_stream_for_one_match)
        } else if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_BULK && matchCount == 1) {
            getString(R.string.live_stream_for_more_match, matchCount)
        } else if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_BULK) {
            getString(R.string.live_stream_for_more_matches, matchCount)
        } else {
            getString(R.string.live_stream_unlimited)
        }

        paymentDetail.paymentFor = "LIVE_STREAM"
        paymentDetail.planId = liveSteamPlan?.planId
        paymentDetail.price = planPrice.toString()
        paymentDetail.currency = liveSteamPlan?.currency
        paymentDetail.planType = liveSteamPlan?.planType
        // The match count is sent only for bulk plans; every other type sends 0.
        paymentDetail.matchCount = if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_BULK) matchCount else 0
        paymentDetail.couponCode = ""
        paymentDetail.tagForEvent = "LIVE_STREAM"
        paymentDetail.paymentSuccessFullEventName = "ch_live_stream_purchase_successful"
        paymentDetail.paymentCancelEventName = "ch_live_stream_cancel_payment"
        paymentDetail.paymentGatewaySelectionEventName = "ch_live_stream_payment_gateway"

        // A stored value of exactly 1 picks the alternate-billing payment activity. Any other
        // value, including an absent key as PreferenceUtil reports it, picks the Google Play
        // activity.
        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        val showOtherNewOption = preferenceUtil.getInteger("key_pref_alternate_billing_enabled") == 1
        val intent = if (showOtherNewOption) {
            Intent(this, MakePaymentAlternatePaymentActivityKt::class.java)
        } else {
            Intent(this, MakePaymentGooglePlayActivityKt::class.java)
        }
        intent.putExtra("extra_payment_details", paymentDetail)
        intent.putExtra("match_id", matchId)
        // The result comes back through onActivityResult under REQUEST_LIVE_STREAM.
        startActivityForResult(intent, REQUEST_LIVE_STREAM)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * The extras must be read before getLandingDetail, because the request carries matchOvers,
     * currentInning and matchId. The request does not use source, so source can be read after the
     * call starts.
     */
    private fun initData() {
        matchId = intent.extras?.getInt("match_id") ?: 0
        matchOvers = intent.extras?.getInt("overs") ?: 0
        currentInning = intent.extras?.getInt("current_inning") ?: 0
        binding.rvPlans.layoutManager = LinearLayoutManager(this@LiveStreamPlansActivityKt)
        getLandingDetail("en")
        // source stays "" unless the caller passed "isFromSource"; it only feeds the analytics
        // event below.
        if (intent.hasExtra("isFromSource"))
            source = intent.extras?.getString("isFromSource").toString()

        try {
            FirebaseHelper.getInstance(this).logEvent(
                "ch_live_stream_plans_landing",
                "matchid", matchId.toString(),
                "source", source,
                "userid", NorviRex.getApp().currentUser.userId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a progress dialog and queues the landing request under a fixed call name for the
     * language code passed in: "en" on first load, or the code picked by the menu toggle. Each
     * call rebuilds every section from the new response.
     */
    private fun getLandingDetail(type: String) {
        val dialog =
            Utils.showProgress(this@LiveStreamPlansActivityKt, true)
        ApiCallManager.enqueue("getLiveStreamPlansLandingDetail",
                NorviRex.apiClient.getLiveStreamLandingScreenData(
                    Utils.udid(this@LiveStreamPlansActivityKt),
                    NorviRex.getApp().accessToken,
                    matchOvers,
                    currentInning,
                    matchId.toString(),
                    type
                ), object : CallbackAdapter() {
                    override fun onApiResponse(e: ErrorResponse?, resp: BaseResponse?) {
                        // Once the activity is finishing, the callback returns before touching the
                        // dialog or any views.
                        if (isFinishing) return
                        Utils.hideProgress(dialog)
                        if (e != null) {
                            Logger.d("getLiveStreamPlansLandingDetail err $e")
                            // On an API error the main layout is swapped for the empty view
                            // showing the error message.
                            emptyViewVisibility(true, e.message)
                        } else {
                            val json = resp?.data as JsonObject
                            Logger.d("getLiveStreamPlansLandingDetail JSON $json")
                            try {
                                // The Gson tree is turned into org.json so each section can be
                                // read with opt* calls, which give null or "" for missing keys.
                                // The same text is also parsed by Gson into the whole landing
                                // model.
                                val responseJson = JSONObject(json.toString())
                                val gson = Gson()
                                liveStreamLanding = gson.fromJson(responseJson.toString(), LiveStreamLandingModel::class.java)
                                // Sections are filled before setData; setCurrentPlanData can hide
                                // the plan section that the sticky header and scroll button depend
                                // on.
                                setExampleData(responseJson.optJSONObject("examples_section"))
                                setNeedData(responseJson.optJSONObject("need_section"))
                                setPlanData(responseJson.optJSONObject("plan_section"))
                                setFaqData(responseJson.optJSONArray("faq_section"))
                                // current_plan_type is compared ignoring case. Only BULK or
                                // UNLIMITED show the current-plan card; any other value, or none,
                                // hides it.
                                val isCurrentPlanTypeBulk =
                                    responseJson.optString("current_plan_type").equals(AppConstants.LIVE_STREAM_PLAN_BULK, true)
                                if (isCurrentPlanTypeBulk || responseJson.optString("current_plan_type").equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, true)) {
                                    setCurrentPlanData(responseJson.optJSONObject("current_plan_data"), responseJson.optString("current_plan_type"))
                                } else binding.lnrCurrentPlanSection.visibility = View.GONE
                                // An exception from here on, including from setData, is caught
                                // below and only printed, so the views set so far stay as they
                                // are.
                                setData()

                                // The "or" label and the contact link show only when the server
                                // sends non-empty button text.
                                binding.tvOr.visibility = if (!liveStreamLanding?.premiumFeaturesContactUsSection?.whatsAppButtonText.isNullOrEmpty()) View.VISIBLE else View.GONE
                                binding.tvWhatsAppNow.visibility = if (!liveStreamLanding?.premiumFeaturesContactUsSection?.whatsAppButtonText.isNullOrEmpty())
                                    View.VISIBLE
                                else
                                    View.GONE

                                binding.tvWhatsAppNow.text = liveStreamLanding?.premiumFeaturesContactUsSection?.whatsAppButtonText
                                binding.tvWhatsAppNow.paintFlags = binding.tvWhatsAppNow.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                                // A server warning blocks the screen. The positive button opens
                                // the help video and closes this screen; the negative button just
                                // closes it.
                                if (!liveStreamLanding?.warningMsg.isNullOrEmpty()) {
                                    Utils.showAlertNew(
                                        this@LiveStreamPlansActivityKt,
                                        getString(R.string.warning),
                                        liveStreamLanding?.warningMsg,
                                        liveStreamLanding?.warningBalanceNote,
                                        false,
                                        3,
                                        liveStreamLanding?.positiveButtonText,
                                        liveStreamLanding?.negativeButtonText,
                                        { view ->
                                            when (view.id) {
                                                R.id.btnAction -> {
                                                    val intent = Intent(this@LiveStreamPlansActivityKt, VideoYouTubePlayerActivity::class.java)
                                                    intent.putExtra("extra_video_id", liveStreamLanding?.helpVideo)
                                                    startActivity(intent)
                                                    finish()
                                                }
                                                R.id.btnCancel -> {
                                                    finish()
                                                }
                                            }
                                        },
                                        false
                                    )
                                }
                                // In plan-select mode, the scroll to the plans runs one second
                                // after parsing, through the same button handler.
                                if (intent.hasExtra("is_plan_select_mode") && intent.extras!!.getBoolean("is_plan_select_mode", false)) {
                                    try {
                                        val handler = Handler()
                                        handler.postDelayed({
                                            binding.btnViewPlans.callOnClick()
                                        }, 1000)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
    }

    /**
     * Fills the current-plan card. Bulk shows the remaining-matches text. Unlimited hides the plan
     * list and the second view-plans button and shows start and end dates, so btnViewPlans then
     * scrolls to this card.
     */
    private fun setCurrentPlanData(optJSONObject: JSONObject?, planType: String?) {
        binding.tvHeaderTitleCurrentPlan.text = optJSONObject?.optString("header_title")
        binding.tvTitleCurrentPlan.text = Html.fromHtml(optJSONObject?.optString("title"))
        binding.tvNoteCurrentPlan.text = Html.fromHtml(optJSONObject?.optString("note"))

        if (planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK, true)) {
            binding.cardBulkPlanDetails.visibility = View.VISIBLE
            binding.cardUnlimitedPlanDetails.visibility = View.GONE
            binding.tvRemainingMatches.text = optJSONObject?.optString("remaining_matches_text")
        } else if (planType.equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, true)) {
            binding.cardBulkPlanDetails.visibility = View.GONE
            binding.lnrPlanSection.visibility = View.GONE
            binding.btnViewPlans2.visibility = View.GONE
            binding.cardUnlimitedPlanDetails.visibility = View.VISIBLE
            // Both dates are parsed with pattern yyyy-MM-dd'T'HH:mm:ss and shown as dd/MM/yyyy
            // after a fixed English label.
            binding.tvStartDate.text = "Start Date: " + Utils.changeDateformate(
                optJSONObject?.optString("start_date"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy"
            )

            binding.tvEndDate.text = "End Date: " + Utils.changeDateformate(
                optJSONObject?.optString("end_date"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy"
            )

        }
    }

    /**
     * Clears the list first so a language reload replaces entries. With a null or empty array, the
     * title and the adapter from an earlier load are left untouched.
     */
    private fun setFaqData(optJSONArray: JSONArray?) {
        faqsList.clear()
        if (optJSONArray != null && optJSONArray.length() > 0) {
            binding.tvTitleFaq.text = getString(R.string.faq_title)
            for (i in 0 until optJSONArray.length()) {
                faqsList.add(FaqsQueAnsModel(optJSONArray.optJSONObject(i)))
            }
            val faQsAdapter = LiveStreamFAQsAdapter(faqsList)
            binding.recyclerViewFaq.adapter = faQsAdapter
        }

    }

    /**
     * Fills the plan title, description and radio list, and wires the description tap to the pro
     * screens.
     */
    private fun setPlanData(obj: JSONObject?) {
        binding.tvTitlePlan.text = obj?.optString("title")
        val description = obj?.optString("description")
        binding.tvDescPlan.text = Html.fromHtml(description)
        // The description view is hidden when the description is empty.
        if (Utils.isEmptyString(description)) binding.tvDescPlan.visibility = View.GONE

        // Cleared so a reload replaces the plans rather than adding to them.
        planList.clear()
        val mediaArray = obj?.optJSONArray("plans")
        if (mediaArray != null && mediaArray.length() > 0) {
            val gson = Gson()
            for (i in 0 until mediaArray.length()) {
                val plan: LiveSteamPlan = gson.fromJson(mediaArray.get(i).toString(), LiveSteamPlan::class.java)
                // Each free plan found posts its own one-second delayed scroll to the plans
                // section.
                if (plan.isFreePlan == 1) {
                    try {
                        val handler = Handler()
                        handler.postDelayed({
                            binding.btnViewPlans.callOnClick()
                        }, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                planList.add(plan)
            }
            if (planList.isNotEmpty()) {
                // A new adapter is built on each load with selection -1, so no plan is checked
                // until planPosition or a tap picks one.
                liveStreamPlanAdapter = LiveStreamPlanAdapter(this, R.layout.raw_live_stream_plan_radio, planList, false)
                liveStreamPlanAdapter?.selectionIndex = -1
                binding.rvPlans.adapter = liveStreamPlanAdapter

                if (planPosition > -1) liveStreamPlanAdapter?.setSingleCheckItem(planPosition)

                // Row taps go through a touch listener on rvPlans. It reads the
                // liveStreamPlanAdapter field, which always points at the newest adapter.
                binding.rvPlans.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        // Ignores taps when the adapter has no data or the position is negative.
                        if (adapter != null && adapter.data.isNotEmpty() && position >= 0) {
                            liveStreamPlanAdapter?.setSingleCheckItem(position)
                            liveSteamPlan = liveStreamPlanAdapter?.selectedPlan
                            // The label resets to the purchase text on each tap, then changes. A
                            // free plan shows start-streaming and hides cancel. A bulk plan opens
                            // the match-count sheet seeded with the current matchCount, and
                            // updateMatchCount later rewrites the label.
                            binding.btnDone.text = getString(R.string.purchase_live_stream)
                            if (liveSteamPlan?.isFreePlan == 1) {
                                binding.btnDone.text = getString(R.string.start_streaming)
                                binding.btnCancel.visibility = View.GONE
                            } else if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_BULK) {
                                val selectMatchCountBottomSheetFragment = SelectMatchCountBottomSheetFragmentKt.newInstance(matchCount, liveSteamPlan)
                                selectMatchCountBottomSheetFragment.show(supportFragmentManager, selectMatchCountBottomSheetFragment.tag)
                            }
                        }
                    }
                })
            }
        }
        // Guests get the login warning. Pro users with the trial flag at 1 go to the go-pro
        // screen. Other pro users go to the pro landing screen, marked as an upgrade when their
        // plan is "monthly". Non-pro users go to the go-pro screen.
        binding.tvDescPlan.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                this.showBottomWarningBar(getString(R.string.please_login_msg))
            } else if (NorviRex.getApp().currentUser.isPro == 1) {
                val pref1 = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                val isTrialPro = pref1.getInteger("pref_is_trial_pro")

                if (isTrialPro == 1) {
                    val i = Intent(this, GoProActivityKt::class.java)
                    i.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                    i.putExtra("isProFromType", "match")
                    i.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
                    startActivity(i)
                    Utils.activityChangeAnimationSlide(this, true)
                } else {
                    val i = Intent(this, ProLandingScreenActivityKt::class.java)
                    i.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                    i.putExtra("is_upgrade_plan", NorviRex.getApp().currentUser.proPlanType == "monthly")
                    i.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                    startActivity(i)
                    Utils.activityChangeAnimationSlide(this, true)
                }
            } else {
                val i = Intent(this, GoProActivityKt::class.java)
                i.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                i.putExtra("isProFromType", "match")
                i.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            }
        }
    }

    /**
     * Public so the count can be set from outside this class. It stores the count that
     * buyLiveStream multiplies into bulk pricing and rewrites btnDone: 1 uses the singular string,
     * any other count the plural. For example, 5 gives purchase_live_stream_for_matches with "5".
     */
    fun updateMatchCount(count: Int) {
        matchCount = count
        binding.btnDone.text = if (matchCount == 1)
            getString(R.string.purchase_live_stream_for_match, "$count")
        else
            getString(R.string.purchase_live_stream_for_matches, "$count")
    }


    /**
     * Parses the "cards" array into InsightVideos items. A new adapter is set only when at least
     * one card arrived.
     */
    private fun setNeedData(data: JSONObject?) {
        binding.tvTitleNeed.text = data?.optString("title")
        binding.tvDescNeed.text = Html.fromHtml(data?.optString("description"))
        mediaNeedList.clear()
        val mediaArrayNeed = data?.optJSONArray("cards")
        if (mediaArrayNeed != null && mediaArrayNeed.length() > 0) {
            val gson = Gson()
            for (i in 0 until mediaArrayNeed.length()) {
                val media = gson.fromJson(mediaArrayNeed.get(i).toString(), InsightVideos::class.java)
                mediaNeedList.add(media)
            }
            if (mediaNeedList.isNotEmpty()) {
                val streamNeedAdapter = LiveStreamNeedAdapter(this, R.layout.raw_live_stream_need, mediaNeedList)
                binding.recyclerViewNeed.adapter = streamNeedAdapter
            }
        }
    }

    /**
     * Parses "youtube_media" into the help-video pager. The pager and its indicator are bound only
     * when items exist.
     */
    private fun setExampleData(obj: JSONObject?) {
        binding.tvTitleExample.text = obj?.optString("title")
        binding.tvDescExample.text = Html.fromHtml(obj?.optString("description"))
        mediaExampleList.clear()
        val mediaArray = obj?.optJSONArray("youtube_media")
        if (mediaArray != null && mediaArray.length() > 0) {
            val gson = Gson()
            for (i in 0 until mediaArray.length()) {
                val media = gson.fromJson(mediaArray.get(i).toString(), InsightVideos::class.java)
                mediaExampleList.add(media)
            }
        }
        if (mediaExampleList.isNotEmpty()) {
            val adapter = StreamHelpVideoAdapter(mediaExampleList, this, true)

            binding.pagerHelpVideos.adapter = adapter
            // The offscreen limit equals the item count, so every video page stays alive once
            // created.
            binding.pagerHelpVideos.offscreenPageLimit = mediaExampleList.size
            binding.pagerHelpVideos.clipToPadding = false
            binding.indicatorHelpVideos.setViewPager(binding.pagerHelpVideos)
        }
    }

    /**
     * Requires liveStreamLanding, hence the !!; it is only called right after the Gson parse
     * succeeds. The cards are copied into a mutable list for the feature adapter.
     */
    private fun setData() {
        binding.tvMainTitle.text = liveStreamLanding?.title
        binding.tvDesc.text = liveStreamLanding?.description
        binding.tvTitle2.text = liveStreamLanding?.title2
        val cards = liveStreamLanding!!.cards.toMutableList()

        liveStreamFeatureAdapter = LiveStreamFeatureAdapter(this, R.layout.raw_live_stream_landing, cards)
        binding.recyclerViewCards.adapter = liveStreamFeatureAdapter
    }

    override fun onStop() {
        ApiCallManager.cancelCall("getInsightsWhatYouGetData")
        super.onStop()
    }

    /**
     * The toolbar home button and ivBack both route here. The nudge dialog finishes the screen
     * from either button; without the nudge the screen closes with the slide animation.
     */
    override fun onBackPressed() {
        if (Utils.isNotificationNudge(this)) showNotificationEnableNudge()
        else Utils.finishActivitySlide(this)
    }

    private fun showNotificationEnableNudge() {
        Utils.ShowPermissionAlertCustom(this,
                R.drawable.ic_notification_nudge,
                getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_from_live_stream),
                getString(R.string.sure),
                getString(R.string.not_now),
                { view ->
                    when (view.id) {
                        // Opens the notification settings and closes this screen; the analytics
                        // event is logged afterwards and its failures are ignored.
                        R.id.btnPositive -> {
                            Utils.startNotiSettingsScreen(this)
                            finish()
                            try {
                                FirebaseHelper.getInstance(this).logEvent("turn_on_noti_live_stream")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        R.id.btnNegative -> {
                            val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                            // Records when the nudge was dismissed, under a fixed preference key,
                            // before closing.
                            preferenceUtil.putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
                            finish()
                        }
                    }
                })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the language menu and forces its language item visible.
        menuInflater.inflate(R.menu.menu_hindi, menu)
        menu.findItem(R.id.action_lang).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // Flips isHindi and reloads every section in the chosen language. The item title
            // always names the other language; the Hindi label is shown underlined.
            R.id.action_lang -> {
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    getLandingDetail("hn")
                } else {
                    isHindi = false
                    val titleHindi = Utils.getUnderLineText(this, getString(R.string.hindi), getString(R.string.hindi))
                    item.title = titleHindi
                    getLandingDetail("en")
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only a RESULT_OK from the payment activity is passed on, with its data, before closing. Any
     * other result leaves this screen open on its plans.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LIVE_STREAM) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * true swaps the main layout for the empty view with msg and hides its title; false restores
     * the main layout. The OutOfMemoryError catch lets the message still show when the image
     * cannot load.
     */
    private fun emptyViewVisibility(state: Boolean, msg: String?) {
        if (!state) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.layMain.visibility = View.VISIBLE
        } else {
            binding.layMain.visibility = View.GONE
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            try {
                binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_stream_blank_state_icon)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
            binding.viewEmpty.tvDetail.text = msg
        }
    }
}
