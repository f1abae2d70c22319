/*
 * Shows a screen for buying a score-ticker plan for one match: it fetches landing content from the
 * server and fills the media pager, the tell-me-more and help sections, the plan list, the
 * current-plan card, the feature cards and the contact row. The JSON response from
 * getLandingDetail is handed section by section to the set*Data methods, which clear and rebuild
 * the lists and adapters held in fields. Tapping a plan row stores it in liveSteamPlan and, for
 * bulk plans, opens a match-count sheet; updateMatchCount stores the chosen count. btnDone then
 * either returns a free plan's transaction id to the caller or opens the payment screen, whose
 * successful result is passed straight back to the caller. Switching language from the menu
 * fetches the data again and rebuilds every section.
 */
package com.norvirex.norvirex.premium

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
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityScoreTickerLandingBinding
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.model.LiveStreamLandingModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.scorecard.LiveStreamFeatureAdapter
import com.norvirex.norvirex.scorecard.LiveStreamPlanAdapter
import com.norvirex.norvirex.scorecard.SelectMatchCountBottomSheetFragmentKt
import com.norvirex.norvirex.scorecard.StreamHelpVideoAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads match_id, overs and current_inning from the launching intent. It finishes with RESULT_OK,
 * carrying either the free plan's extras or the payment screen's result data.
 */
class ScoreTickerLandingActivityKt : BaseActivity() {
    private val REQ_NOTI_SETTING = 2
    /**
     * Request code for the payment screen; onActivityResult forwards a result only when it carries
     * this code.
     */
    private val REQUEST_LIVE_STREAM = 3
    /**
     * Number of matches for a bulk plan, starting at 1. Only updateMatchCount writes it;
     * buyLiveStream multiplies the bulk price by it and sends it as the payment's match count.
     */
    var matchCount = 1
        private set
    /**
     * Set from the intent and 0 when absent. It is sent with the landing request, the analytics
     * event and the payment intent, and when it is not above 0 the sticky header stays hidden.
     */
    private var matchId: Int = 0
    private var matchOvers: Int = 0
    private var currentInning: Int = 1
    /**
     * When above -1, this row is re-checked each time setPlanData builds a new plan adapter.
     */
    private var planPosition: Int = -1
    private lateinit var binding: ActivityScoreTickerLandingBinding
    /**
     * Cleared before each parse, so fetching in another language replaces the items instead of
     * appending to them.
     */
    private val mediaTellMeMoreList: ArrayList<InsightVideos> = ArrayList()
    private val mediaAdditionalHelpList: ArrayList<InsightVideos> = ArrayList()
    private val mediaNeedList: ArrayList<InsightVideos> = ArrayList()
    private val planList: ArrayList<LiveSteamPlan> = ArrayList()
    private var liveStreamFeatureAdapter: LiveStreamFeatureAdapter? = null
    private val faqsList: ArrayList<FaqsQueAnsModel> = ArrayList()
    /**
     * Tracks which language the menu item fetched last, so the next tap requests the other one.
     */
    private var isHindi: Boolean = false
    /**
     * The plan the user has tapped. It stays null until a row is tapped and is reset to null
     * whenever the plan list is rebuilt, so btnDone shows the select-plan error until a choice is
     * made.
     */
    var liveSteamPlan: LiveSteamPlan? = null
    private var liveStreamPlanAdapter: LiveStreamPlanAdapter? = null
    /**
     * Kept so the next rebuild can remove the old touch listener before adding a new one. Without
     * this, every refetch would stack another listener and one tap would run the handler several
     * times.
     */
    private var planTouchListener: OnItemClickListener? = null
    /**
     * Typed model of the last successful landing response; null until the first response is
     * parsed.
     */
    var liveStreamLanding: LiveStreamLandingModel? = null

