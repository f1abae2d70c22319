package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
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
import com.norvirex.norvirex.databinding.ActivityMakePaymentBinding
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.Gson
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
import retrofit2.Call

 /**
  * Collects payer details, registers the payment with the server for the chosen product, then
  * drives Razorpay checkout and reports the result back through `updatePaymentRequest`.
  */
 class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
    OnCreditCardStateChanged {

    internal lateinit var dialog: Dialog
    /**
     * Defaults to 0, which is what `payment_id` carries if it is never set.
     */
    private var paymentId: Int = 0
    private var paymentRequestDetails: PaymentRequestDetails? = null
    lateinit var binding: ActivityMakePaymentBinding
    private lateinit var progresDialog: Dialog

    var razorpay: Razorpay? = null
    private var paymentMethod: String? = null;
    private var selectedUPIApp: UpiAppDetails? = null
    private var selectedPaymentData: PaymentDataModel? = null
    private var creditCard: CreditCard? = null
    private var otherVPA: String? = null
    fun bookAGroundAddPaymentRequest() {
        // Each request replaces the shared `dialog` field, and the callback hides whichever dialog
        // the field holds at that moment.
        dialog = Utils.showProgress(this, true)
        val json = Gson()
        // `requestParams` is stored as a JSON string and forwarded unchanged as the body for
        // either ground endpoint.
        val requestParams =
            json.fromJson(paymentRequestDetails?.requestParams, JsonObject::class.java)
        Logger.d("bookAGroundAddPaymentRequest request $requestParams")
        // `equals` on a null `planType` is false, so a missing plan type goes to the
        // pending-ground endpoint.
        val call: Call<JsonObject> = if (paymentRequestDetails?.planType.equals("BOOK_A_GROUND")) {
            NorviRex.apiClient.addBookingAppGroundPaymentData(
                Utils.udid(this),
                NorviRex.getApp().accessToken, requestParams
            )
        } else {
            NorviRex.apiClient.addBookingAppPendingGroundPaymentData(
                Utils.udid(this),
                NorviRex.getApp().accessToken, requestParams
            )
        }
        ApiCallManager.enqueue("bookAGroundAddPaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("bookAGroundAddPaymentRequest err $err")
                    showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                val data = response?.jsonObject
                Logger.d("bookAGroundAddPaymentRequest Response $data")
                try {
                    handleAddPaymentResponse(data, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Runs after the catch, so the progress dialog is dismissed even when handling the
                // response throws `JSONException`.
                Utils.hideProgress(dialog)
            }
        })

    }


    fun buyTShirtAddPaymentRequest() {
        dialog = Utils.showProgress(this, true)
        val request = JsonObject().also {
            it.addProperty(
                "payment_id", paymentId
            )
            // Gson's `addProperty` stores a null value as JSON null, so a missing price or package
            // is sent explicitly as null.
            it.addProperty("amount", paymentRequestDetails?.price)
            it.addProperty("package_name", selectedUPIApp?.packageName)
        }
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

                    val data = response?.jsonObject
                    Logger.d("AddPaymentRequestKt $data")
                    try {
                        handleAddPaymentResponse(data, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })

    }
    fun marketPlaceAddPaymentRequest() {
        dialog = Utils.showProgress(this, true)
        val request = JsonObject().also {
            it.addProperty("plan_id", paymentRequestDetails?.planId)
            it.addProperty(
                "payment_id", paymentId
            )
            it.addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            it.addProperty("amount", paymentRequestDetails?.price)
            it.addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
            it.addProperty("package_name", selectedUPIApp?.packageName)
        }
        Logger.d("AddPaymentRequestKt $request")


        ApiCallManager.enqueue(
            "AddPaymentRequestKt",
            NorviRex.apiClient.addMarketPlacePayment(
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

                    val data = response?.jsonObject
                    Logger.d("AddPaymentRequestKt $data")
                    try {
                        handleAddPaymentResponse(data, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })

    }

    fun initializeRazorPayment(paymentParam: PayTmRequestParams?, isSubscription: Boolean) {
        try {

            val user = NorviRex.getApp().currentUser
            // Android's `JSONObject.put` with a null value removes the key, so any null field here
            // is left out of the request instead of being sent as null.
            val options = JSONObject()
            options.put("amount", paymentParam?.amount)
            // Subscriptions are identified by `subscription_id` and one-off payments by
            // `order_id`. Exactly one of the two is sent.
            if (isSubscription)
                options.put("subscription_id", paymentParam?.subscriptionId)
            else
                options.put("order_id", paymentParam?.orderId)
            options.put("currency", paymentParam?.currency)
            // A profile value wins. The typed field is used only when the profile email is empty,
            // and the same rule applies to mobile below.
            val email = if (!Utils.isEmptyString(user.email)) {
                user.email
            } else {
                binding.edtEmail.text.toString()
            }
            options.put("email", email)
            val mobile = if (!Utils.isEmptyString(user.mobile)) {
                user.mobile
            } else {
                binding.edtMobile.text.toString()
            }

            options.put("contact", getMobileNumber(mobile))

            options.put("method", paymentMethod)
            // Any other method value adds no method-specific fields.
            when (paymentMethod) {
                "card" -> {

                    options.put("card[name]", binding.edtCardHolderName.text.toString())
                    options.put("card[number]", creditCard?.cardNumber)
                    options.put("card[expiry_month]", creditCard?.expiryMonth)
                    options.put("card[expiry_year]", creditCard?.expiryYear)
                    options.put("card[cvv]", creditCard?.cvv)

                }
                "upi" -> {
                    // Without a chosen UPI app the payment goes to the entered VPA
                    if (selectedUPIApp?.packageName.isNullOrEmpty()) {
                        options.put("vpa", otherVPA)
                    } else {
                        // With a chosen app, the intent flow targets that package instead of
                        // collecting against a VPA.
                        options.put("_[flow]", "intent")
                        options.put("upi_app_package_name", selectedUPIApp?.packageName)
                    }
                }
                "netbanking" -> {

                    options.put("bank", selectedPaymentData?.code)
                }
                "wallet" -> {
                    options.put("wallet", selectedPaymentData?.code)
                }
            }
            // Unknown or null `paymentFor` falls back to the Pro title.
            val title = when (paymentRequestDetails?.paymentFor) {
                "SCORE_TICKER" -> getString(R.string.score_ticker)
                "go_pro" -> getString(R.string.norvirex_pro)
                "market_place" -> getString(R.string.norvirex_market)
                "LIVE_STREAM" -> getString(R.string.menu_live_stream)
                "BOOK_A_GROUND" -> getString(R.string.menu_ground)
                "BUY_T_SHIRTS" -> getString(R.string.norvirex_pro_t_shirt)
                "SUPER_SPONSOR" -> getString(R.string.super_sponsor)
                else -> getString(R.string.norvirex_pro)
            }
            options.put("description", title)

            // A copy is logged without card number and CVV, so those never reach the log, while
            // `options` keeps them for `submit`.
            val loggedOptions = JSONObject(options.toString())
            loggedOptions.remove("card[number]")
            loggedOptions.remove("card[cvv]")
            Logger.d("razorpay payment request ----$loggedOptions")

            // The web view is attached before validation so checkout renders inside this layout.
            // It is shown only once validation passes and is hidden again in `onPaymentSuccess`.
            razorpay?.setWebView(binding.paymentWebView)
            // Validation reports back through these callbacks. On error only the description is
            // shown, and no progress dialog is involved.
            razorpay?.validateFields(options, object : ValidationListener {
                override fun onValidationSuccess() {

                    try {
                        binding.paymentWebView.visibility = View.VISIBLE
                        razorpay?.submit(options, this@MakePaymentActivityKt)
                    } catch (e: Exception) {
                        Logger.d("com.example", "Exception: ", e)
                    }
                }

                override fun onValidationError(error: Map<String, String>) {
                    Logger.d("com.exampleValidation failed: " + error["field"].toString() + " " + error["description"])
                    showBottomErrorBar(error["description"] ?: "")
                }
            })
        } catch (e: Exception) {
            showBottomErrorBar("Error in payment: " + e.message)
            e.printStackTrace()
        }
    }

    // Pads numbers shorter than 10 digits with leading zeros
    fun getMobileNumber(mobileNumber: String?): String? {
        // Shorter numbers are left-padded to 10 digits, e.g. "98765" becomes "0000098765". Ten or
        // more digits pass through unchanged. Null gives length 0 and returns null.
        if ((mobileNumber?.length ?: 0) <= 9)
            return mobileNumber?.padStart(10, '0')
        return mobileNumber
    }
    fun getSubscriptionId(paymentId: Int, plan: Int) {
        dialog = Utils.showProgress(this, true)
        val subscription_id = JsonObject().apply {
            addProperty("plan_id", plan)
            // Only plan id 5 asks for a monthly subscription. Every other plan id is sent as
            // yearly.
            if (plan == 5)
                addProperty("type", "monthly")
            else
                addProperty("type", "yearly")
        }
        Logger.d("getsubscription_id $subscription_id")


        ApiCallManager.enqueue(
            "getsubscription_id",
            NorviRex.apiClient.getSubscriptionId(
                Utils.udid(this),
                NorviRex.getApp().accessToken, subscription_id
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }

                    val data = response?.jsonObject
                    Logger.d("getsubscription_id $data")
                    try {
                        // True selects the subscription flow. The add-payment requests pass false.
                        handleAddPaymentResponse(data, true)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })

    }


    override fun onPaymentSuccess(razorpayPaymentId: String?, data: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        Logger.d("success $razorpayPaymentId")
        Logger.d("success data ${data.data}")

        // The gateway's result object is re-parsed into a Gson object so `STATUS` and `TXNID` can
        // be added before it is sent on.
        val jsonObject: JsonObject = JsonParser().parse(data.data.toString()) as JsonObject
        jsonObject.addProperty("STATUS", "TXN_SUCCESS")
        jsonObject.addProperty("TXNID", razorpayPaymentId)
        updatePaymentRequest("TXN_SUCCESS", jsonObject)


    }

    }
