/*
 * Shows a screen where the user picks a paid plan from a server list, with a grid comparing plan
 * features, and then hands the chosen plan to a payment screen. onCreate reads the intent extras
 * in initControl, wires the click handlers and requests the plan data. The response fills planList
 * and both adapters, then getProProductData lays store prices over them, either from a cached JSON
 * preference or from a billing query that also fills that cache. The selected index lives in
 * planAdapter.selectedPos and is copied to the grid adapter and to the header through
 * setSelectedPlan. The Next button builds a PaymentRequestDetails for an upgrade, a renewal or a
 * new purchase and launches one of two payment screens; a RESULT_OK from that screen is passed
 * back to the caller and this screen finishes.
 */
package com.norvirex.norvirex.user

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
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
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
import com.norvirex.norvirex.databinding.ActivityGoProPlansBinding
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProPlanFeatureGrid
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.user.adapter.ProPlanAdapter
import com.norvirex.norvirex.user.adapter.ProPlanFeaturesGridAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class ActivityChooseProPlan : BaseActivity() {
    private lateinit var binding: ActivityGoProPlansBinding
    /**
     * Null until the first response that carries header_details; its selectedPos is the selection
     * that Next, the grid adapter and onActivityResult all read.
     */
    var planAdapter: ProPlanAdapter? = null
    private var isEditMode: Boolean? = false
    var proPlanFeaturesGridAdapter: ProPlanFeaturesGridAdapter? = null
    /**
     * Read only by onBackPressed and by the title choice in initControl.
     */
    private var isPlanSelectMode = false
    /**
     * When true, the server request sends 1, taps on the user's current plan or on a plan with
     * isDisplay 0 are ignored, the header shows a struck-through price, and Next runs upgradePlan.
     */
    var isUpgradePlan: Boolean = false
        private set
    /**
     * When true and isUpgradePlan is false, Next runs renewPlan; it also makes
     * getDefaultSelectedPosition look for the user's current plan.
     */
    private var isRenewPlan: Boolean = false
    private var isUpdateRequest: Boolean = false
    /**
     * Progress dialog created by getMarketPlacePlanData; each call replaces it, and onStop and the
     * response hide it.
     */
    var dialog: Dialog? = null
        private set
    /**
     * Checked only in onActivityResult, where a RESULT_OK either records the selected plan id or
     * finishes this screen with RESULT_OK.
     */
    private val REQUEST_ADD_UPDATE_POST = 3
    /**
     * Replaced as a whole by each plan response; the grid row handlers index it at 0, 1 and 2
     * directly, so a row needs at least that many plans.
     */
    private var planList = ArrayList<ProPlanItem>()
    private var featuresList = ArrayList<ProPlanFeatureGrid>()
    /**
     * When true the plan list is hidden, Next is pressed automatically once the features arrive,
     * and the screen finishes right after it launches payment.
     */
    var isSkipScreen: Boolean = false
        private set
    /**
     * A value above zero preselects the plan with that id; -1 or null leaves the choice to the
     * mode rules in getDefaultSelectedPosition.
     */
    private var planId: Int? = -1
    /**
     * Copied into each payment request; upgrade and renew put their own tag in when it is empty.
     */
    private var tagForEvent = ""
    private val REQUEST_PAYMENT = 100
    /**
     * Built only when no cached price JSON exists.
     */
    private var billingClient: BillingClient? = null
    /**
     * Pairs of product id and store price, matched against planList by productId in
     * updateAdapterPrices.
     */
    var proPlanGoogleList: ArrayList<InAppProduct> = ArrayList()
        private set
    // The plan list request is unanswered; onStop then hides its dialog and onRestart asks again.
    private var plansPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoProPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A deep link whose data contains "pro-payment" is turned into skip mode with a fixed tag;
        // this must run before initControl, which reads these extras.
        if (intent.data != null && intent.data.toString().contains("pro-payment")) {
            Logger.d("link ${intent.data}")
            intent.putExtra("is_skip_screen", true)
            intent.putExtra("pro_from_tag", "PRO_PAYMENT_LINK")
        }

        // initControl has to run before the request, because the request sends isUpgradePlan and
        // the response handling reads planId and the mode flags.
        initControl()
        bindWidgetEventHandler()
        getMarketPlacePlanData()
    }

    /**
     * Next checks upgrade first, then renew, then falls back to a new purchase; each path reads
     * planAdapter.selectedPos, and a null position ends the upgrade and purchase paths without
     * doing anything.
     */
    fun bindWidgetEventHandler() {
        binding.btnNext.setOnClickListener {
            Logger.d("Plan id $planId")

            if (isUpgradePlan)
                upgradePlan(planAdapter?.selectedPos)
            else if (isRenewPlan) {
                planAdapter?.let { plan ->
                    renewPlan(plan.selectedPos)
                }
            } else {
                showPlaymentSelectionDialog(planAdapter?.selectedPos)
            }
        }


        // A tap in the plan list moves the selection in both adapters and the header together, so
        // the three never show different plans.
        binding.recyclerViewPlan.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                if (isUpgradePlan) {
                    if (planList[position].isUserCurrentPlan == 1)
                        return
                    if (planList[position].isDisplay == 0)
                        return
                }

                planAdapter?.onPlanSelect(position)
                proPlanFeaturesGridAdapter?.onPlanSelect(position)
                setSelectedPlan(planList[position])
            }
        })

        // The grid has no per-item tap; only the three row child views count, and each maps to a
        // fixed plan index.
        binding.recyclerViewPlanGrid.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                when (view?.id) {
                    // Row one selects plan 0, with the same upgrade-mode guards as a tap in the
                    // plan list.
                    R.id.lnrRawOne -> {
                        if (isUpgradePlan) {
                            if (planList[0].isUserCurrentPlan == 1)
                                return
                            if (planList[0].isDisplay == 0)
                                return
                        }

                        planAdapter?.onPlanSelect(0)
                        proPlanFeaturesGridAdapter?.onPlanSelect(0)
                        setSelectedPlan(planList[0])
                    }
                    // Row two selects plan 1.
                    R.id.lnrRawTwo -> {
                        if (isUpgradePlan) {
                            if (planList[1].isUserCurrentPlan == 1)
                                return
                            if (planList[1].isDisplay == 0)
                                return
                        }

                        planAdapter?.onPlanSelect(1)
                        proPlanFeaturesGridAdapter?.onPlanSelect(1)
                        setSelectedPlan(planList[1])
                    }
                    // Row three selects plan 2.
                    R.id.lnrRawThree -> {
                        if (isUpgradePlan) {
                            if (planList[2].isUserCurrentPlan == 1)
                                return
                            if (planList[2].isDisplay == 0)
                                return
                        }

                        planAdapter?.onPlanSelect(2)
                        proPlanFeaturesGridAdapter?.onPlanSelect(2)
                        setSelectedPlan(planList[2])
                    }
                }
            }
        })
    }

    /**
     * Builds the purchase request from the adapter's item at position; after updateAdapterPrices
     * that item carries the store price in formattedPrice. The title is taken from the header text
     * that setSelectedPlan wrote.
     */
    fun showPlaymentSelectionDialog(position: Int?) {
        if (position == null)
            return

        val paymentDetails = PaymentRequestDetails()
        paymentDetails.title = binding.tvPlanTitle.text.toString().capitalize()
        paymentDetails.paymentFor = "go_pro"
        paymentDetails.planId = planAdapter!!.data[position].planId
        paymentDetails.price = planAdapter!!.data[position].price
        paymentDetails.formattedPrice = planAdapter!!.data[position].formattedPrice
        paymentDetails.currency = planAdapter!!.data[position].currency
        paymentDetails.productId = planAdapter!!.data[position].productId
        paymentDetails.productDescription = planAdapter!!.data[position].productDescription
        paymentDetails.couponCode = ""
        paymentDetails.tagForEvent = tagForEvent
        paymentDetails.paymentSuccessFullEventName = "ch_pro_red_purchase_successful"
        paymentDetails.paymentCancelEventName = "ch_pro_red_cancel_subscription"
        paymentDetails.paymentGatewaySelectionEventName = "ch_pro_red_payment_gateway"

        // A stored value of exactly 1 opens the alternate payment screen; any other value, or
        // none, opens the Google Play one. upgradePlan and renewPlan make the same choice.
        val intent = if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("key_pref_alternate_billing_enabled") == 1) {
            Intent(this@ActivityChooseProPlan, MakePaymentAlternatePaymentActivityKt::class.java)
        } else {
            Intent(this@ActivityChooseProPlan, MakePaymentGooglePlayActivityKt::class.java)
        }

        intent.putExtra("extra_payment_details", paymentDetails)
        // REQUEST_PAYMENT ties the payment result to onActivityResult, which passes it back to
        // this screen's caller.
        startActivityForResult(intent, REQUEST_PAYMENT)

        // In skip mode this screen closes at once, so the payment screen is what the user sees
        // next and no slide animation is run here.
        if (isSkipScreen) {
            finish()
        } else {
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    /**
     * Same flow as a purchase, but the title comes from a string resource, isUpgradePlan is set to
     * 1, and the tag falls back to UPGRADE_PRO when none was passed.
     */
    fun upgradePlan(position: Int?) {
        if (position == null)
            return

        // Any failure in the analytics call is caught, so it cannot stop the payment screen from
        // opening.
        try {
            FirebaseHelper.getInstance(this).logEvent("ch_pro_upgrade")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        Logger.d("PRO PLAN NAME ${planAdapter!!.data[position].planText}")
        Logger.d("PRO PLAN PRODUCT ${planAdapter!!.data[position].productId}")
        Logger.d("PRO PLAN PRICE  ${planAdapter!!.data[position].price}")
        Logger.d("PRO PLAN PRICE FORMATED ${planAdapter!!.data[position].formattedPrice}")

        val paymentDetails = PaymentRequestDetails()
        paymentDetails.title = getString(R.string.upgrade_plan)
        paymentDetails.paymentFor = "go_pro"
        paymentDetails.planId = planAdapter!!.data[position].planId
        paymentDetails.price = planAdapter!!.data[position].price
        paymentDetails.formattedPrice = planAdapter!!.data[position].formattedPrice
        paymentDetails.currency = planAdapter!!.data[position].currency
        paymentDetails.productId = planAdapter!!.data[position].productId
        paymentDetails.productDescription = planAdapter!!.data[position].productDescription
        paymentDetails.couponCode = ""
        paymentDetails.tagForEvent = if (tagForEvent.isEmpty()) "UPGRADE_PRO" else tagForEvent
        paymentDetails.isUpgradePlan = 1
        paymentDetails.paymentSuccessFullEventName = "upgrade_pro_purchase_successful"
        paymentDetails.paymentCancelEventName = "upgrade_pro_cancel_subscription"
        paymentDetails.paymentGatewaySelectionEventName = "upgrade_payment_gateway"

        val intent = if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("key_pref_alternate_billing_enabled") == 1) {
            Intent(this@ActivityChooseProPlan, MakePaymentAlternatePaymentActivityKt::class.java)
        } else {
            Intent(this@ActivityChooseProPlan, MakePaymentGooglePlayActivityKt::class.java)
        }

        intent.putExtra("extra_payment_details", paymentDetails)
        startActivityForResult(intent, REQUEST_PAYMENT)

        if (isSkipScreen) {
            finish()
        } else {
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    /**
     * Renewal takes a plain Int because the caller has already checked planAdapter; it sets
     * isRenewPlan to 1 and falls back to the RENEW_PRO tag.
     */
    fun renewPlan(position: Int) {
        val paymentDetails = PaymentRequestDetails()
        paymentDetails.title = binding.tvPlanTitle.text.toString().capitalize()
        paymentDetails.paymentFor = "go_pro"
        paymentDetails.planId = planAdapter!!.data[position].planId
        paymentDetails.price = planAdapter!!.data[position].price
        paymentDetails.formattedPrice = planAdapter!!.data[position].formattedPrice
        paymentDetails.currency = planAdapter!!.data[position].currency
        paymentDetails.productId = planAdapter!!.data[position].productId
        paymentDetails.productDescription = planAdapter!!.data[position].productDescription
        paymentDetails.couponCode = ""
        paymentDetails.isRenewPlan = 1
        paymentDetails.tagForEvent = if (tagForEvent.isEmpty()) "RENEW_PRO" else tagForEvent
        paymentDetails.paymentSuccessFullEventName = "ch_pro_renew_purchase_successful"
        paymentDetails.paymentCancelEventName = "ch_pro_renew_cancel_subscription"
        paymentDetails.paymentGatewaySelectionEventName = "pro_renew_payment_gateway"

        val intent = if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("key_pref_alternate_billing_enabled") == 1) {
            Intent(this@ActivityChooseProPlan, MakePaymentAlternatePaymentActivityKt::class.java)
        } else {
            Intent(this@ActivityChooseProPlan, MakePaymentGooglePlayActivityKt::class.java)
        }

        intent.putExtra("extra_payment_details", paymentDetails)
        startActivityForResult(intent, REQUEST_PAYMENT)
        // Turns off the default transition before the slide animation or the finish below.
        overridePendingTransition(0, 0);

        if (isSkipScreen) {
            finish()
        } else {
            Utils.activityChangeAnimationSlide(this, true)
        }
    }


    /**
     * When this is the only activity left in the task, back opens the news feed in a fresh task
     * instead of leaving nothing on screen; otherwise the screen closes with a slide.
     */
    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            val nextIntent = Intent(this@ActivityChooseProPlan, NewsFeedActivity::class.java)
            nextIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(nextIntent)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (isUpdateRequest) {
            Utils.finishActivitySlide(this@ActivityChooseProPlan)
        } else if (isPlanSelectMode) {
            Utils.finishActivitySlide(this@ActivityChooseProPlan)
        } else {
            Utils.finishActivitySlide(this@ActivityChooseProPlan)
        }
    }

    /**
     * Sends the device id, access token, the user's country id and 1 or 0 for upgrade mode. The
     * call's tag is the one onStop cancels.
     */
    fun getMarketPlacePlanData() {
        dialog = Utils.showProgress(this, true)
        plansPending = true

        ApiCallManager.enqueue("getMarketPlacePlanData", NorviRex.apiClient.getProPlanData(Utils.udid(this), NorviRex.getApp().accessToken, NorviRex.getApp().database.currentUserCountryId, (if (isUpgradePlan) 1 else 0)), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Cleared before either branch, so a stop after the answer neither hides the
                // dialog again nor asks onRestart to fetch again.
                plansPending = false
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $err")
                    showBottomErrorBar(this@ActivityChooseProPlan, err.message)
                } else {
                    val jsonObject = response?.jsonObject
                    Logger.d("getMarketPlacePlanData $jsonObject")

                    try {
                        // Both arrays are optional; a missing header_details leaves the earlier
                        // list and adapter as they were.
                        val jsonArrayPlan: JSONArray? = jsonObject?.optJSONArray("header_details")
                        val jsonArrayFeature: JSONArray? = jsonObject?.optJSONArray("features_data")

                        if (jsonArrayPlan != null) {
                            planList = Gson().fromJson(jsonArrayPlan.toString(), object : TypeToken<ArrayList<ProPlanItem>>() {}.type)
                            // The span count equals the number of plans, so all plans fit in one
                            // row; for example three plans give three columns.
                            binding.recyclerViewPlan.layoutManager = GridLayoutManager(this@ActivityChooseProPlan, planList.size)

                            var defaultSelectedPosition = getDefaultSelectedPosition(planList)

                            // Keep the selection inside the plan list
                            if (defaultSelectedPosition >= planList.size)
                                // Example: in upgrade mode with the current plan last of three,
                                // getDefaultSelectedPosition returns 3, and this brings it back to
                                // 2.
                                defaultSelectedPosition = planList.size - 1

                            // The first response creates the adapter and fills the header; later
                            // ones only move the selection, and the new planList reaches the
                            // adapter through setNewData in updateAdapterPrices.
                            if (planAdapter == null) {
                                planAdapter = ProPlanAdapter(R.layout.raw_pro_plan_item, planList, isUpgradePlan)
                                planAdapter?.selectedPos = defaultSelectedPosition
                                setSelectedPlan(planList[defaultSelectedPosition])
                                binding.recyclerViewPlan.adapter = planAdapter
                            } else {
                                planAdapter?.selectedPos = defaultSelectedPosition
                                planAdapter?.notifyDataSetChanged()
                            }

                           // Prices are looked up only after planList is set, because
                           // updateAdapterPrices writes into planList.
                           getProProductData()
                        }


                        if (jsonArrayFeature != null) {
                            featuresList = Gson().fromJson(jsonArrayFeature.toString(), object : TypeToken<ArrayList<ProPlanFeatureGrid>>() {}.type)

                            if (proPlanFeaturesGridAdapter == null) {
                                // The grid gets both lists so it can draw one column per plan, and
                                // it copies the plan selection, or -1 if there is no plan adapter.
                                proPlanFeaturesGridAdapter = ProPlanFeaturesGridAdapter(R.layout.raw_pro_plan_feature_grid_item, featuresList, planList)
                                proPlanFeaturesGridAdapter?.selectedPos = planAdapter?.selectedPos ?: -1
                                binding.recyclerViewPlanGrid.adapter = proPlanFeaturesGridAdapter
                            } else {
                                proPlanFeaturesGridAdapter?.selectedPos = planAdapter?.selectedPos ?: -1
                                proPlanFeaturesGridAdapter?.notifyDataSetChanged()
                            }

                            if (isSkipScreen) {
                                // Skip mode presses Next by itself once both lists are bound, so
                                // the payment flow starts with no user tap.
                                binding.btnNext.callOnClick()
                            }

                            Utils.hideProgress(dialog)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })

    }

    /**
     * Uses the cached JSON list of products and prices if there is one. Otherwise it reads the
     * stored product id list, asks the billing library for those products, and caches the result.
     * If both preferences are empty, the plans keep the prices the server sent.
     */
    fun getProProductData() {
        val planString = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_pro_plan_and_price")

        if (!Utils.isEmptyString(planString)) {
            proPlanGoogleList.clear()
            val productPlanType = object : TypeToken<List<InAppProduct?>?>() {}.type
            proPlanGoogleList = Gson().fromJson(planString, productPlanType)
            updateAdapterPrices()
        } else {
            val skuList = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_google_play_pro_plan")

            if (!Utils.isEmptyString(skuList)) {
                val gsonArray = Gson()
                Logger.d(skuList)

                // Clear old price list
                proPlanGoogleList.clear()
                val productPlanType = object : TypeToken<List<String>>() {}.type
                val gsonProducList = gsonArray.fromJson<ArrayList<String>>(skuList, productPlanType)


                // The listener does nothing, since this screen only looks up prices and makes no
                // purchase through this client.
                val purchasesUpdatedListener = PurchasesUpdatedListener { _: BillingResult, _: List<Purchase>? -> }
                billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(purchasesUpdatedListener).build()

                billingClient!!.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        Logger.d("onBillingSetupFinished")
                        val queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder().setProductList(
                                mutableListOf<QueryProductDetailsParams.Product>().also {
                                    // Each stored id is requested as a one-time (INAPP) product.
                                    gsonProducList.forEach { produdId ->
                                        it.add(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(produdId)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()
                                        )
                                    }
                                }
                            ).build()


                        // The adapter update is posted with runOnUiThread so the views are only
                        // touched on the main thread.
                        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { _, productDetailsList ->
                            // process returned productDetailsList
                            for (productDetails in productDetailsList) {
                                proPlanGoogleList.add(InAppProduct(productDetails.productId, productDetails.oneTimePurchaseOfferDetails!!.formattedPrice))
                            }
                            val jsonArrayPlans = Gson().toJsonTree(proPlanGoogleList).asJsonArray
                            Logger.d("jsonArray Plans $jsonArrayPlans")

                            // Once this is saved, later calls take the cached branch and skip the
                            // billing connection.
                            PreferenceUtil.getInstance(this@ActivityChooseProPlan, AppConstants.APP_PREF).putString("pref_key_pro_plan_and_price", jsonArrayPlans.toString())
                            // The sync time is written here but not read in this file.
                            PreferenceUtil.getInstance(this@ActivityChooseProPlan, AppConstants.APP_PREF).putLong("pref_key_pro__plan_sync_time", System.currentTimeMillis())

                            runOnUiThread {
                                updateAdapterPrices()
                            }
                        }

                    }

                    // A disconnect is only logged; no retry is made, and the server prices stay on
                    // screen.
                    override fun onBillingServiceDisconnected() {
                        Logger.d("onBillingServiceDisconnected")
                    }
                })
            }
        }
    }

    /**
     * For each plan, every product with the same productId overwrites formattedPrice, so the last
     * match wins and plans without a match keep the server value. Example: plan productId "p1"
     * with product ("p1", "99.00") ends with formattedPrice "99.00". setNewData then gives the
     * adapter the current planList.
     */
    fun updateAdapterPrices() {
        for (i in 0 until planList.size) {
            for (product in proPlanGoogleList) {
                if (product.productId == planList[i].productId) {
                    planList[i].formattedPrice = product.productPrice
                }
            }
        }

        planAdapter?.apply {
            setNewData(planList)
            notifyDataSetChanged()
        }
    }

    /**
     * Order of rules: an empty list gives 0. A new purchase with no planId picks the second plan
     * when there are two or more. A planId above zero picks the matching plan. Otherwise the
     * user's current plan is picked, or the plan after it in upgrade mode. Example: upgrade,
     * current plan at index 1 of 3, result 2. If nothing matches, the second-plan rule applies
     * again.
     */
    fun getDefaultSelectedPosition(planList: ArrayList<ProPlanItem>?): Int {
        if (planList.isNullOrEmpty())
            return 0

        if (!isUpgradePlan && !isRenewPlan && (planId ?: 0) <= 0)
            return if (planList.size > 1) 1 else 0

        for (i in 0 until planList.size) {
            if ((planId ?: 0) > 0) {
                if (planList[i].planId == planId)
                    return i;
            } else if (planList[i].isUserCurrentPlan == 1)
                return if (isUpgradePlan) i + 1 else i
        }

        return if (planList.size > 1) 1 else 0
    }

    /**
     * The title turns underscores into " + ", so "a_b" shows as "a + b". In upgrade mode the price
     * reads "<offer> <actual>", each with the currency string in front, and only the actual price
     * is struck through; other modes show the plain price.
     */
    fun setSelectedPlan(proPlanItem: ProPlanItem?) {
        binding.tvPlanTitle.text = proPlanItem?.planType?.replace("_", " + ")
        Utils.setImageFromUrl(this, proPlanItem?.icon,
                binding.ivPlanIcon, true, true, -1, false,
                null, "", "")

        if (isUpgradePlan) {
            val price = getString(R.string.rupees) + proPlanItem?.actualPrice
            val offerPrice = getString(R.string.rupees) + proPlanItem?.discountedPrice

            binding.tvPlanPrice.text = Utils.getStrikeThroughSpanTextSingle(this, "$offerPrice $price", price)
        } else {
            binding.tvPlanPrice.text = proPlanItem?.price
        }
    }

    fun initControl() {

        // Each flag is read only when its extra is present, so a missing extra keeps the field's
        // default.
        if (intent != null && intent.hasExtra("is_tournament_edit"))
            isEditMode = intent.extras?.getBoolean("is_tournament_edit")

        if (intent != null && intent.hasExtra("is_plan_select_mode"))
            isPlanSelectMode = intent.extras?.getBoolean("is_plan_select_mode") ?: false

        if (intent != null && intent.hasExtra("is_upgrade_plan"))
            isUpgradePlan = intent.extras?.getBoolean("is_upgrade_plan") ?: false

        if (intent != null && intent.hasExtra("is_renew_plan"))
            isRenewPlan = intent.extras?.getBoolean("is_renew_plan") ?: false

        if (intent != null && intent.hasExtra("is_skip_screen"))
            isSkipScreen = intent.extras?.getBoolean("is_skip_screen") ?: false

        if (intent != null && intent.hasExtra("extra_plan_id"))
            // An int extra read through the nullable extras, which is why planId is an Int?.
            planId = intent.extras?.getInt("extra_plan_id")

        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = intent.extras?.getString("pro_from_tag").toString()
        }

        title = (if (isPlanSelectMode) getString(R.string.title_choose_your_plan) else getString(R.string.title_choose_your_plan)).toString()

        // The button label follows the mode: upgrade, or continue for purchase and renewal.
        binding.btnNext.text = if (isUpgradePlan) getString(R.string.upgrade) else getString(R.string.btn_continue)

        if (isSkipScreen)
            // In skip mode the plan list is hidden, because Next is pressed automatically once the
            // data loads.
            binding.rtlPlans.visibility = View.GONE
    }


    /**
     * The dialog is hidden only while the plan request is unanswered; every tagged call this
     * screen may have started is cancelled so no callback arrives while it is stopped.
     */
    override fun onStop() {
        super.onStop()
        if (plansPending) Utils.hideProgress(dialog)
        ApiCallManager.cancelCall("getMarketPlacePlanData")
        ApiCallManager.cancelCall("activeMarketPlace")
        ApiCallManager.cancelCall("AddPaymentRequestKt")
        ApiCallManager.cancelCall("getMarketPlacePlanData")

    }

    override fun onRestart() {
        super.onRestart()
        // Asks again for the plan list whose request onStop cancelled.
        if (plansPending) getMarketPlacePlanData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it follows the same last-activity rule
     * as the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Draws the whole title with the custom font span; initControl sets the title after onCreate
     * has installed the toolbar, so on that path the action bar branch runs, and super is used
     * only when there is none.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val newTitle = SpannableString(title)
            newTitle.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, newTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val actionBar = supportActionBar
            actionBar!!.title = newTitle
            Utils.findTextViewTitle(newTitle.toString(), actionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Only RESULT_OK with a request code other than 188 is handled. A payment result is handed
     * back to the caller with its data, and this screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode != 188) {
            if (requestCode == REQUEST_ADD_UPDATE_POST)  {
                if (data != null && data.hasExtra("is_upgrade_plan") && data.extras?.getBoolean("is_upgrade_plan", false) == true) {
                    // An upgrade result keeps this screen open and records the selected plan's id,
                    // or -1 when there is none, so a later plan load preselects it.
                    planId = planAdapter?.data?.get(planAdapter?.selectedPos!!)?.planId ?: -1
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else if (requestCode == REQUEST_PAYMENT) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }
}
