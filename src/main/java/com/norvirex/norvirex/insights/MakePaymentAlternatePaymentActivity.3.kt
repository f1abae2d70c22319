package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMakePaymentAlternatePaymentBinding
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject
import retrofit2.Call

/**
 * Handles the Razorpay payment result, plan selection, card-entry state and Google Play Billing
 * callbacks for one payment screen.
 */
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener, ProductDetailsResponseListener,
    PurchasesUpdatedListener, UserChoiceBillingListener {

    // global variables
    internal var dialog: Dialog? = null
    var maxLength = 0
    var minLength = 0
    var country: Country? = null

    var invalidPaymentType: String? = null
    var tagForEvent: String? = null
    var paymentId = 0
    var isUpdateRequest = false
    var paymentSuccessJson: JSONObject? = null
    var proPlanGoogleList: ArrayList<InAppProduct> = ArrayList()

    // payment gateway
    var razorpay: Razorpay? = null
    var selectedUPIApp: UpiAppDetails? = null
    var selectedPaymentData: PaymentDataModel? = null

    // inputs
    var paymentRequestDetails: PaymentRequestDetails? = null
    var paymentMethod: String? = null

    var finalPrice: String? = null
    lateinit var binding: ActivityMakePaymentAlternatePaymentBinding

    /**
     * Returns false and shows the email field only for a signed-in user with no email; guests and
     * users with an email get true and the field hidden.
     */
    fun checkIsEmailIdRequired(): Boolean {
        if (!NorviRex.getApp().isGuestUser && Utils.isEmptyString(NorviRex.getApp().currentUser.email)) {
            binding.lnrEmail.visibility = View.VISIBLE
            return false
        } else
            binding.lnrEmail.visibility = View.GONE
        return true
    }

    /**
     * Same rule as the email check. When the field is shown, the country's length limits also
     * apply to the mobile input.
     */
    fun checkIsMobileRequired(): Boolean {
        if (!NorviRex.getApp().isGuestUser && Utils.isEmptyString(NorviRex.getApp().currentUser.mobile)) {
            binding.lnrMobile.visibility = View.VISIBLE
            // Country id 1 is the fallback when there is no current user.
            var countryId = 1
            if (NorviRex.getApp().currentUser != null)
                countryId = NorviRex.getApp().currentUser.countryId

            country = NorviRex.getApp().database.getCountryFromId(countryId)
            country?.let {
                maxLength = it.mobileMaxLength
                minLength = country?.mobileMinLength?:10
                // This replaces every existing filter on the field with a single length cap.
                val FilterArray = arrayOfNulls<InputFilter>(1)
                FilterArray[0] = InputFilter.LengthFilter(maxLength)
                binding.edtMobile.filters = FilterArray

                binding.edtMobile.inputType = InputType.TYPE_CLASS_NUMBER
            }

            return false
        } else
            binding.lnrMobile.visibility = View.GONE

        return true
    }

    /**
     * Only "googlePlay" maps to payment id 10; every other method, including unknown ones, maps to
     * 2.
     */
    fun onPaymentMethodSelected(paymentMethod: String) {
        this.paymentMethod = paymentMethod
        if(paymentMethod == "googlePlay") {
            paymentId = 10
        }else {
            paymentId = 2
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * While the Razorpay web view is open, back closes it and lets Razorpay handle the cancel
     * instead of leaving the screen.
     */
    override fun onBackPressed() {
        Logger.d("onPaymentError ---")
        if (binding.paymentWebView.visibility == View.VISIBLE) {
            binding.paymentWebView.visibility = View.GONE
            razorpay?.onBackPressed()
        } else {
            // A result is returned only after an update request; otherwise the screen closes with
            // no result set.
            if (isUpdateRequest) {
                val data = Intent()
                // The market-place target is chosen from the status button's current label, so
                // changing those strings changes what the caller receives.
                if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    // Take User to  market screen
                    if (binding.layoutPaymentStatus.btnAction.text.toString()
                            .equals(getString(R.string.btn_post_your_first_ad), true)
                    ) {
                        data.putExtra("hasAddOption", true)
                    } else if (binding.layoutPaymentStatus.btnAction.text.toString()
                            .equals(getString(R.string.btn_take_me_to_market_place), true)
                    ) {
                        data.putExtra("is_market_place", true)
                    }
                } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    data.putExtra("extra_is_start_streaming", false)
                    // optInt gives 0 for a missing key. If there is no success JSON at all, the
                    // extra is null.
                    data.putExtra("extra_transaction_id", paymentSuccessJson?.optInt("streaming_paid_transaction_id"))
                    data.putExtra("extra_streaming_purchased_plan_inning", paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning"))
                }
                setResult(Activity.RESULT_OK, data)
            }
            Utils.finishActivitySlide(this)
        }
    }

    fun applyPromoCode() {
        Utils.hideSoftKeyboard(this)

        val call: Call<JsonObject>
        // Live stream and score ticker coupons use the value-added-service endpoint; every other
        // payment type uses the general one.
        if (this.paymentRequestDetails?.paymentFor == "LIVE_STREAM" || this.paymentRequestDetails?.paymentFor == "SCORE_TICKER")
            call = NorviRex.apiClient.applyPromoCodeVAS(Utils.udid(this), NorviRex.getApp().accessToken, getRequest())
        else
            call = NorviRex.apiClient.applyPromoCode(Utils.udid(this), NorviRex.getApp().accessToken, getRequest())
        // Every path of the callback below hides this dialog.
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("applyPromoCode", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (null != err) {
                    showBottomErrorBar(err.message)
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    return
                }

                val json = (response?.data as JsonObject).toString()
                val data = JSONObject(json)
                Logger.d("applyPromoCode $data")

                showBottomSuccessBar(data.optString("message").toString())

                binding.lnrApplyPromoCode.visibility = View.GONE
                binding.lnrAppliedPromoCode.visibility = View.VISIBLE
                binding.tvAppliedPromoCode.text = binding.edtPromoCode.text.toString()
                binding.edtPromoCode.setText("")
                binding.tvPrice.visibility = View.VISIBLE
                //set this price
                if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
                    binding.tvPrice.text = "${paymentRequestDetails?.currency.takeUnless {
                        it.isNullOrEmpty()
                    } ?: getString(R.string.rupees)}${finalPrice}"
                    finalPrice = data.optString("discount_amount").toString()
                    binding.tvFinalPrice.text = "${paymentRequestDetails?.currency.takeUnless {
                        it.isNullOrEmpty()
                    } ?: getString(R.string.rupees)}${finalPrice}"
                } else {
                    binding.tvPrice.text = paymentRequestDetails?.formattedPrice
                    finalPrice = data.optString("discount_amount").toString()
                    // With Google Play products loaded, the final price shows the store price of
                    // the product whose id matches the coupon's product_id.
                    if (proPlanGoogleList.size > 0) {
                        val list = proPlanGoogleList.filter { model -> model.productId == data.optString("product_id") }
                        if (list.isNotEmpty()) {
                            binding.tvFinalPrice.text = list[0].productPrice
                        } else {
                            binding.tvPrice.text = paymentRequestDetails?.formattedPrice ?: null
                        }
                    } else {
                        binding.tvPrice.text = paymentRequestDetails?.formattedPrice ?: null
                    }
                }

                // These ids are sent with the later payment request to tie the payment to this
                // coupon.
                isCouponApplied = true
                couponMasterId = data.optInt("coupon_master_id")
                userCouponMappingId = data.optInt("user_coupon_mapping_id")
                invalidPaymentType = data.optString("invalid_payment_message")

                // An applied coupon turns off and hides both subscription options, so checkout
                // always takes the one-time payment path.
                binding.cbIsUPISubscription.isChecked = false
                binding.rtlUPISubscription.visibility = View.GONE
                binding.cbIsCardSubscription.isChecked = false
                binding.rtlCardSubscription.visibility = View.GONE
                binding.tvFinalPrice.setTextColor(ContextCompat.getColor(this@MakePaymentAlternatePaymentActivityKt, R.color.win_team))
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * The coupon code is read when the request is built, before a successful apply clears the
     * field. Gson stores null values as JSON null.
     */
    fun getRequest(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("coupon_code", binding.edtPromoCode.text.toString())
        jsonObject.addProperty("amount", price)
        jsonObject.addProperty("plan_id", planId)
        jsonObject.addProperty("type", paymentRequestDetails?.paymentFor)
        jsonObject.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
        Logger.d("Appy coupn request $jsonObject")
        return jsonObject
    }

    var planId: Int? = null
    var price: String? = null
    var couponMasterId: Int? = null
    var userCouponMappingId: Int? = null
    var isCouponApplied = false

    /**
     * Analytics errors are caught so they never block the purchase.
     */
    fun onGoProBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                FirebaseHelper.getInstance(this).logEvent(it,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source",tagForEvent)
            }
        } catch(exception: Exception) {
            exception.printStackTrace()
        }

        // The subscription path is taken only for UPI or card with its subscription box ticked. If
        // planId is null, that path does nothing.
        if ((paymentMethod == "upi" && binding.cbIsUPISubscription.isChecked) || (paymentMethod == "card" && binding.cbIsCardSubscription.isChecked)) {
            planId?.let { getSubscriptionId(paymentId,it) }
        } else {
            goProAddPaymentRequest(paymentId, planId, finalPrice, couponMasterId, userCouponMappingId)
        }
    }

    /**
     * A UPI choice with no app package means a manually typed VPA.
     */
    fun getSelectedMerchantOptionName(): String? {
        return when(paymentMethod) {
            "upi" -> {
                if (selectedUPIApp?.packageName.isNullOrEmpty())
                    "Other VPA"
                else
                    selectedUPIApp?.appName
            }

            "wallet", "netbanking" -> selectedPaymentData?.title

            "card" -> ""

            else -> ""
        }
    }

    /**
     * Gifts always use the one-time payment request, whatever the subscription boxes show.
     */
    fun onGiftProBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                FirebaseHelper.getInstance(this).logEvent(it,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source",tagForEvent)
            }
        } catch(exception: Exception) {
            exception.printStackTrace()
        }
        goProAddPaymentRequest(paymentId, planId, finalPrice, couponMasterId, userCouponMappingId)
    }

    /**
     * Premium features send only the payment id. No plan, price or coupon goes into this request.
     */
    fun onPremiumFeatureBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                FirebaseHelper.getInstance(this).logEvent(it,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source",tagForEvent)
            }
        } catch(exception: Exception) {
            exception.printStackTrace()
        }
        premiumFeatureAddPaymentRequest(paymentId)
    }
}
