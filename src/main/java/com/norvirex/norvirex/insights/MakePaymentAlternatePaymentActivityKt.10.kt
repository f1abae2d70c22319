package com.norvirex.norvirex.insights

import android.app.Dialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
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
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONArray

/**
 * Activity that takes payment through either Google Play Billing or an alternate provider, and
 * serves as its own billing connection, product-details, purchase-update and user-choice listener.
 */
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener, ProductDetailsResponseListener,
    PurchasesUpdatedListener, UserChoiceBillingListener {

    private var jsonRequestStore: JsonObject? = null

    private var paymentRequestDetails: PaymentRequestDetails? = null

    private var matchId = 0
    private var dialog: Dialog? = null

    private var paymentId = 0
    private var inAppPurchaseModel: InAppPurchaseModel? = null
    private var billingClient: BillingClient? = null
    /**
     * Must be assigned before a subscription flow starts, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inAppProductOffferId: String

    private var purchase: Purchase? = null
    private var isSubscription: Boolean = false
    private var couponMasterId: Int? = null
    private var userCouponMappingId: Int? = null

    /**
     * Appends one update request to a JSON array kept in preferences, so earlier pending requests
     * are kept and each call adds one more entry.
     */
    fun storeUpdateRequest() {
        jsonRequestStore = JsonObject()
        jsonRequestStore!!.addProperty("customer_id", inAppPurchaseModel?.customerId)
        jsonRequestStore!!.addProperty("order_id", inAppPurchaseModel?.orderId)
        jsonRequestStore!!.addProperty("product_id", inAppPurchaseModel?.productId)
        jsonRequestStore!!.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase())
        jsonRequestStore!!.addProperty(
            "obfuscated_external_account_id",
            purchase?.accountIdentifiers?.obfuscatedAccountId
        )
        jsonRequestStore!!.addProperty(
            "obfuscated_external_profile_id",
            purchase?.accountIdentifiers?.obfuscatedProfileId
        )
        jsonRequestStore!!.addProperty("plan_id", paymentRequestDetails?.planId)
        jsonRequestStore!!.addProperty("payment_id", paymentId)
        jsonRequestStore!!.addProperty("product_transaction_id", inAppPurchaseModel?.productTransactionId)
        // These matches are case-sensitive, and a null paymentFor matches no branch, so only the
        // common fields are sent.
        when {
            paymentRequestDetails?.paymentFor.equals("go_pro") -> {
                jsonRequestStore!!.addProperty("coupon_master_id", couponMasterId)
                jsonRequestStore!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
                jsonRequestStore!!.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
            }
            paymentRequestDetails?.paymentFor.equals("market_place") -> {
                // Missing ids are sent as the string "-1" rather than omitted.
                jsonRequestStore!!.addProperty(
                    "seller_id",
                    paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1"
                )
                jsonRequestStore!!.addProperty(
                    "market_place_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1"
                )
                jsonRequestStore!!.addProperty("posted_date", Utils.getCurrentDateByFormat("yyyy-MM-dd"))
            }
            paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") || paymentRequestDetails?.paymentFor.equals(
                "SCORE_TICKER"
            ) -> {
                jsonRequestStore!!.addProperty("match_id", matchId)
                jsonRequestStore!!.addProperty("match_count", paymentRequestDetails?.matchCount ?: 0)
                jsonRequestStore!!.addProperty("plan_type", paymentRequestDetails?.planType)
                jsonRequestStore!!.addProperty("coupon_master_id", couponMasterId)
                jsonRequestStore!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
                jsonRequestStore!!.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
            }
            paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR") -> {
                jsonRequestStore!!.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            }
        }

        Logger.d("updateMarketPlacePaymentRequest $jsonRequestStore")

        val prefStoreUpdateRequest = PreferenceUtil.getInstance(
            this,
            AppConstants.APP_PREF
        ).getString("pref_key_gpb_update_request")

        // The first request starts a new array, and later ones are added to the stored array.
        val storeUpdateRequestJsonArray = if (Utils.isEmptyString(prefStoreUpdateRequest)) {
            val jsonArray = JSONArray()
            jsonArray.put(jsonRequestStore)
            jsonArray
        } else {
            val jsonArray = JSONArray(prefStoreUpdateRequest)
            jsonArray.put(jsonRequestStore)
        }

        // save the pending store update request
        PreferenceUtil.getInstance(
            this,
            AppConstants.APP_PREF
        ).putString(
            "pref_key_gpb_update_request",
            storeUpdateRequestJsonArray.toString()
        )
    }

    fun handlePurchase(purchases: Purchase?) {
        purchase = purchases
        // The progress dialog is shown before the purchase is routed, whichever path runs.
        dialog = Utils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)
        // Any state other than PURCHASED, such as PENDING, takes the pending path.
        if (purchases != null && purchases.purchaseState == Purchase.PurchaseState.PURCHASED) {
            onPaymentSuccessGooglePlay(purchase!!.purchaseToken, purchase!!.originalJson!!)

        } else {
            onPaymentPendingGooglePlay(purchase!!.purchaseToken, purchase!!.originalJson!!)
        }
    }

    fun launchPurchaseFlow(productDetails: ProductDetails?) {
        // The account id is the device id, and the profile id below is the current user's id, so a
        // purchase can be tied back to both.
        val obfuscatedAccountId = Utils.udid(this)
        if (isSubscription) {
            var planInfo: String? = ""
            // pick the offer token whose offer id matches the one from the API
            for (i in productDetails!!.subscriptionOfferDetails!!.indices) {
                Logger.d("Offer base plan id " + (productDetails.subscriptionOfferDetails?.get(
                    i
                )?.basePlanId ?: "") + "Offer  offer Id" + (productDetails.subscriptionOfferDetails?.get(
                    i
                )?.offerId ?: "") + "API Offer ID " + inAppProductOffferId
                )
                // An offer whose offerId is null never equals the offer id here, so it is never
                // picked.
                if (inAppProductOffferId.equals(productDetails.subscriptionOfferDetails?.get(i)?.offerId)) {
                    planInfo = productDetails.subscriptionOfferDetails?.get(i)?.offerToken
                    break
                }
            }

            Logger.d(" offerToken $planInfo")

            val productDetailsParamsList = arrayListOf<BillingFlowParams.ProductDetailsParams>()

            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                    productDetails
                ).setOfferToken(planInfo ?: "").build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                productDetailsParamsList
            ).setObfuscatedProfileId(
                NorviRex.getApp().currentUser.userId.toString()
            ).setObfuscatedAccountId(obfuscatedAccountId).build()

            // Unlike the one-time path below, this path stores no update request here.
            billingClient!!.launchBillingFlow(this, billingFlowParams)
        } else {

            val productDetailsParamsList = arrayListOf<BillingFlowParams.ProductDetailsParams>()

            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                    productDetails!!
                ).build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                productDetailsParamsList
            ).setObfuscatedProfileId(
                NorviRex.getApp().currentUser.userId.toString()
            ).setObfuscatedAccountId(obfuscatedAccountId).build()

            // launchBillingFlow returns once the flow is launched, so the request below is saved
            // before the user finishes or cancels the purchase.
            billingClient!!.launchBillingFlow(this, billingFlowParams)

            storeUpdateRequest()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the billing connection with the activity, so later billing calls need a new
        // connection.
        billingClient?.endConnection()
    }

    override fun onBillingServiceDisconnected() {
        // Reconnects with this activity as the listener, so each disconnect starts another
        // connection attempt.
        billingClient?.startConnection(this@MakePaymentAlternatePaymentActivityKt)
    }

    override fun onBillingSetupFinished(p0: BillingResult) {
        Logger.d("onBillingSetupFinished")
    }

}
