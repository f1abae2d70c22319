/*
 * Shows a landing screen of live-streaming plans for one match, lets the user pick a plan, and
 * then either hands a result back to the caller or opens a payment screen. onCreate reads the
 * match extras and starts a single landing request. Its callback parses the JSON into
 * liveStreamLanding and fills each section through the set*Data methods. When the user already
 * holds a bulk or unlimited plan, it shows the current-plan layout instead. Picking a plan in
 * onPlanSelect sets liveSteamPlan, which btnDone and buyLiveStream read together with matchCount
 * and isCouponCodeCopied. buyLiveStream builds a PaymentRequestDetails and starts a payment
 * activity for a result, and onActivityResult forwards a successful result to the caller.
 */
package com.norvirex.norvirex.premium

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityLiveStreamLandingV1Binding
import com.norvirex.norvirex.faq.LiveStreamFAQsAdapter
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.model.LiveStreamLandingModelV1
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProChildABTesting
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.scorecard.LiveStreamNeedAdapter
import com.norvirex.norvirex.scorecard.LiveStreamTermsBottomSheetFragmentKt
import com.norvirex.norvirex.scorecard.SelectMatchCountBottomSheetFragmentKt
import com.norvirex.norvirex.scorecard.StreamHelpVideoAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Every view is reached through binding, which onCreate assigns before any handler or request
 * callback can use it.
 */
class LiveStreamLandingActivityKtV1 : BaseActivity() {

    private lateinit var binding: ActivityLiveStreamLandingV1Binding
    /**
     * Read from the "match_id" extra with a default of 0; it is sent to the landing request and to
     * the payment screen.
     */
    var matchId: Int = 0
    var matchOvers: Int = 0
    /**
     * Request code given to startActivityForResult in buyLiveStream; onActivityResult acts only on
     * results carrying this code.
     */
    val REQUEST_LIVE_STREAM = 3
    /**
     * Starts at 1 and changes only in updateMatchCount; for bulk plans buyLiveStream multiplies
     * the plan price by it and sends it as the match count.
     */
    var matchCount: Int = 1
    var currentInning: Int = 1
    /**
     * The plan the checkout acts on; it stays null until onPlanSelect or the renew button sets it,
     * and btnDone rejects a purchase while it is null.
     */
    private var liveSteamPlan: LiveSteamPlan? = null
    /**
     * Analytics source; it stays empty unless the "isFromSource" extra is present.
     */
    private var source: String = ""
    /**
     * When greater than -1, setPlanData preselects this index after rebuilding the plan adapter.
     */
    private var planPosition = -1
    /**
     * Chooses the language code sent by getLandingDetail ("hn" or "en") and which label the
     * language menu item shows.
     */
    private var isHindi = false
    /**
     * Becomes true only when the coupon button is tapped; buyLiveStream sends the coupon code only
     * while this is true.
     */
    private var isCouponCodeCopied = false

