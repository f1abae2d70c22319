package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.databinding.ActivityMakePaymentBinding
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * Starts a purchase for several product types (pro plan, gift pro, premium features, ground
 * booking, marketplace, T-shirt). Each type logs a gateway-selection event, then posts a payment
 * request whose response starts Razorpay checkout.
 */
class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
    OnCreditCardStateChanged {
    lateinit var binding: ActivityMakePaymentBinding
    internal var dialog: Dialog? = null

    var payTmRequestParams: PayTmRequestParams? = null
    var planId: Int? = null
    var price: String? = null
    var finalPrice: String? = null
    /**
     * 0 means no payment id has been set. It is still sent as-is in payment requests.
     */
    var paymentId: Int = 0
    var couponMasterId: Int? = null
    var userCouponMappingId: Int? = null
    var paymentMethod: String? = null
    var selectedPaymentData: PaymentDataModel? = null
    var selectedUPIApp: UpiAppDetails? = null
    var tagForEvent: String? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var matchId: Int = 0
    var giftProUserId: Int = 0

    /**
     * Sends the typed promo code with the undiscounted price, not finalPrice.
     */
    fun getRequest(): JsonObject {
        val request = JsonObject()
        request.addProperty("coupon_code", binding.edtPromoCode.text.toString())
        request.addProperty("amount", price)
        request.addProperty("plan_id", planId)
        request.addProperty("type", paymentRequestDetails?.paymentFor)
        return request
    }

    fun onGoProBuyClick() {
        Logger.d("paymentId $paymentId")
        // Analytics runs inside its own try, so a logging failure never stops the payment request
        // that follows.
        try {
            // The event is logged only when paymentRequestDetails supplies an event name.
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                FirebaseHelper.getInstance(this).logEvent(
                    eventName,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // && binds tighter than ||, so the subscription path is taken only for "upi" with the UPI
        // box checked or "card" with the card box checked. Any other method goes through the
        // one-time request. A null planId on the subscription path sends nothing.
        if (paymentMethod == "upi" && binding.cbIsUPISubscription.isChecked || paymentMethod == "card" && binding.cbIsCardSubscription.isChecked) {
            planId?.let { getSubscriptionId(paymentId, it) }
        } else {
            goProAddPaymentRequest(
                paymentId,
                planId,
                finalPrice,
                couponMasterId,
                userCouponMappingId
            )
        }
    }

    fun getSelectedMerchantOptionName(): String? {
        // A null paymentMethod returns "" before the when runs, so the event always gets a
        // non-null merchant for that case.
        return when (paymentMethod ?: return "") {

            "upi" -> {
                // A UPI choice with no package name means a typed VPA rather than an installed
                // app.
                return if (selectedUPIApp?.packageName.isNullOrEmpty())
                    "Other VPA"
                else
                    selectedUPIApp?.appName
            }

            "netbanking",
            "wallet" -> {
                selectedPaymentData?.title
            }
            else -> {
                ""
            }
        }

    }

    fun onGiftProBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                FirebaseHelper.getInstance(this).logEvent(
                    eventName,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        goProAddPaymentRequest(
            paymentId,
            planId,
            finalPrice,
            couponMasterId,
            userCouponMappingId
        )
    }

    fun onPremiumFeatureBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                FirebaseHelper.getInstance(this).logEvent(
                    eventName,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        premiumFeatureAddPaymentRequest(paymentId)
    }

    fun onBookAGroundClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                FirebaseHelper.getInstance(this).logEvent(
                    eventName,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bookAGroundAddPaymentRequest()
    }

    fun onMarketPlaceBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            // Marketplace always logs under this fixed name, whatever paymentRequestDetails holds.
            FirebaseHelper.getInstance(this).logEvent(
                "market_plan_payment_gateway_selection",
                "selectedMerchant", getSelectedMerchantOptionName(),
                "selectedGateway", paymentMethod,
                "planAmount", price,
                "source", tagForEvent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        marketPlaceAddPaymentRequest()
    }

    fun onTShirtBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                FirebaseHelper.getInstance(this).logEvent(
                    eventName,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        buyTShirtAddPaymentRequest()
    }

    /**
     * These parameters shadow the fields of the same name. Callers pass finalPrice as price, so
     * "amount" is the price after any coupon.
     */
    fun goProAddPaymentRequest(
        paymentId: Int?,
        planId: Int?,
        price: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?
    ) {
        // The dialog is kept in a field so the callback hides whichever dialog is current when the
        // response arrives.
        dialog = Utils.showProgress(this@MakePaymentActivityKt, true)
        val request = JsonObject()
        request.addProperty("plan_id", planId)
        request.addProperty("payment_id", paymentId)
        request.addProperty("amount", price)
        request.addProperty("match_id", matchId)
        request.addProperty("coupon_master_id", couponMasterId)
        request.addProperty("user_coupon_mapping_id", userCouponMappingId)
        request.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
        request.addProperty("package_name", selectedUPIApp?.packageName)

        // Only gift purchases carry is_gift_pro and the recipient, so giftProUserId is ignored for
        // other payment types.
        if (paymentRequestDetails?.paymentFor == "GIFT_PRO") {
            request.addProperty("is_gift_pro", 1)
            request.addProperty("to_user_id", giftProUserId)
        }
        // matches_count is sent only when positive. A null matchCount counts as 0, so the key is
        // left out.
        if ((paymentRequestDetails?.matchCount ?: 0) > 0)
            request.addProperty(
                "matches_count",
                paymentRequestDetails?.matchCount
            )

        Logger.d("AddLiveStreamPaymentRequestKt $request")

        ApiCallManager.enqueue(
            "AddPaymentRequestKt",
            NorviRex.apiClient.addCricInsightsPayment(
                Utils.udid(
                    this
                ),
                NorviRex.getApp().accessToken, request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: com.norvirex.norvirex.api.response.ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // The progress dialog is hidden here because the return skips the hideProgress
                    // call at the end.
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(this@MakePaymentActivityKt, err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObject = response?.jsonObject
                    Logger.d("AddPaymentRequestKt $jsonObject")
                    try {
                        if (jsonObject != null) {
                            // Passes false, so this request always starts a one-time payment,
                            // never a subscription.
                            handleAddPaymentResponse(jsonObject, false)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            }
        )
    }

    fun handleAddPaymentResponse(jsonObject: JSONObject?, isSubscription: Boolean) {
        if (jsonObject == null) return
        // The response object is re-parsed through its string form. A JSONObject's toString is
        // never empty, so fromJson gives a non-null result and the !! below holds.
        payTmRequestParams = Gson().fromJson(jsonObject.toString(), PayTmRequestParams::class.java)
        initializeRazorPayment(payTmRequestParams!!, isSubscription)
    }

    fun premiumFeatureAddPaymentRequest(paymentId: Int?) {
        dialog = Utils.showProgress(this@MakePaymentActivityKt, true)
        val request = JsonObject()
        var call: Call<JsonObject>? = null
        when (paymentRequestDetails?.paymentFor) {
            "SUPER_SPONSOR" -> {
                request.addProperty("plan_id", paymentRequestDetails?.planId)
                request.addProperty("payment_id", paymentId)
                // Super sponsor takes its plan, amount and ids from paymentRequestDetails rather
                // than the screen fields. No coupon ids are sent.
                request.addProperty("amount", paymentRequestDetails?.price)
                request.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                request.addProperty("package_name", selectedUPIApp?.packageName)
                request.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
                call = NorviRex.apiClient.addSuperSponsorPayment(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken, request
                )
            }

            "SCORE_TICKER", "LIVE_STREAM" -> {
                request.addProperty("plan_id", paymentRequestDetails?.planId)
                request.addProperty("payment_id", paymentId)
                // Unlike super sponsor, this sends finalPrice (the price after any coupon) and the
                // coupon ids.
                request.addProperty("amount", finalPrice)
                request.addProperty("match_id", matchId)
                request.addProperty("plan_type", paymentRequestDetails?.planType)
                request.addProperty("package_name", selectedUPIApp?.packageName)
                request.addProperty("coupon_master_id", couponMasterId)
                request.addProperty("user_coupon_mapping_id", userCouponMappingId)
                if ((paymentRequestDetails?.matchCount ?: 0) > 0)
                    request.addProperty(
                        "matches_count",
                        paymentRequestDetails?.matchCount
                    )

                // Score ticker and live stream share one request body. Only the endpoint differs.
                call = if (paymentRequestDetails?.paymentFor == "LIVE_STREAM")
                    NorviRex.apiClient.addLiveStreamPayment(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken, request
                    )
                else
                    NorviRex.apiClient.addScoreTickerPayment(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken, request
                    )
            }
        }

        // A paymentFor other than SUPER_SPONSOR, SCORE_TICKER or LIVE_STREAM builds no call, so no
        // request is sent.
        if (call == null) return
        Logger.d("premiumFeatureAddPaymentRequest $request")
        ApiCallManager.enqueue(
            "premiumFeatureAddPaymentRequest",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: com.norvirex.norvirex.api.response.ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (err != null) {
                        Logger.d("premiumFeatureAddPaymentRequest err $err")
                        showBottomErrorBar(this@MakePaymentActivityKt, err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObject = response?.jsonObject
                    Logger.d("premiumFeatureAddPaymentRequest Response $jsonObject")
                    try {
                        if (jsonObject != null) {
                            handleAddPaymentResponse(jsonObject, false)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            }
        )
    }

}
