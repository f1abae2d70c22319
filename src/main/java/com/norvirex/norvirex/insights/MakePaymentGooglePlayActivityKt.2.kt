package com.norvirex.norvirex.insights

import android.app.Dialog
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.orhanobut.logger.Logger

// Google Play Billing: purchase results, billing connection callbacks, product detail lookup,
// launching the purchase flow and teardown.
class MakePaymentGooglePlayActivityKt: BaseActivity(), ProPlanSelectListener, BillingClientStateListener,
    ProductDetailsResponseListener {

    private var inAppPurchaseModel: InAppPurchaseModel? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var purchase: Purchase? = null
    private var isSubscription: Boolean = false
    private var inAppProductOffferId : String = ""
    private var billingClient: BillingClient? = null
    private var dialog: Dialog? = null

    /**
     * The color argument is a color resource id, not a color value. The typeface is read from
     * assets on every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(this, color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = tf
        textPaint.textSize = fontSize
        return textPaint
    }

    override fun onStop() {
        // Pending API calls are cancelled by tag so their callbacks do not reach a stopped
        // activity.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        ApiCallManager.cancelCall("premiumFeatureAddPaymentRequest")
        super.onStop()
    }

    /**
     * Only the first purchase in the list is handled. A user cancel is logged but never reported
     * through onPaymentError.
     */
    fun onPurchasesUpdated1(billingResult: BillingResult, list: List<Purchase>?) {
        if (billingResult.responseCode ==
            BillingClient.BillingResponseCode.OK && list != null
        ) {
            Logger.d("onPurchasesUpdated Response is OK size ${list.size } Payment for ${paymentRequestDetails?.paymentFor}")
            if (list.isNotEmpty()) {
                handlePurchase(list[0])
            }
        } else {
            val error = if (billingResult.responseCode ==
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
            ) {
                "ITEM ALREADY OWNED"
            } else if (billingResult.responseCode ==
                BillingClient.BillingResponseCode.USER_CANCELED
            ) {
                "USER CANCELED"
            } else {
                // For failures other than already owned or cancelled, the last purchase's JSON
                // replaces the default text when the list is non-empty.
                var response = "PAYMENT FAILED"
                list?.forEach {
                    response = it.originalJson
                }
                response
            }
            Logger.d("Response NOT OK ${billingResult.responseCode} list size ${list?.size} " +
                    " error $error")
            if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                onPaymentError(billingResult.responseCode, error)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Logger.d("Connection NOT Established")
        // Reconnects at once on every disconnect, with no retry limit or delay.
        establishConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger.d("Connection Established")
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        list: MutableList<ProductDetails>
    ) {
        Logger.d("onProductDetailsResponse billingResult ${billingResult.responseCode} list ${list.size}")
        if (list.size > 0) {
            for (productDetail: ProductDetails in list) {
                Logger.d(
                    "productDetail.productId ${productDetail.productId}  " +
                            "inAppProductId ${inAppPurchaseModel?.productId}"
                )
                // The first product whose id matches launches the purchase flow. An empty list or
                // no match does nothing further.
                if (productDetail.productId == inAppPurchaseModel?.productId) {
                    launchPurchaseFlow(productDetail)
                    break
                }
            }
        }
    }

    fun getSingleInAppDetail() {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        Logger.d("inAppProductId ${inAppPurchaseModel?.productId}")
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(inAppPurchaseModel?.productId ?: "")
                .setProductType(if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        // Requires billingClient to be assigned beforehand. The result arrives in
        // onProductDetailsResponse on this activity.
        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams, this)
    }

    fun handlePurchase(purchases: Purchase?) {
        purchase = purchases
        dialog = Utils.showProgress(this, true)
        // Any state other than PURCHASED, including UNSPECIFIED, goes to the pending path. The
        // progress dialog is shown before either call.
        if (purchases?.purchaseState == Purchase.PurchaseState.PURCHASED) {
            onPaymentSuccess(purchase!!.purchaseToken, purchase?.originalJson!!)
        } else {
            onPaymentPending(purchase!!.purchaseToken, purchase?.originalJson!!)
        }
    }

    fun launchPurchaseFlow(productDetails: ProductDetails?) {
        val udid = Utils.udid(this)
        if (isSubscription) {
            productDetails!!.subscriptionOfferDetails
            // Stays empty when no offer's offerId equals inAppProductOffferId, and the empty token
            // is still passed to the builder.
            var offerToken = ""
            // Throws when subscriptionOfferDetails is null, because of the !! on its size.
            for (i in 0 until productDetails.subscriptionOfferDetails?.size!!) {
                Logger.d(
                    "Offer base plan id ${productDetails.subscriptionOfferDetails?.get(i)?.basePlanId ?: ""}" +
                            "Offer " +
                            " offer Id${productDetails.subscriptionOfferDetails?.get(i)?.offerId ?: ""}" +
                            "API Offer ID $inAppProductOffferId"
                )
                if (inAppProductOffferId == productDetails.subscriptionOfferDetails?.get(i)?.offerId) {
                    offerToken = productDetails.subscriptionOfferDetails?.get(i)?.offerToken ?: ""
                    break
                }
            }
            Logger.d(" offerToken $offerToken")
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    // Tie the purchase to the current user and this device
                    .setObfuscatedProfileId(NorviRex.getApp().currentUser.userId.toString()).setObfuscatedAccountId(udid)
                    .build()

            billingClient!!.launchBillingFlow(this, billingFlowParams)
        } else {
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails!!)
                        .build()
                )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedProfileId(NorviRex.getApp().currentUser.userId.toString()).setObfuscatedAccountId(udid)
                .build()

            // Launch the billing flow
            billingClient!!.launchBillingFlow(this, billingFlowParams)
            // Runs right after the flow is launched, without waiting for the purchase result, and
            // only for one-time products.
            storeUpdateRequest()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (billingClient != null) {
            if (billingClient != null) {
                // Releases the Play Billing connection when the activity is destroyed.
                billingClient!!.endConnection()
            }
        }
    }

    companion object

}
