package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MakePaymentGooglePlayActivityKt : BaseActivity(), ProPlanSelectListener,
    BillingClientStateListener, ProductDetailsResponseListener {

    var pricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var paymentScreenPlanData: PaymentScreenPlanData? = null
    var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null

    var billingClient: BillingClient? = null
    var dialog: Dialog? = null
    var isCouponApplied = false
    var paymentId = 0
    var price: String? = null
    var finalPrice: String? = null
    var couponMasterId: Int? = null
    var userCouponMappingId: Int? = null
    var couponCode: String? = null
    var paymentMethod: String? = null

    override fun onPlanSelect(plan: ProPlanItem?) {
        // Runs only when a different plan is picked, so choosing the current plan again does not
        // refetch screen data or reset the coupon.
        if (paymentRequestDetails?.planId != plan?.planId) {
            // An applied coupon is removed before switching, so its discount never carries over to
            // the new plan's price.
            if (isCouponApplied)
                binding.tvRemove.callOnClick()

            paymentRequestDetails?.title = plan?.title?.replace("_", " + ")
            paymentRequestDetails?.planId = plan?.planId
            paymentRequestDetails?.formattedPrice = plan?.formattedPrice
            // Upgrades are charged the plan's discounted price and every other purchase its actual
            // price.
            paymentRequestDetails?.price =
                if (paymentRequestDetails?.isUpgradePlan == 1) plan?.discountedPrice
                else plan?.actualPrice
            paymentRequestDetails?.planNote = plan?.note
            setProUI()
            getPaymentScreenPlanData()
            // Reapplies the current payment method to the new plan. A missing method is passed as
            // an empty string.
            onPaymentMethodSelected(paymentMethod ?: "")
            updateActivePromoCode()
        }
    }

    fun bindWidgetEventHandler() {
        binding.btnCancel.setOnClickListener {
            onBackPressed()
            // Leaving the screen happens first, and analytics failures are caught so they never
            // block it.
            try {
                if (paymentRequestDetails?.paymentFor == "go_pro")
                    FirebaseHelper.getInstance(this@MakePaymentGooglePlayActivityKt)
                        .logEvent("cancel_pro_button_click", "planAmount", price)
                else if (paymentRequestDetails?.paymentFor == "market_place") {
                    FirebaseHelper.getInstance(this@MakePaymentGooglePlayActivityKt)
                        .logEvent("cancel_market_button_click", "planAmount", price)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        binding.btnPayNow.setOnClickListener {
            // Guests are stopped before any payment request is made.
            if (NorviRex.getApp().isGuestUser) {
                CommonUtilsKt.showBottomWarningBar(
                    this@MakePaymentGooglePlayActivityKt,
                    getString(R.string.please_login_msg)
                )
                return@setOnClickListener
            }

            onPayNowClick()
        }

        // The pay button's label follows the subscription checkbox.
        binding.cbIsUPISubscription.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.btnPayNow.text = getString(R.string.btn_subscribe)
            else binding.btnPayNow.text = getString(R.string.pay_now)
        }

        binding.recyclerViewActiveOffers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (NorviRex.getApp().isGuestUser) {
                    CommonUtilsKt.showBottomWarningBar(
                        this@MakePaymentGooglePlayActivityKt,
                        getString(R.string.please_login_msg)
                    )
                    return
                }

                binding.edtPromoCode.setText(proActiveOffersAdapterKt?.data?.get(position)?.couponCode)
                proActiveOffersAdapterKt?.notifyDataSetChanged()
                // Goes through the Apply button's handler, so the same empty-code check applies to
                // offers picked from the list.
                binding.tvApply.callOnClick()
            }
        })

        binding.tvApply.setOnClickListener {
            if (!Utils.isEmptyString(binding.edtPromoCode.text.toString()))
                applyPromoCode()
            else
                CommonUtilsKt.showBottomErrorBar(
                    this@MakePaymentGooglePlayActivityKt,
                    getString(R.string.err_enter_promo_code)
                )
        }

        binding.tvRemove.setOnClickListener {
            binding.lnrApplyPromoCode.visibility = View.VISIBLE
            binding.lnrAppliedPromoCode.visibility = View.GONE
            // Removing a coupon restores the undiscounted price.
            finalPrice = price
            // The store's formatted price is preferred. Without it, the price gets a currency
            // prefix, falling back to the rupee symbol when no currency is set.
            if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice))
                binding.tvFinalPrice.text = StringBuilder().append(
                    if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees)
                    else paymentRequestDetails?.currency
                ).append(finalPrice).toString()
            else
                binding.tvFinalPrice.text = paymentRequestDetails?.formattedPrice
            binding.tvFinalPrice.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
            binding.tvPrice.visibility = View.GONE
            // -1 marks "no coupon" for both ids.
            couponMasterId = -1
            userCouponMappingId = -1
            isCouponApplied = false
            // The subscription option and its default checked state come back only for plans that
            // allow subscription.
            if (paymentScreenPlanData?.isSubscriptionEnabledForPlan == 1) {
                binding.rtlUPISubscription.visibility = View.VISIBLE
                binding.cbIsUPISubscription.isChecked =
                    paymentScreenPlanData != null && paymentScreenPlanData?.isDefaultSubscriptionOn == 1
            }
        }

        binding.layoutPaymentStatus.btnAction.setOnClickListener {
            // The branch is chosen by the button's current text, compared case-insensitively with
            // string resources. Changing those strings or the text set on this button changes
            // which action runs.
            if (binding.layoutPaymentStatus.btnAction.text.toString()
                    .equals(getString(R.string.explore_pro), true)
            ) {
                // The landing screen opens only for a valid device, but the result is OK and the
                // activity finishes in either case.
                if (NorviRex.getApp().currentUser?.isValidDevice == 1) {
                    startActivity(Intent(this@MakePaymentGooglePlayActivityKt, ProLandingScreenActivityKt::class.java))
                    Utils.activityChangeAnimationSlide(this@MakePaymentGooglePlayActivityKt, true)
                }
                setResult(Activity.RESULT_OK)
                finish()
            } else if (binding.layoutPaymentStatus.btnAction.text.toString()
                    .equals(getString(R.string.btn_post_your_first_ad), true) ||
                binding.layoutPaymentStatus.btnAction.text.toString()
                    .equals(getString(R.string.btn_take_me_to_market_place), true)
                || binding.layoutPaymentStatus.btnAction.text.toString()
                    .equals(getString(R.string.btn_take_me_to_jobs), true)
            ) {
                val intent = Intent()
                if (binding.layoutPaymentStatus.btnAction.text.toString()
                        .equals(getString(R.string.btn_post_your_first_ad), true)
                ) {
                    intent.putExtra("hasAddOption", true)
                    setResult(Activity.RESULT_OK, intent)
                    Utils.finishActivitySlide(this@MakePaymentGooglePlayActivityKt)
                } else if (binding.layoutPaymentStatus.btnAction.text.toString()
                        .equals(getString(R.string.btn_take_me_to_market_place), true)
                ) {
                    // go to explore the app screen
                    val intentNewsFeedActivity =
                        Intent(this@MakePaymentGooglePlayActivityKt, NewsFeedActivity::class.java)
                    // NEW_TASK with CLEAR_TASK drops the existing back stack, so the news feed
                    // becomes the new root, opened at parent position 3.
                    intentNewsFeedActivity.putExtra("extra_parent_position", 3)
                    intentNewsFeedActivity.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intentNewsFeedActivity)
                    Utils.activityChangeAnimationSlide(this@MakePaymentGooglePlayActivityKt, true)
                    Utils.hideProgress(dialog)
                }
            } else {
                // Any other label returns from the status view to the payment form.
                setTitle(paymentRequestDetails?.title)
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.VISIBLE
                binding.layBottom.visibility = View.VISIBLE
            }
        }

        binding.tvChangePlan.setOnClickListener {
            getProDrawerPlanData()
        }
    }

    fun initialiseInAppBilling() {
        // Pending purchases must be enabled before build(). Purchase updates are forwarded to
        // onPurchasesUpdated1.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
            .setListener { billingResult, purchases ->
                onPurchasesUpdated1(billingResult, purchases)
            }
            .build()
    }

    fun establishConnection() {
        // Requires initialiseInAppBilling to have run first, or this throws. This activity
        // receives the connection callbacks as the BillingClientStateListener.
        billingClient!!.startConnection(this)
    }

    fun onPayNowClick() {
        // A payment request is added only after validation passes.
        if (!validate()) return
        addPaymentRequest(paymentId)
    }

    fun openPlanBottomSheet(pricingPlanPaymentKt: InsightPricingPlanPaymentKt?) {
        // A null plan list shows nothing.
        if (pricingPlanPaymentKt == null) return

        val goProPlansBottomSheetFragmentKt =
            GoProPlansBottomSheetFragmentKt.newInstance2(pricingPlanPaymentKt, paymentRequestDetails?.planId)
        goProPlansBottomSheetFragmentKt.show(
            supportFragmentManager,
            goProPlansBottomSheetFragmentKt.tag
        )
    }

    fun getProDrawerPlanData() {
        // Plan data is fetched at most once per activity. Later taps reuse the cached copy unless
        // a request failed.
        if (pricingPlanPaymentKt != null) {
            openPlanBottomSheet(pricingPlanPaymentKt)
        } else { // get data from api
            // This local dialog hides the activity's dialog field. The callback hides only this
            // one.
            val dialog = Utils.showProgress(this@MakePaymentGooglePlayActivityKt, true)
            ApiCallManager.enqueue(
                "getProDrawerPlanData",
                NorviRex.apiClient.getProDrawerPlanData(
                    Utils.udid(this@MakePaymentGooglePlayActivityKt),
                    NorviRex.getApp().accessToken,
                    paymentRequestDetails?.isRenewPlan ?: 0,
                    paymentRequestDetails?.isUpgradePlan ?: 0
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(dialog)
                        if (err != null) {
                            CommonUtilsKt.showBottomErrorBar(this@MakePaymentGooglePlayActivityKt, err.message)
                            return
                        }
                        // Only cached on success. After an error, the next tap fetches again.
                        pricingPlanPaymentKt = Gson().fromJson(
                            response?.data.toString(),
                            InsightPricingPlanPaymentKt::class.java
                        )
                        openPlanBottomSheet(pricingPlanPaymentKt)
                    }
                }
            )
        }
    }


    fun getPaymentScreenPlanData() {
        val dialog = Utils.showProgress(this@MakePaymentGooglePlayActivityKt, true, false)
        ApiCallManager.enqueue(
            "getPaymentScreenPlanData",
            NorviRex.apiClient.getPaymentScreenPlanData(
                Utils.udid(this@MakePaymentGooglePlayActivityKt),
                NorviRex.getApp().accessToken,
                paymentRequestDetails?.planId ?: 0,
                paymentRequestDetails?.isRenewPlan ?: 0
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        CommonUtilsKt.showBottomErrorBar(this@MakePaymentGooglePlayActivityKt, err.message)
                        return
                    }
                    // On error the previous plan data is kept, so subscription settings may still
                    // reflect the earlier plan.
                    paymentScreenPlanData =
                        Gson().fromJson(response?.data.toString(), PaymentScreenPlanData::class.java)
                }
            }
        )
    }

    fun getProActiveOffers() {
        val dialog = Utils.showProgress(this@MakePaymentGooglePlayActivityKt, true)
        ApiCallManager.enqueue(
            "getProActiveOffers",
            NorviRex.apiClient
                .getProActiveOffers(Utils.udid(this@MakePaymentGooglePlayActivityKt), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // Offer loading fails silently. The list just keeps its current contents.
                    if (err != null) {
                        return
                    }
                    val offers: ArrayList<PromoCodeModel> = Gson().fromJson(
                        response?.data.toString(),
                        object : TypeToken<ArrayList<PromoCodeModel>>() {}.type
                    )
                    // Replaces the whole list rather than appending.
                    proActiveOffersAdapterKt?.setNewData(offers)
                }
            }
        )
    }

}
