/*
 * Runs the paid-upgrade landing screen. onCreate sends users who already have pro status to the
 * plan-upgrade screen; for everyone else it reads the launch extras, wires the listeners and
 * requests the screen data in English. The parsed response is kept in proMainData, and every later
 * step reads it: the feature banner carousel, the plan button row, the plan cards, the feature
 * grid, testimonials and videos. It then starts a second request whose callback fills rvList.
 * Picking a plan in any of the three plan lists pushes the same index into all three adapters and
 * the detail panel. A RESULT_OK from any screen started with paymentRequestCode is passed back,
 * and this screen closes.
 */
package com.norvirex.norvirex.insights

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.LearnMoreABTestingAdapter
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProChildABTesting
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.norvirex.model.ProMainABTesting
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.Testimonials
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.norvirex.norvirex.user.LimitedOfferListActivityKt
import com.norvirex.norvirex.user.ProLearnMoreActivityKt
import com.norvirex.norvirex.user.adapter.ProFeaturesAbTestingAdapter
import com.norvirex.norvirex.user.adapter.ProPlanAdapter
import com.norvirex.norvirex.user.adapter.ProPlanButtonsAdapter
import com.norvirex.norvirex.user.adapter.ProPlanFeaturesGridAdapter
import com.google.gson.Gson
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.CircleIndicator
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.orhanobut.logger.Logger

class GoProABTestingActivityKtV2 : BaseActivity() {
    /**
     * Progress dialog for the screen-data request; it is replaced on each load and hidden in that
     * request's callback.
     */
    var progressDialog: Dialog? = null
    var featuresAdapter: ProFeaturesAbTestingAdapter? = null
    var planFeaturesGridAdapter: ProPlanFeaturesGridAdapter? = null
    var planAdapter: ProPlanAdapter? = null
    var planButtonsAdapter: ProPlanButtonsAdapter? = null
    /**
     * Records which language the menu toggle last requested; each tap flips it and reloads the
     * data.
     */
    private var isHindi = false
    /**
     * Holds the user's isPro value, captured in onCreate while choosing the branch.
     */
    private var proStatus = 0
    var autoScrollRunnable: Runnable? = null
    var learnMoreAdapter: LearnMoreABTestingAdapter? = null
    /**
     * Recomputed from remote config on every screen-data response; showPlanItem reads it to decide
     * how much of the plan it shows.
     */
    var isPriceHidden = false
    /**
     * Request code shared by the payment, learn-more and limited-offer launches, so
     * onActivityResult handles a RESULT_OK from any of them the same way.
     */
    private val paymentRequestCode = 561
    private var selectedIndex = -1
    private var planAmount = ""
    private var sourceTag = ""
    private var promoCode = ""
    /**
     * Stays -1 when the launch intent has no isProFromTypeId extra; it is sent as-is in the
     * screen-data request.
     */
    private var proFromTypeId = -1
    private var proFromType = ""
    /**
     * Starts as an empty model and is replaced by each parsed screen-data response; the
     * auto-scroll and TopBannerSmoothScroller read its speed field, falling back to 2 seconds when
     * it is null.
     */
    var proMainData: ProMainABTesting? = ProMainABTesting()
    /**
     * Handler that the banner auto-scroll runnable is posted to; onDestroy removes the runnable
     * from it.
     */
    val scrollHandler = Handler()
    /**
     * Reassigned by WhatYouGetCallback to the full parsed list; only the PLAYER items from it
     * reach rvList.
     */
    var learnMoreList = arrayListOf<ProLearnMoreData>()

