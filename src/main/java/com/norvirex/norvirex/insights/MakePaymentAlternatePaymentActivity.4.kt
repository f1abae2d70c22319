package com.norvirex.norvirex.insights

import android.app.Dialog
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PayTmRequestParams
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
 * Builds the add-payment request for each purchase type, sends it to the matching endpoint, and
 * passes the server response to handleAddPaymentResponse.
 */
class MakePaymentAlternatePaymentActivityKt : BaseActivity(),
    PaymentResultWithDataListener, ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesUpdatedListener, UserChoiceBillingListener {

    var paymentMethod : String? = null
    var price: String? = null
    var finalPrice: String? = null
    var matchId: Int = 0
    var couponMasterId: Int? = null

    var giftProUserId = 0
    var externalTransactionToken = ""
    var selectedUPIApp: UpiAppDetails? = null

    var userCouponMappingId: Int? = null

    var paymentRequestDetails: PaymentRequestDetails? = null
    var paymentId: Int = 0
    var tagForEvent: String? = null
    internal var dialog: Dialog? = null
    var payTmRequestParams: PayTmRequestParams? = null


    /**
     * The analytics event is logged only when an event name is configured. A logging failure is
     * caught so the payment request below still goes out.
     */
    fun onBookAGroundClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                FirebaseHelper.getInstance(this).logEvent(
                    it, "selectedMerchant",
                    selectedMerchantOptionName,
                    "selectedGateway", paymentMethod,
                    "planAmount", price, "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bookAGroundAddPaymentRequest()
    }

    /**
     * Unlike the ground and T-shirt flows, this event name is fixed rather than taken from
     * paymentRequestDetails.
     */
    fun onMarketPlaceBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "market_plan_payment_gateway_selection", "selectedMerchant",
                selectedMerchantOptionName,
                "selectedGateway", paymentMethod,
                "planAmount", price, "source", tagForEvent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        marketPlaceAddPaymentRequest()
    }


    /**
     * Same flow as onBookAGroundClick: optional analytics event, then the payment request
     * regardless of whether logging succeeded.
     */
    fun onTShirtBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                FirebaseHelper.getInstance(this).logEvent(
                    it, "selectedMerchant",
                    selectedMerchantOptionName,
                    "selectedGateway", paymentMethod,
                    "planAmount", price, "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        buyTShirtAddPaymentRequest()
    }

    /**
     * These parameters shadow the paymentId, price, couponMasterId and userCouponMappingId fields,
     * and the argument values are what get sent. matchId is not a parameter, so it comes from the
     * field and is 0 unless set.
     */
    fun goProAddPaymentRequest(
        paymentId: Int?,
        planId: Int?,
        price: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?
    ) {

        // The dialog field is overwritten on every request, and the callback reads the field when
        // it runs. So it hides whichever dialog was shown most recently, not necessarily the one
        // opened here.
        dialog = Utils.showProgress(this, true)
        val request = JsonObject()
        request.addProperty("plan_id", planId)
        request.addProperty("payment_id", paymentId)
        request.addProperty("amount", price)
        request.addProperty("match_id", matchId)
        request.addProperty("coupon_master_id", couponMasterId)
        request.addProperty("user_coupon_mapping_id", userCouponMappingId)
        request.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
        // Gson stores a null value as JsonNull, so "package_name" is always present and is null
        // when no UPI app was selected.
        request.addProperty("package_name", selectedUPIApp?.packageName)
        // Sent on every request, including when the token was never assigned after its initial
        // value.
        request.addProperty("external_transaction_token", externalTransactionToken)

        // A case-sensitive match. A null paymentFor compares false, so the gift fields are only
        // added for exactly "GIFT_PRO".
        if ("GIFT_PRO".equals(paymentRequestDetails?.paymentFor, false)) {
            request.addProperty("is_gift_pro", 1)
            request.addProperty("to_user_id", giftProUserId)
        }

        // A null matchCount counts as 0, so "matches_count" is omitted unless the count is
        // positive.
        if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
            request.addProperty("matches_count", paymentRequestDetails?.matchCount ?: null)
        }

        Logger.d("AddLiveStreamPaymentRequestKt $request")

        ApiCallManager.enqueue(
            "AddPaymentRequestKt",
            NorviRex.apiClient.addCricInsightsPayment(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        // On an API error the response is not parsed, so no payment flow starts.
                        // The dialog is hidden before returning.
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObj = response?.jsonObject
                    Logger.d("AddPaymentRequestKt $jsonObj")
                    try {
                        handleAddPaymentResponse(jsonObj, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Only JSONException is caught here, so hideProgress still runs after a parse
                    // failure. Any other exception would skip it and leave the dialog showing.
                    Utils.hideProgress(dialog)
                }
            })
    }


    // Parses the server response into payment params and starts the Razorpay flow
    fun handleAddPaymentResponse(jsonObj: JSONObject?, isSubscription: Boolean) {
        // A null response body returns without starting any payment. The caller still hides the
        // progress dialog afterwards.
        jsonObj ?: return
        payTmRequestParams =
            Gson().fromJson(jsonObj.toString(), PayTmRequestParams::class.java)
        // The parsed params are kept on the activity rather than in a local.
        initializeRazorPayment(payTmRequestParams!!, isSubscription)

    }

    fun premiumFeatureAddPaymentRequest(paymentId: Int?) {
        dialog = Utils.showProgress(this, true)
        var call: Call<JsonObject>? = null
        val request = JsonObject()
        // Only these three paymentFor values build a call. Any other value, including null, leaves
        // call null.
        when (paymentRequestDetails?.paymentFor) {
            "LIVE_STREAM" -> {
                request.addProperty("plan_id", paymentRequestDetails?.planId)
                request.addProperty("payment_id", paymentId)
                // Live stream and score ticker send finalPrice. Super sponsor below sends
                // paymentRequestDetails.price instead.
                request.addProperty("amount", finalPrice)
                request.addProperty("match_id", matchId)
                request.addProperty("plan_type", paymentRequestDetails?.planType)
                request.addProperty("package_name", selectedUPIApp?.packageName)
                request.addProperty("coupon_master_id", couponMasterId)
                request.addProperty("user_coupon_mapping_id", userCouponMappingId)
                request.addProperty("is_discount", paymentRequestDetails?.isDiscount)
                request.addProperty("external_transaction_token", externalTransactionToken)
                if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
                    request.addProperty("matches_count", paymentRequestDetails?.matchCount)
                }
                call =
                    if ("LIVE_STREAM".equals(paymentRequestDetails?.paymentFor, false)) {
                        NorviRex.apiClient.addLiveStreamPayment(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            request
                        )
                    } else {
                        NorviRex.apiClient.addScoreTickerPayment(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            request
                        )
                    }

            }

            "SCORE_TICKER" -> {
                request.addProperty("plan_id", paymentRequestDetails?.planId)
                request.addProperty("payment_id", paymentId)
                request.addProperty("amount", finalPrice)
                request.addProperty("match_id", matchId)
                request.addProperty("plan_type", paymentRequestDetails?.planType)
                request.addProperty("package_name", selectedUPIApp?.packageName)
                request.addProperty("coupon_master_id", couponMasterId)
                request.addProperty("user_coupon_mapping_id", userCouponMappingId)
                request.addProperty("is_discount", paymentRequestDetails?.isDiscount)
                request.addProperty("external_transaction_token", externalTransactionToken)
                if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
                    request.addProperty("matches_count", paymentRequestDetails?.matchCount)
                }
                call =
                    if ("LIVE_STREAM".equals(paymentRequestDetails?.paymentFor, false)) {
                        NorviRex.apiClient.addLiveStreamPayment(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            request
                        )
                    } else {
                        NorviRex.apiClient.addScoreTickerPayment(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            request
                        )
                    }
            }

            "SUPER_SPONSOR" -> {
                request.addProperty("plan_id", paymentRequestDetails?.planId)
                request.addProperty("payment_id", paymentId)
                request.addProperty("amount", paymentRequestDetails?.price)
                // Super sponsor sends the paymentForIds and tournament id in place of the match,
                // coupon and plan type fields used by the other two types.
                request.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                request.addProperty("package_name", selectedUPIApp?.packageName)
                request.addProperty(
                    "tournament_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId ?: null
                )
                request.addProperty("external_transaction_token", externalTransactionToken)
                call = NorviRex.apiClient.addSuperSponsorPayment(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    request
                )
            }
        }

        // With no call built, no request is enqueued and no payment is started.
        if (call == null) {
            return
        }

        Logger.d("premiumFeatureAddPaymentRequest $request")
        ApiCallManager.enqueue("premiumFeatureAddPaymentRequest",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("premiumFeatureAddPaymentRequest err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObj = response?.jsonObject
                    Logger.d("premiumFeatureAddPaymentRequest Response $jsonObj")
                    try {
                        handleAddPaymentResponse(jsonObj, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })
    }

    fun bookAGroundAddPaymentRequest() {
        dialog = Utils.showProgress(this, true)
        // The body is the prebuilt requestParams JSON string, with only the transaction token
        // added on top.
        val request = Gson().fromJson(paymentRequestDetails?.requestParams, JsonObject::class.java)
        Logger.d("bookAGroundAddPaymentRequest request $request")
        request.addProperty("external_transaction_token", externalTransactionToken)
        // Case-sensitive match on planType. Any other value, null included, goes to the pending
        // ground payment endpoint.
        val call = if ("BOOK_A_GROUND".equals(paymentRequestDetails?.planType, false)) {
            NorviRex.apiClient.addBookingAppGroundPaymentData(
                Utils.udid(this), NorviRex.getApp().accessToken,
                request
            )
        } else {
            NorviRex.apiClient.addBookingAppPendingGroundPaymentData(
                Utils.udid(this), NorviRex.getApp().accessToken,
                request
            )
        }

        ApiCallManager.enqueue("bookAGroundAddPaymentRequest",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("bookAGroundAddPaymentRequest err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObj = response?.jsonObject
                    Logger.d("bookAGroundAddPaymentRequest Response $jsonObj")
                    try {
                        handleAddPaymentResponse(jsonObj, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })
    }


    fun buyTShirtAddPaymentRequest() {
        dialog = Utils.showProgress(this, true)
        val request = JsonObject()
        request.addProperty("payment_id", paymentId)
        // The T-shirt request sends only the payment id, amount, UPI package and token, with no
        // plan, match or coupon fields.
        request.addProperty("amount", paymentRequestDetails?.price)
        request.addProperty("package_name", selectedUPIApp?.packageName)
        request.addProperty("external_transaction_token", externalTransactionToken)
        Logger.d("AddPaymentRequestKt $request")
        ApiCallManager.enqueue(
            "AddPaymentRequestKt",
            NorviRex.apiClient.addTshirtPayment(
                Utils.udid(this),
                NorviRex.getApp().accessToken, request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObj = response?.jsonObject
                    Logger.d("AddPaymentRequestKt $jsonObj")
                    try {
                        handleAddPaymentResponse(jsonObj, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })
    }

}
