/*
 * Shows a subscription landing screen that loads its content from the API, fills the feature,
 * plan, FAQ, testimonial, video and benefit sections, and sends the chosen plan on to a payment
 * activity. onCreate sends users who are already pro to the plan-upgrade screen. Otherwise it
 * reads the intent extras in initControl, requests the content, and wires the Continue button and
 * plan taps. Each content response replaces proLandingV3Model, which every section setter reads,
 * and builds the plan adapter. getProProductData then loads store prices, either from cached JSON
 * or from a Google Play Billing query, and updateAdapterPrices merges them into the plans by
 * product ID. The language menu item reloads the content in Hindi or English, and a successful
 * payment result closes the screen and passes the result data back.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.GravitySnapHelper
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
import com.norvirex.norvirex.databinding.ActivityGoProAbTestingV3Binding
import com.norvirex.norvirex.faq.GoProV3HelpFAQsAdapter
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProLandingV3Model
import com.norvirex.norvirex.model.ProLandingV3Plan
import com.norvirex.norvirex.model.Testimonials
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.norvirex.norvirex.user.adapter.GoProV3PlanAdapterKt
import com.norvirex.norvirex.user.adapter.GoProv3FeaturesAdapterKt
import com.norvirex.norvirex.user.adapter.GoProv3InsightsVideosAdapterKt
import com.norvirex.norvirex.user.adapter.GoProv3TestimonialAdapterKt
import com.norvirex.norvirex.user.adapter.ProUnlockDialogAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * Every section reads from proLandingV3Model, so the section setters only make sense after a
 * successful content response has replaced it.
 */
class GoProActivityKt : BaseActivity() {
    lateinit var binding: ActivityGoProAbTestingV3Binding
    /**
     * Progress dialog from the latest getGoProContent call; each call replaces it, and it is
     * hidden when the response arrives or in onStop while a request is pending.
     */
    internal var dialog: Dialog? = null
        private set
    /**
     * Null until a content response arrives; with no features in the response it becomes null
     * again, which empties the banner list.
     */
    internal var featuresAdapter: GoProv3FeaturesAdapterKt? = null
    /**
     * Created only when the response has at least one plan; until then the Continue button and
     * plan taps reach it through safe calls and do nothing.
     */
    internal var planAdapter: GoProV3PlanAdapterKt? = null
    /**
     * Copied from the current user in onCreate; the value 1 sends the user to the upgrade screen
     * instead of this page.
     */
    var isPro = 0
    /**
     * Request code for the payment activity; onActivityResult matches it to decide whether to
     * close this screen.
     */
    val REQUEST_GO_PRO = 561
    /**
     * Set by the language menu item; it picks the "hn" or "en" code for reloads and is passed to
     * the FAQ adapter.
     */
    internal var isHindi = false
        private set
    var planId = -1
    var price = ""
    /**
     * Taken from the "pro_from_tag" extra and sent as the source in analytics events and in the
     * payment request.
     */
    var tagForEvent = ""
    var couponCode = ""
    /**
     * Taken from the "isProFromTypeId" extra and sent with the content request; it stays -1 when
     * the extra is absent.
     */
    var isCallFromId = -1
    var isCallFrom = ""
    /**
     * Starts as an empty model so safe calls have an object to read before the first response;
     * each response replaces it whole.
     */
    var proLandingV3Model: ProLandingV3Model? = ProLandingV3Model()
    /**
     * Created only on the price path that queries Google Play; that path uses it only to read
     * product prices.
     */
    var billingClient: BillingClient? = null
    // The content request is unanswered; onStop then hides its dialog and onRestart asks again.
    private var contentPending = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoProAbTestingV3Binding.inflate(layoutInflater)

        // A deep link whose URI contains "pro-landing.in" gets the default extras that initControl
        // reads. Extras that are already present are kept, and guest users get no ID, so
        // isCallFromId stays -1 for them.
        if (intent.data != null && intent.data.toString().contains("pro-landing.in")) {
            if (!intent.hasExtra("isProFromType")) {
                intent.putExtra("isProFromType", "player")
            }

            if (!intent.hasExtra("isProFromTypeId") && !NorviRex.getApp().isGuestUser) {
                intent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
            }
        }