    // Views of activity_go_pro_ab_testing_v2, looked up on first use after setContentView.
    val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    val tvTermAndCondition by lazy { findViewById<android.widget.TextView>(R.id.tvTermAndCondition) }
    val tvFaqs by lazy { findViewById<android.widget.TextView>(R.id.tvFaqs) }
    val ivWing by lazy { findViewById<ImageView>(R.id.ivWing) }
    val lnrPlanDetails by lazy { findViewById<LinearLayout>(R.id.lnrPlanDetails) }
    val btnBecomePro by lazy { findViewById<Button>(R.id.btnBecomePro) }
    val nestedScrollView by lazy { findViewById<NestedScrollView>(R.id.nestedScrollView) }
    val btnMakePayment by lazy { findViewById<Button>(R.id.btnMakePayment) }
    val recyclerTopBanners by lazy { findViewById<RecyclerView>(R.id.recyclerTopBanners) }
    val recyclerViewAvailablePlans by lazy { findViewById<RecyclerView>(R.id.recyclerViewAvailablePlans) }
    val recyclerViewPlan by lazy { findViewById<RecyclerView>(R.id.recyclerViewPlan) }
    val recyclerViewPlanGrid by lazy { findViewById<RecyclerView>(R.id.recyclerViewPlanGrid) }
    val lnrPayment by lazy { findViewById<LinearLayout>(R.id.lnrPayment) }
    val imgTodayProImage by lazy { findViewById<ImageView>(R.id.imgTodayProImage) }
    val tvTodayProText by lazy { findViewById<android.widget.TextView>(R.id.tvTodayProText) }
    val tvAvailablePlanTitle by lazy { findViewById<android.widget.TextView>(R.id.tvAvailablePlanTitle) }
    val tvPlanName by lazy { findViewById<android.widget.TextView>(R.id.tvPlanName) }
    val ivPlanIcon by lazy { findViewById<ImageView>(R.id.ivPlanIcon) }
    val tvPlanPrice by lazy { findViewById<android.widget.TextView>(R.id.tvPlanPrice) }
    val tvPlanWiseNote by lazy { findViewById<android.widget.TextView>(R.id.tvPlanWiseNote) }
    val tvTestimonialTitle by lazy { findViewById<android.widget.TextView>(R.id.tvTestimonialTitle) }
    val lnrTestimonial by lazy { findViewById<LinearLayout>(R.id.lnrTestimonial) }
    val pagerTestimonial by lazy { findViewById<ViewPager>(R.id.pagerTestimonial) }
    val indicator by lazy { findViewById<CircleIndicator>(R.id.indicator) }
    val tvVideoTitle by lazy { findViewById<android.widget.TextView>(R.id.tvVideoTitle) }
    val lnrVideos by lazy { findViewById<LinearLayout>(R.id.lnrVideos) }
    val pagerVideos by lazy { findViewById<ViewPager>(R.id.pagerVideos) }
    val indicatorVideos by lazy { findViewById<CircleIndicator>(R.id.indicatorVideos) }
    val rvList by lazy { findViewById<RecyclerView>(R.id.rvList) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Deep links whose URL contains this host get default extras before readIntentExtras runs:
        // type "player" and, for a signed-in non-guest user, that user's own id. Extras that are
        // already present are kept.
        if (intent.data?.toString()?.contains("pro-landing.in") == true) {
            if (!intent.hasExtra("isProFromType")) {
                intent.putExtra("isProFromType", "player")
            }
            if (!intent.hasExtra("isProFromTypeId") && !NorviRex.getApp().isGuestUser) {
                intent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
            }
        }
        setContentView(R.layout.activity_go_pro_ab_testing_v2)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = getString(R.string.norvirex_pro)

        // Three outcomes: with no user, show a toast and close; with isPro equal to 1, open the
        // plan screen in upgrade mode and close; otherwise build this screen. The also call stores
        // isPro in proStatus before the comparison.
        if (NorviRex.getApp().currentUser == null) {
            Utils.showToast(this, getString(R.string.login_or_try_again), 3, true)
            finish()
        } else if (NorviRex.getApp().currentUser.isPro.also { proStatus = it } == 1) {
            val intent = Intent(this, ActivityChooseProPlan::class.java)
            intent.putExtra("is_upgrade_plan", true)
            startActivity(intent)
            finish()
        } else {
            // Must run before loadProScreenData, because the request reads proFromType and
            // proFromTypeId. It also arms the plan-details panel that controls the pay button.
            readIntentExtras()
            // The first load passes isLiveData false, so the payment panel stays hidden until the
            // response arrives.
            loadProScreenData("en", false)
            setupListeners()
            // Rebuilds the options menu so that the language toggle item is shown.
            invalidateOptionsMenu()

            // Analytics calls are wrapped so that a logging failure cannot stop the screen from
            // being built.
            try {
                FirebaseHelper.getInstance(this).logEvent("ch_pro_landing_page_visit", "source", sourceTag)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Attaches every click and scroll listener once; the list listeners read whichever adapters
     * the latest response installed.
     */
    private fun setupListeners() {
        tvTermAndCondition.setOnClickListener {
            openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.term_of_service_url))
            try {
                FirebaseHelper.getInstance(this).logEvent("ch_pro_red_tnc_click")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        tvFaqs.setOnClickListener {
            startActivity(
                Intent(this, InsightsFaqsActivity::class.java)
            )
            Utils.activityChangeAnimationSlide(this@GoProABTestingActivityKtV2, true)

            try {
                FirebaseHelper.getInstance(this).logEvent("ch_pro_red_faq_click")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        ivWing.setOnClickListener {
            scrollToPlanDetails(lnrPlanDetails)
            try {
                FirebaseHelper.getInstance(this).logEvent("ch_pro_red_landing_help_cricketers_pro")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        btnBecomePro.setOnClickListener {
            scrollToPlanDetails(lnrPlanDetails)
            try {
                FirebaseHelper.getInstance(this).logEvent("ch_pro_red_become_a_pro_bottom")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // The pay button stays hidden until the plan-details panel has been fully on screen once.
        // isViewFullyVisible returns true at most once, and nothing in this screen hides the
        // button again.
        nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollBounds = Rect()
            nestedScrollView.getHitRect(scrollBounds)
            if (isViewFullyVisible(lnrPlanDetails)) {
                btnMakePayment.visibility = View.VISIBLE
            }
        }

        // Pays for the plan card selected in planAdapter, using index 0 when no adapter exists
        // yet; startPayment ignores a null item.
        btnMakePayment.setOnClickListener {
            val selectedPlanIndex = planAdapter?.selectedPos ?: 0
            val selectedPlanItem = planAdapter?.data?.get(selectedPlanIndex) as ProPlanItem?
            startPayment(selectedPlanItem)
        }

        // A tap on a banner card or on its btnAction child is handled by cardType: CRICINSIGHTS
        // opens learn-more, THIRD_PARTY_OFFER opens limited offers, and any other type does
        // nothing.
        recyclerTopBanners.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val data = featuresAdapter?.data?.get(position) as ProChildABTesting?
                if (data?.cardType == "CRICINSIGHTS") {
                    openLearnMore()
                } else if (data?.cardType == "THIRD_PARTY_OFFER") {
                    openLimitedOffers()
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view?.id == com.norvirex.rca.R.id.btnAction) {
                    val data = featuresAdapter?.data?.get(position) as ProChildABTesting?
                    if (data?.cardType == "CRICINSIGHTS") {
                        openLearnMore()
                    } else if (data?.cardType == "THIRD_PARTY_OFFER") {
                        openLimitedOffers()
                    }
                }
            }
        })

        // Tapping a plan button pushes the same index into the button row, the plan cards and the
        // feature grid so that all three stay in step. The details panel takes its plan from
        // proPlanData.plans at that index.
        recyclerViewAvailablePlans.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                planButtonsAdapter?.selectPosition(position)
                planAdapter?.onPlanSelect(position)
                planFeaturesGridAdapter?.onPlanSelect(position)
                showPlanItem(proMainData?.proPlanData!!.plans?.get(position))
            }
        })

        recyclerViewPlan.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                planButtonsAdapter?.selectPosition(position)
                planAdapter?.onPlanSelect(position)
                planFeaturesGridAdapter?.onPlanSelect(position)
                showPlanItem(proMainData?.proPlanData!!.plans?.get(position))
            }
        })

