package com.norvirex.norvirex.insights

import android.app.Dialog
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject
import retrofit2.Call

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesUpdatedListener, UserChoiceBillingListener {
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var payTmRequestParams: PayTmRequestParams? = null
    internal var dialog: Dialog? = null
    private var matchId = 0
    private var giftProUserId = 0
    var isUpdateRequest = false

    private var couponMasterId: Int? = null
    private var userCouponMappingId: Int? = null
    private var proType: String? = null
    internal var paymentSuccessJson: JSONObject? = null
    private var isClaimTshirtsFlow: Boolean = false





    /**
     * Requires payTmRequestParams to be set before the call, or the !! reads throw. A missing
     * seller or marketplace id is sent as "-1", and the date goes as today in yyyy-MM-dd.
     */
    fun updateTShirtPaymentRequest(
        status: String?,
        jsonObject: JsonObject?
    ) {
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,
            0,
            payTmRequestParams!!.checksum,
            jsonObject,
            status,
            paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1",
            paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1",
            Utils.getCurrentDateByFormat("yyyy-MM-dd")
        )

        Logger.d("updateMarketPlacePaymentRequest $request")
        val call : Call<JsonObject> = NorviRex.apiClient.updateTShirtPaymentStatus(Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
            NorviRex.getApp().accessToken,
            request
        )
        // Overwrites the shared dialog field. Both response branches hide whatever this field
        // holds when the callback runs.
        dialog = Utils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)

        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(
                err: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                // On an API error isUpdateRequest stays false, so only an accepted update marks
                // the request as updated.
                if (err != null) {
                    Logger.d("err $err")
                    statusViewVisibility(false, false, getString(R.string.payment_fail), err.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updatePaymentRequest $baseResponse")
                    // Unlike the other two update methods, this throws if a response arrives with
                    // neither an error nor a body.
                    val jo = baseResponse!!.jsonObject
                    // Success or failure is shown from the status passed in, not from the server
                    // reply. A non-success status shows the failure text even when the server
                    // accepted the update.
                    if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                        statusViewVisibility(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            jo.optString("message")
                        )
                    } else
                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    isUpdateRequest = true
                    Utils.hideProgress(dialog)
                }
            }
        })
    }
    /**
     * Same preconditions and "-1" fallbacks as the T-shirt update, but sent to the marketplace
     * status endpoint.
     */
    fun updateMarketPlacePaymentRequest(
        status: String?,
        jsonObject: JsonObject?
    ) {
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,
            0,
            payTmRequestParams!!.checksum,
            jsonObject,
            status,
            paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1",
            paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1",
            Utils.getCurrentDateByFormat("yyyy-MM-dd")
        )

        Logger.d("updateMarketPlacePaymentRequest $request")
        val call : Call<JsonObject> = NorviRex.apiClient.updateMarketPlacePaymentStatus(Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
            NorviRex.getApp().accessToken,
            request
        )
        dialog = Utils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)

        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(
                err: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (err != null) {
                    Logger.d("err $err")
                    statusViewVisibility(false, false, getString(R.string.payment_fail), err.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updatePaymentRequest $baseResponse")
                    // A missing body leaves jo null, so the success message falls back to null
                    // instead of throwing.
                    val jo = baseResponse?.jsonObject
                    if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                        statusViewVisibility(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            jo?.optString("message")
                        )
                    } else
                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    isUpdateRequest = true
                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    /**
     * Unlike the marketplace and T-shirt updates, this sends the real matchId, the coupon ids and
     * the plan start date. Any of these may be null or zero.
     */
    fun updateGoProPaymentRequest(
        status: String?,
        jsonObject: JsonObject?
    ) {
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,
            matchId,
            payTmRequestParams!!.checksum,
            jsonObject,
            status,
            couponMasterId,
            userCouponMappingId,
            paymentRequestDetails?.planStartDate
        )
        // Also false when paymentFor is null, so only an explicit GIFT_PRO marks the request as a
        // gift to giftProUserId.
        if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
            request.giftPro = 1
            request.toUserId = giftProUserId
        }
        val call : Call<JsonObject> = NorviRex.apiClient.updatePaymentStatus(Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
            NorviRex.getApp().accessToken,
            request
        )
        dialog = Utils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)

        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(
                err: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (err != null) {
                    Logger.d("err $err")
                    statusViewVisibility(false, false, getString(R.string.payment_fail), err.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updatePaymentRequest $baseResponse")
                    // These fields are stored before the status view is shown and whether or not
                    // the payment succeeded. A missing body makes isClaimTshirtsFlow false and
                    // proType null.
                    paymentSuccessJson = baseResponse?.jsonObject
                    // Only a value of exactly 1 turns on the T-shirt claim flow; a missing key
                    // reads as 0.
                    isClaimTshirtsFlow = paymentSuccessJson?.optInt("is_claim_annum_tshirt") == 1
                    proType = paymentSuccessJson?.optString("plan_type")
                    if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                        statusViewVisibility(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            if (isClaimTshirtsFlow){
                                paymentSuccessJson?.optString("message_new")
                            }else {
                                paymentSuccessJson?.optString("message")
                            }
                            )

                    } else
                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    Utils.hideProgress(dialog)
                    isUpdateRequest = true
                }
            }
        })

    }

}