    /**
     * The binding must be inflated and set before initData and bindWidgetEventHandler run, because
     * both use its views. The title is blanked so the toolbar shows no label.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityScoreTickerLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = ""
        initData()
        bindWidgetEventHandler()

    }

    fun bindWidgetEventHandler() {
        // Guest users are stopped before any plan check. After that, a free plan skips payment, a
        // paid plan goes to buyLiveStream, and no selection shows an error.
        binding.btnDone.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(this, getString(R.string.please_login_msg))
                return@setOnClickListener
            }
            if (liveSteamPlan != null) {
                var isFree = liveSteamPlan?.isFreePlan == 1
                if (isFree) {
                    // A free plan needs no payment: the caller gets the plan's transaction id
                    // together with a start-streaming flag, and this screen closes.
                    val intent = Intent()
                    intent.putExtra("extra_transaction_id", liveSteamPlan?.transactionId)
                    intent.putExtra("extra_is_start_streaming", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    buyLiveStream()
                }

            } else {
                showBottomErrorBar(this, getString(R.string.error_select_plan))
            }


        }


        binding.btnCancel.setOnClickListener {
            finish()
        }

        setSpannedTextForTeamAndService()
        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The sticky header appears only after the app bar has moved more than 20 px, and
                // only with a valid match and a visible plan section. For example, offset -35 with
                // matchId 12 and plans shown gives VISIBLE, while offset -10 gives GONE.
                if (Math.abs(verticalOffset) > 20) {
                    binding.lnrStickyHeader.visibility =
                        if (matchId <= 0 || binding.lnrPlanSection.visibility != View.VISIBLE) View.GONE else View.VISIBLE
                } else {
                    binding.lnrStickyHeader.visibility = View.GONE

                }

            }
        })

        binding.btnViewPlans.setOnClickListener {
            // The target y is the top of btnDone's grandparent plus the button's top inside its
            // parent; for example, 900 + 120 scrolls to 1020.
            val parent = binding.btnDone.parent.parent as View
            val scrollViewTop =
                parent.top + binding.btnDone.top
            binding.nestedScrollView.smoothScrollTo(0, scrollViewTop)
        }
        binding.btnViewPlans2.setOnClickListener {
            // The second button reuses the first button's scroll logic, so the offset is computed
            // in one place.
            binding.btnViewPlans.callOnClick()
        }

        binding.tvWhatsAppNow.setOnClickListener {
            // If the WhatsApp helper returns false, the code falls back to opening the dialer with
            // the same contact number.
            if (!Utils.startShareWhatsAppStatus(
                    this,
                    liveStreamLanding?.premiumFeaturesContactUsSection?.whatsAppContactMessage,
                    liveStreamLanding?.premiumFeaturesContactUsSection?.whatsAppContactNumber

                )
            ) {
                try {
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + liveStreamLanding?.premiumFeaturesContactUsSection?.whatsAppContactNumber)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)

                } catch (e: Exception) {
                    e.printStackTrace()
                    showBottomErrorBar(this, getString(R.string.error_device_not_supported))

                }
            }
        }

    }

    /**
     * Makes the terms text inside tvTermOfService clickable; a tap opens the in-app browser at
     * BASE_URL joined with the relative terms path.
     */
    fun setSpannedTextForTeamAndService() {
        Utils.makeLinks(
            binding.tvTermOfService, arrayOf<String>(
                getString(R.string.btn_term_conditions),
            ),
            arrayOf(object : ClickableSpan() {
                override fun onClick(view: View) {
                    openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.term_of_service_url))
                }
            })
        )
    }

    /**
     * Builds a PaymentRequestDetails from the selected plan and matchCount, then opens the payment
     * screen. A bulk price is the plan price parsed as a double times matchCount: "49" with 3
     * matches gives 147.0, sent as "147.0". An unparsable bulk price counts as 0.0. Any other plan
     * type sends planPrice unchanged.
     */
    fun buyLiveStream() {
        val price: Any? = if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_BULK) {
            (liveSteamPlan?.planPrice?.toDoubleOrNull() ?: 0.0) * matchCount
        } else {
            liveSteamPlan?.planPrice
        }
        // Analytics failures are caught here so they can never stop the payment flow.
        try {
            FirebaseHelper.getInstance(this).logEvent("ch_score_ticker_pay_now_button_click", "price", price.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When payment is disabled, only per-match plans are blocked, using the server's error
        // message. Bulk and other plans carry on, and a null message makes the method return
        // without showing anything.
        if (liveStreamLanding?.isEnableForPayment == 0) {
            if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_MATCH) {
                liveStreamLanding?.errorMessage?.let {
                    showBottomErrorBar(this, it)
                }
                return
            }
        }
        var planDetails = PaymentRequestDetails()
        planDetails.title = getString(R.string.title_score_ticker_payment)
        planDetails.planNote = liveSteamPlan?.planNote
        // A match plan gets the one-match title. A bulk plan with count 1 gets the singular string
        // and a larger count the plural string, each filled with the count. Any other plan type
        // gets the unlimited title.
        planDetails.planTitle = if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_MATCH) {
            getString(R.string.score_ticker_for_one_match)
        } else if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_BULK && matchCount == 1) {
            getString(R.string.score_ticker_for_more_match, matchCount)
        } else if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_BULK) {
            getString(R.string.score_ticker_for_more_matches, matchCount)
        } else {
            getString(R.string.live_stream_unlimited)
        }
        planDetails.paymentFor = "SCORE_TICKER"
        planDetails.planId = liveSteamPlan?.planId
        planDetails.price = price.toString()
        planDetails.currency = liveSteamPlan?.currency
        planDetails.planType = liveSteamPlan?.planType
        planDetails.matchCount =
            if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_BULK) matchCount else 0
        planDetails.couponCode = ""
        planDetails.tagForEvent = "SCORE_TICKER"
        planDetails.paymentSuccessFullEventName = "ch_score_ticker_purchase_successful"
        planDetails.paymentCancelEventName = "ch_score_ticker_cancel_payment"
        planDetails.paymentGatewaySelectionEventName = "ch_score_ticker_payment_gateway"

        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", planDetails)
        intent.putExtra("match_id", matchId)
        // The outcome comes back through onActivityResult under REQUEST_LIVE_STREAM.
        startActivityForResult(intent, REQUEST_LIVE_STREAM)
        Utils.activityChangeAnimationSlide(this, true)
    }

    fun initData() {
        // Bundle.getInt returns 0 for a missing key, and a missing bundle also gives 0 here. So
        // currentInning becomes 0, not its initial 1, when the extra is absent.
        matchId = intent.extras?.getInt("match_id") ?: 0
        matchOvers = intent.extras?.getInt("overs") ?: 0
        currentInning = intent.extras?.getInt("current_inning") ?: 0

        // The layout manager is set before setPlanData attaches an adapter to this list.
        binding.rvPlans.layoutManager = LinearLayoutManager(this)

        // The first fetch is always English; the menu item switches between languages later.
        getLandingDetail("en")

        try {
            FirebaseHelper.getInstance(this)
                .logEvent(
                    "ch_score_ticker_plans_landing", "matchid", matchId.toString(), "userid",
                    NorviRex.getApp().currentUser.userId.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A failure to load the animation is ignored, so the rest of the screen still loads.
        try {
            Utils.setLottieAnimation(
                this,
                binding.animationView,
                "https://media.app.example/android_resources/swipe_hand_right_to_left.json"
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Shows a progress dialog and requests the landing data for matchId in the given language. The
     * request is queued under a tag, which onDestroy uses to cancel it. The response then fills
     * every section in order.
     */
    fun getLandingDetail(type: String) {

        val dialog = Utils.showProgress(this, true)

        var service = NorviRex.apiClient.getScoreTickerLandingData(
            Utils.udid(this), NorviRex.getApp().accessToken, matchId, type
        )

        ApiCallManager.enqueue("getLiveStreamPlansLandingDetail", service, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // When the activity is already finishing, the callback returns before touching any
                // view.
                if (isFinishing) {
                    return
                }
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("getLiveStreamPlansLandingDetail err $err")
                    // On error, the main layout is swapped for the empty view, which shows the
                    // server's message.
                    emptyViewVisibility(true, err.message)
                    return
                }
                // When err is null the response is treated as non-null, and its data is expected
                // to be a JsonObject.
                val body = response!!.data as JsonObject
                Logger.d("getLiveStreamPlansLandingDetail JSON $body")
                try {
                    // The same text is read twice: org.json gives the section lookups, and Gson
                    // builds the typed model.
                    val json = JSONObject(body.toString())

                    val gson = Gson()
                    liveStreamLanding = gson.fromJson(json.toString(), LiveStreamLandingModel::class.java)

                    val mediaItems = liveStreamLanding?.mediaList
                    // The media pager is replaced only when the list has items, so an empty list
                    // after a language switch leaves the previous pages in place.
                    if (mediaItems?.isNotEmpty() == true) {
                        val adapter = StreamHelpVideoAdapter(liveStreamLanding?.mediaList, this@ScoreTickerLandingActivityKt,false)
                        binding.pagerMedia.adapter = adapter
                        // Setting the offscreen limit to the item count keeps every page alive
                        // while swiping.
                        binding.pagerMedia.offscreenPageLimit = mediaItems.size
                        binding.pagerMedia.clipToPadding = false
                        binding.indicatorMedia.setViewPager(binding.pagerMedia)
                    }

                    binding.btnViewPlans2.text = json.optString("get_ticker_button_text")
                    binding.btnDone.text = liveStreamLanding?.buyButtonText
                    setTellMeMoreData(json.optJSONObject("tell_more_section"))
                    setAdditionHelpData(json.optJSONObject("help_section"))
                    // setPlanData clears the current selection, so after a language switch the
                    // user must pick a plan again.
                    setPlanData(json.optJSONObject("plan_section"))

                    // The current-plan section appears only for a bulk or unlimited type, compared
                    // without regard to case. A missing key gives an empty string, which hides the
                    // section.
                    if (json.optString("current_plan_type")
                            .equals(AppConstants.LIVE_STREAM_PLAN_BULK, true)
                        || json.optString("current_plan_type")
                            .equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, true)
                    ) {
                        setCurrentPlanData(
                            json.optJSONObject("current_plan_data"),
                            json.optString("current_plan_type")
                        )
                    } else {
                        binding.lnrCurrentPlanSection.visibility = View.GONE
                    }


                    // setData dereferences the model with !!. A null model throws, and the catch
                    // below absorbs it.
                    setData()

                    // The "or" label and the WhatsApp link are shown or hidden together, based on
                    // whether the button text is empty.
                    binding.tvOr.visibility =
                        if (liveStreamLanding?.premiumFeaturesContactUsSection?.whatsAppButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvWhatsAppNow.visibility =
                        if (liveStreamLanding?.premiumFeaturesContactUsSection?.whatsAppButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvWhatsAppNow.text =
                        liveStreamLanding?.premiumFeaturesContactUsSection?.whatsAppButtonText
                    binding.tvWhatsAppNow.paintFlags = (binding.tvWhatsAppNow.paintFlags) or (Paint.UNDERLINE_TEXT_FLAG)

                    // A non-empty warning opens a dialog. Its cancel button closes this screen;
                    // its action button opens the help video and then closes this screen.
                    if (!liveStreamLanding?.warningMsg.isNullOrEmpty()) {
                        Utils.showAlertNew(
                            this@ScoreTickerLandingActivityKt,
                            getString(R.string.warning),
                            liveStreamLanding?.warningMsg,
                            liveStreamLanding?.warningBalanceNote,
                            false,
                            3,
                            liveStreamLanding?.positiveButtonText,
                            liveStreamLanding?.negativeButtonText,
                            { v ->
                                when (v.id) {
                                    R.id.btnCancel ->
                                        finish()

                                    R.id.btnAction -> {
                                        val intent = Intent(this@ScoreTickerLandingActivityKt, VideoYouTubePlayerActivity::class.java)
                                        intent.putExtra("extra_video_id", liveStreamLanding?.helpVideo)
                                        startActivity(intent)
                                        finish()
                                    }
                                }

                            },
                            false, )

                    }

                } catch (ex: JSONException) {
                    ex.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }


    /**
     * The caller passes only bulk or unlimited types. Bulk shows the remaining-matches card.
     * Unlimited shows the start and end dates, converted from the "yyyy-MM-dd'T'HH:mm:ss" format
     * to "dd/MM/yyyy".
     */
    fun setCurrentPlanData(optJSONObject: JSONObject?, planType: String) {
        binding.tvHeaderTitleCurrentPlan.text = optJSONObject?.optString("header_title")
        binding.tvTitleCurrentPlan.text = Html.fromHtml(optJSONObject?.optString("title"))
        binding.tvNoteCurrentPlan.text = Html.fromHtml(optJSONObject?.optString("note"))

        if (planType.equals(AppConstants.LIVE_STREAM_PLAN_BULK, true)) {
            binding.cardBulkPlanDetails.visibility = View.VISIBLE
            binding.cardUnlimitedPlanDetails.visibility = View.GONE
            binding.tvRemainingMatches.text = optJSONObject?.optString("remaining_matches_text")
        } else if (planType.equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, true)) {
            binding.cardBulkPlanDetails.visibility = View.GONE
            binding.cardUnlimitedPlanDetails.visibility = View.VISIBLE
            binding.tvStartDate.text = "Start Date: " + Utils.changeDateformate(
                optJSONObject?.optString("start_date"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy"
            )
            binding.tvEndDate.text = "End Date: " +
                    Utils.changeDateformate(
                        optJSONObject?.optString("end_date"),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd/MM/yyyy"
                    )

        }

    }

    /**
     * Fills the plan section, parses each plan, builds a fresh adapter with nothing selected, and
     * attaches the tap listener. The section is hidden when no plans come back. It also decides
     * where a tap on the description leads.
     */
    @Throws(JSONException::class)
    fun setPlanData(obj: JSONObject?) {
        binding.tvTitlePlan.text = obj?.optString("title")
        val desc: String? = obj?.optString("description")
        binding.tvDescPlan.text = Html.fromHtml(desc)
        // An empty description hides its view, so no blank gap is left.
        if (Utils.isEmptyString(desc)) {
            binding.tvDescPlan.visibility = View.GONE
        } else {
            binding.tvDescPlan.visibility = View.VISIBLE
        }

        planList.clear()

        val feats = obj?.optJSONArray("plans")
        if (feats != null && feats.length() > 0) {
            val gson = Gson()
            for (j in 0 until feats.length()) {
                val plan = gson.fromJson(
                    feats[j].toString(),
                    LiveSteamPlan::class.java
                )
                // Each free plan posts its own scroll to the plans after 1000 ms, so two free
                // plans scroll twice.
                val isFree = plan?.isFreePlan == 1
                if (isFree) {
                    // A free plan is offered, so scroll down to the plans
                    try {
                        Handler().postDelayed(
                            {
                                binding.btnViewPlans.callOnClick()
                            }, 1000
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                planList.add(plan)
            }
            if (planList.isNotEmpty()) {

                liveStreamPlanAdapter = LiveStreamPlanAdapter(this, R.layout.raw_live_stream_plan_radio, planList, false)
                // The adapter index and liveSteamPlan are both reset, so the list and the field
                // agree that nothing is chosen.
                liveStreamPlanAdapter?.selectionIndex = -1
                liveSteamPlan = null
                binding.rvPlans.adapter = liveStreamPlanAdapter
                if (planPosition > -1) {
                    liveStreamPlanAdapter?.setSingleCheckItem(planPosition)
                }
                planTouchListener?.let { binding.rvPlans.removeOnItemTouchListener(it) }
                planTouchListener = object :
                    OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        // Ignores taps when the adapter is missing or empty, or when the position
                        // is negative.
                        if (adapter == null || adapter.data.size <= 0 || position < 0) {
                            return
                        }
                        liveStreamPlanAdapter?.setSingleCheckItem(position)
                        // The row is checked in the adapter first, and then the adapter's
                        // selectedPlan is copied into the field that btnDone reads.
                        liveSteamPlan = liveStreamPlanAdapter!!.selectedPlan
                        // The button text is reset to the server's buy text first, so switching
                        // from a free plan back to a paid one removes the start-streaming label.
                        binding.btnDone.text = liveStreamLanding?.buyButtonText
                        val isFree = liveSteamPlan?.isFreePlan == 1
                        if (isFree) {
                            binding.btnDone.text = getString(R.string.start_streaming)
                            binding.btnCancel.visibility = View.GONE
                        } else {
                            binding.btnCancel.visibility = View.VISIBLE
                            if (liveSteamPlan?.planType == AppConstants.LIVE_STREAM_PLAN_BULK) {
                                // The sheet opens with the current matchCount and cannot be
                                // dismissed by tapping outside it.
                                var matchCountSheet = SelectMatchCountBottomSheetFragmentKt.newInstance(matchCount, liveSteamPlan).apply {
                                    isCancelable = false
                                }
                                matchCountSheet.show(supportFragmentManager, matchCountSheet.tag)
                            }
                        }
                    }
                }
                // This runs after the old listener was removed above, so exactly one listener from
                // this method stays attached.
                binding.rvPlans.addOnItemTouchListener(planTouchListener!!)
            }
        } else {
            // With no plans, both the plan section and the second view-plans button are hidden.
            binding.lnrPlanSection.visibility = View.GONE
            binding.btnViewPlans2.visibility = View.GONE
        }

        // Guests get the login warning. A pro user with the trial preference set to 1 goes to
        // GoProActivityKt. Any other pro user goes to ProLandingScreenActivityKt, with
        // is_upgrade_plan true only when their plan type equals "monthly". Users who are not pro
        // go to GoProActivityKt.
        binding.tvDescPlan.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(this, getString(R.string.please_login_msg))
                return@setOnClickListener
            }
            if (NorviRex.getApp().currentUser.isPro == 1) {
                if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .getInteger("pref_is_trial_pro") == 1
                ) {
                    var i = Intent(this, GoProActivityKt::class.java)
                    i.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                    i.putExtra("isProFromType", "match")
                    i.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
                    startActivity(i)
                    Utils.activityChangeAnimationSlide(this, true)
                } else {
                    var i = Intent(this, ProLandingScreenActivityKt::class.java)
                    i.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                    i.putExtra("is_upgrade_plan", NorviRex.getApp().currentUser.proPlanType.equals("monthly"))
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
     * Stores the count and relabels btnDone, passing the count as a string. A count of 1 uses the
     * singular string; a count of 4 uses the plural string with "4".
     */
    fun updateMatchCount(selectedCount: Int) {
        matchCount = selectedCount
        binding.btnDone.text = if (matchCount == 1) {
            getString(R.string.purchase_score_ticker_for_match, "$matchCount")
        } else {
            getString(R.string.purchase_score_ticker_for_matches, "$matchCount")
        }
    }

    /**
     * Parses each media_list item of the tell_more_section object into InsightVideos. The pager
     * and its indicator are replaced only when at least one item was parsed.
     */
    @Throws(JSONException::class)
    fun setTellMeMoreData(obj: JSONObject?) {
        binding.tvTitleTellMeMore.text = obj?.optString("title")
        binding.tvDescTellMeMore.text = Html.fromHtml(obj?.optString("description"))

        mediaTellMeMoreList.clear()

        val medias = obj?.optJSONArray("media_list")
        if (medias != null && medias.length() > 0) {
            val gson = Gson()
            for (j in 0 until medias.length()) {
                val features = gson.fromJson(medias[j].toString(), InsightVideos::class.java)
                mediaTellMeMoreList.add(features)
            }
        }
        if (mediaTellMeMoreList.isNotEmpty()) {
            val adapter = StreamHelpVideoAdapter(mediaTellMeMoreList, this, true)
            binding.pagerTellMeMore.adapter = adapter
            binding.pagerTellMeMore.offscreenPageLimit = mediaTellMeMoreList.size
            binding.pagerTellMeMore.clipToPadding = false
            binding.indicatorTellMeMore.setViewPager(binding.pagerTellMeMore)
        }

    }


    /**
     * Works like setTellMeMoreData, but reads the help_section object and fills the
     * additional-help pager and its own list.
     */
    @Throws(JSONException::class)
    fun setAdditionHelpData(obj: JSONObject?) {
        binding.tvTitleAdditionalHelp.text = obj?.optString("title")
        binding.tvDescAdditionalHelp.text = Html.fromHtml(obj?.optString("description"))

        mediaAdditionalHelpList.clear()

        val medias = obj?.optJSONArray("media_list")
        if (medias != null && medias.length() > 0) {
            val gson = Gson()
            for (j in 0 until medias.length()) {
                val features = gson.fromJson(medias[j].toString(), InsightVideos::class.java)
                mediaAdditionalHelpList.add(features)
            }
        }
        if (mediaAdditionalHelpList.isNotEmpty()) {
            val adapter = StreamHelpVideoAdapter(mediaAdditionalHelpList, this, true)
            binding.pagerAdditionalHelp.adapter = adapter
            binding.pagerAdditionalHelp.offscreenPageLimit = mediaAdditionalHelpList.size
            binding.pagerAdditionalHelp.clipToPadding = false
            binding.indicatorAdditionalHelp.setViewPager(binding.pagerAdditionalHelp)
        }

    }


    /**
     * Fills the top texts and builds a new feature-card adapter on each call. The cards are copied
     * into a mutable list for the adapter, and a null model throws on the !! dereference.
     */
    fun setData() {
        binding.tvMainTitle.text = liveStreamLanding?.title
        binding.tvDesc.text = liveStreamLanding?.description
        binding.tvTitle2.text = liveStreamLanding?.title2
        val features = liveStreamLanding!!.cards
        liveStreamFeatureAdapter =
            LiveStreamFeatureAdapter(this, R.layout.raw_live_stream_landing, features.toMutableList())
        binding.recyclerViewCards.adapter = liveStreamFeatureAdapter
    }


    override fun onStop() {
        ApiCallManager.cancelCall("getInsightsWhatYouGetData")
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels a landing request that is still pending, using the same tag as the enqueue in
        // getLandingDetail.
        ApiCallManager.cancelCall("getLiveStreamPlansLandingDetail")
        super.onDestroy()
    }

    /**
     * Shows the notification nudge when Utils.isNotificationNudge returns true; otherwise the
     * screen closes with the slide animation.
     */
    override fun onBackPressed() {
        if (Utils.isNotificationNudge(this)) {
            showNotificationEnableNudge()
        } else {
            Utils.finishActivitySlide(this)
        }
    }

    /**
     * Either button closes the screen. The positive button first opens notification settings and
     * logs an event. The negative button first stores the current time under the last-nudge key.
     */
    fun showNotificationEnableNudge() {

        Utils.ShowPermissionAlertCustom(
            this, R.drawable.ic_notification_nudge, getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_score_ticker), getString(R.string.sure), getString(R.string.not_now)
        ) { v ->
            when (v.id) {
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(this)
                    finish()
                    try {
                        FirebaseHelper.getInstance(this).logEvent("turn_on_noti_score_ticker")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putLong(
                            "key_last_notification_dialog_nudge_time",
                            System.currentTimeMillis()
                        )
                    finish()
                }

            }

        }
    }

    /**
     * Inflates the language menu and forces the language item to be visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        menu.findItem(R.id.action_lang).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The language item toggles isHindi, sets its title to the other language's label and
     * refetches: English shows "hn" next, and Hindi goes back to "en". Handled items return true,
     * and anything else goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_lang -> {
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    getLandingDetail("hn")
                } else {
                    isHindi = false
                    item.title =
                        Utils.getUnderLineText(this, getString(R.string.hindi), getString(R.string.hindi))!!
                    getLandingDetail("en")
                }
            }

            android.R.id.home -> {
                onBackPressed()
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Only a successful payment result is forwarded to the caller, and then this screen closes. A
     * cancelled payment leaves the user on the plan screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LIVE_STREAM) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Passing true hides the main layout and shows the empty view with the given message and its
     * title hidden. An OutOfMemoryError while loading the image is caught so the message still
     * appears. Passing false restores the main layout.
     */
    fun emptyViewVisibility(isVisible: Boolean, title: String) {
        if (!isVisible) {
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
            binding.viewEmpty.tvDetail.text = title
        }
    }
}
