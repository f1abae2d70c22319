package com.norvirex.norvirex.insights

import android.text.Html
import android.view.View
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PaymentRequestDetails

/**
 * Payment flow screen that implements the billing client state and product details listeners and
 * reports the outcome per purchase type.
 */
class MakePaymentGooglePlayActivityKt : BaseActivity(), ProPlanSelectListener, BillingClientStateListener,
    ProductDetailsResponseListener {

    /**
     * Sent as the "source" analytics parameter. It stays empty unless a caller sets it.
     */
    var tagForEvent = ""
    var inAppPurchaseModel: InAppPurchaseModel? = null
    var paymentRequestDetails: PaymentRequestDetails? = null

    // Shows the payment result screen for the current purchase type and logs the matching analytics event.
    fun statusViewVisibility(isSuccess: Boolean, isPending: Boolean, title: String, msg: String) {
        // These visibility swaps run for every purchase type, so the status screen replaces the
        // payment form even when no branch below matches.
        binding?.layoutPaymentStatus?.root?.visibility = View.VISIBLE
        binding?.lnrPayment?.visibility = View.GONE
        binding?.layBottom?.visibility = View.GONE
        binding?.layoutPaymentStatus?.tvTitlePayment?.text = title
        setTitle(title)
        // msg is rendered as HTML, so markup in it is interpreted rather than shown literally.
        binding?.layoutPaymentStatus?.tvMessage?.text = Html.fromHtml(msg)

        // Plain string compare on paymentFor. A null request or any other value matches no branch,
        // so only the shared layout changes above run: nothing is logged and the action button is
        // left as it was.
        if (paymentRequestDetails?.paymentFor == "go_pro") {
            if (isSuccess) {
                // The go_pro branch is the only one that updates the pro flag, and only on
                // success.
                updateProFlag()
                binding?.layoutPaymentStatus?.btnAction?.visibility = View.GONE
                displayProSuccessMessage(isSuccess, isPending, title, msg)
                try {
                    // The event name comes from the request and may be null, in which case nothing
                    // is logged. Market place logs fixed event names instead and sends no
                    // "source".
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        FirebaseHelper.getInstance(this).logEvent(
                            it, arrayOf(
                                "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (ex: Exception) {
                    // Analytics failures are swallowed so they cannot interrupt the status screen
                    // already shown.
                    ex.printStackTrace()
                }
            } else {
                displayProSuccessMessage(isSuccess, isPending, title, msg)
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        FirebaseHelper.getInstance(this).logEvent(
                            it, arrayOf(
                                "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "market_place") {

            // isSuccess is checked first, so isPending only matters on the failure path.
            if (isSuccess) {
                binding?.layoutPaymentStatus?.btnAction?.visibility = View.VISIBLE
                // The user property is set only on a market place success, never on a pending or
                // failed payment.
                FirebaseHelper.getInstance(this).setUserProperty("IS_MARKET_PLAN", "1")
                Utils.setImageFromUrl(
                    this,
                    "https://media.payments.example/android_resources/" + "market_payment_sucess.png",
                    binding?.layoutPaymentStatus?.ivPaymentStatus!!, false, false, -1, false, null, "", ""
                )

                // True only when the id is exactly -1, which labels the button to post a first ad.
                // A null request, a null id or any other id labels it to open the market place.
                val itemValue = (paymentRequestDetails != null && paymentRequestDetails?.marketPlaceOrJobOrTournamentId != null) && paymentRequestDetails?.marketPlaceOrJobOrTournamentId == -1
                if (!itemValue) {
                    binding?.layoutPaymentStatus?.btnAction?.text = getString(R.string.btn_take_me_to_market_place)
                } else {
                    binding?.layoutPaymentStatus?.btnAction?.text = getString(R.string.btn_post_your_first_ad)
                }
                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "market_purchase_successful", arrayOf(
                            "planAmount",
                            inAppPurchaseModel?.amount
                        )
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this,
                    "https://media.payments.example/android_resources/" + if (isPending) "pending_payment_market.png" else "market_payment_error.png",
                    binding?.layoutPaymentStatus?.ivPaymentStatus!!, false, false, -1, false, null, "", ""
                )
                // A pending payment hides the action button, since there is nothing to retry yet.
                // A failed one relabels it as retry.
                if (!isPending) {
                    binding?.layoutPaymentStatus?.btnAction?.text = getString(R.string.retry_payment)

                } else {
                    binding?.layoutPaymentStatus?.btnAction?.visibility = View.GONE
                }


                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "market_plan_cancel", arrayOf(
                            "planAmount",
                            inAppPurchaseModel?.amount
                        )
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        } else if (paymentRequestDetails?.paymentFor == "LIVE_STREAM") {

            if (isSuccess) {
                binding?.layoutPaymentStatus?.btnAction?.visibility = View.VISIBLE
                displayLiveStreamSuccessMessage()
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        FirebaseHelper.getInstance(this).logEvent(
                            it, arrayOf(
                                "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this,
                    "https://media.payments.example/android_resources/" + if (isPending) "pending_payment_app_pro.png" else "cancelled_payment_app_pro.png",
                    binding?.layoutPaymentStatus?.ivPaymentStatus!!, false, false, -1, false, null, "", ""
                )

                if (!isPending) {
                    binding?.layoutPaymentStatus?.btnAction?.text = getString(R.string.retry_payment)

                } else {
                    binding?.layoutPaymentStatus?.btnAction?.visibility = View.GONE
                }

                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        FirebaseHelper.getInstance(this).logEvent(
                            it, arrayOf(
                                "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        } else if (paymentRequestDetails?.paymentFor == "SUPER_SPONSOR") {

            if (isSuccess) {
                binding?.layoutPaymentStatus?.btnAction?.visibility = View.VISIBLE
                displaySuperSponsorSuccessMessage()
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        FirebaseHelper.getInstance(this).logEvent(
                            it, arrayOf(
                                "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this,
                    "https://media.payments.example/android_resources/" + if (isPending) "pending_payment_app_pro.png" else "cancelled_payment_app_pro.png",
                    binding?.layoutPaymentStatus?.ivPaymentStatus!!, false, false, -1, false, null, "", ""
                )

                if (!isPending) {
                    binding?.layoutPaymentStatus?.btnAction?.text = getString(R.string.retry_payment)

                } else {
                    binding?.layoutPaymentStatus?.btnAction?.visibility = View.GONE
                }

                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        FirebaseHelper.getInstance(this).logEvent(
                            it, arrayOf(
                                "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        }
    }

}
