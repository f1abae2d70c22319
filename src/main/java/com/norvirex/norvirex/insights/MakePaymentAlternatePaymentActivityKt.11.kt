package com.norvirex.norvirex.insights

import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.android.billingclient.api.UserChoiceDetails
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.consts.CardType
import com.tenbis.library.listeners.OnCreditCardStateChanged

@Suppress("DEPRECATION")
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesUpdatedListener, UserChoiceBillingListener {

    var paymentRequestDetails: PaymentRequestDetails? = null
    var inAppPurchaseModel: InAppPurchaseModel? = null
    var purchase: Purchase? = null
    var externalTransactionToken = ""


    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        Logger.d(
            "onProductDetailsResponse billingResult ${billingResult.responseCode} list ${productDetailsList.size}"
        )
        if (productDetailsList.size > 0) {
            for (productDetail in productDetailsList) {
                Logger.d(
                    "productDetail.productId ${productDetail.productId}  inAppProductId ${inAppPurchaseModel?.productId}"
                )
                // inAppPurchaseModel being null never matches, since productId from ProductDetails
                // is non-null; then no purchase flow starts.
                if (productDetail.productId == inAppPurchaseModel?.productId) {
                    launchPurchaseFlow(productDetail)
                    // Stop at the first matching product so the purchase flow is launched only
                    // once.
                    break
                }
            }
        }
    }

    override fun userSelectedAlternativeBilling(userSelectedAlternativeBilling: UserChoiceDetails) {
        // Stays empty until the user picks alternative billing in the Play choice screen; it is
        // kept for the later external payment.
        externalTransactionToken = userSelectedAlternativeBilling.externalTransactionToken
        Logger.d("TOKEN ${userSelectedAlternativeBilling.externalTransactionToken}")
        Logger.d("TOKEN TarsactionId${userSelectedAlternativeBilling.originalExternalTransactionId}")
        Logger.d("PRoducts ${userSelectedAlternativeBilling.products}")
        // The user chose not to use Google Play, so switch the screen to the other payment
        // options.
        setAlternetBillingOption()
    }

    override fun onPurchasesUpdated(purchaseResult: BillingResult, list: MutableList<Purchase>?) {
        if (purchaseResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            Logger.d("onPurchasesUpdated Response is OK size ${list.size} Payment for ${paymentRequestDetails?.paymentFor}")
            if (list.size > 0) {
                // Only the first purchase is handled; an OK result with an empty list does
                // nothing.
                handlePurchase(list[0])
            }
        } else {
            // Default message when the list is null or empty and the code is neither owned nor
            // cancelled.
            var error = "PAYMENT FAILED"
            if (purchaseResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
                error = "ITEM ALREADY OWNED"
            else if (purchaseResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED)
                error = "USER CANCELED"
            else if (list != null) {
                for (purchase in list) {
                    // Each pass overwrites the message, so the last purchase's JSON is the one
                    // reported.
                    error = purchase.originalJson
                }
            }
            Logger.d("Response NOT OK ${purchaseResult.responseCode} list size ${list?.size}  error ${error}")
            // a user cancellation is not reported as an error
            if (purchaseResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                onPaymentErrorGooglePlay(purchaseResult.responseCode, error)
            }
        }
    }

    fun setAlternetBillingOption() {
        // Shows the other payment methods and hides the Google Play row and its Pay Now button.
        binding.layPaymentOptions.visibility = View.VISIBLE
        binding.btnPayNow.visibility = View.GONE
        binding.lnrGooglePlay.visibility = View.GONE
    }

    override fun onCreditCardExpirationDateValid(month: Int, year: Int) {
    }

    override fun onCreditCardNumberValid(creditCardNumber: String) {
    }

    override fun onCreditCardTypeFound(cardType: CardType) {
    }

    companion object
}