    /**
     * The section lists are cleared and refilled by their set*Data methods on each landing
     * response, including language reloads.
     */
    var mediaExampleList = arrayListOf<InsightVideos>()
    var mediaNeedList = arrayListOf<InsightVideos>()
    var planList = arrayListOf<LiveSteamPlan>()
    var faqsList = arrayListOf<FaqsQueAnsModel>()
    var whatYouGetSection = arrayListOf<ProChildABTesting>()
    /**
     * Parsed landing model; it stays null until the first successful response, so readers use safe
     * calls.
     */
    var liveStreamLanding: LiveStreamLandingModelV1? = null
    /**
     * Rebuilt by each setPlanData call; onPlanSelect reads the selected plan from this adapter,
     * not from the adapter passed in.
     */
    var liveStreamPlanAdapter: LiveStreamPlanAdapterV1? = null
    /**
     * Kept so setPlanData can remove the previous listener before adding a new one; otherwise each
     * language reload would stack another listener and a tap would run onPlanSelect several times.
     */
    private var planItemTouchListener: OnItemClickListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveStreamLandingV1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = ""
        // initData starts the landing request before the click handlers are bound.
        initData()
        bindWidgetEventHandler()

    }

    /**
     * Wires every button on the landing and current-plan layouts and makes the terms text
     * clickable.
     */
    fun bindWidgetEventHandler() {
        binding.btnDone.setOnClickListener {

            // The checks run in a fixed order: guest login, then the terms checkbox, then a
            // selected plan. The first failing check shows its message and stops.
            if (NorviRex.getApp().isGuestUser) {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this@LiveStreamLandingActivityKtV1, msg)
                return@setOnClickListener
            }

            if (!binding.cbTerms.isChecked) {
                val msg = getString(R.string.error_term_condition)
                showBottomWarningBar(this@LiveStreamLandingActivityKtV1, msg)
                return@setOnClickListener
            }

            if (liveSteamPlan != null) {

                //plan is free so on click finish screen and go to live streaming screen
                if (liveSteamPlan?.isFreePlan == 1) {
                    val intentData = Intent()
                    intentData.putExtra("extra_transaction_id", liveSteamPlan?.transactionId)
                    intentData.putExtra("extra_is_start_streaming", true)
                    setResult(RESULT_OK, intentData)
                    finish()
                } else {
                    if (liveSteamPlan?.isDisableForPayment == 1) {
                        // Plans disabled for payment go through the inquiry button, which ends in
                        // the WhatsApp contact flow.
                        binding.btnInquireNow.callOnClick()
                    } else {

                        //else completing setup and buying live stream plan
                        val onClickListener = View.OnClickListener { view ->
                            when (view.id) {
                                R.id.btnAction -> {
                                    buyLiveStream(false)
                                }

                                R.id.btnCancel -> {
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }
                        }
                        Utils.showAlertNew(
                            this@LiveStreamLandingActivityKtV1,
                            getString(R.string.please_note),
                            getString(R.string.warning_purchase_live_streaming),
                            "",
                            false,
                            3,
                            getString(R.string.yes_i_want_to_buy),
                            getString(R.string.no_take_me_back),
                            onClickListener,
                            false
                        )
                    }
                }
            } else {
                // Reached when no plan has been selected yet, for example when the landing layout
                // was opened from the purchase button without picking a plan.
                val msg = getString(R.string.error_select_plan)
                showBottomErrorBar(this@LiveStreamLandingActivityKtV1, msg)
            }
        }

        // Only swaps the button background; the click handler still checks cbTerms itself.
        binding.cbTerms.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.btnDone.setBackgroundResource(R.drawable.ripple_btn_save_corner)
            } else {
                binding.btnDone.setBackgroundResource(R.drawable.ripple_btn_from_grey_corner)
            }
        }

        setSpannedTextForTeamAndService()

        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Hides the sticky header once the app bar is within 20 px of fully expanded. For
                // example, an offset of -15 hides it, while -200 leaves it unchanged. This
                // listener never shows the header.
                if (Math.abs(verticalOffset) <= 20) {
                    binding.lnrStickyHeader.visibility = View.GONE
                }
            }
        })

        binding.btnViewPlans.setOnClickListener {
            // Adds the top of btnDone's grandparent to btnDone's own top to get a scroll target.
            // For example, a grandparent at 1200 and a button at 300 scroll to y = 1500.
            val y =
                (binding.btnDone.parent.parent as View).top + binding.btnDone.top
            binding.nestedScrollView.smoothScrollTo(0, y)
        }
        binding.tvWhatsAppNow.setOnClickListener {
            val message = liveStreamLanding?.whatsAppContactMessage
            // Tries WhatsApp with the server-supplied message and number first; only a false
            // return falls back to the phone dialer.
            val success =
                Utils.startShareWhatsAppStatus(
                    this@LiveStreamLandingActivityKtV1,
                    message,
                    liveStreamLanding?.whatsAppContactNumber
                )
            if (!success) {
                try {
                    val callIntent =
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + liveStreamLanding?.whatsAppContactNumber))
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(callIntent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    val msg = getString(R.string.error_device_not_supported)
                    showBottomErrorBar(this@LiveStreamLandingActivityKtV1, msg)
                }

            }
        }
        binding.btnInquireNow.setOnClickListener {
            // The inquiry button reuses the WhatsApp contact flow.
            binding.tvWhatsAppNow.callOnClick()
        }
        binding.btnCouponCode.setOnClickListener {

            try {
                // The flag is set before the clipboard call, so it stays true even if copying
                // throws. Exceptions are swallowed, and the screen scrolls to the plans in either
                // case.
                isCouponCodeCopied = true
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData =
                    ClipData.newPlainText("Copied", binding.btnCouponCode.text)
                clipboard.setPrimaryClip(clip)
                val msg = getString(R.string.code_copied)
                showBottomSuccessBar(this@LiveStreamLandingActivityKtV1, msg)
            } catch (e: Exception) {
            }
            binding.btnViewPlans.callOnClick()
        }
        binding.btnUpgradePlan.setOnClickListener {
            // Switches from the current-plan layout back to the landing layout and selects the
            // first plan. invalidateOptionsMenu lets the language item reappear, because its
            // visibility follows layLanding.
            binding.layLanding.visibility = View.VISIBLE
            binding.layCurrentPlan.visibility = View.GONE
            onPlanSelect(liveStreamPlanAdapter, 0)
            scrollView(binding.btnDone)
            invalidateOptionsMenu()
        }
        binding.btnRenewPlan.setOnClickListener {
            // Renewal skips the landing: it ticks the terms box, uses activePlan from
            // setCurrentPlanData, and buys with isRenew true so the renewal note is used.
            binding.cbTerms.isChecked = true
            liveSteamPlan = activePlan
            buyLiveStream(true)
        }

        binding.btnPurchaseLiveStream.setOnClickListener {
            // Shows the landing layout without selecting a plan, so btnDone reports that no plan
            // is selected until one is tapped.
            binding.layLanding.visibility = View.VISIBLE
            binding.layCurrentPlan.visibility = View.GONE
            invalidateOptionsMenu()
        }
        binding.btnLiveStreamNow.setOnClickListener {
            // Opens the news feed with a deep-link URI, then returns RESULT_OK without data and
            // closes this screen.
            val intent = Intent(this@LiveStreamLandingActivityKtV1, NewsFeedActivity::class.java)
            intent.setData(Uri.parse("https://home-screen.in/my-cricket/my-matches/streamer"))
            startActivity(intent)
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Parsed from "active_plan_data" in setCurrentPlanData; the renew button buys this plan.
     */
    var activePlan: LiveSteamPlan?=null
    /**
     * Makes the terms-and-conditions phrase in tvTermOfService tappable.
     */
    fun setSpannedTextForTeamAndService() {

        val termsOfServiceSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //go to terms and condition
                val dialog = LiveStreamTermsBottomSheetFragmentKt()
                val bundle = Bundle()
                // liveStreamLanding is read when the span is tapped, so the sheet gets the most
                // recently loaded model.
                bundle.putParcelable("extra_live_streaming_data", liveStreamLanding)

                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "")

            }
        }

        Utils.makeLinks(
            binding.tvTermOfService,
            arrayOf<String>(getString(R.string.terms_conditions)),
            arrayOf<ClickableSpan>(termsOfServiceSpan)
        )
    }

    /**
     * Computes the price, logs the click, and either shows the server's block message or opens the
     * payment screen with a PaymentRequestDetails. Any exception is printed and the user sees
     * nothing.
     */
    fun buyLiveStream(isRenew: Boolean) {
        try {
            var planPrice: Double? = 0.0
            if (liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK, false)) {
                // Bulk price is unit price times matchCount, and an unparsable price counts as
                // 0.0. For example, "49.50" with 3 matches gives 148.5. Plan types here are
                // compared with case.
                planPrice = ((liveSteamPlan?.planPrice?.toDoubleOrNull()?:0.0)* matchCount)
            } else {
                planPrice = liveSteamPlan?.planPrice?.toDoubleOrNull()
            }

            try {
                // Logged before the payment gate below, so blocked attempts are counted too.
                FirebaseHelper.getInstance(this@LiveStreamLandingActivityKtV1).logEvent("ch_live_stream_pay_now_button_click", "price", planPrice.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Payment is refused only when the landing disables payment and the plan type is the
            // per-match type; bulk and other types still proceed. No message appears if
            // errorMessage is null.
            if (liveStreamLanding?.isEnableForPayment == 0 &&liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH, false)) {
                liveStreamLanding?.errorMessage?.let {
                    showBottomErrorBar(
                        this@LiveStreamLandingActivityKtV1,
                        it
                    )
                }
            } else {

                var paymentRequestDetails = PaymentRequestDetails()
                paymentRequestDetails.title = getString(R.string.title_live_stream_payment)
                // Renewals send the plan's renewal note instead of its normal note.
                paymentRequestDetails.planNote = if (isRenew) liveSteamPlan?.renewPlanNote else liveSteamPlan?.planNote
                // For bulk plans the title and the description below come from a string resource
                // filled with matchCount, in place of the product's own texts.
                paymentRequestDetails.planTitle = if(liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK, false)) getString(R.string.live_stream_for_more_match, matchCount) else  liveSteamPlan?.productTitle
                paymentRequestDetails.paymentFor = "LIVE_STREAM"
                paymentRequestDetails.planId = liveSteamPlan?.planId
                paymentRequestDetails.isDiscount = liveSteamPlan?.isDiscount
                // Two decimals in the device's default locale. For example, 148.5 becomes
                // "148.50".
                paymentRequestDetails.price = String.format("%.2f",planPrice)
                paymentRequestDetails.productId = liveSteamPlan?.productId
                paymentRequestDetails.productDescription = if(liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK, false)) getString(R.string.live_stream_for_more_match, matchCount) else  liveSteamPlan?.productDescription
                paymentRequestDetails.currency = liveSteamPlan?.currency
                paymentRequestDetails.planType = liveSteamPlan?.planType
                // Non-bulk plans always send a match count of 0.
                paymentRequestDetails.matchCount = if (liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK, false)) matchCount else 0
                // Sends the coupon only if the user tapped the coupon button; otherwise it sends
                // an empty string.
                var couponCodeText = if (isCouponCodeCopied) binding.btnCouponCode.text?.toString()?:"" else ""
                paymentRequestDetails.couponCode = couponCodeText?:""

                paymentRequestDetails.tagForEvent = "LIVE_STREAM"
                paymentRequestDetails.paymentSuccessFullEventName = "ch_live_stream_purchase_successful"
                paymentRequestDetails.paymentCancelEventName = "ch_live_stream_cancel_payment"
                paymentRequestDetails.paymentGatewaySelectionEventName = "ch_live_stream_payment_gateway"

                // The "key_pref_alternate_billing_enabled" preference chooses between the
                // alternate payment screen (value 1) and the Google Play payment screen (any other
                // value).
                val intent: Intent = if (PreferenceUtil.getInstance(
                        this@LiveStreamLandingActivityKtV1,
                        AppConstants.APP_PREF
                    ).getInteger("key_pref_alternate_billing_enabled") == 1
                ) {
                    Intent(
                        this@LiveStreamLandingActivityKtV1,
                        MakePaymentAlternatePaymentActivityKt::class.java
                    )
                } else {
                    Intent(
                        this@LiveStreamLandingActivityKtV1,
                        MakePaymentGooglePlayActivityKt::class.java
                    )
                }

                intent.putExtra("extra_payment_details", paymentRequestDetails)
                intent.putExtra("match_id", matchId)
                // The result comes back to onActivityResult under REQUEST_LIVE_STREAM.
                startActivityForResult(intent, REQUEST_LIVE_STREAM)
                Utils.activityChangeAnimationSlide(this@LiveStreamLandingActivityKtV1, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Missing extras default to 0. The first load is always in English with isChangeLang false, so
     * the current-plan layout can be shown.
     */
    fun initData() {
        matchId = intent.extras?.getInt("match_id", 0) ?: 0
        matchOvers = intent.extras?.getInt("overs", 0) ?: 0
        currentInning = intent.extras?.getInt("current_inning", 0) ?: 0

        getLandingDetail("en", false)
        if (intent.hasExtra("isFromSource")) {
            // source is set only when the extra exists, so it stays empty otherwise.
            source = intent.extras?.getString("isFromSource").toString()
        }
        // The analytics call is wrapped so that a failure, such as a missing current user, cannot
        // stop the screen from opening.
        try {
            FirebaseHelper.getInstance(this@LiveStreamLandingActivityKtV1).logEvent(
                "ch_live_stream_plans_landing",
                "matchid",
                matchId.toString(),
                "source",
                source,
                "userid",
                NorviRex.getApp().currentUser.userId.toString()
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the landing data in the given language and rebuilds every section. isChangeLang true
     * skips the current-plan layout, so a language switch stays on the landing.
     */
    fun getLandingDetail(lang: String, isChangeLang : Boolean ) {
        val dialog = Utils.showProgress(this@LiveStreamLandingActivityKtV1, true)
        // Queued under a name so that onStop can cancel this exact call.
        ApiCallManager.enqueue(
            "getLiveStreamPlansLandingDetail",
            NorviRex.apiClient.getLiveStreamingLandingData(
                Utils.udid(this@LiveStreamLandingActivityKtV1),
                NorviRex.getApp().accessToken,
                matchId,
                lang
            ),
            object : CallbackAdapter(){
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The progress dialog is hidden before any other check, so it closes on every
                    // outcome.
                    Utils.hideProgress(dialog)
                    // Responses arriving after the screen started finishing are ignored.
                    if (isFinishing) {
                        return
                    }

                    // On error, no section is touched and the previous content stays.
                    if (error != null) {
                        Logger.d("getLiveStreamPlansLandingDetail err $error")
                        emptyViewVisibility(true, error.message.toString())
                        return
                    }
                    val resp = baseResponse?.jsonObject
                    Logger.d("getLiveStreamPlansLandingDetail JSON $resp")
                    try {
                        val gson = Gson()
                        // Only top-level fields go into the model; each section is then read from
                        // the raw JSON sub-objects below.
                        liveStreamLanding = gson.fromJson(resp.toString(), LiveStreamLandingModelV1::class.java)
                        if (!liveStreamLanding?.titleMedia.isNullOrEmpty()) {
                            Utils.setImageFromUrl(
                                this@LiveStreamLandingActivityKtV1,
                                liveStreamLanding?.titleMedia,
                                binding.imgTitle,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "",
                                ""
                            )
                        }
                        if (!liveStreamLanding?.media.isNullOrEmpty()) {
                            Utils.setImageFromUrl(
                                this@LiveStreamLandingActivityKtV1,
                                liveStreamLanding?.media,
                                binding.imgMedia,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "",
                                ""
                            )
                        }

                        // A missing section key yields null, which each setter accepts through
                        // safe calls.
                        setExampleData(resp?.optJSONObject("examples_section"))
                        setNeedData(resp?.optJSONObject("need_section"))
                        setPlanData(resp?.optJSONObject("plan_data"))
                        setFaqData(resp?.optJSONObject("faq_section"))
                        setGetSectionData(resp?.optJSONObject("get_section"))
                        setPurchaseStreamData(resp?.optJSONObject("purchase_stream_data"))

                        // optString returns "" for a missing key, which matches no plan type, so
                        // the landing layout is shown.
                        val currentPlanType = resp?.optString("current_plan_type")
                        // The three current-plan types are matched ignoring case; any other type,
                        // or a language change, takes the else branch.
                        if(!isChangeLang && ( currentPlanType.equals(
                                AppConstants.LIVE_STREAM_PLAN_BULK,
                                true
                            ) || currentPlanType.equals(
                                AppConstants.LIVE_STREAM_PLAN_UNLIMITED,
                                true
                            ) || currentPlanType.equals(
                                AppConstants.LIVE_STREAM_PLAN_UNLIMITED_PREMIUM,
                                true
                            ))
                        ) {
                            setCurrentPlanData(resp?.optJSONObject("current_plan_data"),currentPlanType, resp?.optJSONObject("renew_upgrade_data") )
                        }
                        else{
                            // Shows the landing layout and hides every current-plan view.
                            binding.layLanding.visibility = View.VISIBLE
                            binding.lnrCurrentPlanSection.visibility = View.GONE
                            binding.lnrCurrentPlanSectionDivider.visibility = View.GONE
                            binding.layCurrentPlan.visibility = View.GONE
                        }
                        // The options menu is rebuilt because the language item is visible only
                        // while layLanding is visible.
                        invalidateOptionsMenu()
                        setData()

                        // The coupon row is shown only when the server sends a non-empty code.
                        binding.lnrCouponCode.visibility  = if(liveStreamLanding?.couponCode.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.tvCouponText.text  =Html.fromHtml(liveStreamLanding?.couponCodeText)
                        binding.btnCouponCode.text  = liveStreamLanding?.couponCode
                        binding.btnInquireNow.text  = liveStreamLanding?.buttonText

                        if (!liveStreamLanding?.warningMsg.isNullOrEmpty()) {
                            // Either choice closes this screen: the positive button first opens
                            // the help video, and the negative button just finishes.
                            val onClickListener = View.OnClickListener { view ->
                                when (view.id) {
                                    R.id.btnAction -> {
                                        val intent = Intent(
                                            this@LiveStreamLandingActivityKtV1,
                                            VideoYouTubePlayerActivity::class.java
                                        )
                                        intent.putExtra(
                                            "extra_video_id",
                                            liveStreamLanding?.helpVideo
                                        )
                                        startActivity(intent)
                                        finish()
                                    }

                                    R.id.btnCancel -> {
                                        finish()
                                    }
                                }
                            }
                            Utils.showAlertNew(
                                this@LiveStreamLandingActivityKtV1,
                                getString(R.string.warning),
                                liveStreamLanding?.warningMsg,
                                liveStreamLanding?.warningBalanceNote,
                                false,
                                3,
                                liveStreamLanding?.positiveButtonText,
                                liveStreamLanding?.negativeButtonText,
                                onClickListener,
                                false
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    fun setPurchaseStreamData(jsonData : JSONObject?) {
        // Shows "" when the key is missing; if the section itself is absent, the text is set to
        // null.
        binding.btnPurchaseLiveStream.text = jsonData?.optString("button_text")
    }

    /**
     * Builds the carousel of what the plan includes. Items without media get item type 1 and items
     * with media get type 2, so an entry with a media URL shows as type 2. Nothing is set up when
     * the array is absent or empty.
     */
    fun setGetSectionData(jsonData : JSONObject?) {
        whatYouGetSection.clear()
        val data = jsonData?.optJSONArray("data")
        if (data != null && data.length() > 0) {

            val gson = Gson()
            var len = data?.length() ?: 0

            for (i in 0 until len) {
                val proInfo = gson.fromJson(
                    data?.optJSONObject(i).toString(),
                    ProChildABTesting::class.java
                )
                if(proInfo.media.isNullOrEmpty()){
                    proInfo.setItemType(1)
                }else{
                    proInfo.setItemType(2)
                }
                whatYouGetSection.add(proInfo)
            }
            val insightsWhatYouGetAdapter =
                LiveStreamWhatYouGetAdapterKt(
                    whatYouGetSection,
                    this@LiveStreamLandingActivityKtV1,
                    false
                )

            binding!!.viewPager.setAdapter(insightsWhatYouGetAdapter)
            // Setting the page limit to the item count keeps every carousel page created.
            binding!!.viewPager.setOffscreenPageLimit(whatYouGetSection.size)

            // disable clip to padding
            binding!!.viewPager.setClipToPadding(false)

            //set page transformer
            binding!!.viewPager.setPageTransformer(false, CarouselEffectTransformer(this, false))

            // Loads the swipe-hint animation; any failure is ignored.
            try {
                Utils.setLottieAnimation(
                    this@LiveStreamLandingActivityKtV1,
                    binding.animationView,
                    "https://media.example/android_resources/swipe_hand_right_to_left_green.json"
                )
            } catch (e: java.lang.Exception) {
            }
        }

    }

    /**
     * Fills the current-plan layout and hides the landing. The bulk type shows remaining matches;
     * the unlimited types show start and end dates converted from "yyyy-MM-dd'T'HH:mm:ss" to
     * "dd/MM/yyyy".
     */
    fun setCurrentPlanData(jsonData : JSONObject?, currentPlanType : String?, renewJsonData : JSONObject?) {
        binding.layLanding.visibility = View.GONE
        binding.tvHeaderTitleCurrentPlan.text = jsonData?.optString("header_title")
        binding.btnLiveStreamNow.text = jsonData?.optString("button_text")
        binding.tvTitleCurrentPlan.text = Html.fromHtml(jsonData?.optString("title"))
        binding.tvNoteCurrentPlan.text = Html.fromHtml(jsonData?.optString("note"))

        if (currentPlanType.equals(AppConstants.LIVE_STREAM_PLAN_BULK, true)) {
            binding.cardBulkPlanDetails.visibility = View.VISIBLE
            binding.cardUnlimitedPlanDetails.visibility = View.GONE
            binding.tvRemainingMatches.text = jsonData?.optString("remaining_matches_text")
        } else if (currentPlanType.equals(
                AppConstants.LIVE_STREAM_PLAN_UNLIMITED,
                true
            ) || currentPlanType.equals(
                AppConstants.LIVE_STREAM_PLAN_UNLIMITED_PREMIUM,
                true
            )
        ) {
            binding.cardBulkPlanDetails.visibility = View.GONE
            binding.lnrCurrentPlanSectionDivider.visibility = View.GONE
            binding.cardUnlimitedPlanDetails.visibility = View.VISIBLE
            binding.tvStartDate.text = "Start Date: \n" + Utils.changeDateformate(jsonData?.optString("start_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")
            binding.tvEndDate.text = "End Date: \n" + Utils.changeDateformate(jsonData?.optString("end_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")
        }
        // The renew section appears only when "is_display" equals 1.
        binding.lnrRenewSection.visibility  =  if(renewJsonData != null && renewJsonData?.optInt("is_display") == 1) View.VISIBLE else View.GONE
        binding.tvHeaderTitleRenew.text  =Html.fromHtml(renewJsonData?.optString("title"))
        binding.tvDescriptionRenew.text  =Html.fromHtml(renewJsonData?.optString("description"))
        binding.btnRenewPlan.text  =renewJsonData?.optString("primary_button_text")
        binding.btnUpgradePlan.text  =renewJsonData?.optString("secondary_button_text")

        // A missing or empty button text hides its button, because optString returns "" for absent
        // keys.
        binding.btnRenewPlan.visibility  =  if(renewJsonData?.optString("primary_button_text").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnUpgradePlan.visibility  =  if(renewJsonData?.optString("secondary_button_text").isNullOrEmpty()) View.GONE else View.VISIBLE

        // activePlan is assigned only when "active_plan_data" exists; otherwise it keeps its
        // earlier value, which starts as null.
        if (jsonData != null && jsonData.has("active_plan_data")) {
            val gson = Gson()
            activePlan  = gson.fromJson(jsonData?.optJSONObject("active_plan_data")?.toString() ?: "", LiveSteamPlan::class.java)
        }
    }

    /**
     * Rebuilds the FAQ list. A new adapter is attached only when the data array has entries.
     */
    fun setFaqData(jsonData : JSONObject?) {
        faqsList.clear()
        binding.tvTitleFaq.text = jsonData?.optString("title")
        val data = jsonData?.optJSONArray("data")
        if (data != null && data.length() > 0) {
            var len = data?.length() ?: 0
            for (i in 0 until len) {
                faqsList.add(FaqsQueAnsModel(data?.optJSONObject(i)))
            }
            var adapter = LiveStreamFAQsAdapter(faqsList)
            binding.recyclerViewFaq.setAdapter(adapter)
        }
    }

    /**
     * Fills the plan section, rebuilds the plan adapter, and sets the click handler on the plan
     * description. An absent or empty plan array hides the plan section, its divider and the
     * purchase button.
     */
    fun setPlanData(jsonData : JSONObject?) {
        binding.tvTitlePlan.text = jsonData?.optString("title")
        val planDescription = jsonData?.optString("description")
        binding.tvDescPlan.text = Html.fromHtml(planDescription)
        binding.tvPriceNote.text = Html.fromHtml(jsonData?.optString("note"))

        // The description is hidden when empty; nothing in this method makes it visible again.
        if(Utils.isEmptyString(planDescription))
        {
            binding.tvDescPlan.visibility = View.GONE
        }
        planList.clear()
        val data = jsonData?.optJSONArray("data")
        if (data != null && data.length() > 0) {
            val gson = Gson()
            var len = data?.length() ?: 0
            for (i in 0 until len) {
                val plan =  gson.fromJson(data?.get(i).toString(), LiveSteamPlan::class.java)
                if(plan.isFreePlan == 1)
                {
                    try {
                        // Each free plan queues its own scroll to the plans 1 s later, so two free
                        // plans cause two scroll calls.
                        val handler = Handler()
                        handler.postDelayed({
                            binding.btnViewPlans.callOnClick()
                        }, 1000)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                planList.add(plan)
            }

            if (planList.isNotEmpty()) {
                liveStreamPlanAdapter = LiveStreamPlanAdapterV1(
                    this@LiveStreamLandingActivityKtV1,
                    R.layout.raw_live_stream_v1_plan_item,
                    planList, false
                )
                // Starts with no plan selected; a plan becomes selected through a tap,
                // planPosition, or the upgrade button.
                liveStreamPlanAdapter?.selectionIndex = -1
                binding.recyclerViewPlan.setAdapter(liveStreamPlanAdapter)
                if (planPosition > -1) {
                    liveStreamPlanAdapter?.setSingleCheckItem(planPosition)
                }
                planItemTouchListener?.let { binding.recyclerViewPlan.removeOnItemTouchListener(it) }
                planItemTouchListener = object : OnItemClickListener() {
                    public override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        onPlanSelect(adapter, position)
                    }
                }
                binding.recyclerViewPlan!!.addOnItemTouchListener(planItemTouchListener!!)
            }
        }else{
            binding.lnrPlanSection.visibility = View.GONE
            binding.btnPurchaseLiveStream.visibility = View.GONE
            binding.imgPlanSectionDivider.visibility = View.GONE
        }

        // Routes by account state: guests are told to log in, and non-pro users and pro users on
        // trial go to GoProActivityKt. Other pro users go to ProLandingScreenActivityKt, with
        // is_upgrade_plan true when the plan type is exactly "monthly".
        binding.tvDescPlan.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this@LiveStreamLandingActivityKtV1, msg)
                return@setOnClickListener
            } else if (NorviRex.getApp().currentUser.isPro == 1) {
                if (PreferenceUtil.getInstance(
                        this@LiveStreamLandingActivityKtV1,
                        AppConstants.APP_PREF
                    ).getInteger("pref_is_trial_pro") == 1
                ) {
                    val proIntent =
                        Intent(
                            this@LiveStreamLandingActivityKtV1,
                            GoProActivityKt::class.java
                        )
                    proIntent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                    proIntent.putExtra("isProFromType", "match")
                    proIntent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
                    startActivity(proIntent)
                    Utils.activityChangeAnimationSlide(this@LiveStreamLandingActivityKtV1, true)
                } else {
                    val i =
                        Intent(
                            this@LiveStreamLandingActivityKtV1,
                            ProLandingScreenActivityKt::class.java
                        )
                    i.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                    i.putExtra(
                        "is_upgrade_plan",
                        NorviRex.getApp().currentUser.proPlanType.equals("monthly")
                    )
                    i.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                    startActivity(i)
                    Utils.activityChangeAnimationSlide(this@LiveStreamLandingActivityKtV1, true)
                }
            } else {
                val proIntent =
                    Intent(
                        this@LiveStreamLandingActivityKtV1,
                        GoProActivityKt::class.java
                    )
                proIntent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                proIntent.putExtra("isProFromType", "match")
                proIntent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
                startActivity(proIntent)
                Utils.activityChangeAnimationSlide(this@LiveStreamLandingActivityKtV1, true)
            }
        }

    }

    /**
     * Does nothing for a null or empty adapter or a negative position. Otherwise it marks the plan
     * in liveStreamPlanAdapter, stores it in liveSteamPlan, and sets btnDone's label.
     */
    fun onPlanSelect(adapter: BaseQuickAdapter<*, *>?, position: Int) {
        if (adapter != null && adapter.data.size > 0 && position >= 0) {
            liveStreamPlanAdapter?.setSingleCheckItem(position)
            liveSteamPlan = (liveStreamPlanAdapter)!!.selectedPlan
            binding!!.btnDone.text = getString(R.string.purchase_live_stream)

            val isFreePlan = liveSteamPlan?.isFreePlan == 1
            // The checks run in order, so free or fifty-off eligibility wins. For example, a bulk
            // plan eligible for fifty-off shows "start streaming" and no match-count sheet.
            if (isFreePlan || liveSteamPlan?.isEligibleForFiftyOff == 1){
                binding!!.btnDone.text = getString(R.string.start_streaming)
            }else if (liveSteamPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK, false)) {
                // The match-count sheet opens with the current matchCount. In the code here, only
                // updateMatchCount changes matchCount and btnDone's label afterwards.
                val selectCount =
                    SelectMatchCountBottomSheetFragmentKt.newInstance(
                        matchCount,
                        liveSteamPlan
                    )
                selectCount.show(supportFragmentManager, selectCount.tag)
            }else if (liveSteamPlan?.isDisableForPayment == 1){
                binding!!.btnDone.text = getString(R.string.contact_us)
                // Ticking the terms box lets the simulated click pass the terms check and reach
                // the inquiry flow. The guest check still applies.
                binding.cbTerms.isChecked = true
                binding.btnDone.callOnClick()
            }
            scrollView(binding!!.btnDone)
        }
    }

    /**
     * Animates the nested scroll view to view.top over 1000 ms, starting 300 ms later. view.top is
     * read when the delayed task runs, not when scrollView is called.
     */
    fun scrollView(view: View){
        val handler = Handler()
        handler.postDelayed({

            val scrollViewAnimator: ObjectAnimator =
                ViewPropertyObjectAnimator.animate(binding!!.nestedScrollView)
                    .scrollY(view.top)
                    .get()
            val scrollAnim = AnimatorSet()
            scrollAnim.play(scrollViewAnimator)
            scrollAnim.duration = 1000L
            scrollAnim.start()
        }, 300)
    }


    /**
     * Stores the count and sets btnDone's label. A count of 1 uses the singular string; any other
     * count uses the plural one, so 3 gives the "matches" text filled with "3".
     */
    fun updateMatchCount(count: Int) {
        matchCount = count
        binding.btnDone.text = if (count == 1) getString(
            R.string.purchase_live_stream_for_match, count.toString()
        ) else getString(
            R.string.purchase_live_stream_for_matches, count.toString()
        )
    }

    /**
     * Fills the need section from its "cards" array. The description is hidden when empty, and an
     * adapter is attached only when cards exist.
     */
    fun setNeedData(jsonData : JSONObject?) {
        binding.tvTitleNeed.text = jsonData?.optString("title")
        binding.tvDescNeed.text = Html.fromHtml(jsonData?.optString("description"))
        binding.tvDescNeed.visibility = if(jsonData?.optString("description").isNullOrEmpty()) View.GONE else View.VISIBLE

        mediaNeedList.clear()

        val data = jsonData?.optJSONArray("cards")
        if (data != null && data.length() > 0) {

            val gson = Gson()
            var len = data?.length() ?: 0
            for (i in 0 until len) {
                mediaNeedList.add(gson.fromJson(data?.get(i).toString(), InsightVideos::class.java))
            }
            if (mediaNeedList.isNotEmpty()) {
                var needAdapter = LiveStreamNeedAdapter(
                    this@LiveStreamLandingActivityKtV1,
                    R.layout.raw_live_stream_need,
                    mediaNeedList
                )
                binding.recyclerViewNeed.setAdapter(needAdapter)
            }
        }
    }

    /**
     * Fills the example-video pager from "youtube_media" and links the page indicator to it.
     */
    fun setExampleData(jsonData : JSONObject?) {

        binding.tvTitleExample.text = jsonData?.optString("title")
        binding.tvDescExample.text = Html.fromHtml(jsonData?.optString("description"))
        binding.tvDescExample.visibility = if(jsonData?.optString("description").isNullOrEmpty()) View.GONE else View.VISIBLE


        mediaExampleList.clear()
        val data = jsonData?.optJSONArray("youtube_media")
        if (data != null && data.length() > 0) {

            val gson = Gson()
            var len = data?.length() ?: 0
            for (i in 0 until len) {
                mediaExampleList.add(gson.fromJson(data?.get(i).toString(), InsightVideos::class.java))
            }
        }
        // The list was cleared above, so an absent or empty array leaves the pager's adapter and
        // indicator unchanged.
        if (mediaExampleList.isNotEmpty()) {
            val insightHelpVideoAdapter = StreamHelpVideoAdapter(mediaExampleList, this@LiveStreamLandingActivityKtV1, true)
            binding.pagerHelpVideos.setAdapter(insightHelpVideoAdapter)
            binding.pagerHelpVideos.setOffscreenPageLimit(mediaExampleList.size)
            binding.pagerHelpVideos.setClipToPadding(false)
            binding.indicatorHelpVideos.setViewPager(binding.pagerHelpVideos)

        }
    }

    fun setData() {
        binding.tvMainTitle.text = liveStreamLanding?.title
        binding.tvDesc.text = liveStreamLanding?.description
        // The offer note is shown only when the model has a non-empty one.
        if (!Utils.isEmptyString(liveStreamLanding?.offerNote)) {
            binding.tvOfferNote.visibility = View.VISIBLE
            binding.tvOfferNote.text = liveStreamLanding?.offerNote
        }
    }

    fun emptyViewVisibility(isLoad: Boolean, errorMessage: String) {
    }

    public override fun onStop() {
        // The request is cancelled only while finishing, so a screen sent to the background keeps
        // its pending load.
        if (isFinishing) {
            ApiCallManager.cancelCall("getLiveStreamPlansLandingDetail")
        }
        super.onStop()
    }

    public override fun onBackPressed() {
        // If the notification nudge applies, it is shown instead of leaving; otherwise the screen
        // closes with the slide animation.
        if (Utils.isNotificationNudge(this@LiveStreamLandingActivityKtV1)) {
            showNotificationEnableNudge()
        } else {
            Utils.finishActivitySlide(this@LiveStreamLandingActivityKtV1)
        }
    }

    /**
     * Either button closes the screen. The positive one opens the notification settings and logs
     * an event; the negative one stores the current time under
     * "key_last_notification_dialog_nudge_time".
     */
    fun showNotificationEnableNudge() {
        val onClickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(this@LiveStreamLandingActivityKtV1)
                    finish()
                    try {
                        FirebaseHelper.getInstance(this@LiveStreamLandingActivityKtV1)
                            .logEvent("turn_on_noti_live_stream")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(
                        this@LiveStreamLandingActivityKtV1,
                        AppConstants.APP_PREF
                    )
                        .putLong(
                            "key_last_notification_dialog_nudge_time",
                            System.currentTimeMillis()
                        )
                    finish()
                }
            }
        }

        Utils.ShowPermissionAlertCustom(
            this@LiveStreamLandingActivityKtV1,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_live_stream),
            "" + getString(R.string.sure),
            "" + getString(R.string.not_now),
            onClickListener
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val item = menu.findItem(R.id.action_lang)
        // The language item is visible only while the landing layout is visible, and its title
        // names the other language, with the Hindi label underlined.
        item.isVisible = (binding.layLanding.visibility == View.VISIBLE)
        if (isHindi) {
            item.title = getString(R.string.english)
        } else {
            val ss = Utils.getUnderLineText(
                this@LiveStreamLandingActivityKtV1,
                getString(R.string.hindi),
                getString(
                    R.string.hindi
                )
            )
            item.title = ss
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button, including the notification
            // nudge.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.action_lang -> {
                // Toggles isHindi and the item title, then reloads in "hn" or "en" with
                // isChangeLang true, so the landing layout is kept.
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    getLandingDetail("hn", true)

                } else {
                    isHindi = false
                    val ss = Utils.getUnderLineText(
                        this@LiveStreamLandingActivityKtV1,
                        getString(R.string.hindi),
                        getString(
                            R.string.hindi
                        )
                    )
                    item.title = ss

                    getLandingDetail("en", true)
                }
                Logger.d("isHindi $isHindi")
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful payment result is forwarded with its data before closing; a cancelled
        // payment leaves this screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_LIVE_STREAM) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

}
