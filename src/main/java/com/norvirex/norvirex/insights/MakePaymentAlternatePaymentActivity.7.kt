package com.norvirex.norvirex.insights

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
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
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import java.util.Locale
import org.json.JSONArray

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesUpdatedListener, UserChoiceBillingListener {

    var inAppPurchaseModel: InAppPurchaseModel? = null
    var matchId: Int = 0
    var paymentId: Int = 0
    var paymentRequestDetails: PaymentRequestDetails? = null
    var purchase: Purchase? = null
    var couponMasterId :Int ?= null
    var userCouponMappingId :Int ?= null
    var isClaimTshirtsFlow = false
    var proType:String?=null

    /**
     * Builds the update-request payload for a Google Play purchase, sends it to the server
     * and shows the matching payment status.
     */
    fun updatePaymentRequestGooglePlay(
        status: String,
        paymentResponseObject: JsonObject?
    ) {
        val requestJsonObject = JsonObject()
        // Gson stores a null value as JSON null, so missing model fields are still sent as keys.
        requestJsonObject.addProperty("customer_id", inAppPurchaseModel?.customerId)
        requestJsonObject.addProperty("order_id", inAppPurchaseModel?.orderId)
        requestJsonObject.add("payment_response", paymentResponseObject)
        requestJsonObject.addProperty("status", status)
        requestJsonObject.addProperty("product_id", inAppPurchaseModel?.productId)

        // Locale.ROOT keeps the uppercasing the same on every device locale, so rules such as the
        // Turkish dotted i cannot change the product name.
        val productName = paymentRequestDetails?.paymentFor?.uppercase(Locale.ROOT)
        requestJsonObject.addProperty("product_name", productName)
        requestJsonObject.addProperty(
            "obfuscated_external_account_id", purchase?.accountIdentifiers?.obfuscatedAccountId
        )
        requestJsonObject.addProperty(
            "obfuscated_external_profile_id", purchase?.accountIdentifiers?.obfuscatedProfileId
        )
        requestJsonObject.addProperty("plan_id", paymentRequestDetails?.planId)
        requestJsonObject.addProperty("payment_id", paymentId)
        requestJsonObject.addProperty(
            "product_transaction_id", inAppPurchaseModel?.productTransactionId
        )

        // These branches compare the raw paymentFor, not the uppercased name, so matching is
        // case-sensitive. A null paymentRequestDetails or an unlisted value adds no extra fields.
        when {
            paymentRequestDetails?.paymentFor == "go_pro" -> {
                requestJsonObject.addProperty("coupon_master_id", couponMasterId)
                requestJsonObject.addProperty("user_coupon_mapping_id", userCouponMappingId)
                requestJsonObject.addProperty(
                    "plan_activated_date", paymentRequestDetails?.planStartDate
                )
            }

            paymentRequestDetails?.paymentFor == "market_place" -> {
                requestJsonObject.addProperty(
                    "seller_id", paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1"
                )
                requestJsonObject.addProperty(
                    "market_place_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1"
                )
                // The posted date is the device's current date in yyyy-MM-dd form, taken when the
                // request is built.
                requestJsonObject.addProperty("posted_date", Utils.getCurrentDateByFormat("yyyy-MM-dd"))
            }

            paymentRequestDetails?.paymentFor == "LIVE_STREAM" || paymentRequestDetails?.paymentFor == "SCORE_TICKER" -> {
                requestJsonObject.addProperty("match_id", matchId)
                // A missing match count is sent as 0.
                requestJsonObject.addProperty("match_count", paymentRequestDetails?.matchCount ?: 0)
                requestJsonObject.addProperty("plan_type", paymentRequestDetails?.planType)
                requestJsonObject.addProperty("coupon_master_id", couponMasterId)
                requestJsonObject.addProperty("user_coupon_mapping_id", userCouponMappingId)
                requestJsonObject.addProperty(
                    "plan_activated_date", paymentRequestDetails?.planStartDate
                )
            }

            paymentRequestDetails?.paymentFor == "SUPER_SPONSOR" -> {
                requestJsonObject.addProperty(
                    "tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId
                )
            }
        }
        Logger.d("updatePaymentRequest $requestJsonObject")
        ApiCallManager.enqueue("updatePaymentRequest", NorviRex.apiClient.updateInAppPurchaseDetail(
                Utils.udid(this), NorviRex.getApp().accessToken, requestJsonObject
            ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                err?.let {
                    Logger.d("err $it")
                    // On an API error, the stored entries are not changed and setUpdateRequest is
                    // not called.
                    statusViewVisibility(false, false, getString(R.string.payment_fail), it.message)
                } ?: run {
                    Logger.d("updatePaymentRequest $baseResponse")
                    var entries: JSONArray? = null
                    paymentSuccessJson = baseResponse?.jsonObject
                    // The server flag must be exactly 1. A missing key reads as 0 through optInt,
                    // so the flow stays off.
                    isClaimTshirtsFlow =
                        paymentSuccessJson != null && paymentSuccessJson?.optInt("is_claim_annum_tshirt") == 1

                    proType = paymentSuccessJson?.optString("plan_type")
                    val userEntries =
                        PreferenceUtil.getInstance(this@MakePaymentAlternatePaymentActivityKt, AppConstants.APP_PREF)
                            .getString("pref_key_gpb_update_request")

                    when {
                        // Status matching ignores case. Any value other than success or pending,
                        // including an unknown one, is shown as a failure.
                        status.equals("TXN_SUCCESS", ignoreCase = true) -> {
                            statusViewVisibility(
                                true, false,
                                getString(R.string.payment_successful),
                                if (isClaimTshirtsFlow)
                                    paymentSuccessJson?.optString("message_new")
                                else
                                    paymentSuccessJson?.optString("message")
                            )

                            if (!Utils.isEmptyString(userEntries)) {
                                entries = JSONArray(userEntries)

                                if (entries.length() > 0) {
                                    // After a successful update, the most recently appended stored
                                    // entry is dropped. For example, a saved list of three entries
                                    // is written back with two, and an empty list is left as it
                                    // is.
                                    entries.remove(entries.length() - 1)
                                }
                            }
                        }

                        status.equals("TXN_PENDING", ignoreCase = true) -> {
                            statusViewVisibility(
                                false, true,
                                getString(R.string.payment_pendding),
                                getString(R.string.payment_pendding_msg)
                            )
                        }

                        else -> {
                            statusViewVisibility(
                                false, false,
                                getString(R.string.payment_fail),
                                getString(R.string.payment_fail_msg)
                            )
                        }
                    }

                    // entries is set only on TXN_SUCCESS when the stored string is non-empty, so
                    // pending and failed results leave the preference untouched.
                    entries?.let {
                        PreferenceUtil.getInstance(this@MakePaymentAlternatePaymentActivityKt, AppConstants.APP_PREF)
                            .putString("pref_key_gpb_update_request", it.toString())
                    }

                    Utils.hideProgress(dialog)

                    // This is reached whenever the API returned no error, whether the status was
                    // success, pending or failure.
                    setUpdateRequest(true)
                }

            }
        })
    }
    }
