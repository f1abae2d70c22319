/*
 * Shows a purchase landing screen for score ticker plans tied to one match, then hands the chosen
 * plan to a payment screen. getLandingDetail fetches the landing JSON and parses it into
 * liveStreamLanding. Its sub-objects then go through setPlanData, setGetSectionData,
 * setCurrentPlanData or the landing layout, setHowIntegrateSectionData and setData, which fill the
 * views and the fields planList, activePlan and purchaseButtonText. The selection lives in
 * liveSteamPlan (set by onPlanSelect or the renew button) and matchCount (set by
 * updateMatchCount), and buyLiveStream reads both to build PaymentRequestDetails. An OK result
 * from the payment screen, or a free plan, goes back to the caller through setResult, and the
 * activity finishes.
 */
package com.norvirex.norvirex.premium

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityScoreTickerLandingV1Binding
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.model.LiveStreamLandingModelV1
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProChildABTesting
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.scorecard.SelectMatchCountBottomSheetFragmentKt
import com.norvirex.norvirex.scorecard.StreamHelpVideoAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class ScoreTickerLandingActivityKtV1 : BaseActivity()  {

    /**
     * Read from the "match_id" extra, 0 when absent; sent with the landing request and passed on
     * to the payment screen.
     */
    private var matchId: Int = 0
    private var matchOvers: Int = 0
    /**
     * Request code that onActivityResult matches to recognise the result coming back from
     * MakePaymentActivityKt.
     */
    private val REQUEST_LIVE_STREAM = 3
    /**
     * Number of matches bought on a bulk plan; buyLiveStream multiplies the bulk plan price by it
     * and also sends it as matchCount. It starts at 1, so a bulk purchase with no count chosen is
     * priced for one match.
     */
    var matchCount: Int = 1
    /**
     * Language toggle state: true after switching to "hn" content. The menu title and the next
     * request's language code both follow it.
     */
    private var isHindi = false
    /**
     * Analytics source taken from the "isFromSource" extra; stays empty when the extra is missing.
     */
    private var source = ""
    private var currentInning: Int = 1
    /**
     * Plan currently chosen for purchase; null until onPlanSelect or the renew button sets it, and
     * btnDone refuses to continue while it is null.
     */
    private var liveSteamPlan: LiveSteamPlan? = null
    /**
     * Plan parsed from current_plan_data.active_plan_data; the renew button copies it into
     * liveSteamPlan before paying.
     */
    private var activePlan: LiveSteamPlan? = null
    /**
     * Button label from plan_data.button_text, put back on btnDone each time a plan is picked,
     * before plan-specific labels override it.
     */
    private var purchaseButtonText: String? = ""
    /**
     * When above -1, setPlanData pre-checks this row after rebuilding the plan adapter.
     */
    private var planPosition: Int = -1
    /**
     * Set once the user taps the coupon button; only then does buyLiveStream send the coupon text
     * with the payment.
     */
    var isCouponCodeCopied = false

    private lateinit var binding: ActivityScoreTickerLandingV1Binding

    /**
     * Rebuilt from plan_data.data on every landing response and handed to the plan adapter.
     */
    private var planList: ArrayList<LiveSteamPlan> = ArrayList()
    var liveStreamPlanAdapter: LiveStreamPlanAdapterV1? = null
    /**
     * Items for the "what you get" carousel; each is tagged item type 1 without media or 2 with
     * media before the adapter gets the list.
     */
    var whatYouGetSection: ArrayList<ProChildABTesting> = ArrayList()
    /**
     * Parsed top-level landing response. Click handlers read it later for the WhatsApp contact,
     * the payment-enabled gate, the coupon and the warning dialog.
     */
    var liveStreamLanding: LiveStreamLandingModelV1? = null
    /**
     * Help media for the how-to-integrate pager, refilled from media_list on every response.
     */
    var mediaHowToIntegrateList: ArrayList<InsightVideos> = ArrayList()
    /**
     * Kept so a reload can remove the previous touch listener before adding a new one; without
     * this, each language switch would stack another listener, and one tap would run onPlanSelect
     * several times.
     */
    private var planItemClickListener: OnItemClickListener? = null

    /**
     * Inflates the binding first because initData and every handler reach views through it. The
     * empty title leaves the toolbar with only the up arrow and the menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoreTickerLandingV1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = ""

        // Starts the async landing request, then binds click handlers; the handlers read fields
        // that stay empty until the response arrives.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Binds click and scroll handlers that do not depend on response data; data-dependent
     * listeners are set in setPlanData.
     */
    fun bindWidgetEventHandler() {

        // Checks run in order (guest user, unchecked terms, no plan selected), and each failure
        // shows a bar and stops the click.
        binding.btnDone.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(this, getString(R.string.please_login_msg))
                return@setOnClickListener
            }
            if (!binding.cbTerms.isChecked) {
                showBottomWarningBar(
                    this, getString(R.string.error_term_condition)
                )
                return@setOnClickListener
            }
            if (liveSteamPlan == null) {
                showBottomErrorBar(this, getString(R.string.error_select_plan))
                return@setOnClickListener
            }
            // A free plan skips payment entirely: the caller receives the plan's transaction id
            // and a start-streaming flag with RESULT_OK.
            if (liveSteamPlan?.isFreePlan == 1) {
                var intent = Intent()
                intent.putExtra("extra_transaction_id", liveSteamPlan?.transactionId)
                intent.putExtra("extra_is_start_streaming", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // A paid plan needs confirmation first: the positive button pays as a new
                // purchase, and the negative button finishes with RESULT_OK and no data.
                val listener = View.OnClickListener { v ->
                    when (v.id) {
                        R.id.btnAction -> {
                            buyLiveStream(isRenew = false)
                        }
                        R.id.btnCancel -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
                Utils.showAlertNew(
                    this,
                    getString(R.string.please_note),
                    getString(R.string.warning_purchase_live_streaming),
                    "",
                    false,
                    3,
                    getString(R.string.yes_i_want_to_buy),
                    getString(R.string.no_take_me_back),
                    listener,
                    false
                )
            }
        }

        // Only changes the button background; the click handler above still enforces the terms
        // check itself.
        binding.cbTerms.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnDone.setBackgroundResource(if (isChecked) R.drawable.ripple_btn_save_corner else R.drawable.ripple_btn_from_grey_corner)
        }

        setSpannedTextForTeamAndService()

        // Hides the sticky header once the app bar is within 20 px of fully expanded; for example,
        // an offset of -15 hides it and -40 leaves it unchanged.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (Math.abs(verticalOffset) <= 20) {
                    binding.lnrStickyHeader.visibility = View.GONE
                }
            }
        })

        // Adds the top of btnDone's grandparent to btnDone's own top to get a scroll position,
        // e.g. 1200 + 40 scrolls to 1240.
        binding.btnViewPlans.setOnClickListener {
            val totalPadding =
                ((binding.btnDone.parent.parent as View)).top + binding.btnDone.top
            binding.nestedScrollView.smoothScrollTo(0, totalPadding)
        }

        // Tries a WhatsApp message to the configured number first. If Utils reports it could not
        // start, it falls back to the dialer with the same number, and a failure there shows a
        // device-not-supported bar.
        binding.tvWhatsAppNow.setOnClickListener {
            val message = liveStreamLanding?.whatsAppContactMessage
            if (Utils.startShareWhatsAppStatus(this, message, liveStreamLanding?.whatsAppContactNumber)) {
                return@setOnClickListener
            } else {
                try {
                    val intent =
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + liveStreamLanding?.whatsAppContactNumber))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showBottomErrorBar(
                        this,
                        getString(R.string.error_device_not_supported)
                    )

                }
            }
        }

        // Inquire uses the same WhatsApp-then-dialer path.
        binding.btnInquireNow.setOnClickListener {
            binding.tvWhatsAppNow.callOnClick()
        }

        // Switches from the current-plan view to the plan list and selects the first plan, which
        // for a bulk plan also opens the match-count sheet. It then scrolls to btnDone and
        // rebuilds the menu, whose language item shows only while layLanding is visible.
        binding.btnUpgradePlan.setOnClickListener {
            binding.layLanding.visibility = View.VISIBLE
            binding.layCurrentPlan.visibility = View.GONE
            onPlanSelect(liveStreamPlanAdapter, 0)
            scrollView(binding.btnDone)
            invalidateOptionsMenu()
        }

        // Renewal ticks the terms box and reuses activePlan as the selection, so buyLiveStream
        // sends the plan's renew note instead of its normal note.
        binding.btnRenewPlan.setOnClickListener {
            binding.cbTerms.isChecked = true
            liveSteamPlan = activePlan
            buyLiveStream(isRenew = true)
        }

        // Reveals the plan list without selecting a plan; the user still has to pick one before
        // btnDone accepts.
        binding.btnPurchaseLiveStream.setOnClickListener {
            binding.layLanding.visibility = View.VISIBLE
            binding.layCurrentPlan.visibility = View.GONE
            invalidateOptionsMenu()
        }

        // Opens the streaming section through a deep link and closes this screen with RESULT_OK
        // and no data.
        binding.btnLiveStreamNow.setOnClickListener {
            val intent = Intent(this, NewsFeedActivity::class.java)
            intent.data = Uri.parse("https://app-links.example/my-cricket/my-matches/streamer")
            startActivity(intent)
            setResult(Activity.RESULT_OK)
            finish()
        }

        // The flag is set before the clipboard work, so the coupon goes with the payment even if
        // copying throws. The scroll to the plans runs in every case.
        binding.btnCouponCode.setOnClickListener {
            try {
                isCouponCodeCopied = true
                //creating a clipdata
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied", binding.btnCouponCode.text)
                //adding clipdata to clipboardmanager
                clipboard.setPrimaryClip(clip)
                showBottomSuccessBar(this, getString(R.string.code_copied))

            } catch (e: Exception) {
            }
            binding.btnViewPlans.callOnClick()
        }
    }

    /**
     * Waits 300 ms so the visibility changes made just before can be laid out, then reads view.top
     * and animates the scroll there over 1000 ms.
     */
    fun scrollView(view: View) {
        Handler().postDelayed({

            val animator: ObjectAnimator = ViewPropertyObjectAnimator.animate(binding.nestedScrollView)
                .scrollY(view.top).get()
            val set = AnimatorSet()
            set.play(animator)
            set.duration = 1000
            set.start()
        }, 300)
    }

    /**
     * Turns the terms_conditions phrase inside tvTermOfService into a link that opens the in-app
     * browser at the API base URL plus the terms path.
     */
    fun setSpannedTextForTeamAndService() {

        val termsCondition: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.term_of_service_url))
            }
        }
        Utils.makeLinks(
            binding.tvTermOfService,
            arrayOf(getString(R.string.terms_conditions)),
            arrayOf(termsCondition)
        )
    }

    /**
     * Builds the payment request from liveSteamPlan and matchCount and starts
     * MakePaymentActivityKt for a result. isRenew only selects the renew note.
     */
    fun buyLiveStream(isRenew: Boolean) {
        var price: Any? = ""
        // A bulk price is the plan price parsed as an integer (0 if missing or not an integer)
        // times matchCount, e.g. "99" for 3 matches gives 297. Other plan types use the offer
        // price unless it is empty, then the plan price. The value is an Int or a String, so it is
        // held as Any and sent with toString.
        price = if (liveSteamPlan?.planType== AppConstants.LIVE_STREAM_PLAN_BULK) {
            var planPrice = liveSteamPlan?.planPrice?.toIntOrNull() ?:0
            planPrice * matchCount
        } else {
            if (Utils.isEmptyString(liveSteamPlan?.planOfferPrice))
                liveSteamPlan?.planPrice else liveSteamPlan?.planOfferPrice
        }

        // Wrapped so a logging failure cannot stop the purchase.
        try {
            FirebaseHelper.getInstance(this).logEvent("ch_score_ticker_pay_now_button_click", "price",
                price.toString()
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Only per-match plans are blocked when the landing data marks payment disabled (0); the
        // server's error message is shown if present. Bulk and unlimited plans pass through.
        if (liveStreamLanding?.isEnableForPayment==0 && liveSteamPlan?.planType== AppConstants.LIVE_STREAM_PLAN_MATCH) {
            liveStreamLanding?.errorMessage?.let { showBottomErrorBar(this, it) }
            return
        }
        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = getString(R.string.title_score_ticker_payment)
        paymentRequestDetails.planNote = if (isRenew) liveSteamPlan?.renewPlanNote else liveSteamPlan?.planNote
        // Title choice: a match plan gives the one-match text, bulk with 1 gives the singular
        // text, bulk with more gives the plural text with the count, and any other type gives the
        // unlimited text.
        val planTitle: String = if (liveSteamPlan?.planType== AppConstants.LIVE_STREAM_PLAN_MATCH)
            getString(R.string.score_ticker_for_one_match) else if (liveSteamPlan?.planType== AppConstants.LIVE_STREAM_PLAN_BULK
            && matchCount == 1
        ) getString(R.string.score_ticker_for_more_match, matchCount) else if (liveSteamPlan?.planType== AppConstants.LIVE_STREAM_PLAN_BULK)
            getString(R.string.score_ticker_for_more_matches, matchCount) else getString(R.string.live_stream_unlimited)

        paymentRequestDetails.planTitle = planTitle
        paymentRequestDetails.paymentFor = "SCORE_TICKER"
        paymentRequestDetails.planId = liveSteamPlan?.planId
        paymentRequestDetails.price = price.toString()
        paymentRequestDetails.currency = liveSteamPlan?.currency
        paymentRequestDetails.planType = liveSteamPlan?.planType
        // Non-bulk plans send 0, so the count only matters for bulk purchases.
        paymentRequestDetails.matchCount = if (liveSteamPlan?.planType== AppConstants.LIVE_STREAM_PLAN_BULK) matchCount else 0
        paymentRequestDetails.couponCode = if (isCouponCodeCopied) {binding.btnCouponCode.text.toString()} else ""
        paymentRequestDetails.tagForEvent = "SCORE_TICKER"
        paymentRequestDetails.paymentSuccessFullEventName = "ch_score_ticker_purchase_successful"
        paymentRequestDetails.paymentCancelEventName = "ch_score_ticker_cancel_payment"
        paymentRequestDetails.paymentGatewaySelectionEventName = "ch_score_ticker_payment_gateway"
        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        intent.putExtra("match_id", matchId)
        // The result comes back in onActivityResult, which passes an OK result on to this screen's
        // caller.
        startActivityForResult(intent, REQUEST_LIVE_STREAM)
        Utils.activityChangeAnimationSlide(this, true)
    }


    /**
     * Reads the launch extras; the ?: 0 fallbacks cover a null extras bundle. The scroll view
     * stays hidden until the landing response succeeds.
     */
    fun initData() {
        matchId = intent?.extras?.getInt("match_id") ?: 0
        matchOvers = intent?.extras?.getInt("overs") ?: 0
        binding.nestedScrollView.visibility = View.GONE
        currentInning = intent?.extras?.getInt("current_inning") ?: 0

        // The first load is always English with langChange false, so it is the only load that can
        // open the current-plan view.
        getLandingDetail("en", false)

        if (intent.hasExtra("isFromSource")) {
            source = intent.extras?.getString("isFromSource").toString()
        }
        // Wrapped so an analytics failure does not interrupt setup.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "ch_score_ticker_plans_landing", "matchid",
                matchId.toString(), "source", source, "userid", NorviRex.getApp().currentUser.userId.toString()
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * type is the language code sent to the API ("en" or "hn"). langChange true forces the plan
     * list layout even when the user already owns a bulk or unlimited plan.
     */
    fun getLandingDetail(type: String, langChange: Boolean) {
        val progress = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getTickerStreamingLandingData(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId,
            type
        )
        ApiCallManager.enqueue("getTickerStreamingLandingData", call, object : CallbackAdapter() {
            override fun onApiResponse(apiError: ErrorResponse?, baseResponse: BaseResponse?) {

                // When the activity is already finishing, the response is dropped before any view
                // handling.
                Utils.hideProgress(progress)
                if (this@ScoreTickerLandingActivityKtV1.isFinishing) {
                    return
                }

                // On error, emptyViewVisibility gets the message and the scroll view stays hidden.
                if (apiError != null) {
                    Logger.d("getTickerStreamingLandingData err $apiError")
                    emptyViewVisibility(true, apiError.message)
                } else {
                    // The whole body is parsed once into the model, while the section helpers read
                    // their own sub-objects straight from the raw JSON.
                    binding.nestedScrollView.visibility = View.VISIBLE
                    val jsonObject = baseResponse?.jsonObject
                    Logger.d("getTickerStreamingLandingData JSON $jsonObject")
                    try {

                        val gson = Gson()
                        liveStreamLanding = gson.fromJson(
                            jsonObject.toString(),
                            LiveStreamLandingModelV1::class.java
                        )
                        var media=liveStreamLanding?.media
                        // The header image loads only when a media URL is present.
                        if (!media.isNullOrEmpty()){
                            Utils.setImageFromUrl(this@ScoreTickerLandingActivityKtV1, media, binding.imgMedia, true, true, -1, false, null, "", "")
                        }

                        setPlanData(jsonObject?.optJSONObject("plan_data"))

                        setGetSectionData(jsonObject?.optJSONObject("included_data"))

                        // The current-plan view appears only on a non-language-change load where
                        // current_plan_type matches bulk or unlimited, ignoring case; every other
                        // case shows the plan list and hides both current-plan containers.
                        if (langChange.not() &&(
                                jsonObject?.optString("current_plan_type").equals(AppConstants.LIVE_STREAM_PLAN_BULK, true)
                                        || jsonObject?.optString("current_plan_type").equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, true)
                            )) {
                            setCurrentPlanData(
                                jsonObject?.optJSONObject("current_plan_data"),
                                jsonObject?.optString("current_plan_type"),
                                jsonObject?.optJSONObject("renew_upgrade_data")
                            )
                        } else {
                            binding.layLanding.visibility = View.VISIBLE
                            binding.lnrCurrentPlanSection.visibility = View.GONE
                            binding.layCurrentPlan.visibility = View.GONE
                        }
                        // Rebuilds the menu because the language item's visibility depends on
                        // which layout ended up visible.
                        invalidateOptionsMenu()
                        setHowIntegrateSectionData(jsonObject?.optJSONObject("integrate_section_data"))
                        setData()
                        // The coupon row shows only when the response carries a non-empty code;
                        // the copied text later becomes the payment coupon.
                        binding.lnrCouponCode.visibility =
                            if (liveStreamLanding?.couponCode.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.tvCouponText.text =
                            Html.fromHtml(liveStreamLanding?.couponCodeText)
                        binding.btnCouponCode.text =
                            liveStreamLanding?.couponCode


                        // A non-empty warning message blocks the screen with a dialog. The
                        // positive button opens the help video and finishes, and the negative
                        // button just finishes, so either choice leaves this screen.
                        if (!liveStreamLanding?.warningMsg.isNullOrEmpty()) {

                            val listener = View.OnClickListener { v ->
                                when (v.id) {
                                    R.id.btnAction -> {
                                        val intent = Intent(
                                            this@ScoreTickerLandingActivityKtV1,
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
                                this@ScoreTickerLandingActivityKtV1,
                                getString(R.string.warning),
                                liveStreamLanding?.warningMsg,
                                liveStreamLanding?.warningBalanceNote,
                                false,
                                3,
                                liveStreamLanding?.positiveButtonText,
                                liveStreamLanding?.negativeButtonText,
                                listener,
                                false
                            )
                        }


                    } catch (je: JSONException) {
                        je.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Rebuilds the "what you get" carousel; the title is hidden when absent or empty. With no data
     * items, nothing below the title is touched.
     */
    fun setGetSectionData(jsonObject: JSONObject?) {

        whatYouGetSection.clear()
        binding.tvTitleGetSection.visibility = if (jsonObject?.optString("title").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitleGetSection.text = jsonObject?.optString("title")
        val jsonArray = jsonObject?.optJSONArray("data")
        if (jsonArray != null && jsonArray.length() > 0) {
            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                val userDataModel =
                    gson.fromJson(
                        jsonArray.optJSONObject(i).toString(),
                        ProChildABTesting::class.java
                    )
                // Items without media get type 1 and items with media get type 2.
                val media = userDataModel.media
                if (media.isNullOrEmpty()) {
                    userDataModel.setItemType(1)
                } else {
                    userDataModel.setItemType(2)
                }
                whatYouGetSection.add(userDataModel)
            }

            val insightsWhatYouGetAdapter = LiveStreamWhatYouGetAdapterKt(
                whatYouGetSection,
                this,
                false
            )
            binding.viewPager.adapter = insightsWhatYouGetAdapter
            // Keeps every page alive so the carousel transformer can show neighbours without
            // recreating pages.
            binding.viewPager.offscreenPageLimit = whatYouGetSection.size
            binding.viewPager.setClipToPadding(false)
            binding.viewPager.setPageTransformer(
                false,
                CarouselEffectTransformer(this, false)
            )

            // Loads a swipe-hint animation from a remote JSON; failures are swallowed so the
            // carousel still shows.
            try {
                Utils.setLottieAnimation(
                    this, binding.animationView,
                    "https://media.sports-app.example/android_resources/swipe_hand_right_to_left_green.json"
                )
            } catch (e: Exception) {
            }


        }
    }

    /**
     * Fills the already-owned-plan view and hides the plan list. type picks the bulk card
     * (remaining matches) or the unlimited card (start and end dates); any other type leaves both
     * cards as they were.
     */
    fun setCurrentPlanData(
        jsonObject: JSONObject?,
        type: String?,
        renewJsonData: JSONObject?
    ) {
        binding.layLanding.visibility = View.GONE

        binding.tvHeaderTitleCurrentPlan.text = jsonObject?.optString("header_title")
        binding.tvTitleCurrentPlan.text = Html.fromHtml(jsonObject?.optString("title"))
        binding.tvNoteCurrentPlan.text = Html.fromHtml(jsonObject?.optString("note"))

        if (type.equals(AppConstants.LIVE_STREAM_PLAN_BULK, true)) {

            binding.cardBulkPlanDetails.visibility = View.VISIBLE
            binding.cardUnlimitedPlanDetails.visibility = View.GONE
            binding.tvRemainingMatches.text = jsonObject?.optString("remaining_matches_text")

        } else if (type.equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, true)) {

            binding.cardBulkPlanDetails.visibility = View.GONE
            binding.cardUnlimitedPlanDetails.visibility = View.VISIBLE
            // Dates arrive as yyyy-MM-dd'T'HH:mm:ss and are reformatted to dd/MM/yyyy via Utils.
            binding.tvStartDate.text = "Start Date: " + "\n" + Utils.changeDateformate(
                jsonObject?.optString(
                    "start_date"
                ), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"
            )
            binding.tvEndDate.text =
                "End Date: " + "\n" + Utils.changeDateformate(
                    jsonObject?.optString(
                        "end_date"
                    ), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"
                )
        }

        // The renew block shows only when is_display is exactly 1. Each button is hidden when its
        // text is empty, so either renew or upgrade can be offered alone.
        binding.lnrRenewSection.visibility =
            if (renewJsonData?.optInt("is_display", 0) == 1) View.VISIBLE else View.GONE
        binding.tvHeaderTitleRenew.text = Html.fromHtml(renewJsonData?.optString("title"))
        binding.tvDescriptionRenew.text = Html.fromHtml(renewJsonData?.optString("description"))
        binding.btnRenewPlan.text = renewJsonData?.optString("primary_button_text")
        binding.btnUpgradePlan.text = renewJsonData?.optString("secondary_button_text")

        binding.btnRenewPlan.visibility =
            if (renewJsonData?.optString("primary_button_text").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnUpgradePlan.visibility =
            if (renewJsonData?.optString("secondary_button_text").isNullOrEmpty()) View.GONE else View.VISIBLE

        // activePlan is replaced only when the key exists, so a response without it keeps any
        // earlier value.
        if (jsonObject != null && jsonObject.has("active_plan_data")) {
            val gson = Gson()
            activePlan =
                gson.fromJson(
                    jsonObject.optJSONObject("active_plan_data")?.toString() ?: "",
                    LiveSteamPlan::class.java
                )
        }
    }

    /**
     * Fills the plan section header and rebuilds the selectable plan list from data; with no
     * plans, the plan section, purchase button and divider are hidden.
     */
    fun setPlanData(jsonObject: JSONObject?) {

        binding.tvTitlePlan.text = jsonObject?.optString("title")
        var desc = jsonObject?.optString("description")
        binding.tvDescPlan.text = Html.fromHtml(desc)
        binding.tvPriceNote.text = Html.fromHtml(jsonObject?.optString("note"))
        if (Utils.isEmptyString(desc)) {
            binding.tvDescPlan.visibility = View.GONE
        }
        purchaseButtonText = jsonObject?.optString("button_text").toString()

        planList.clear()
        val jsonArray = jsonObject?.optJSONArray("data")
        if (jsonArray != null && jsonArray.length() > 0) {

            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                val liveSteamPlan =
                    gson.fromJson(
                        jsonArray[i].toString(),
                        LiveSteamPlan::class.java
                    )
                // Each free plan schedules a btnViewPlans click one second later, which scrolls
                // the user down to the plan list.
                if (liveSteamPlan.isFreePlan == 1) {
                    try {
                        Handler().postDelayed({
                            binding.btnViewPlans.callOnClick()
                        }, 1000)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                planList.add(liveSteamPlan)
            }

            if (planList.isNotEmpty()) {
                // A fresh adapter on every load; selectionIndex -1 means nothing is checked unless
                // planPosition says otherwise.
                liveStreamPlanAdapter =
                    LiveStreamPlanAdapterV1(this, R.layout.raw_live_stream_v1_plan_item, planList, false)
                liveStreamPlanAdapter?.selectionIndex = -1
                binding.recyclerViewPlan.adapter = liveStreamPlanAdapter
                if (planPosition > -1) {
                    liveStreamPlanAdapter?.setSingleCheckItem(planPosition)
                }
                // Drops the listener from a previous load so taps are handled once.
                planItemClickListener?.let { binding.recyclerViewPlan.removeOnItemTouchListener(it) }
                val itemClickListener = object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        baseQuickAdapter: BaseQuickAdapter<*, *>?,
                        view: View,
                        i: Int
                    ) {
                        onPlanSelect(baseQuickAdapter, i)
                    }
                }
                planItemClickListener = itemClickListener
                binding.recyclerViewPlan.addOnItemTouchListener(itemClickListener)
            }
        } else {
            binding.lnrPlanSection.visibility = View.GONE
            binding.btnPurchaseLiveStream.visibility = View.GONE
            binding.imgPlanDivider.visibility = View.GONE
        }

        // A description tap routes by account state. Guests get a login warning. Pro users flagged
        // as trial in preferences (value 1) go to GoProActivityKt. Other pro users go to
        // ProLandingScreenActivityKt, with is_upgrade_plan true only for a "monthly" plan type.
        // Non-pro users go to GoProActivityKt.
        binding.tvDescPlan.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(this, getString(R.string.please_login_msg))
            } else {
                //Player Pro
                if (NorviRex.getApp().currentUser.isPro == 1) {
                    //For Trial Pro
                    if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                            .getInteger("pref_is_trial_pro") == 1
                    ) {
                        val proLandingIntent = Intent(
                            this,
                            GoProActivityKt::class.java
                        )
                        proLandingIntent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                        proLandingIntent.putExtra("isProFromType", "match")
                        proLandingIntent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
                        startActivity(proLandingIntent)
                        Utils.activityChangeAnimationSlide(this, true)
                    } else {
                        val proLandingIntent = Intent(
                            this,
                            ProLandingScreenActivityKt::class.java
                        )
                        proLandingIntent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                        proLandingIntent.putExtra(
                            "is_upgrade_plan",
                            if (NorviRex.getApp().currentUser.proPlanType.equals(
                                    "monthly"
                                )
                            ) {
                                true
                            } else {
                                false
                            }
                        )
                        proLandingIntent.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                        startActivity(proLandingIntent)
                        Utils.activityChangeAnimationSlide(this, true)
                    }
                } else {
                    val landingIntent = Intent(
                        this,
                        GoProActivityKt::class.java
                    )
                    landingIntent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                    landingIntent.putExtra("isProFromType", "match")
                    landingIntent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
                    startActivity(landingIntent)
                    Utils.activityChangeAnimationSlide(this, true)
                }
            }
        }
    }

    /**
     * Ignores a null or empty adapter and a negative index. It checks index i in the plan adapter
     * field and reads the selection back from it, so it needs liveStreamPlanAdapter to be set.
     */
    fun onPlanSelect(baseQuickAdapter: BaseQuickAdapter<*, *>?, i: Int) {
        if (baseQuickAdapter != null && baseQuickAdapter.data.isNotEmpty()) {
            if (i < 0) return
            liveStreamPlanAdapter?.setSingleCheckItem(i)
            liveSteamPlan = liveStreamPlanAdapter!!.selectedPlan
            // The default label is restored first so the label of a previously chosen free plan
            // does not linger.
            binding.btnDone.text = purchaseButtonText

            if (liveSteamPlan?.isFreePlan == 1) {
                binding.btnDone.text = getString(R.string.start_streaming)
            } else {
                // Bulk plans open the match-count sheet seeded with the current matchCount.
                if (liveSteamPlan?.planType== AppConstants.LIVE_STREAM_PLAN_BULK) {
                    val fragment = SelectMatchCountBottomSheetFragmentKt.newInstance(
                        matchCount,
                        liveSteamPlan
                    )
                    fragment.show(supportFragmentManager, fragment.tag)
                }
            }
            scrollView(binding.btnDone)
        }
    }

    /**
     * Stores the count that buyLiveStream prices with and relabels btnDone: 1 uses the singular
     * string, and any other count the plural, e.g. 3 gives the plural text with "3".
     */
    fun updateMatchCount(matchCount: Int) {
        this.matchCount = matchCount
        binding.btnDone.text = if (matchCount == 1) getString(
            R.string.purchase_score_ticker_for_match,
            matchCount.toString()
        ) else getString(R.string.purchase_score_ticker_for_matches, matchCount.toString())
    }

    /**
     * Fills the how-to-integrate section; the description is hidden when empty. The pager and its
     * indicator are set up only when media_list yields at least one item.
     */
    fun setHowIntegrateSectionData(jsonObject: JSONObject?) {

        binding.tvTitleHowIntegrateSection.text = jsonObject?.optString("title")
        binding.tvDescHowIntegrateSection.text =
            Html.fromHtml(jsonObject?.optString("description"))
        binding.tvDescHowIntegrateSection.visibility =
            if (jsonObject?.optString("description").isNullOrEmpty()) View.GONE else View.VISIBLE


        mediaHowToIntegrateList.clear()
        val jsonArray = jsonObject?.optJSONArray("media_list")
        if (jsonArray != null && jsonArray.length() > 0) {

            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                val userDataModel =
                    gson.fromJson(
                        jsonArray[i].toString(),
                        InsightVideos::class.java
                    )
                mediaHowToIntegrateList.add(userDataModel)
            }
        }

        if (mediaHowToIntegrateList.isNotEmpty()) {

            val streamHelpVideoAdapter = StreamHelpVideoAdapter(
                mediaHowToIntegrateList, this, true
            )
            binding.pagerHowIntegrateSection.adapter = streamHelpVideoAdapter
            // All pages stay alive, and the indicator is attached after the adapter so it sees the
            // page count.
            binding.pagerHowIntegrateSection.offscreenPageLimit = mediaHowToIntegrateList.size
            binding.pagerHowIntegrateSection.setClipToPadding(false)
            binding.indicatorHowIntegrateSection.setViewPager(binding.pagerHowIntegrateSection)
        }

    }

    /**
     * Sets the top texts from the parsed model; the offer note is made visible only when it has
     * text.
     */
    fun setData() {
        binding.tvMainTitle.text = liveStreamLanding?.title
        binding.tvDesc.text = liveStreamLanding?.description
        binding.btnInquireNow.text = liveStreamLanding?.buttonText

        if (!Utils.isEmptyString(liveStreamLanding?.offerNote)) {
            binding.tvOfferNote.visibility = View.VISIBLE
            binding.tvOfferNote.text = liveStreamLanding?.offerNote
        }
    }

    /**
     * Cancels any pending call queued under that tag when the screen stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getInsightsWhatYouGetData")
        super.onStop()
    }

    /**
     * Cancels the pending landing request so its callback does not run after the screen is
     * destroyed; the isFinishing check in the callback covers the earlier window.
     */
    override fun onDestroy() {
        ApiCallManager.cancelCall("getTickerStreamingLandingData")
        super.onDestroy()
    }


    /**
     * Back either shows the notification nudge when Utils says it is due, or finishes with the
     * slide animation.
     */
    override fun onBackPressed() {
        if (Utils.isNotificationNudge(this)) {
            showNotificationEnableNudge()
        } else {
            Utils.finishActivitySlide(this)
        }
    }

    /**
     * The negative button stores the dismissal time in preferences and finishes. The positive
     * button opens the notification settings, finishes and logs an event, and a logging failure is
     * only printed.
     */
    fun showNotificationEnableNudge() {
        val listener = View.OnClickListener { view ->

            when (view.id) {
                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(
                        this,
                        AppConstants.APP_PREF
                    ).putLong(
                        "key_last_notification_dialog_nudge_time",
                        System.currentTimeMillis()
                    )
                    finish()
                }
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(this)
                    finish()
                    try {
                        FirebaseHelper.getInstance(this).logEvent(
                            "turn_on_noti_live_stream"
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        Utils.ShowPermissionAlertCustom(
            this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_live_stream),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener
        )
    }

    /**
     * The language item is visible only while the plan list layout is shown. Its title names the
     * language to switch to: English while in Hindi, underlined Hindi otherwise.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val mnuLang: MenuItem = menu.findItem(R.id.action_lang)

        // Show Hindi language when its english, otherwise viceversa
        mnuLang.isVisible = binding.layLanding.visibility == View.VISIBLE
        if (isHindi) {
            mnuLang.title = getString(R.string.english)
        } else {
            val underLineText = Utils.getUnderLineText(
                this,
                getString(R.string.hindi),
                getString(R.string.hindi)
            )
            mnuLang.title = underLineText
        }

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Home goes through onBackPressed, so it also triggers the nudge. The language item flips
     * isHindi, updates its own title and reloads the landing data with langChange true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_lang -> {
                if (!isHindi) {
                    //English to Hindi
                    isHindi = true
                    item.title = getString(R.string.english)
                    getLandingDetail("hn", true)
                } else {
                    //Hindi to English
                    isHindi = false
                    val underLineText = Utils.getUnderLineText(
                        this,
                        getString(R.string.hindi),
                        getString(R.string.hindi)
                    )
                    item.title = underLineText
                    getLandingDetail("en", true)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only OK results from the payment screen are passed to the caller with their data before
     * finishing; a cancelled payment leaves the user here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LIVE_STREAM) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Called with true and the error message when the landing request fails.
     */
    fun emptyViewVisibility(isVisible: Boolean, message: String?) {
    }
}
