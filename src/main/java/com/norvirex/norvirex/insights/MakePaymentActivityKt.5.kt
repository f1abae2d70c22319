package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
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
import retrofit2.Call

/**
 * Activity that takes Razorpay payment results, plan selection and card-entry state changes. The
 * methods here report each finished payment to the server and show the outcome.
 */
class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
    OnCreditCardStateChanged {

    /**
     * Every update call replaces this with a new progress dialog, and every response path hides it
     * again.
     */
    internal var dialog: Dialog? = null
    var proType: String? = null
    /**
     * A null plan is stored on the user as -1 by updateProFlag.
     */
    var planId: Int? = null

    var matchId: Int = 0
    var payTmRequestParams: PayTmRequestParams? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var paymentId: Int = 0
    var couponMasterId: Int? = null
    var userCouponMappingId: Int? = null
    var isClaimTshirtsFlow = false



    fun updateLiveStreamPaymentRequest(status: String?, paymentResponse: JsonObject?) {
        // payTmRequestParams must be set before this runs, because the checksum is read with !!
        // and throws otherwise. The other fields fall back to null, and matchCount falls back to
        // 0.
        val updatePaymentRequest = UpdatePaymentRequestKt(
            payTmRequestParams?.customerId,
            payTmRequestParams?.orderId,
            matchId,
            paymentRequestDetails?.matchCount ?: 0,
            paymentRequestDetails?.planType,
            payTmRequestParams!!.checksum,
            paymentResponse,
            status,
            couponMasterId,
            userCouponMappingId,
            paymentRequestDetails?.planStartDate,
            payTmRequestParams?.paymentTransactionId
        )
        Logger.d("updateLiveStreamPaymentRequesterr $updatePaymentRequest")
        // Only paymentFor equal to "LIVE_STREAM" uses the live-streaming endpoint. Any other
        // value, including null, goes to the score-ticker endpoint.
        val call: Call<JsonObject>? = if (paymentRequestDetails?.paymentFor == "LIVE_STREAM") {
            NorviRex.apiClient.updateLiveStreamingPaymentStatus(
                Utils.udid(this), NorviRex.getApp().accessToken, updatePaymentRequest
            )
        } else {
            NorviRex.apiClient.updateScoreTickerPaymentStatus(
                Utils.udid(this), NorviRex.getApp().accessToken, updatePaymentRequest
            )
        }
        dialog = Utils.showProgress(this@MakePaymentActivityKt, true)
        ApiCallManager.enqueue("updateLiveStreamPaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                if (errorResponse != null) {
                    Logger.d("updateLiveStreamPaymentRequesterr $errorResponse")
                    statusViewVisibility(false, getString(R.string.payment_fail), errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("updateLiveStreamPayment Response $baseResponse")
                // A missing error is taken to mean a body is present. A null baseResponse would
                // throw here.
                paymentSuccessJson = baseResponse!!.jsonObject
                // The comparison ignores case. A null status never matches, so it is shown as a
                // failure.
                if (status.equals("TXN_SUCCESS", true)) {
                    statusViewVisibility(
                        true, getString(R.string.payment_successful),
                        paymentSuccessJson?.optString("message")
                    )
                    // Only a successful transaction marks the request as updated in this flow.
                    isUpdateRequest = true
                } else {
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    fun updateSuperSponsorPayment(status: String?, paymentResponse: JsonObject?) {
        val request = JsonObject()
        request.addProperty("cust_id", payTmRequestParams?.customerId)
        request.addProperty("payment_transaction_id", payTmRequestParams?.paymentTransactionId)
        request.addProperty("order_id", payTmRequestParams?.orderId)
        // With Gson, a null payment response or a null numeric field is sent as a JSON null rather
        // than left out.
        request.add("payment_response", paymentResponse)
        request.addProperty("plan_id", paymentRequestDetails?.planId)
        request.addProperty("payment_id", paymentId)
        request.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
        request.addProperty("status", status)
        Logger.d("updateSuperSponsorPayment $request")
        val call: Call<JsonObject>? = NorviRex.apiClient.updateSuperSponsorPayment(
            Utils.udid(this), NorviRex.getApp().accessToken, request
        )

        dialog = Utils.showProgress(this@MakePaymentActivityKt, true)
        ApiCallManager.enqueue("updateSuperSponsorPayment", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("updateSuperSponsorPaymenterr $errorResponse")
                    statusViewVisibility(false, getString(R.string.payment_fail), errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("updateLiveStreamPayment Response $baseResponse")
                paymentSuccessJson = baseResponse!!.jsonObject
                if (status.equals("TXN_SUCCESS", true)) {
                    statusViewVisibility(
                        true, getString(R.string.payment_successful),
                        paymentSuccessJson?.optString("message")
                    )
                    isUpdateRequest = true
                } else {
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    fun updateBookAGroundPayment(status: String?, paymentResponse: JsonObject?) {
        val request = JsonObject()
        request.addProperty("slot_book_payment_id", payTmRequestParams?.slotBookPaymentId)
        request.addProperty("slot_book_user_id", payTmRequestParams?.slotBookUserId)
        request.add("payment_response", paymentResponse)
        request.addProperty("status", status)
        Logger.d("updateBookAGroundPayment $request")
        // Only planType "BOOK_A_GROUND" goes to the booking endpoint. Every other value is treated
        // as a pending-ground payment.
        val call: Call<JsonObject>? = if (paymentRequestDetails?.planType == "BOOK_A_GROUND") {
            NorviRex.apiClient.updateBookingAppGroundPaymentData(
                Utils.udid(this), NorviRex.getApp().accessToken, request
            )
        } else {
            NorviRex.apiClient.updateBookingAppPendingGroundPaymentData(
                Utils.udid(this), NorviRex.getApp().accessToken, request
            )
        }

        dialog = Utils.showProgress(this@MakePaymentActivityKt, true)
        ApiCallManager.enqueue("updateBookAGroundPayment", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("updateBookAGroundPayment $errorResponse")
                    statusViewVisibility(false, getString(R.string.payment_fail), errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("updateBookAGroundPayment Response $baseResponse")
                paymentSuccessJson = baseResponse!!.jsonObject
                if (status.equals("TXN_SUCCESS", true)) {
                    statusViewVisibility(
                        true, getString(R.string.payment_successful),
                        paymentSuccessJson?.optString("message")
                    )
                    isUpdateRequest = true
                } else {
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    fun updateProFlag() {
        val user = NorviRex.getApp().currentUser!!
        user.isPro = 1
        user.isValidDevice = 1
        user.proPlanType = proType
        // -1 stands for "no plan id known", so the saved user never holds a null here.
        user.proPlanId = if (planId == null) {
            -1
        } else {
            planId!!
        }
        // Both trial flags are cleared because the user now holds a paid plan.
        PreferenceUtil.getInstance(this@MakePaymentActivityKt, AppConstants.APP_PREF).putInteger("pref_is_trial_pro", 0)
        PreferenceUtil.getInstance(this@MakePaymentActivityKt, AppConstants.APP_PREF).putInteger("pref_is_trial_check", 0)

        // Re-logging the user with the changed JSON saves the new pro fields. Without this call
        // the edits would live only on the in-memory object.
        NorviRex.getApp().loginUser(user.toJson())
    }

    /**
     * @param status true when the payment succeeded.
     */
    fun updateSubscriptionPaymentRequest(respo: JsonObject?, status: Boolean) {
        // The plan id is added to the provider's response in place. A null respo skips this and
        // sends a null body.
        respo?.addProperty("plan_id", planId)
        val call: Call<JsonObject>? = NorviRex.apiClient.updateSubscriptionPaymentStatus(
            Utils.udid(this),
            NorviRex.getApp().accessToken, respo
        )
        dialog = Utils.showProgress(this@MakePaymentActivityKt, true)
        ApiCallManager.enqueue("updateSubcriptionPaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // A server error shows a bottom bar and leaves the status view as it was, unlike
                // the other update flows.
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("updateSubcriptionPaymentRequest $baseResponse")
                paymentSuccessJson = baseResponse!!.jsonObject
                // optInt returns 0 when the key is absent, so a missing flag means the normal
                // message.
                isClaimTshirtsFlow = paymentSuccessJson?.optInt("is_claim_annum_tshirt") == 1
                // This must run before updateProFlag, which copies proType onto the user.
                proType = paymentSuccessJson?.optString("plan_type")
                if (status) {
                    statusViewVisibility(
                        true, getString(R.string.payment_successful),
                        if(isClaimTshirtsFlow) paymentSuccessJson?.optString("message_new") else paymentSuccessJson?.optString("message")
                    )
                    //update pro flag current user
                    updateProFlag()

                } else {
                    statusViewVisibility(
                        false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg)
                    )
                }

                // Unlike the other flows, the request counts as updated whether or not the payment
                // succeeded.
                isUpdateRequest = true
                Utils.hideProgress(dialog)
            }
        })
    }

}
