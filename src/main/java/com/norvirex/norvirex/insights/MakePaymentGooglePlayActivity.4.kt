package com.norvirex.norvirex.insights

import android.app.Dialog
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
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
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * Screen that records an in-app purchase request with the app's API, then continues with the Play
 * Billing product lookup through the listener interfaces it implements.
 */
class MakePaymentGooglePlayActivityKt : BaseActivity(), ProPlanSelectListener,
    BillingClientStateListener, ProductDetailsResponseListener {

    var paymentRequestDetails: PaymentRequestDetails? = null
    var inAppPurchaseModel: InAppPurchaseModel? = null
    var matchId = 0
    var isSubscription: Boolean = false
    var price: String? = null
    var finalPrice: String? = null
    var couponMasterId: Int? = null
    var userCouponMappingId: Int? = null
    var tagForEvent: String? = null
    var paymentMethod: String? = null

    private var selectedUPIApp: UpiAppDetails? = null
    internal var dialog: Dialog? = null

    private var inAppProductOffferId: String = ""

    /**
     * A null response returns without changing any state. The caller hides the progress dialog in
     * both cases.
     */
    fun handleAddPaymentResponse(jsonObject: JSONObject?) {
        jsonObject ?: return

        inAppPurchaseModel = Gson().fromJson(jsonObject.toString(), InAppPurchaseModel::class.java)
        // A missing productOfferId leaves the offer id as an empty string rather than null.
        inAppProductOffferId = inAppPurchaseModel?.productOfferId ?: ""

        // This is read from the checkbox when the response arrives, not when the request was
        // built.
        isSubscription = binding.cbIsUPISubscription.isChecked

        // This runs only after inAppPurchaseModel and the offer id have been stored from this
        // response.
        getSingleInAppDetail()
    }

    fun addPaymentRequest(paymentId: Int?) {
        dialog = Utils.showProgress(this, true)
        val requestJson = JsonObject()
        // Gson's addProperty stores a null value as JSON null, so these four keys are always
        // present in the body.
        requestJson.addProperty("plan_id", paymentRequestDetails?.planId)
        requestJson.addProperty("payment_id", paymentId)
        requestJson.addProperty("package_name", selectedUPIApp?.packageName)
        // Locale.ROOT keeps the uppercasing independent of the device language, where locale
        // casing rules could change the letters.
        requestJson.addProperty(
            "product_name",
            paymentRequestDetails?.paymentFor?.uppercase(Locale.ROOT)
        )

        paymentRequestDetails?.let {
            // The match is case-sensitive, and the keys mix lowercase and uppercase. Any other
            // paymentFor sends only the four common fields.
            when (it.paymentFor) {
                "go_pro" -> {
                    // Analytics failures are caught so they never stop the purchase request.
                    try {
                        paymentRequestDetails?.paymentGatewaySelectionEventName?.let { it1 ->
                            FirebaseHelper.getInstance(this).logEvent(
                                it1,
                                "selectedMerchant",
                                selectedMerchantOptionName,
                                "selectedGateway",
                                paymentMethod,
                                "planAmount",
                                finalPrice,
                                "source",
                                tagForEvent
                            )
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The subscription choice is sent as 1 or 0, not as a boolean.
                    requestJson.addProperty(
                        "is_subscription",
                        if (binding.cbIsUPISubscription.isChecked) 1 else 0
                    )

                    // go_pro and the SCORE_TICKER/LIVE_STREAM branch send finalPrice, while
                    // market_place and SUPER_SPONSOR send paymentRequestDetails.price.
                    requestJson.addProperty("amount", finalPrice)
                    requestJson.addProperty("match_id", matchId)
                    requestJson.addProperty("coupon_master_id", couponMasterId)
                    requestJson.addProperty("user_coupon_mapping_id", userCouponMappingId)
                    requestJson.addProperty(
                        "is_upgrade",
                        paymentRequestDetails?.isUpgradePlan
                    )
                }

                "market_place" -> {
                    try {
                        FirebaseHelper.getInstance(this).logEvent(
                            "market_plan_payment_gateway_selection",
                            "selectedMerchant",
                            selectedMerchantOptionName,
                            "selectedGateway",
                            paymentMethod,
                            "planAmount",
                            price,
                            "source",
                            tagForEvent
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    requestJson.addProperty(
                        "market_place_id",
                        paymentRequestDetails?.marketPlaceOrJobOrTournamentId
                    )
                    requestJson.addProperty(
                        "amount",
                        paymentRequestDetails?.price
                    )

                    requestJson.addProperty(
                        "seller_id",
                        paymentRequestDetails?.sellerOrJobUserId
                    )
                }
                "SUPER_SPONSOR" -> {
                    try {
                        paymentRequestDetails?.paymentGatewaySelectionEventName?.let { it1 ->
                            FirebaseHelper.getInstance(this).logEvent(
                                it1,
                                "selectedMerchant",
                                selectedMerchantOptionName,
                                "selectedGateway",
                                paymentMethod,
                                "planAmount",
                                price,
                                "source",
                                tagForEvent
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    requestJson.addProperty(
                        "amount",
                        paymentRequestDetails?.price
                    )
                    requestJson.addProperty(
                        "sponsor_ids",
                        paymentRequestDetails?.paymentForIds
                    )
                    requestJson.addProperty(
                        "tournament_id",
                        paymentRequestDetails?.marketPlaceOrJobOrTournamentId
                    )
                }
                "SCORE_TICKER", "LIVE_STREAM" -> {
                    try {
                        paymentRequestDetails?.paymentGatewaySelectionEventName?.let { it1 ->
                            FirebaseHelper.getInstance(this).logEvent(
                                it1,
                                "selectedMerchant",
                                selectedMerchantOptionName,
                                "selectedGateway",
                                paymentMethod,
                                "planAmount",
                                price,
                                "source",
                                tagForEvent
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    requestJson.addProperty("amount", finalPrice)
                    requestJson.addProperty("match_id", matchId)
                    requestJson.addProperty("plan_type", paymentRequestDetails?.planType)
                    requestJson.addProperty("coupon_master_id", couponMasterId)
                    requestJson.addProperty("user_coupon_mapping_id", userCouponMappingId)
                    requestJson.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
                    // A null matchCount counts as 0, so matches_count is sent only when it is
                    // positive.
                    if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
                        requestJson.addProperty("matches_count", paymentRequestDetails?.matchCount)
                    }
                }
            }
        }

        // If the client returns no call, the method exits without sending anything.
        val call: Call<JsonObject> = NorviRex.apiClient.addInAppPurchaseDetail(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            requestJson
        ) ?: return

        Logger.d("add in app payment request $requestJson")
        ApiCallManager.enqueue(
            "addInAppPaymentRequest",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // On error, the message is shown and the progress dialog is hidden. No
                    // response handling runs.
                    if (err != null) {
                        Logger.d("addInAppPaymentRequest err $err")
                        showBottomErrorBar(
                            this@MakePaymentGooglePlayActivityKt,
                            err.message
                        )
                        Utils.hideProgress(dialog)
                    } else {
                        val jsonObject = response?.jsonObject
                        Logger.d("addInAppPaymentRequest Response $jsonObject")
                        // The dialog is hidden after handling, whether it completed normally or
                        // threw JSONException.
                        try {
                            handleAddPaymentResponse(jsonObject)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        Utils.hideProgress(dialog)
                    }
                }
            })
    }

    /**
     * Called when payment is successful
     */
    fun onPaymentSuccess(razorpayPaymentId: String?, data: String) {
        // The incoming payload is the base of the body. addProperty replaces any STATUS or TXNID
        // keys it already contains.
        val requestJson = Gson().fromJson(data, JsonObject::class.java)
        requestJson.addProperty("STATUS", "TXN_SUCCESS")
        requestJson.addProperty("TXNID", razorpayPaymentId)
        // The status goes both as an argument and inside the body, so the two always match.
        updatePaymentRequest("TXN_SUCCESS", requestJson)
    }

    /**
     * Called when payment is failed
     */
    fun onPaymentError(errorCode: Int, data: String) {
        // The failure body is built fresh. data goes in as a plain error_message string and is not
        // parsed, and errorCode is not sent.
        val requestJson = JsonObject()
        requestJson.addProperty("error_message", data)
        requestJson.addProperty("STATUS", "TXN_FAILURE")
        requestJson.addProperty("TXNID", "")
        updatePaymentRequest("TXN_FAILURE", requestJson)
    }

    /**
     * Called when payment is pending
     */
    fun onPaymentPending(paymentId: String?, data: String) {
        // Unlike the success path, the calls here are null-safe, so a payload that parses to null
        // is passed on as null.
        val requestJson = Gson().fromJson(data, JsonObject::class.java)
        requestJson?.addProperty("STATUS", "TXN_PENDING")
        // The pending path sends an empty TXNID, and paymentId is not included.
        requestJson?.addProperty("TXNID", "")
        updatePaymentRequest("TXN_PENDING", requestJson)
    }
}
