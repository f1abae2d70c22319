package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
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
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.logger.Logger
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.razorpay.ValidationListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import com.tenbis.library.models.CreditCard
import org.json.JSONException
import org.json.JSONObject

class MakePaymentAlternatePaymentActivityKt : BaseActivity(),
    PaymentResultWithDataListener, ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener, ProductDetailsResponseListener, PurchasesUpdatedListener, UserChoiceBillingListener {
    internal var dialog: Dialog? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var paymentId = 0
    var externalTransactionToken: String? = ""
    var razorpay: Razorpay? = null
    var selectedUPIApp: UpiAppDetails? = null
    var selectedPaymentData: PaymentDataModel? = null
    var creditCard: CreditCard? = null
    var paymentMethod: String? = null
    var otherVPA: String? = null

    fun marketPlaceAddPaymentRequest() {
        dialog = Utils.showProgress(this, true)
        val requestJson = JsonObject().apply {
            // Gson stores a null argument as JsonNull, so the key is still sent when a detail is
            // missing.
            addProperty("plan_id", paymentRequestDetails?.planId)
            addProperty("payment_id", paymentId)
            addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            addProperty("amount", paymentRequestDetails?.price)
            addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
            addProperty("package_name", selectedUPIApp?.packageName)
            addProperty("external_transaction_token", externalTransactionToken)
        }
        Logger.d("AddPaymentRequestKt $requestJson")
        ApiCallManager.enqueue(
            "AddPaymentRequestKt", NorviRex.apiClient.addMarketPlacePayment(
                Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
                NorviRex.getApp().accessToken,
                requestJson
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog must be hidden on this early return too, or it stays on
                    // screen.
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObject = response?.jsonObject
                    Logger.d("AddPaymentRequestKt $jsonObject")
                    try {
                        handleAddPaymentResponse(jsonObject, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Runs after the try, so the dialog is hidden even when the response fails to
                    // parse as expected.
                    Utils.hideProgress(dialog)
                }
            })
    }

    /**
     * Builds the Razorpay request from the selected method and submits it only after validation
     * succeeds. isSubscription chooses between a subscription id and an order id.
     */
    fun initializeRazorPayment(paymentParam: PayTmRequestParams?, isSubscription: Boolean) {
        try {
            val user = NorviRex.getApp().currentUser

            val jsonData = JSONObject().apply {
                // org.json drops a key when it is put with a null value, so a missing amount,
                // currency or card field is omitted rather than sent as null.
                put("amount", paymentParam?.amount)
                // A request carries either subscription_id or order_id, never both.
                if (isSubscription) put("subscription_id", paymentParam?.subscriptionId)
                else put("order_id", paymentParam?.orderId)
                put("currency", paymentParam?.currency)
                // Profile email and mobile are used first. The form fields are read only when the
                // profile value is empty.
                put("email", if (Utils.isEmptyString(user.email)) binding.edtEmail.text.toString() else user.email)
                put("contact", getMobileNumber(if (Utils.isEmptyString(user.mobile)) binding.edtMobile.text.toString() else user.mobile))
                put("method", paymentMethod)

                when (paymentMethod) {
                    "card" -> {
                        put("card[name]", binding.edtCardHolderName.text.toString())
                        put("card[number]", creditCard?.cardNumber)
                        put("card[expiry_month]", creditCard?.expiryMonth)
                        put("card[expiry_year]", creditCard?.expiryYear)
                        put("card[cvv]", creditCard?.cvv)
                    }
                    "upi" -> {
                        // With no UPI app package, the entered VPA is sent instead. The intent
                        // flow, with the optional recurring flag, is used only when an app package
                        // is chosen.
                        if (selectedUPIApp?.packageName.isNullOrEmpty()) {
                            put("vpa", otherVPA)
                        } else {
                            if (binding.cbIsUPISubscription.isChecked) put("recurring", "1")
                            put("_[flow]", "intent")
                            put("upi_app_package_name", selectedUPIApp?.packageName)
                        }
                    }
                    "wallet" -> put("wallet", selectedPaymentData?.code)
                    "netbanking" -> put("bank", selectedPaymentData?.code)
                }
            }

            // Any unlisted or null paymentFor, including go_pro and GIFT_PRO, gets the pro
            // description.
            val description = when (paymentRequestDetails?.paymentFor) {
                "SCORE_TICKER" -> getString(R.string.score_ticker)
                "BUY_T_SHIRTS" -> getString(R.string.norvirex_pro_t_shirt)
                "LIVE_STREAM" -> getString(R.string.menu_live_stream)
                "SUPER_SPONSOR" -> getString(R.string.super_sponsor)
                "BOOK_A_GROUND" -> getString(R.string.menu_ground)
                "market_place" -> getString(R.string.norvirex_market)
                else -> getString(R.string.norvirex_pro)
            }
            jsonData.put("description", description)
            // Card number and CVV are kept out of the log
            Logger.d("razorpay payment request ----${JSONObject(jsonData.toString()).apply { remove("card[number]"); remove("card[cvv]") }}")
            razorpay?.setWebView(binding.paymentWebView)
            razorpay?.validateFields(jsonData, object : ValidationListener {
                override fun onValidationSuccess() {
                    try {
                        // The web view is shown only after validation passes. Both payment
                        // callbacks hide it again.
                        binding.paymentWebView.visibility = View.VISIBLE
                        razorpay?.submit(jsonData, this@MakePaymentAlternatePaymentActivityKt)
                    } catch (e: Exception) {
                        Logger.d("com.example", "Exception: ", e)
                    }
                }

                override fun onValidationError(error: Map<String, String>) {
                    Logger.d("com.example" + "Validation failed: ${error["field"]} ${error["description"]}")
                    showBottomErrorBar(error["description"] ?: "")
                }
            })
        } catch (e: Exception) {
            showBottomErrorBar("Error in payment: ${e.message}")
            e.printStackTrace()
        }

    }

    /**
     * Pads numbers of 9 or fewer characters with leading zeros to 10, so "98765" becomes
     * "0000098765". Numbers of 10 or more characters pass through unchanged, and null stays null.
     */
    fun getMobileNumber(mobileNumber: String?): String? = mobileNumber?.let { if (mobileNumber.length <= 9) mobileNumber.padStart(10, '0') else mobileNumber }

    fun getSubscriptionId(paymentId: Int, plan: Int) {
        dialog = Utils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)
        val requestJson = JsonObject().apply {
            addProperty("plan_id", plan)
            // Plan 5 is sent with type "monthly". Every other plan id is sent as "yearly".
            if (plan == 5) {
                addProperty("type", "monthly")
            } else {
                addProperty("type", "yearly")
            }
            addProperty("external_transaction_token", externalTransactionToken)
        }

        Logger.d("getsubscription_id $requestJson")

        ApiCallManager.enqueue(
            "getsubscription_id", NorviRex.apiClient.getSubscriptionId(
                Utils.udid(this), NorviRex.getApp().accessToken, requestJson
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    Logger.d("getsubscription_id " + response?.jsonObject)
                    try {
                        handleAddPaymentResponse(response?.jsonObject, true)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })
    }

    override fun onPaymentSuccess(razorpayPaymentID: String?, paymentData: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        Logger.d("success $razorpayPaymentID")
        Logger.d("success data ${paymentData.data}")
        // The gateway data is forwarded along with the status, payment id and the external token,
        // so the server can match the result to the request.
        val messageData = JsonParser().parse(paymentData.data.toString()) as JsonObject
        messageData.addProperty("STATUS", "TXN_SUCCESS")
        messageData.addProperty("TXNID", razorpayPaymentID)
        messageData.addProperty("external_transaction_token", externalTransactionToken)
        updatePaymentRequest("TXN_SUCCESS", messageData)
    }

    override fun onPaymentError(p0: Int, error: String?, paymentData: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        Logger.d("onPaymentError $p0  Strig $error")
        Logger.d("Error data ${paymentData.data}")
        // Starts from an empty object so a failure is still reported when the error text is not a
        // JSON object.
        var messageData = JsonObject()
        try {
            messageData =
                JsonParser().parse(error.toString()) as JsonObject
        } catch (e: Exception) {
            e.printStackTrace()
        }
        messageData.addProperty("STATUS", "TXN_FAILURE")
        // A failed payment has no gateway payment id, so TXNID is sent as an empty string.
        messageData.addProperty("TXNID", "")
        messageData.addProperty("external_transaction_token", externalTransactionToken)
        updatePaymentRequest("TXN_FAILURE", messageData)
    }

    fun updatePaymentRequest(status: String, jsonObject: JsonObject?) {
        // A paymentFor value not listed here, or a null one, makes no update call.
        when {
            paymentRequestDetails?.paymentFor == "go_pro" -> {
                // The subscription update is used only when the subscription box for the chosen
                // method is checked: the UPI box for "upi", the card box for "card". Every other
                // go_pro payment takes the one-off update.
                if ((paymentMethod == "upi" && binding.cbIsUPISubscription.isChecked) || (paymentMethod == "card" && binding.cbIsCardSubscription.isChecked)) updateSubscriptionPaymentRequest(
                    jsonObject,
                    status == "TXN_SUCCESS"
                ) else updateGoProPaymentRequest(status, jsonObject)
            }

            paymentRequestDetails?.paymentFor == "BUY_T_SHIRTS" -> updateTShirtPaymentRequest(
                status,
                jsonObject
            )

            paymentRequestDetails?.paymentFor == "market_place" -> updateMarketPlacePaymentRequest(
                status,
                jsonObject
            )

            paymentRequestDetails?.paymentFor == "GIFT_PRO" -> updateGoProPaymentRequest(
                status,
                jsonObject
            )

            paymentRequestDetails?.paymentFor == "LIVE_STREAM" || paymentRequestDetails?.paymentFor == "SCORE_TICKER" -> updateLiveStreamPaymentRequest(
                status, jsonObject
            )

            paymentRequestDetails?.paymentFor == "SUPER_SPONSOR" -> updateSuperSponsorPayment(
                status,
                jsonObject
            )

            paymentRequestDetails?.paymentFor == "BOOK_A_GROUND" -> updateBookAGroundPayment(
                status, jsonObject
            )
        }
    }

}