        // The binding is inflated and the intent extras are filled in before the layout is set, so
        // initControl later sees the final extras.
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = getString(R.string.norvirex_pro)
        // With no signed-in user the screen shows a message and closes, and nothing else is set
        // up.
        if (NorviRex.getApp().currentUser == null) {
            Utils.showToast(this@GoProActivityKt, getString(R.string.login_or_try_again), 3, true)
            finish()
        } else {
            isPro = NorviRex.getApp().currentUser.isPro
            // Pro users go straight to the plan-upgrade screen; the return skips loading content,
            // wiring handlers and logging the visit.
            if(isPro == 1) {

                val icProPlans =
                    Intent(this@GoProActivityKt, ActivityChooseProPlan::class.java)
                icProPlans.putExtra("is_upgrade_plan", true)
                startActivity(icProPlans)
                finish()
                return
            }
            // initControl must run first because getGoProContent sends isCallFromId and the visit
            // event sends tagForEvent.
            initControl()
            // The first load is always in English, with the payment section hidden until the
            // response fills it.
            getGoProContent("en",false)
            bindWidgetEventHandler()
            invalidateOptionsMenu()
            // An analytics failure is caught and printed, so it does not stop onCreate.
            try {
                FirebaseHelper.getInstance(this@GoProActivityKt).logEvent(
                    "ch_pro_landing_page_visit",
                    "source",
                    tagForEvent,
                    "class_name",
                    "go_pro_green"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    var runnable: Runnable? = null
    private val handler = Handler()
    /**
     * Pairs of product ID and formatted price. The cached path replaces the whole list with the
     * parsed JSON; the billing path appends one entry for each product returned.
     */
    var proPlanGoogleList = ArrayList<InAppProduct>()
        private set
    /**
     * Loads store prices for the plans from two sources. If the preference
     * "pref_key_pro_plan_and_price" has a saved JSON list, it is applied at once and no billing
     * connection is made. If not, the product IDs stored under "pref_google_play_pro_plan" are
     * queried through Google Play Billing, and the result is saved under the first key for the
     * next visit. If both preferences are empty, the plans keep the values from the response.
     */
    fun getProProductData() {
        val subsProductPriceJson =
            PreferenceUtil.getInstance(this@GoProActivityKt, AppConstants.APP_PREF).getString(
                "pref_key_pro_plan_and_price"
            )

        Logger.d("GOOGLE PLAY PRICING $subsProductPriceJson")
        if (!Utils.isEmptyString(subsProductPriceJson)) {
            proPlanGoogleList.clear()
            val gson = Gson()
            val type: Type = object : TypeToken<List<InAppProduct?>?>() {}.type

            // The parsed list replaces the field, so the clear above only empties the previous
            // list object.
            proPlanGoogleList = gson.fromJson(subsProductPriceJson, type)
            updateAdapterPrices()
        } else {
            val elementsFromGson =
                PreferenceUtil.getInstance(this@GoProActivityKt, AppConstants.APP_PREF)
                    .getString("pref_google_play_pro_plan")
            if (!Utils.isEmptyString(elementsFromGson)) {
                val gson = Gson()
                Logger.d(elementsFromGson)
                proPlanGoogleList.clear()
                val type = object : TypeToken<List<String?>?>() {}.type
                // The stored value is a JSON array of product ID strings, and each string becomes
                // one product in the query below.
                val proPlanList = gson.fromJson<Any>(elementsFromGson, type) as ArrayList<String>

                billingClient =
                    BillingClient.newBuilder(this@GoProActivityKt).enablePendingPurchases()
                        .setListener { billingResult, list -> }.build()

                billingClient!!.startConnection(object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        Logger.d("onBillingServiceDisconnected")
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        Logger.d("onBillingSetupFinished")
                        // Every stored ID is queried as an "inapp" product; for example, two IDs
                        // give a two-product query.
                        val queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                .setProductList(
                                    proPlanList.map { productId ->
                                        QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(productId).setProductType("inapp")
                                            .build()
                                    }).build()

                        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->

                            productDetailsList.forEach {
                                // Each returned product adds its one-time purchase formatted price
                                // under its product ID.
                                proPlanGoogleList.add(
                                    InAppProduct(it.productId,it.oneTimePurchaseOfferDetails!!.formattedPrice)
                                )
                            }
                            // Saving this list makes the next getProProductData call take the
                            // cached path; the sync time is stored next to it.
                            val proPlanAndPriceJson =
                                Gson().toJsonTree(proPlanGoogleList).asJsonArray

                            Logger.d("GOOGLE PLAY PRICING Plans $proPlanAndPriceJson")

                            PreferenceUtil.getInstance(
                                this@GoProActivityKt,
                                AppConstants.APP_PREF
                            ).putString(
                                "pref_key_pro_plan_and_price",
                                proPlanAndPriceJson.toString()
                            )

                            PreferenceUtil.getInstance(
                                this@GoProActivityKt,
                                AppConstants.APP_PREF
                            ).putLong(
                                "pref_key_pro__plan_sync_time",
                                System.currentTimeMillis()
                            )
                            // The billing callback is not relied on to run on the main thread, so
                            // the adapter update is posted with runOnUiThread.
                            runOnUiThread {
                                updateAdapterPrices()
                            }
                        }


                    }

                })

            }
        }
    }

