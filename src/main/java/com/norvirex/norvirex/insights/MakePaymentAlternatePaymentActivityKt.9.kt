package com.norvirex.norvirex.insights

import android.app.Dialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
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
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import java.util.ArrayList
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesUpdatedListener, UserChoiceBillingListener {

    private var billingClient: BillingClient? = null

    var price: String? = null
    var finalPrice: String? = null
    var matchId: Int = 0
    internal var dialog: Dialog? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    var couponMasterId: Int? = 0
    private var paymentMethod: String? = null
    private var selectedUPIApp: UpiAppDetails? = null
    private var inAppPurchaseModel: InAppPurchaseModel? = null
    private var isSubscription: Boolean = false
    private var paymentScreenPlanData: PaymentScreenPlanData? = null
    private var isOnlyDisplayGooglePayOption = false
    private var userCouponMappingId: Int? = 0
    private var tagForEvent: String? = null
    private var inAppProductOffferId: String? = null

    /**
     * Passing this as the UserChoiceBillingListener is what lets the user pick a payment route
     * other than Play. The Google-Pay-only mode leaves that out, so every purchase goes through
     * Play.
     */
    fun initialiseInAppBilling() {
        billingClient = if (isOnlyDisplayGooglePayOption) {
            BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        } else {
            BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .enableUserChoiceBilling(this)
                .build()
        }

        // The connection result arrives on this activity's BillingClientStateListener callbacks.
        billingClient!!.startConnection(this)
    }

    fun addPaymentRequestGooglePlay(paymentId: Int) {
        // The progress dialog is hidden in both branches of the API callback below.
        dialog = Utils.showProgress(this, true)
        val params = JsonObject()
        params.addProperty("plan_id", paymentRequestDetails?.planId)
        params.addProperty("payment_id", paymentId)
        params.addProperty("package_name", selectedUPIApp?.packageName)
        // Locale.ROOT keeps upper-casing independent of the device language. Under a Turkish
        // locale, an "i" would otherwise become a dotted capital.
        params.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase(Locale.ROOT))

        // Matching is case-sensitive: "go_pro" and "market_place" are lower case, the other types
        // upper case. Any other value sends only the four common fields above.
        when (paymentRequestDetails?.paymentFor) {
            "go_pro" -> {
                // Analytics failures are swallowed so they never stop the payment request from
                // being sent.
                try {
                    paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                        // This branch logs finalPrice. The other branches log price.
                        FirebaseHelper.getInstance(this@MakePaymentAlternatePaymentActivityKt).logEvent(
                            it,
                            "selectedMerchant", selectedMerchantOptionName,
                            "selectedGateway", paymentMethod,
                            "planAmount", finalPrice,
                            "source", tagForEvent
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                params.addProperty("is_subscription", paymentScreenPlanData?.isDefaultSubscriptionOn)
                // Both go_pro and the live stream types bill finalPrice. market_place and
                // SUPER_SPONSOR bill paymentRequestDetails.price instead.
                params.addProperty("amount", finalPrice)
                params.addProperty("match_id", matchId)
                params.addProperty("coupon_master_id", couponMasterId)
                params.addProperty("user_coupon_mapping_id", userCouponMappingId)
                params.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
            }
            "LIVE_STREAM", "SCORE_TICKER" -> {
                try {
                    paymentRequestDetails?.paymentGatewaySelectionEventName?.let { it1 ->
                        FirebaseHelper.getInstance(this@MakePaymentAlternatePaymentActivityKt).logEvent(
                            it1, "selectedMerchant",
                            selectedMerchantOptionName, "selectedGateway",
                            paymentMethod, "planAmount", price, "source",
                            tagForEvent
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                params.addProperty("amount", finalPrice)
                params.addProperty("match_id", matchId)
                params.addProperty("plan_type", paymentRequestDetails?.planType)
                params.addProperty("coupon_master_id", couponMasterId)
                params.addProperty("user_coupon_mapping_id", userCouponMappingId)
                params.addProperty("is_discount", paymentRequestDetails?.isDiscount)
                // matches_count is sent only for a positive count. Null or 0 leaves the key out
                // entirely.
                if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
                    params.addProperty("matches_count", paymentRequestDetails?.matchCount)
                }
            }
            "market_place" -> {
                try {
                    FirebaseHelper.getInstance(this@MakePaymentAlternatePaymentActivityKt).logEvent(
                        "market_plan_payment_gateway_selection",
                        "selectedMerchant", selectedMerchantOptionName,
                        "selectedGateway", paymentMethod, "planAmount", price,
                        "source", tagForEvent
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                params.addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
                params.addProperty("amount", paymentRequestDetails?.price)
                params.addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
            }
            "SUPER_SPONSOR" -> {
                try {
                    paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                        FirebaseHelper.getInstance(this@MakePaymentAlternatePaymentActivityKt).logEvent(
                            it,
                            "selectedMerchant", selectedMerchantOptionName,
                            "selectedGateway", paymentMethod,
                            "planAmount", price, "source", tagForEvent
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                params.addProperty("amount", paymentRequestDetails?.price)
                params.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                params.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            }
        }

        val call = NorviRex.apiClient.addInAppPurchaseDetail(
            Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
            NorviRex.getApp().accessToken, params
        ) ?: return
        Logger.d("add in app payment request $params")
        ApiCallManager.enqueue("addInAppPaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("addInAppPaymentRequest err $err")
                    val errorMessage = err.message
                    showBottomErrorBar(errorMessage)
                    Utils.hideProgress(dialog)
                } else {
                    val responseObject = response?.jsonObject
                    Logger.d("addInAppPaymentRequest Response $responseObject")
                    // A JSONException is caught here so the progress dialog below is still hidden.
                    try {
                        handleAddPaymentResponseGooglePlay(responseObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    /**
     * A null response ends the flow here, and no Play product is queried.
     */
    fun handleAddPaymentResponseGooglePlay(responseObject: JSONObject?) {
        if (responseObject == null) return

        inAppPurchaseModel =
            Gson().fromJson(responseObject.toString(), InAppPurchaseModel::class.java)
        // A missing offer id is stored as "" rather than null.
        inAppProductOffferId = inAppPurchaseModel?.productOfferId ?: ""
        // Only an exact value of 1 means subscription. Null or any other value is treated as a
        // one-time product.
        isSubscription = paymentScreenPlanData?.isDefaultSubscriptionOn == 1
        getSingleInAppDetail()
    }

    /**
     * Queries exactly one product. Its type must match how the product is defined in Play (SUBS vs
     * INAPP), or no details are returned. The result is delivered to this activity's
     * onProductDetailsResponse.
     */
    fun getSingleInAppDetail() {
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        Logger.d("inAppProductId ${inAppPurchaseModel?.productId}")
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(inAppPurchaseModel?.productId ?: "")
                .setProductType(if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        // Requires initialiseInAppBilling to have run first, since billingClient is otherwise
        // null.
        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams, this)
    }

    /**
     * paymentData must parse as a JSON object. STATUS and TXNID overwrite any same-named keys it
     * already has.
     */
    fun onPaymentSuccessGooglePlay(razorpayPaymentId: String?, paymentData: String) {
        val gson = Gson()
        val paymentResponseObject = gson.fromJson(paymentData, JsonObject::class.java)
        paymentResponseObject.addProperty("STATUS", "TXN_SUCCESS")
        paymentResponseObject.addProperty("TXNID", razorpayPaymentId)
        updatePaymentRequestGooglePlay("TXN_SUCCESS", paymentResponseObject)
    }

    fun onPaymentErrorGooglePlay(code: Int, response: String) {
        // A failure has no transaction id, so TXNID is sent as an empty string and the reason goes
        // in error_message.
        val paymentResponseObject = JsonObject()
        paymentResponseObject.addProperty("error_message", response)
        paymentResponseObject.addProperty("STATUS", "TXN_FAILURE")
        paymentResponseObject.addProperty("TXNID", "")

        updatePaymentRequestGooglePlay("TXN_FAILURE", paymentResponseObject)
    }

    fun onPaymentPendingGooglePlay(razorpayPaymentId: String?, paymentData: String) {
        val gson = Gson()
        val paymentResponseObject = gson.fromJson(paymentData, JsonObject::class.java)
        // Safe calls let a null parse result pass through to the update call unchanged. A pending
        // payment has no transaction id yet.
        paymentResponseObject?.addProperty("STATUS", "TXN_PENDING")
        paymentResponseObject?.addProperty("TXNID", "")
        updatePaymentRequestGooglePlay("TXN_PENDING", paymentResponseObject)
    }

}