        // Each grid row has three child views, one per plan column. The plan index comes from the
        // clicked child's id, not from the row position: tapping lnrRawThree in any row selects
        // plan 2. Any other id returns with no change.
        recyclerViewPlanGrid.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, childPosition: Int) {
                val position = when (view?.id) {
                    R.id.lnrRawOne -> 0
                    R.id.lnrRawTwo -> 1
                    R.id.lnrRawThree -> 2
                    else -> null
                } ?: return
                planButtonsAdapter?.selectPosition(position)
                planAdapter?.onPlanSelect(position)
                planFeaturesGridAdapter?.onPlanSelect(position)
                showPlanItem(proMainData?.proPlanData!!.plans?.get(position))
            }
        })
    }

    /**
     * Waits 300 ms, then animates the scroll view's scrollY to the view's top over 1000 ms.
     * view.top is the offset inside the view's own parent.
     */
    private fun scrollToPlanDetails(view: View) {
        Handler().postDelayed({
            Logger.d("CALLED ")
            val objectAnimator: ObjectAnimator = ObjectAnimator.ofInt(nestedScrollView, "scrollY", view.top)
            val animatorSet = AnimatorSet()
            animatorSet.play(objectAnimator)
            animatorSet.duration = 1000
            animatorSet.start()
        }, 300)
    }

    /**
     * Returns true only when the view carries tag 1 and its whole height is visible. It then sets
     * tag 0, so every later call returns false. Example: a 600 px panel with 600 px visible
     * returns true; with 599 px visible it returns false.
     */
    private fun isViewFullyVisible(view: View?): Boolean {
        if (view != null) {
            val scrollBounds = Rect()
            if (view.getLocalVisibleRect(scrollBounds)) {
                if (view.tag != null && (view.tag as Int) == 1) {
                    if (scrollBounds.height() >= view.height) {
                        view.tag = 0
                        view.visibility = View.VISIBLE
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Copies the launch extras into fields. When an extra is absent, the field keeps its default:
     * "" for strings, -1 for the id.
     */
    private fun readIntentExtras() {
        nestedScrollView.scrollTo(0, 0)
        if (intent.hasExtra("isProFromType")) {
            proFromType = intent.extras?.getString("isProFromType", "player") ?: "player"
        }

        if (intent.hasExtra("isProFromTypeId")) {
            proFromTypeId = intent.extras?.getInt("isProFromTypeId", -1) ?: -1
        }

        if (intent.hasExtra("pro_from_tag")) {
            sourceTag = intent.extras?.getString("pro_from_tag").toString()
        }

        if (intent.hasExtra("insights_promo_code")) {
            promoCode = intent.extras?.getString("insights_promo_code").toString()
        }

        // Turns off nested scrolling on the plan cards so that the outer NestedScrollView takes
        // the scroll gestures.
        recyclerViewPlan.isNestedScrollingEnabled = false
        // Tag 1 arms the panel for isViewFullyVisible; until that check succeeds, the pay button
        // stays gone.
        lnrPlanDetails.tag = 1
        btnMakePayment.visibility = View.GONE
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        menu.findItem(R.id.action_lang).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The language item alternates between loading "hn" and "en" and relabels itself with the
     * other language. Both reloads pass isLiveData true, so the payment panel stays visible while
     * the data reloads.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.itemId
        return when (item.itemId) {
            R.id.action_lang -> {
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    loadProScreenData("hn", true)

                } else {
                    isHindi = false
                    item.title = getString(R.string.hindi)

                    loadProScreenData("en", true)

                }
                true
            }

            // Up navigation, like back, reports RESULT_OK and closes with the slide animation.
            android.R.id.home -> {
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this)
                true
            }

            else -> return super.onOptionsItemSelected(item)

        }
    }

    /**
     * Applies the font span over the whole title, from 0 to its length. The title assignment in
     * onCreate reaches this method, because Kotlin's title setter calls setTitle.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                TypefaceSpan(
                    this,
                    getString(R.string.font_roboto_slab_regular)
                ), 0, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * Cancels in-flight requests by tag so their callbacks do not update a stopped screen; the
     * first tag matches the one loadProScreenData enqueues.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getPurchaseProScreenData")
        ApiCallManager.cancelCall("get-pro-personalized-insights")
        super.onStop()
    }

    /**
     * Started for result with paymentRequestCode, so a successful result from learn-more also
     * closes this screen.
     */
    private fun openLearnMore() {
        val intent = Intent(this, ProLearnMoreActivityKt::class.java)
        intent.putExtra("extra_hide_go_pro", false)
        startActivityForResult(intent, paymentRequestCode)
        Utils.activityChangeAnimationSlide(this, true)
    }

    private fun openLimitedOffers() {
        val intent = Intent(this, LimitedOfferListActivityKt::class.java)
        intent.putExtra("extra_hide_go_pro", false)
        intent.putExtra("isFromSource", "pro landing")
        startActivityForResult(intent, paymentRequestCode)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Requests the landing data for one language and rebuilds every section from the response.
     * Guest users get no request at all.
     */
    private fun loadProScreenData(lang: String, isLiveData: Boolean) {
        if (NorviRex.getApp().isGuestUser) {
            return
        }
        lnrPayment.visibility = if (isLiveData) View.VISIBLE else View.GONE

        // The type parameter is "player" when no type was given; otherwise it is the type
        // uppercased, so "player" is sent as "PLAYER".
        val apiInterface = NorviRex.apiClient
        val call =
            apiInterface.getProScreenData(
                Utils.udid(this@GoProABTestingActivityKtV2),
                NorviRex.getApp().accessToken,
                if (proFromType.isBlank()) "player" else proFromType.uppercase(),
                proFromTypeId,
                lang
            )
        // The progress dialog is shown before the request is enqueued and hidden after either
        // branch of the callback.
        progressDialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("getPurchaseProScreenData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    Utils.showToast(this@GoProABTestingActivityKtV2, err.message)
                } else {
                    val responseData = resp!!.jsonObject
                    Logger.d("getPurchaseProScreenData $responseData")
                    val gson = Gson()
                    val dataJson = responseData.toString()
                    // The whole response is mapped onto proMainData. The footer button text and
                    // the wing image URL are read from the raw JSON instead, and a blank URL hides
                    // the wing.
                    proMainData = gson.fromJson(dataJson, ProMainABTesting::class.java)
                    btnBecomePro.text = responseData.optString("footer_button_text")

                    if (responseData.optString("wings_norvirex_media").isNullOrBlank()) {
                        ivWing.visibility = View.GONE
                    } else {
                        Utils.setImageFromUrl(
                            this@GoProABTestingActivityKtV2,
                            responseData.optString("wings_norvirex_media"),
                            ivWing,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "",
                            ""
                        )
                    }

                    // Only the value "continue" sets isPriceHidden. It has to be set before
                    // showPlanItem runs for the initial plan further down.
                    val buttonType = Utils.getRemoteConfigDate().optString("pro_landing_buton")
                    isPriceHidden = buttonType == "continue"

                    // The "today" banner is hidden when its text is blank; its image is loaded
                    // only when an image URL is present.
                    if (proMainData?.todayProText.isNullOrBlank()) {
                        imgTodayProImage.visibility = View.GONE
                        tvTodayProText.visibility = View.GONE
                    } else {
                        imgTodayProImage.visibility = View.VISIBLE
                        tvTodayProText.visibility = View.VISIBLE
                        tvTodayProText.text = Html.fromHtml(proMainData?.todayProText)
                        if (!proMainData?.todayProImage.isNullOrBlank()) {
                            Utils.setImageFromUrl(
                                this@GoProABTestingActivityKtV2,
                                proMainData?.todayProImage,
                                imgTodayProImage,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "",
                                ""
                            )
                        }
                    }

                    // Smooth scrolls of the banner list are paced by the configured feature scroll speed
                    val layoutManager = object : LinearLayoutManager(this@GoProABTestingActivityKtV2) {
                        override fun smoothScrollToPosition(
                            recyclerView: RecyclerView?,
                            state: RecyclerView.State?,
                            position: Int
                        ) {
                            val smoothScroller = TopBannerSmoothScroller(this@GoProABTestingActivityKtV2)
                            smoothScroller.targetPosition = position
                            startSmoothScroll(smoothScroller)
                        }
                    }
                    // The banners scroll horizontally; features must be non-null, or the !!
                    // throws.
                    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    recyclerTopBanners.layoutManager = layoutManager
                    featuresAdapter = ProFeaturesAbTestingAdapter(
                        this@GoProABTestingActivityKtV2,
                        R.layout.raw_go_pro_featurs_ab_testing,
                        proMainData?.features!!
                    )
                    recyclerTopBanners.adapter = featuresAdapter
                    // Auto-scroll starts only once per activity. Later reloads reuse the running
                    // runnable, which reads the current featuresAdapter on each tick.
                    if (autoScrollRunnable == null) {
                        startAutoScroll()
                    }

                    // With more than one plan, index 1 starts selected; for example, with three
                    // plans the middle one is selected. With a single plan, index 0 is selected.
                    if (proMainData?.proAvailablePlans?.plans?.isNotEmpty()!!) {
                        tvAvailablePlanTitle.text = proMainData?.proAvailablePlans?.title
                        val initialPosition = if (proMainData?.proAvailablePlans?.plans!!.size > 1) 1 else 0
                        planButtonsAdapter =
                            ProPlanButtonsAdapter(
                                R.layout.raw_pro_plan_buttons_item,
                                proMainData?.proAvailablePlans?.plans!!
                            )
                        planButtonsAdapter?.setInitialPosition(initialPosition)
                        recyclerViewAvailablePlans.adapter = planButtonsAdapter
                    }

                    if (proMainData?.proPlanData?.plans?.isNotEmpty()!!) {
                        // The span count equals the number of plans, so all plan cards sit in one
                        // row: four plans give four columns.
                        recyclerViewPlan.layoutManager = GridLayoutManager(
                            this@GoProABTestingActivityKtV2,
                            proMainData?.proPlanData?.plans?.size ?: 3
                        )
                        val initialPositionPlan = if (proMainData?.proPlanData?.plans!!.size > 1) 1 else 0
                        planAdapter =
                            ProPlanAdapter(
                                R.layout.raw_pro_plan_item,
                                proMainData?.proPlanData?.plans!!,
                                false
                            )
                        // Uses the same initial-index rule as the buttons and shows that plan's
                        // details. The grid adapter copies planAdapter's selection so that the
                        // grid highlights the same column.
                        planAdapter?.selectedPos = initialPositionPlan
                        recyclerViewPlan.adapter = planAdapter
                        val planItem = proMainData?.proPlanData?.plans?.get(initialPositionPlan)
                        showPlanItem(planItem)
                        if (proMainData?.proPlanData?.featuresList?.isNotEmpty()!!) {
                            planFeaturesGridAdapter =
                                ProPlanFeaturesGridAdapter(
                                    R.layout.raw_pro_plan_feature_grid_item,
                                    proMainData?.proPlanData?.featuresList!!,
                                    proMainData?.proPlanData?.plans!!
                                )
                            planFeaturesGridAdapter?.selectedPos = planAdapter?.selectedPos ?: -1
                            recyclerViewPlanGrid.adapter = planFeaturesGridAdapter
                        }
                    }

                    // Rebuilds the remaining sections from the new proMainData, then starts the
                    // what-you-get request in the same language.
                    refreshTestimonials()
                    refreshVideos()
                    loadWhatYouGetData(lang)
                    lnrPayment.visibility = View.VISIBLE

                }
                Utils.hideProgress(progressDialog)
            }
        })
    }

    /**
     * Fills the details panel for one plan. When prices are not hidden, it shows only the text
     * before the first space: "499 / year" becomes "499". It also sets the pay button label and
     * the note, and hides the note when it is empty. When prices are hidden, it shows the full
     * price string and leaves the button and note unchanged.
     */
    private fun showPlanItem(plan: ProPlanItem?) {
        tvPlanName.text = plan?.title
        Utils.setImageFromUrl(
            this@GoProABTestingActivityKtV2,
            plan?.icon,
            ivPlanIcon, true, true, -1, false, null, "", ""
        )
        tvPlanPrice.text = plan?.price
        if (!isPriceHidden) {
            tvPlanPrice.text = plan?.price.toString().split(" ")[0]
            // Underscores in planType become " + " in the label, so "ANNUM_TSHIRT" becomes "ANNUM
            // + TSHIRT".
            btnMakePayment.text = getString(R.string.continue_with_plan, plan?.planType?.replace("_", " + "))
            tvPlanWiseNote.text = Html.fromHtml(plan?.note)
            tvPlanWiseNote.visibility = if (plan?.note.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            tvPlanPrice.text = plan?.price
        }
    }

    /**
     * Shows the testimonial carousel when there are testimonials, otherwise hides the whole
     * section.
     */
    private fun refreshTestimonials() {
        val data = proMainData?.cricTestimonials?.testimonials
        tvTestimonialTitle.text = proMainData?.cricTestimonials?.headerTitle
        if (!data.isNullOrEmpty()) {
            lnrTestimonial.visibility = View.VISIBLE
            val adapter = TestimonialsPagerAdapter(data)
            pagerTestimonial.adapter = adapter
            // The offscreen limit equals the page count, so every page stays attached. The side
            // padding is 30 times the screen density (a density of 2.0 gives 60 px), and with
            // clipToPadding off the neighbouring pages show at the edges.
            pagerTestimonial.offscreenPageLimit = data.size
            pagerTestimonial.clipToPadding = false
            indicator.setViewPager(pagerTestimonial)
            pagerTestimonial.setPadding((30 * Utils.getScreenDensity(this@GoProABTestingActivityKtV2)).toInt(), 0, (30 * Utils.getScreenDensity(this@GoProABTestingActivityKtV2)).toInt(), 0)
            pagerTestimonial.setPageTransformer(false, CarouselEffectTransformer(this, false))
        } else {
            lnrTestimonial.visibility = View.GONE
        }
    }

    /**
     * Builds the video carousel in the same way as the testimonials, hiding the section when there
     * are no videos.
     */
    private fun refreshVideos() {
        val data = proMainData?.cricInsightVideo?.videos
        tvVideoTitle.text = proMainData?.cricInsightVideo?.headerTitle
        if (!data.isNullOrEmpty()) {
            lnrVideos.visibility = View.VISIBLE
            val adapter = InsightVideosPagerAdapter(data)
            pagerVideos.adapter = adapter
            pagerVideos.offscreenPageLimit = data.size
            pagerVideos.clipToPadding = false
            indicatorVideos.setViewPager(pagerVideos)
            pagerVideos.setPadding((30 * Utils.getScreenDensity(this@GoProABTestingActivityKtV2)).toInt(), 0, (30 * Utils.getScreenDensity(this@GoProABTestingActivityKtV2)).toInt(), 0)
            pagerVideos.setPageTransformer(false, CarouselEffectTransformer(this, false))
        } else {
            lnrVideos.visibility = View.GONE
        }
    }

    /**
     * Scrolls the banner list one position per tick. Only an explicit 0 disables it; a null flag
     * leaves auto-scroll on.
     */
    private fun startAutoScroll() {
        if (proMainData?.isFeaturesSectionScrollAutomatically?.toInt() == 0) {
            return
        }
        // The runnable captures this counter and moves it forward by one on each tick.
        var current = 0
        autoScrollRunnable = object : Runnable {
            override fun run() {
                if (recyclerTopBanners != null) {
                    recyclerTopBanners.smoothScrollToPosition(current++)
                }

                // With 5 banners, the ticks scroll to positions 0 to 3. After the scroll to 3 the
                // counter is 4, which equals size minus 1, so the adapter is refreshed.
                if (featuresAdapter != null && current == featuresAdapter?.data?.size?.minus(1)) {
                    featuresAdapter?.notifyDataSetChanged()
                }

                // Reposts every featuresSectionScrollSpeed seconds (2 gives 2000 ms) and stops
                // reposting once the activity is finishing.
                if (!isFinishing) {
                    scrollHandler.postDelayed(this, ((proMainData?.featuresSectionScrollSpeed ?: 2f) * 1000).toLong())
                } else {
                    autoScrollRunnable?.let { scrollHandler.removeCallbacks(it) }
                }
            }
        }
        // The first tick runs 1500 ms after start.
        scrollHandler.postDelayed(autoScrollRunnable!!, 1500)
    }

    /**
     * Builds the payment request for the chosen plan and opens the payment screen for a result.
     */
    private fun startPayment(item: ProPlanItem?) {
        if (item == null) {
            return
        }

        try {
            FirebaseHelper.getInstance(this).logEvent("ch_pro_red_landing_button_click", "planAmount", planAmount, "source", sourceTag)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        val paymentRequestDetails = PaymentRequestDetails()
        // Only the ANNUM_TSHIRT plan uses its converted type as the title; every other plan uses
        // its own title.
        paymentRequestDetails.title = if (item.planType == "ANNUM_TSHIRT") item.planType?.replace("_", " + ") else item.title
        paymentRequestDetails.paymentFor = "go_pro"
        paymentRequestDetails.planNote = item.note
        paymentRequestDetails.planId = item.planId
        // The amount charged comes from actualPrice, not from the price text shown in the panel.
        paymentRequestDetails.price = item.actualPrice
        paymentRequestDetails.currency = item.currency
        // The promo code and source tag come from the launch extras read in readIntentExtras.
        paymentRequestDetails.couponCode = promoCode
        paymentRequestDetails.tagForEvent = sourceTag
        paymentRequestDetails.paymentSuccessFullEventName = "ch_pro_red_purchase_successful"
        paymentRequestDetails.paymentCancelEventName = "ch_pro_red_cancel_subscription"
        paymentRequestDetails.paymentGatewaySelectionEventName = "ch_pro_red_payment_gateway"

        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        startActivityForResult(intent, paymentRequestCode)
        Utils.activityChangeAnimationSlide(this@GoProABTestingActivityKtV2, true)
    }

    /**
     * Removing the runnable stops further banner ticks after destroy; the what-you-get request is
     * cancelled by its tag.
     */
    override fun onDestroy() {
        super.onDestroy()
        autoScrollRunnable?.let { scrollHandler.removeCallbacks(it) }
        ApiCallManager.cancelCall("getInsightsWhatYouGetData")
    }

    /**
     * A RESULT_OK for paymentRequestCode is passed on to the caller together with its data, and
     * this screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == paymentRequestCode) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * Shows a separate progress dialog and hands it to WhatYouGetCallback, which hides it. The tag
     * matches the one cancelled in onDestroy.
     */
    private fun loadWhatYouGetData(languageCode: String) {
        val progress = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getInsightsWhatYouGetData", NorviRex.apiClient.getWhatYouGetData(
                Utils.udid(this@GoProABTestingActivityKtV2),
                NorviRex.getApp().accessToken,
                languageCode
            ), WhatYouGetCallback(progress, this))
    }

    /**
     * One page per video. refreshVideos builds it only with a non-empty list, so the !! in
     * getCount holds.
     */
    inner class InsightVideosPagerAdapter(
        val list: List<InsightVideos>?,
    ) : PagerAdapter() {
        override fun getCount(): Int {
            return list!!.size
        }

        /**
         * instantiateItem returns the page view itself as its key, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view: View = LayoutInflater.from(this@GoProABTestingActivityKtV2)
                .inflate(R.layout.raw_header_video_insight, container, false)

            val ivVideos = view.findViewById<ImageView>(R.id.ivVideos)
            val cardHeader = view.findViewById<CardView>(R.id.card_header)
            val tvTitle = view.findViewById<TextView>(com.norvirex.rca.R.id.tvTitle)
            val tvDescription = view.findViewById<TextView>(com.norvirex.rca.R.id.tvDescription)

            val data = list!![position]
            tvTitle.text = data.title

            // With an empty video id the default image is shown; otherwise the thumbnail URL is
            // built from the id.
            if (Utils.isEmptyString(data.id)) {
                ivVideos.setImageResource(
                    R.drawable.default_player
                )
            } else {
                Utils.setImageFromUrl(
                    this@GoProABTestingActivityKtV2,
                    getString(R.string.youtube_thumb_url, data.id),
                    ivVideos,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
            tvDescription.text = data.description

            // Tapping the card opens the YouTube player with this video's id.
            cardHeader.setOnClickListener {
                val intent = Intent(this@GoProABTestingActivityKtV2, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", data.id)
                startActivity(intent)
            }

            container.addView(view)
            return view
        }
    }

    /**
     * One page per testimonial; refreshTestimonials builds it only with a non-empty list.
     */
    inner class TestimonialsPagerAdapter(
        val list: List<Testimonials>?,
    ) : PagerAdapter() {
        override fun getCount(): Int {
            return list!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view =
                LayoutInflater.from(this@GoProABTestingActivityKtV2).inflate(R.layout.raw_testimonial, container, false)

            val tvPlayerName = view.findViewById<TextView>(com.norvirex.rca.R.id.tvPlayerName)
            val tvReview = view.findViewById<TextView>(R.id.tvReview)
            val ratingBar = view.findViewById<AppCompatRatingBar>(com.norvirex.rca.R.id.ratingBar)
            val ivProTag = view.findViewById<ImageView>(com.norvirex.rca.R.id.ivProTag)
            val imgPlayer = view.findViewById<CircleImageView>(com.norvirex.rca.R.id.imgPlayer)

            val data = list!![position]
            // The pro badge is shown only when isPlayerPro equals 1.
            ivProTag.visibility = if (data.isPlayerPro == 1) View.VISIBLE else View.GONE
            if (Utils.isEmptyString(data.profilePhoto)) {
                imgPlayer.setImageResource(
                    R.drawable.default_player
                )
            } else {
                Utils.setImageFromUrl(
                    this@GoProABTestingActivityKtV2,
                    data.profilePhoto,
                    imgPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }

            tvPlayerName.text = data.name

            // ratting sets both the star count and the rating, so a value of 4 shows four stars,
            // all filled. A null value throws at the !!.
            ratingBar.numStars = data.ratting!!
            ratingBar.rating = data.ratting!!.toFloat()
            tvReview.text = Html.fromHtml(data.bodyContent)

            // Tapping the photo opens it full size.
            imgPlayer.setOnClickListener {
                Utils.showFullImage(this@GoProABTestingActivityKtV2, data.profilePhoto)
            }

            container.addView(view)
            return view
        }
    }
}