    /**
     * For each plan it scans every store product: a match on productId sets formattedPrice, and a
     * match on discountProductId sets discountedPrice. For example, a plan with productId "a" and
     * discountProductId "b", given products a→P and b→Q, ends with formattedPrice P and
     * discountedPrice Q. Because of the else-if, a product that matches both IDs sets only
     * formattedPrice. Products that match no plan are ignored.
     */
    fun updateAdapterPrices() {
        Logger.d("GOOGLE PLAY proLandingV3Model?.plans!!.size - 2 -- " + proLandingV3Model?.plans!!.size)
        for (i in 0 until proLandingV3Model?.plans!!.size) {
            for (data in proPlanGoogleList) {
                if (data.productId == proLandingV3Model?.plans!![i].productId) {
                    proLandingV3Model?.plans!![i].formattedPrice = data.productPrice
                } else if (data.productId == proLandingV3Model?.plans!![i].discountProductId) {
                    proLandingV3Model?.plans!![i].discountedPrice = data.productPrice
                }
            }
        }
        // The plan list is handed back to the adapter and redrawn so the new prices appear.
        planAdapter?.setNewData(proLandingV3Model?.plans!!)
        planAdapter?.notifyDataSetChanged()
    }

    fun bindWidgetEventHandler() {
        // Sends the plan at the adapter's selected position, or index 0 when that is null. With no
        // adapter the item is null and addPaymentRequest returns at once.
        binding.btnContinueWithPlan.setOnClickListener {
            addPaymentRequest(
                planAdapter?.data?.get(planAdapter?.selectedPos ?: 0)
            )
        }

        // Tapping a plan selects it and shows that plan's note; the note view is hidden when the
        // note is null or empty.
        binding.recyclerViewPlan.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                planAdapter?.onPlanSelect(position)
                binding.tvPlanWiseNote.text = proLandingV3Model?.plans?.get(position)?.note
                binding.tvPlanWiseNote.isVisible =
                    proLandingV3Model?.plans?.get(position)?.note.isNullOrEmpty().not()
            }
        })
    }

    /**
     * Copies the plan's fields, the coupon, the source tag and this page's event names into a
     * PaymentRequestDetails. The integer preference "key_pref_alternate_billing_enabled" equal to
     * 1 picks the alternate payment activity; any other value picks the Google Play one. The
     * outcome returns to onActivityResult under REQUEST_GO_PRO.
     */
    fun addPaymentRequest(item: ProLandingV3Plan?) {
        if (item == null) {
            return
        }
        try {
            // price is sent as planAmount; the catch keeps an analytics failure from blocking the
            // payment.
            FirebaseHelper.getInstance(this@GoProActivityKt).logEvent(
                "ch_pro_red_landing_button_click", "planAmount", price,
                "source",
                tagForEvent,
                "class_name",
                "go_pro_green"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = item.title
        paymentRequestDetails.paymentFor = "go_pro"
        paymentRequestDetails.planNote = item.note
        paymentRequestDetails.planId = item.planId
        paymentRequestDetails.price = item.price
        paymentRequestDetails.currency = item.currency
        paymentRequestDetails.couponCode = couponCode
        paymentRequestDetails.tagForEvent = tagForEvent
        paymentRequestDetails.productId = item.productId
        paymentRequestDetails.productDescription = item.productDescription
        paymentRequestDetails.formattedPrice = item.formattedPrice
        paymentRequestDetails.paymentSuccessFullEventName =
            "ch_pro_red_purchase_successful"
        paymentRequestDetails.paymentCancelEventName = "ch_pro_red_cancel_subscription"
        paymentRequestDetails.paymentGatewaySelectionEventName =
            "ch_pro_red_payment_gateway"

        val intent =
            if (PreferenceUtil.getInstance(
                    this,
                    AppConstants.APP_PREF
                ).getInteger("key_pref_alternate_billing_enabled") == 1
            ) {
                Intent(this, MakePaymentAlternatePaymentActivityKt::class.java)
            } else {
                Intent(this, MakePaymentGooglePlayActivityKt::class.java)
            }
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        startActivityForResult(intent, REQUEST_GO_PRO)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Applies the slab font to the whole title through a span when an action bar exists; otherwise
     * it falls back to the default title handling.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else super.setTitle(title)
    }

    /**
     * The dialog is hidden only while a content request is pending. Both named calls are cancelled
     * so no response arrives while the screen is stopped.
     */
    override fun onStop() {
        if (contentPending) Utils.hideProgress(dialog)
        ApiCallManager.cancelCall("getPurchaseProScreenData")
        ApiCallManager.cancelCall("get-pro-personalized-insights")
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // Asks again, in the same language, for the content whose request onStop cancelled; the
        // payment section keeps the visibility that request gave it.
        if (contentPending) {
            getGoProContent(if (isHindi) "hn" else "en", binding.lnrPayment.isVisible)
        }
    }

    /**
     * Reads the launch extras into fields. The source type defaults to "player" and the source ID
     * defaults to -1 when missing.
     */
    fun initControl() {
        binding.nestedScrollView.fling(0)
        if (intent.hasExtra("isProFromType")) {
            isCallFrom = intent.extras?.getString("isProFromType", "player") ?: "player"
        }
        if (intent.hasExtra("isProFromTypeId")) {
            isCallFromId = intent.extras?.getInt("isProFromTypeId", -1) ?: -1
        }
        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = intent.extras?.getString("pro_from_tag").toString()
        }
        if (intent.hasExtra("insights_promo_code")) {
            couponCode = intent.extras?.getString("insights_promo_code").toString()
        }
        // Nested scrolling is turned off on the plan list so the outer scroll view moves the whole
        // page.
        binding.recyclerViewPlan.isNestedScrollingEnabled = false
    }

    /**
     * Inflates the language menu and shows the language item, which onOptionsItemSelected toggles.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)

        menu.findItem(R.id.action_lang).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up returns RESULT_OK, just as the back button does.
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this)
                return true
            }
            R.id.action_lang -> {
                // Each tap flips the language. Switching to Hindi relabels the item "English";
                // switching back gives it an underlined "Hindi" label. Both reload the content
                // with the payment section kept visible.
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    getGoProContent("hn", isLanguageChange = true)
                } else {
                    isHindi = false
                    val underLineText = Utils.getUnderLineText(
                        this, getString(R.string.hindi),
                        getString(R.string.hindi)
                    )
                    item.title = underLineText!!
                    getGoProContent("en",isLanguageChange = true)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Guest users get nothing. The payment section is shown or hidden to match isLanguageChange,
     * so the first load hides it and language switches keep it visible. The request runs under the
     * name "getPurchaseProScreenData", which onStop cancels, and contentPending marks it as
     * unanswered.
     */
    fun getGoProContent(languageCode: String, isLanguageChange: Boolean) {
        if (NorviRex.getApp().isGuestUser) {
            return
        }

        binding.lnrPayment.isVisible = isLanguageChange

        val call = NorviRex.apiClient.getPurchaseProScreenDataVersionFive(
            Utils.udid(this@GoProActivityKt),
            NorviRex.getApp().accessToken, isCallFromId, languageCode
        )
        dialog = Utils.showProgress(this@GoProActivityKt, true)
        contentPending = true

        ApiCallManager.enqueue("getPurchaseProScreenData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Cleared on both success and error, so onRestart asks again only for a request
                // that got no reply.
                contentPending = false
                // On error the message appears in a bottom bar and the dialog closes; the views
                // keep whatever they showed before.
                if (err != null) {

                    Logger.d("err $err")
                    showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                } else {
                    val jsonObj = response!!.jsonObject
                    Logger.d("getPurchaseProScreenData $jsonObj")

                    // The whole model is replaced, so any section missing from this response
                    // becomes null and its setter empties or hides it.
                    proLandingV3Model = Gson().fromJson(
                        jsonObj.toString(),
                        ProLandingV3Model::class.java
                    )


                    featuresAdapter = proLandingV3Model?.features?.let {
                        GoProv3FeaturesAdapterKt(
                            this@GoProActivityKt,
                            R.layout.raw_go_pro_v3_features, it
                        )
                    }
                    binding.recyclerTopBanners.adapter = featuresAdapter
                    // A SnapHelper throws if the RecyclerView already has a fling listener, so the
                    // listener is cleared first; this lets later responses attach a new helper.
                    binding.recyclerTopBanners.onFlingListener = null
                    val gravitySnapHelper =
                        GravitySnapHelper(Gravity.START, false)
                    gravitySnapHelper.attachToRecyclerView(binding.recyclerTopBanners)
                    binding.recyclerViewTopBannerIndicator.attachToRecyclerView(binding.recyclerTopBanners)

                    if (proLandingV3Model?.plans?.isNotEmpty()!!) {
                        // The second plan is selected by default when there are two or more plans,
                        // otherwise the first; for example, 3 plans select index 1.
                        val selectedPlan: Int = if (proLandingV3Model?.plans!!.size > 1) 1 else 0

                        Logger.d("GOOGLE PLAY proLandingV3Model?.plans!!.size - 1 -- " + proLandingV3Model?.plans!!.size)
                        planAdapter = GoProV3PlanAdapterKt(
                            R.layout.raw_go_pro_v3_plan_item, proLandingV3Model?.plans!!, false
                        )
                        planAdapter?.selectedPos = selectedPlan
                        binding.recyclerViewPlan.adapter = planAdapter
                        binding.tvPlanWiseNote.text = proLandingV3Model?.plans?.get(selectedPlan)?.note
                        binding.tvPlanWiseNote.isVisible =
                            proLandingV3Model?.plans?.get(selectedPlan)?.note.isNullOrEmpty().not()

                        // Store prices are requested only after planAdapter exists, so
                        // updateAdapterPrices has an adapter to refresh.
                        getProProductData()
                    }

                    //FAQs
                    val arrayFaqs = jsonObj.optJSONObject("faq_section").optJSONArray("data")
                    binding.tvFaqsTitle.text = jsonObj.optJSONObject("faq_section").optString("title")
                    val faqList = mutableListOf<MultiItemEntity>()
                    faqList.clear()
                    for (i in 0 until arrayFaqs.length()) {
                        val objFaq = JSONObject(arrayFaqs[i].toString())
                        val question = objFaq.optString("question")
                        val answer = objFaq.optString("answer")
                        faqList.add(FaqsQueAnsModel(question, answer))
                    }

                    val adapter = GoProV3HelpFAQsAdapter(faqList)
                    adapter.isHindi = isHindi
                    binding.recyclerViewFaqs.adapter = adapter
                    setSpannedTextForTeamAndService()
                    setTestimonial()
                    setInsightVideoData()
                    setProBenefits()
                    // The payment section is shown only after every section has been filled.
                    binding.lnrPayment.visibility = View.VISIBLE

                    Utils.hideProgress(dialog)
                    // When both the remote config flag and the intent extra are true, Continue is
                    // pressed automatically with the default plan. This happens after every
                    // successful load, language reloads included.
                    if (Utils.getRemoteConfigDate().getBoolean("pay_wall_go_pro_default_landing_payment") && intent.extras!!.getBoolean(
                            "pay_wall_go_pro_default_landing_payment",
                            false
                        )
                    ) {
                        binding.btnContinueWithPlan.callOnClick()
                    }
                }
            }
        })
    }

    /**
     * Makes the terms text a link that opens BASE_URL plus the terms path in the in-app browser
     * and logs a click event.
     */
    fun setSpannedTextForTeamAndService() {
        val termOfService: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openInAppBrowser(
                    GlobalConstant.BASE_URL
                            + getString(R.string.term_of_service_url)
                )

                try {
                    FirebaseHelper.getInstance(this@GoProActivityKt)
                        .logEvent("ch_pro_red_tnc_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        Utils.makeLinks(
            binding.tvTermAndCondition, arrayOf(getString(R.string.btn_term_conditions)),
            arrayOf(termOfService)
        )
    }

    /**
     * Keeps the current video tap listener so the next content load can remove it before adding a
     * new one, leaving one listener on the list.
     */
    private var videoItemClickListener: OnItemClickListener? = null

    /**
     * With null benefit data the adapter is null, which empties the list.
     */
    fun setProBenefits() {
        binding.tvBenefitsTitle.text = proLandingV3Model?.benefits?.title
        val adapterProBenefits = proLandingV3Model?.benefits?.data?.let {
            ProUnlockDialogAdapter(R.layout.raw_go_pro_v3_benefits_items, it)
        }

        binding.recyclerViewBenefit.adapter = adapterProBenefits
    }

    /**
     * The section is shown only when there are videos. The tap listener captures this call's list,
     * so a tapped position indexes the videos that are on screen.
     */
    fun setInsightVideoData() {
        val videos = proLandingV3Model?.cricInsightVideo?.videos
        binding.tvVideoTitle.text = proLandingV3Model?.cricInsightVideo?.headerTitle
        if (!videos.isNullOrEmpty()) {

            binding.lnrVideos.visibility = View.VISIBLE
            val insightsVideosAdapterKt =
                GoProv3InsightsVideosAdapterKt(this, R.layout.raw_go_pro_v3_video_insight, videos)
            binding.recyclerViewVideos.adapter = insightsVideosAdapterKt

            videoItemClickListener?.let { binding.recyclerViewVideos.removeOnItemTouchListener(it) }
            val listener = object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val intent = Intent(this@GoProActivityKt, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", videos[position].id)
                    startActivity(intent)
                }
            }
            videoItemClickListener = listener
            binding.recyclerViewVideos.addOnItemTouchListener(listener)
        } else {
            binding.lnrVideos.visibility = View.GONE
        }
    }

    /**
     * Shows the testimonial carousel when there are testimonials, otherwise hides it. When a new
     * card is centered, its review and name appear below the carousel.
     */
    fun setTestimonial() {
        val testimonials = proLandingV3Model?.cricTestimonials?.testimonials
        binding.tvTestimonialTitle.text = proLandingV3Model?.cricTestimonials?.headerTitle
        if (!testimonials.isNullOrEmpty()) {
            binding.lnrTestimonial.visibility = View.VISIBLE

            val testimonialPagerAdapterKt =
                GoProv3TestimonialAdapterKt(R.layout.raw_testimonial_v3, testimonials)
            binding.recyclerViewTestimonial.setSlideOnFling(true)
            binding.recyclerViewTestimonial.adapter = testimonialPagerAdapterKt

            binding.recyclerViewTestimonial.addOnItemChangedListener { _, newIndex ->
                Logger.d("CALLED--- $newIndex")
                // newIndex indexes the testimonials list captured by this call.
                showText(testimonials[newIndex])
            }

            binding.recyclerViewTestimonial.addScrollStateChangeListener(object :
                DiscreteScrollView.ScrollStateChangeListener<BaseViewHolder?> {
                override fun onScrollStart(
                    currentItemHolder: BaseViewHolder,
                    adapterPosition: Int
                ) {
                    hideText()
                }

                override fun onScrollEnd(
                    currentItemHolder: BaseViewHolder,
                    adapterPosition: Int
                ) {

                }

                override fun onScroll(
                    scrollPosition: Float,
                    currentPosition: Int,
                    newPosition: Int,
                    currentHolder: BaseViewHolder?,
                    newCurrent: BaseViewHolder?
                ) {

                }
            })
            binding.recyclerViewTestimonial.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Tapping a side card scrolls it into the center, which in turn fires the
                    // item-changed listener above.
                    binding.recyclerViewTestimonial.smoothScrollToPosition(position)
                }
            })

            // Cards move in 300 ms, and cards away from the center shrink down to 70% scale.
            binding.recyclerViewTestimonial.setItemTransitionTimeMillis(300)
            binding.recyclerViewTestimonial.setItemTransformer(
                ScaleTransformer.Builder()
                    .setMinScale(0.7f)
                    .build()
            )

            binding.recyclerViewTestimonialIndicator.attachToRecyclerView(binding.recyclerViewTestimonial)
        } else {
            binding.lnrTestimonial.visibility = View.GONE
        }
    }

    fun hideText() {
    }

    /**
     * Fills the review text and player name below the carousel from one testimonial.
     */
    fun showText(testimonials: Testimonials) {
        binding.tvReview.text = testimonials.bodyContent
        binding.tvPlayerName.text = testimonials.name
    }


    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }


    /**
     * Only a RESULT_OK from the payment request closes this screen, and it forwards the payment
     * data to the caller; a cancelled payment leaves the page open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GO_PRO) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Removes the runnable from the handler, if one is set, so it does not run after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (runnable != null) {
            handler.removeCallbacks(runnable!!)
        }
    }
}
