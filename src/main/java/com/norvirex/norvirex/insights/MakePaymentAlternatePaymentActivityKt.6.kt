package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject

class MakePaymentAlternatePaymentActivityKt : BaseActivity(),
    PaymentResultWithDataListener, ProPlanSelectListener, OnCreditCardStateChanged,
    BillingClientStateListener, ProductDetailsResponseListener, PurchasesUpdatedListener,
    UserChoiceBillingListener {

    /**
     * Read only by the BOOK_A_GROUND success path to fill the status texts.
     */
    var paymentSuccessJson: JSONObject? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var payTmRequestParams: PayTmRequestParams? = null
    lateinit var tagForEvent: String

    /**
     * Switches the screen from the payment form to a result view chosen by
     * paymentRequestDetails.paymentFor. It also logs the matching success or cancel event.
     * isPending only changes the outcome when isSuccess is false. title and msg are always applied
     * first, and some branches then override or hide them.
     */
    fun statusViewVisibility(
        isSuccess: Boolean,
        isPending: Boolean,
        title: String,
        msg: String
    ) {
        // Every outcome starts from the status view with the form and bottom bar hidden. Branches
        // only adjust this base.
        binding.layoutPaymentStatus.root.visibility = View.VISIBLE
        binding.lnrPayment.visibility = View.GONE
        binding.layBottom.visibility = View.GONE

        binding.layoutPaymentStatus.tvTitlePayment.text = title
        setTitle(title)
        // msg is parsed as HTML, so any tags in it are rendered rather than shown literally.
        binding.layoutPaymentStatus.tvMessage.text = Html.fromHtml(msg)

        // Kotlin's nullable equals yields false when paymentFor or paymentRequestDetails is null,
        // so no branch runs and only the common status header above is shown. ignoreCase is false,
        // so the tag must match exactly, e.g. "GO_PRO" falls through too.
        if (paymentRequestDetails?.paymentFor.equals("go_pro", false)) {
            if (isSuccess) {
                updateProFlag()

                binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                displayProSuccessMessage(isSuccess, isPending, title, msg)

                try {
                    // tagForEvent is lateinit. Reading it before it is set throws
                    // UninitializedPropertyAccessException, which the surrounding catch swallows,
                    // so the event is skipped rather than the screen crashing. The same holds for
                    // every logEvent block below.
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentSuccessFullEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // isSuccess and isPending are passed through, so the same routine is also given
                // the failed or pending state.
                displayProSuccessMessage(isSuccess, isPending, title, msg)

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentCancelEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BUY_T_SHIRTS", false)) {
            // The success image is set before finish(), so it is seen at most briefly while the
            // screen closes.
            if (isSuccess) {
                Utils.setImageFromUrl(
                    this,
                    "https://media.example/android_resources/market_payment_sucess.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )

                // A successful t-shirt payment returns RESULT_OK with BUY_T_SHIRTS=true to the
                // caller and closes this screen. finish() does not stop this method, so the
                // success event below is still logged.
                val intent = Intent()
                intent.putExtra("BUY_T_SHIRTS", true)
                setResult(Activity.RESULT_OK, intent)
                finish()

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentSuccessFullEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The t-shirt failure does not use the status layout. It hides it along with the
                // payment form and shows layoutProPurchase instead, so its retry comes from
                // btnSecondaryAction rather than btnAction.
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.GONE
                binding.layoutProPurchase.root.visibility = View.VISIBLE

                binding.layoutProPurchase.tvTitle.text = "Nay!"
                binding.layoutProPurchase.tvMessage.text =
                    getString(R.string.tshirt_payment_fail)
                binding.layoutProPurchase.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.dark_gray
                    )
                )
                binding.layoutProPurchase.tvMessage.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.dark_gray
                    )
                )
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.about)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                // A failure to load or play the animation is ignored, so the rest of the failure
                // screen is still set up.
                try {
                    binding.layoutProPurchase.lottieView.setAnimation(R.raw.tshirt_payment_failed)
                    binding.layoutProPurchase.lottieView.playAnimation()
                } catch (e: Exception) {
                }
                binding.layoutProPurchase.cardShare.visibility =
                    View.GONE
                binding.layoutProPurchase.btnPrimaryAction.visibility =
                    View.GONE

                binding.layoutProPurchase.btnSecondaryAction.visibility =
                    View.VISIBLE
                binding.layoutProPurchase.btnSecondaryAction.text =
                    getString(R.string.retry_payment)

                // Retry goes through the same handler as the status screen's action button.
                binding.layoutProPurchase.btnSecondaryAction.setOnClickListener { view ->
                    onStatusActionClick(view)
                }

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentCancelEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("market_place", false)) {
            if (isSuccess) {
                // The market plan user property is set only on success. A failed or pending
                // payment leaves it unchanged.
                FirebaseHelper.getInstance(this).setUserProperty("IS_MARKET_PLAN", "1")


                Utils.setImageFromUrl(
                    this,
                    "https://media.example/android_resources/market_payment_sucess.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )

                // A marketPlaceOrJobOrTournamentId of -1 selects the first-ad label. Any other id
                // selects the market place label.
                if (paymentRequestDetails?.marketPlaceOrJobOrTournamentId == -1) {
                    binding.layoutPaymentStatus.btnAction.text =
                        getString(R.string.btn_post_your_first_ad)
                } else {
                    binding.layoutPaymentStatus.btnAction.text =
                        getString(R.string.btn_take_me_to_market_place)
                }

                // Market place events use fixed names and send only planAmount, without the source
                // tag used by the other payment types.
                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "market_purchase_successful", arrayOf(
                            "planAmount",
                            payTmRequestParams?.amount
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The image file is chosen by isPending: a pending payment shows the pending
                // image, anything else the error image.
                Utils.setImageFromUrl(
                    this,
                    "https://media.example/android_resources/" + if (isPending) "pending_payment_market.png" else "market_payment_error.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )

                // While a payment is pending the retry button is hidden, so the user cannot start
                // a second payment for the same order. Only a definite failure offers retry.
                if (!isPending) {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                } else {
                    binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                }

                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "market_plan_cancel", arrayOf(
                            "planAmount",
                            payTmRequestParams?.amount
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO", false)) {
            if (isSuccess) {
                displayGiftProSuccessMessage()

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentSuccessFullEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Unlike market place and the stream payment types, this failure path ignores
                // isPending and always offers retry.
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)

                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentCancelEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM", false) ||
            paymentRequestDetails?.paymentFor.equals("SCORE_TICKER", false)
        ) {
            if (isSuccess) {
                // LIVE_STREAM and SCORE_TICKER share one branch. They differ only in the success
                // message; failure and pending use the same images and button handling.
                if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM", false)) {
                    displayLiveStreamSuccessMessage()
                } else {
                    displayScoreTickerSuccessMessage()
                }

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentSuccessFullEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this,
                    "https://media.example/android_resources/" + if (isPending) "pending_payment_norvirex_pro.png" else "cancelled_payment_norvirex_pro.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )

                if (!isPending) {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                } else {
                    binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                }

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentCancelEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR", false)) {
            if (isSuccess) {
                // Only the success message is specific to SUPER_SPONSOR. The failure path mirrors
                // LIVE_STREAM and SCORE_TICKER.
                displaySuperSponsorSuccessMessage()

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentSuccessFullEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this,
                    "https://media.example/android_resources/" + if (isPending) "pending_payment_norvirex_pro.png" else "cancelled_payment_norvirex_pro.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )

                if (!isPending) {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                } else {
                    binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                }

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentCancelEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND", false)) {
            if (isSuccess) {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_successful)

                // This branch replaces the title and message set at the top with server-supplied
                // text. optString gives "" for a missing key. A null paymentSuccessJson sets null,
                // which leaves the views empty. The action bar title from setTitle is not
                // replaced.
                binding.layoutPaymentStatus.tvTitlePayment.text = paymentSuccessJson?.optString("screen_title")
                binding.layoutPaymentStatus.tvMessage.text = paymentSuccessJson?.optString("screen_body")
                binding.layoutPaymentStatus.btnAction.text = paymentSuccessJson?.optString("button_text")

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentSuccessFullEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // As with GIFT_PRO, a pending result here is shown as a failure with a retry
                // button.
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)

                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentCancelEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
