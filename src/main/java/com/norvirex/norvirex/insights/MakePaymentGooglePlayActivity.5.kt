package com.norvirex.norvirex.insights

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class MakePaymentGooglePlayActivityKt : BaseActivity(), ProPlanSelectListener,
    BillingClientStateListener, ProductDetailsResponseListener {

    var inAppPurchaseModel: InAppPurchaseModel? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var paymentId = 0
    var purchase: Purchase? = null
    var proType: String? = ""
    var couponMasterId: Int? = null
    var userCouponMappingId: Int? = null
    var isClaimTshirtsFlow: Boolean = false
    var paymentSuccessJson: JSONObject? = null
    var isUpdateRequest = false
    var matchId = 0

    /**
     * Reports the outcome of a Google Play purchase to the server, then shows the success, pending
     * or failure status. Nullable fields are written as JSON null rather than left out, because
     * Gson stores JsonNull for a null value.
     */
    fun updatePaymentRequest(status: String, paymentResponseObject: JsonObject?) {
        val req = JsonObject()
        req.addProperty("customer_id", inAppPurchaseModel?.customerId)
        req.addProperty("order_id", inAppPurchaseModel?.orderId)
        req.add("payment_response", paymentResponseObject)
        req.addProperty("status", status)
        req.addProperty("product_id", inAppPurchaseModel?.productId)
        req.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase(Locale.ROOT))
        req.addProperty(
            "obfuscated_external_account_id",
            purchase?.accountIdentifiers?.obfuscatedAccountId
        )
        req.addProperty(
            "obfuscated_external_profile_id",
            purchase?.accountIdentifiers?.obfuscatedProfileId
        )
        req.addProperty("plan_id", paymentRequestDetails?.planId)
        req.addProperty("payment_id", paymentId)
        req.addProperty("product_transaction_id", inAppPurchaseModel?.productTransactionId)


        // Matching is case-sensitive, unlike the uppercased product_name above. Any other value
        // sends only the common fields.
        when (paymentRequestDetails?.paymentFor) {
            "go_pro" -> {

                req.addProperty("coupon_master_id", couponMasterId)
                req.addProperty("user_coupon_mapping_id", userCouponMappingId)
                req.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)

            }

            "market_place" -> {
                // A missing id is sent as the string "-1".
                req.addProperty(
                    "seller_id",
                    paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1"
                )
                req.addProperty(
                    "market_place_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1"
                )
                // Uses the device's current date, formatted as year-month-day.
                req.addProperty("posted_date", Utils.getCurrentDateByFormat("yyyy-MM-dd"))
            }

            "LIVE_STREAM", "SCORE_TICKER" -> {
                req.addProperty("match_id", matchId)
                // A missing match count is sent as 0.
                req.addProperty("match_count", paymentRequestDetails?.matchCount ?: 0)
                req.addProperty("plan_type", paymentRequestDetails?.planType)
                req.addProperty("coupon_master_id", couponMasterId)
                req.addProperty("user_coupon_mapping_id", userCouponMappingId)
                req.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)

            }

            "SUPER_SPONSOR" -> {
                req.addProperty(
                    "tournament_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId
                )
            }
        }


        Logger.d("updateMarketPlacePaymentRequest $req")


        ApiCallManager.enqueue(
            "updatePaymentRequest",
            NorviRex.apiClient.updateInAppPurchaseDetail(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                req
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The progress dialog is hidden first so that the error branch, which returns
                    // early, still dismisses it.
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        Logger.d("err $error")
                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            error.message
                        )

                        return
                    }
                    Logger.d("updatePaymentRequest $baseResponse")
                    paymentSuccessJson = baseResponse?.jsonObject
                    // The flag is true only when the key holds exactly 1; a missing key reads as 0
                    // and gives false.
                    isClaimTshirtsFlow = (paymentSuccessJson?.optInt("is_claim_annum_tshirt") == 1)
                    val pendingPaymentIds =
                        PreferenceUtil.getInstance(this@MakePaymentGooglePlayActivityKt, AppConstants.APP_PREF)
                            .getString("pref_key_gpb_update_request")
                    var pendingPaymentArray: JSONArray? = null
                    // optString returns an empty string when "plan_type" is absent, so proType is
                    // null only if the response carried no JSON object.
                    proType = paymentSuccessJson?.optString("plan_type")
                    // The status is compared case-insensitively, so "txn_success" also counts as a
                    // success.
                    if (status.equals("TXN_SUCCESS", true)) {
                        statusViewVisibility(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            if (isClaimTshirtsFlow) paymentSuccessJson?.optString("message_new") else paymentSuccessJson?.optString(
                                "message"
                            )
                        )

                        // The stored pending update request has now gone through, so drop the last entry
                        if (!Utils.isEmptyString(pendingPaymentIds)) {
                            // The JSONArray constructor throws JSONException if the stored string
                            // is not a valid JSON array.
                            pendingPaymentArray = JSONArray(pendingPaymentIds)
                            if (pendingPaymentArray.length() > 0) {
                                pendingPaymentArray.remove(pendingPaymentArray.length() - 1)
                            }
                        }
                    } else if (status.equals("TXN_PENDING", true)) {

                        statusViewVisibility(
                            false,
                            true,
                            getString(R.string.payment_pendding),
                            getString(R.string.payment_pendding_msg)
                        )
                    } else {

                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    // The stored list is rewritten only after a success with a non-empty stored
                    // value; pending and failed results leave it untouched.
                    if (pendingPaymentArray != null) {
                        PreferenceUtil.getInstance(this@MakePaymentGooglePlayActivityKt, AppConstants.APP_PREF)
                            .putString(
                                "pref_key_gpb_update_request",
                                pendingPaymentArray.toString()
                            )
                    }
                    Utils.hideProgress(dialog)
                    // This is reached only when the call returned no error.
                    isUpdateRequest = true
                }
            })
    }

}
