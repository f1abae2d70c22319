package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMakePaymentBinding
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.logger.Logger
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject
import retrofit2.Call

// Handles payment error reporting and routes payment results to the matching
// status update requests (T-shirt, marketplace and go-pro).
class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
    OnCreditCardStateChanged {
    lateinit var binding: ActivityMakePaymentBinding
    var isClaimTshirtsFlow: Boolean = false
    var proType: String? = null
    internal var dialog: Dialog? = null
    var paymentMethod: String? = ""
    var payTmRequestParams: PayTmRequestParams? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var giftProUserId = -1
    var matchId = 0
    var couponMasterId: Int? = null
    var userCouponMappingId: Int? = null

    override fun onPaymentError(errorCode: Int, error: String?, data: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        Logger.d("onPaymentError $errorCode  Strig $error")
        Logger.d("Error data ${data.data}")

        var jsonObject = JsonObject()
        try {
            // A null or non-object error text fails the parse or the cast, so the empty object
            // built above is sent instead.
            jsonObject = JsonParser().parse(error.toString()) as JsonObject
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These keys overwrite any same-named fields from the parsed error, so the update always
        // reports a failure with an empty transaction id.
        jsonObject.addProperty("STATUS", "TXN_FAILURE")
        jsonObject.addProperty("TXNID", "")
        updatePaymentRequest("TXN_FAILURE", jsonObject)
    }

    fun updatePaymentRequest(status: String, jsonObject: JsonObject) {
        // go_pro is checked before the when below. The subscription update is used only when the
        // checkbox matching the chosen method (upi or card) is ticked. Any other method goes
        // through the one-time update.
        if (paymentRequestDetails?.paymentFor == "go_pro") {
            if ((paymentMethod == "upi" && binding.cbIsUPISubscription.isChecked) || (paymentMethod == "card" && binding.cbIsCardSubscription.isChecked)) {
                updateSubscriptionPaymentRequest(jsonObject, status == "TXN_SUCCESS")
            } else {
                updateGoProPaymentRequest(status, jsonObject)
            }
        } else {
            // A null or unlisted paymentFor matches no branch, so no request is sent and no
            // progress dialog is shown.
            when (paymentRequestDetails?.paymentFor) {
                "BUY_T_SHIRTS" -> {
                    updateTShirtPaymentRequest(status, jsonObject)
                }
                "market_place" -> {
                    updateMarketPlacePaymentRequest(status, jsonObject)
                }
                "GIFT_PRO" -> {
                    updateGoProPaymentRequest(status, jsonObject)
                }
                "LIVE_STREAM", "SCORE_TICKER" -> {
                    updateLiveStreamPaymentRequest(status, jsonObject)
                }
                "SUPER_SPONSOR" -> {
                    updateSuperSponsorPayment(status, jsonObject)
                }
                "BOOK_A_GROUND" -> {
                    updateBookAGroundPayment(status, jsonObject)
                }
            }
        }
    }

    fun updateTShirtPaymentRequest(status: String, jsonObject: JsonObject) {
        // payTmRequestParams must be set before any result arrives, or the !! throws. A missing
        // seller/job user id or item id is sent as "-1", and the match id is always 0 here.
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId, 0, payTmRequestParams!!.checksum, jsonObject,
            status, paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1",
            paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1",
            Utils.getCurrentDateByFormat("yyyy-MM-dd")
        )
        Logger.d("updateMarketPlacePaymentRequest $request")
        val call: Call<JsonObject> = NorviRex.apiClient.updateTShirtPaymentStatus(
            Utils.udid(this),
            NorviRex.getApp().accessToken, request
        )
        // Each request replaces the shared dialog reference, and its callback hides whatever that
        // field holds when the response returns.
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // On an API error only the failure view is shown, and setUpdateRequest is not
                // called.
                if (err != null) {
                    Logger.d("err $err")
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        err.message
                    )
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("updatePaymentRequest $baseResponse")
                // This assumes a response body is present whenever err is null.
                val data = baseResponse!!.jsonObject

                // The comparison ignores case. Any other status shows the fixed failure text,
                // whatever message the server returned.
                if (status.equals("TXN_SUCCESS", true)) {
                    statusViewVisibility(
                        true, getString(R.string.payment_successful),
                        data.optString("message")
                    )
                } else {
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )

                }
                setUpdateRequest(true)
                Utils.hideProgress(dialog)
            }
        })

    }

    fun updateMarketPlacePaymentRequest(status: String, jsonObject: JsonObject) {
        // The request is built the same way as the T-shirt update, but it is sent to the
        // marketplace status endpoint.
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId, 0, payTmRequestParams!!.checksum, jsonObject,
            status, paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1",
            paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1",
            Utils.getCurrentDateByFormat("yyyy-MM-dd")
        )
        Logger.d("updateMarketPlacePaymentRequest $request")
        val call: Call<JsonObject> = NorviRex.apiClient.updateMarketPlacePaymentStatus(
            Utils.udid(this),
            NorviRex.getApp().accessToken, request
        )
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        err.message
                    )
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("updatePaymentRequest $baseResponse")
                val data = baseResponse?.jsonObject

                if (status.equals("TXN_SUCCESS", true)) {
                    statusViewVisibility(
                        true, getString(R.string.payment_successful),
                        data?.optString("message")
                    )
                } else {
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )

                }
                setUpdateRequest(true)
                Utils.hideProgress(dialog)
            }
        })

    }

    fun updateGoProPaymentRequest(status: String, jsonObject: JsonObject) {
        // Unlike the T-shirt and marketplace requests, this one carries the match id, the coupon
        // ids and the plan start date.
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId, matchId, payTmRequestParams!!.checksum, jsonObject,
            status, couponMasterId, userCouponMappingId, paymentRequestDetails?.planStartDate
        )
        // Only GIFT_PRO marks the request as a gift, so giftProUserId (default -1) is sent only on
        // this path.
        if (paymentRequestDetails?.paymentFor == "GIFT_PRO") {
            request.giftPro = 1
            request.toUserId = giftProUserId
        }
        val call: Call<JsonObject> = NorviRex.apiClient.updatePaymentStatus(
            Utils.udid(this), NorviRex.getApp().accessToken, request
        )
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        err.message
                    )
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("updatePaymentRequest $baseResponse")

                // The response, the claim flag and the plan type are stored before the status
                // branch, so they are also set when the payment failed.
                paymentSuccessJson = baseResponse?.jsonObject
                // A missing key yields 0, and a null response yields null; in both cases the flag
                // is false.
                isClaimTshirtsFlow = paymentSuccessJson?.optInt("is_claim_annum_tshirt") == 1
                proType = paymentSuccessJson?.optString("plan_type")

                if (status.equals("TXN_SUCCESS", true)) {
                    statusViewVisibility(
                        true,
                        getString(R.string.payment_successful),
                        if (isClaimTshirtsFlow) paymentSuccessJson?.optString("message_new") else paymentSuccessJson?.optString("message")
                    )
                } else {
                    statusViewVisibility(
                        false,
                        getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }
                Utils.hideProgress(dialog)
                setUpdateRequest(true)
            }
        })
    }

}
