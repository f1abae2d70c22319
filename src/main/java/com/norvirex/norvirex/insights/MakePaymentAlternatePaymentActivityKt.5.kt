package com.norvirex.norvirex.insights

import android.app.Dialog
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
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
 * Activity that takes a payment through several providers and reports the outcome to the server.
 * The methods here send that outcome, then show a success or failure status view.
 */
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
    OnCreditCardStateChanged, BillingClientStateListener, ProductDetailsResponseListener,
    PurchasesUpdatedListener, UserChoiceBillingListener {

    internal lateinit var dialog: Dialog
    @JvmField var payTmRequestParams: PayTmRequestParams? = null
    @JvmField var couponMasterId: Int? = null
    @JvmField var userCouponMappingId: Int? = null
    @JvmField var paymentId: Int = 0
    @JvmField var matchId: Int = 0
    @JvmField var planId: Int? = null
    @JvmField var paymentRequestDetails: PaymentRequestDetails? = null
    @JvmField var proType: String? = null
    @JvmField var isClaimTshirtsFlow: Boolean = false

    /**
     * Reports a live-stream or score-ticker payment. payTmRequestParams must be set before
     * calling, because its checksum is read with !!. A missing match count is sent as 0.
     */
    fun updateLiveStreamPaymentRequest(status: String?, resInfo: JsonObject?) {
        val updateRequest = UpdatePaymentRequestKt(
            payTmRequestParams?.customerId, payTmRequestParams?.orderId, matchId,
            paymentRequestDetails?.matchCount ?: 0, paymentRequestDetails?.planType,
            payTmRequestParams!!.checksum, resInfo, status, couponMasterId, userCouponMappingId,
            paymentRequestDetails?.planStartDate, payTmRequestParams?.paymentTransactionId
        )
        Logger.d("updateLiveStreamPaymentRequesterr " + updateRequest)
        // The comparison is case-sensitive. Anything other than exactly "LIVE_STREAM", including a
        // null paymentFor or missing details, goes to the score-ticker endpoint.
        val serviceCall: Call<JsonObject> = if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
            NorviRex.apiClient.updateLiveStreamingPaymentStatus(
                Utils.udid(this), NorviRex.getApp().accessToken, updateRequest
            )
        } else {
            NorviRex.apiClient.updateScoreTickerPaymentStatus(
                Utils.udid(this), NorviRex.getApp().accessToken, updateRequest
            )
        }

        // Every request replaces dialog, and each response branch hides it. Two overlapping calls
        // would leave the first dialog unreferenced.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateLiveStreamPaymentRequest", serviceCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    Logger.d("updateLiveStreamPaymentRequesterr " + error)
                    statusViewVisibility(false, false, getString(R.string.payment_fail), error.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updateLiveStreamPayment Response " + baseResponse)
                    paymentSuccessJson = baseResponse!!.jsonObject
                    // Success depends on the gateway status passed in, not on the server reply.
                    // Only "TXN_SUCCESS" counts, in any letter case; a null status counts as
                    // failure. setUpdateRequest runs only on success.
                    if (status.equals("TXN_SUCCESS", true)) {
                        statusViewVisibility(
                            true, false, getString(R.string.payment_successful),
                            paymentSuccessJson?.optString("message")
                        )
                        setUpdateRequest(true)
                    } else {
                        statusViewVisibility(
                            false, false, getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    Utils.hideProgress(dialog)
                }
            }
        })


    }

    /**
     * Reports a super-sponsor payment. Ids that are null are written into the body as JSON null
     * rather than left out. paymentId is sent even when it is still 0.
     */
    fun updateSuperSponsorPayment(status: String?, resInfo: JsonObject?) {
        val jsonobject = JsonObject()
        jsonobject.addProperty("cust_id", payTmRequestParams?.customerId)
        jsonobject.addProperty("payment_transaction_id", payTmRequestParams?.paymentTransactionId)
        jsonobject.addProperty("order_id", payTmRequestParams?.orderId)
        jsonobject.add("payment_response", resInfo)
        jsonobject.addProperty("plan_id", paymentRequestDetails?.planId)
        jsonobject.addProperty("payment_id", paymentId)
        jsonobject.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
        jsonobject.addProperty("status", status)
        Logger.d("updateSuperSponsorPayment " + jsonobject)
        val serviceCall: Call<JsonObject> = NorviRex.apiClient.updateSuperSponsorPayment(
            Utils.udid(this), NorviRex.getApp().accessToken, jsonobject
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateSuperSponsorPayment", serviceCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    Logger.d("updateSuperSponsorPaymenterr " + error)
                    statusViewVisibility(false, false, getString(R.string.payment_fail), error.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updateLiveStreamPayment Response " + baseResponse)
                    paymentSuccessJson = baseResponse!!.jsonObject
                    if (status.equals("TXN_SUCCESS", true)) {
                        statusViewVisibility(
                            true, false, getString(R.string.payment_successful),
                            paymentSuccessJson?.optString("message")
                        )
                        setUpdateRequest(true)
                    } else {
                        statusViewVisibility(
                            false, false, getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    Utils.hideProgress(dialog)
                }
            }
        })


    }

    fun updateBookAGroundPayment(status: String?, resInfo: JsonObject?) {
        val jsonobject = JsonObject()
        jsonobject.addProperty("slot_book_payment_id", payTmRequestParams?.slotBookPaymentId)
        jsonobject.addProperty("slot_book_user_id", payTmRequestParams?.slotBookUserId)
        jsonobject.add("payment_response", resInfo)
        jsonobject.addProperty("status", status)
        Logger.d("updateBookAGroundPayment " + jsonobject)
        // Only a planType of exactly "BOOK_A_GROUND" uses the booking endpoint. Any other value,
        // including null, is sent as a pending-ground payment.
        val serviceCall: Call<JsonObject> = if (paymentRequestDetails?.planType.equals("BOOK_A_GROUND")) {
            NorviRex.apiClient.updateBookingAppGroundPaymentData(
                Utils.udid(this), NorviRex.getApp().accessToken, jsonobject
            )
        } else {
            NorviRex.apiClient.updateBookingAppPendingGroundPaymentData(
                Utils.udid(this), NorviRex.getApp().accessToken, jsonobject
            )
        }

        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateBookAGroundPayment", serviceCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    Logger.d("updateBookAGroundPayment " + error)
                    statusViewVisibility(false, false, getString(R.string.payment_fail), error.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updateBookAGroundPayment Response " + baseResponse)
                    paymentSuccessJson = baseResponse!!.jsonObject
                    if (status.equals("TXN_SUCCESS", true)) {
                        statusViewVisibility(
                            true, false, getString(R.string.payment_successful),
                            paymentSuccessJson?.optString("message")
                        )
                        setUpdateRequest(true)
                    } else {
                        statusViewVisibility(
                            false, false, getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    Utils.hideProgress(dialog)
                }
            }
        })


    }

    // Marks the logged-in user as pro after a successful subscription and stores the updated user
    fun updateProFlag() {
        // Requires a logged-in user; a null current user throws here.
        val user = NorviRex.getApp().currentUser!!
        user.isPro = 1
        user.isValidDevice = 1
        user.proPlanType = proType
        // With no plan id, -1 is stored.
        user.proPlanId = planId ?: -1
        // Clears the trial flags so the account is no longer treated as a trial once it is paid.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("pref_is_trial_pro", 0)
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("pref_is_trial_check", 0)
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .putBoolean("pref_key_is_recent_pro_purchased", true)
        // Saves the changed user by logging it in again with its JSON, so the pro flags are stored
        // as well as held in memory.
        NorviRex.getApp().loginUser(user.toJson())
    }

    /**
     * status is the payment result as seen on the device. respo is changed in place to add plan_id
     * before it becomes the request body. If respo is null, the body is null and no plan_id is
     * sent.
     */
    fun updateSubscriptionPaymentRequest(respo: JsonObject?, status: Boolean) {
        respo?.addProperty("plan_id", planId)
        val serviceCall: Call<JsonObject> = NorviRex.apiClient.updateSubscriptionPaymentStatus(
            Utils.udid(this), NorviRex.getApp().accessToken, respo
        )

        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateSubcriptionPaymentRequest", serviceCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    Logger.d("err " + error)
                    // Errors here appear in a bottom bar, not in the failure status view used by
                    // the other update methods.
                    showBottomErrorBar(this@MakePaymentAlternatePaymentActivityKt, error.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updateSubcriptionPaymentRequest " + baseResponse)
                    paymentSuccessJson = baseResponse!!.jsonObject
                    // The T-shirt flow applies only when the reply carries is_claim_annum_tshirt
                    // equal to 1. In that flow the success text comes from message_new instead of
                    // message.
                    isClaimTshirtsFlow = paymentSuccessJson != null && paymentSuccessJson?.optInt("is_claim_annum_tshirt") == 1
                    // Set before updateProFlag, which copies proType into the stored user.
                    proType = paymentSuccessJson?.optString("plan_type")
                    if (status) {
                        statusViewVisibility(
                            true, false, getString(R.string.payment_successful),
                            if (isClaimTshirtsFlow) paymentSuccessJson?.optString("message_new") else paymentSuccessJson?.optString(
                                "message"
                            )
                        )
                        updateProFlag()
                    } else {
                        statusViewVisibility(
                            false, false, getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    // Unlike the other update methods, this runs after both success and failure.
                    setUpdateRequest(true)
                    Utils.hideProgress(dialog)
                }
            }
        })


    }

}
