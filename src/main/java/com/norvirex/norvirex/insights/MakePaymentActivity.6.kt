package com.norvirex.norvirex.insights

import android.content.Intent
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMakePaymentBinding
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject

/**
 * Outcome screen for several purchase types, keyed by paymentRequestDetails.paymentFor. It also
 * listens for Razorpay results, plan selection and credit card state changes.
 */
class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
    OnCreditCardStateChanged {

    lateinit var binding: ActivityMakePaymentBinding
    /**
     * Supplies the amount that every outcome event reports as "planAmount".
     */
    var payTmRequestParams: PayTmRequestParams? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    /**
     * Sent as the "source" value with outcome events, except for marketplace events.
     */
    var tagForEvent: String? = null
    /**
     * Read only by the BOOK_A_GROUND success branch here, to fill the status texts.
     */
    var paymentSuccessJson: JSONObject? = null


    /**
     * Shows the payment outcome screen for the current payment type and logs the
     * matching analytics event.
     */
    fun statusViewVisibility(isSuccess: Boolean, title: String, msg: String) {
        // This common setup runs for every payment type, before the per-type branches. If
        // paymentFor is null or matches no branch, only this screen is shown and no event is
        // logged.
        binding.layoutPaymentStatus.root.visibility = View.VISIBLE
        binding.lnrPayment.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        binding.layoutPaymentStatus.tvTitlePayment.text = title
        setTitle(title)
        // msg is parsed as HTML, so markup in it is rendered rather than shown as text.
        binding.layoutPaymentStatus.tvMessage.text = Html.fromHtml(msg)
        if (paymentRequestDetails?.paymentFor == "go_pro") {
            if (isSuccess) {
                // The pro flag is updated only on success. displayProSuccessMessage is called on
                // both paths and receives isSuccess to tell them apart.
                updateProFlag()
                binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                displayProSuccessMessage(isSuccess, title, msg)
                try {

                    // The event is logged only when the request names one. Any exception from
                    // logging is caught, so analytics cannot break the outcome screen.
                    if (paymentRequestDetails?.paymentSuccessFullEventName != null) {
                        // The array holds alternating key/value pairs: "planAmount" then the
                        // amount, "source" then tagForEvent. Either value may be null.
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentSuccessFullEventName,
                            arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                displayProSuccessMessage(isSuccess, title, msg)

                try {

                    if (paymentRequestDetails?.paymentCancelEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentCancelEventName,
                            arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "BUY_T_SHIRTS") {
            if (isSuccess) {
                Utils.setImageFromUrl(
                    this@MakePaymentActivityKt,
                    "https://media.app.example/android_resources/market_payment_sucess.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )


                // On T-shirt success the caller receives RESULT_OK with a true "BUY_T_SHIRTS"
                // extra, and this screen closes instead of staying on the status layout.
                val intentResult = Intent()
                intentResult.putExtra(
                    "BUY_T_SHIRTS",
                    true
                )
                setResult(RESULT_OK, intentResult)
                finish()
                // finish() only schedules the close, so the rest of this block still runs and the
                // success event below is still logged after the result is set.
                try {

                    if (paymentRequestDetails?.paymentSuccessFullEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentSuccessFullEventName,
                            arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // T-shirt failure undoes the common setup above: the status layout is hidden again
                // and the pro purchase layout carries the failure message.
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.GONE
                binding.layoutProPurchase.root.visibility = View.VISIBLE

                binding.layoutProPurchase.tvTitle.text = "Nay!"
                binding.layoutProPurchase.tvMessage.text =
                    getString(R.string.tshirt_payment_fail)
                binding.layoutProPurchase.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this@MakePaymentActivityKt,
                        R.color.dark_gray
                    )
                )
                binding.layoutProPurchase.tvMessage.setTextColor(
                    ContextCompat.getColor(
                        this@MakePaymentActivityKt,
                        R.color.dark_gray
                    )
                )
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.about)
                binding.layoutPaymentStatus.btnAction.setText(getString(R.string.retry_payment))
                binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(
                    ContextCompat.getColor(
                        this@MakePaymentActivityKt,
                        R.color.white
                    )
                )
                // If the animation cannot be loaded, the failure text and buttons below are still
                // set up.
                try {
                    binding.layoutProPurchase.lottieView.setAnimation(R.raw.tshirt_payment_failed)
                    binding.layoutProPurchase.lottieView.playAnimation()
                } catch (e: Exception) {
                }
                binding.layoutProPurchase.cardShare.visibility = View.GONE
                binding.layoutProPurchase.btnPrimaryAction.visibility = View.GONE
                binding.layoutProPurchase.btnSecondaryAction.visibility = View.VISIBLE
                binding.layoutProPurchase.btnSecondaryAction.text =
                    getString(R.string.retry_payment)
                binding.layoutProPurchase.btnSecondaryAction.setOnClickListener {
                    // Retry only closes this screen. This branch sets no result, so the caller
                    // gets the default cancelled result.
                    finish()
                }
                try {

                    if (paymentRequestDetails?.paymentCancelEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentCancelEventName,
                            arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "market_place") {
            if (isSuccess) {
                // The user property is set only on success, and before the event, so the flag
                // stays set even if logging fails.
                FirebaseHelper.getInstance(this@MakePaymentActivityKt).setUserProperty(
                    "IS_MARKET_PLAN",
                    "1"
                )

                Utils.setImageFromUrl(
                    this@MakePaymentActivityKt,
                    "https://media.app.example/android_resources/market_payment_sucess.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )
                // An id of -1 selects the "post your first ad" button text. Any other value,
                // including a null id, selects "take me to market place".
                if (paymentRequestDetails?.marketPlaceOrJobOrTournamentId == -1) {
                    binding.layoutPaymentStatus.btnAction.text =
                        getString(R.string.btn_post_your_first_ad)
                } else {
                    binding.layoutPaymentStatus.btnAction.text =
                        getString(R.string.btn_take_me_to_market_place)
                }

                try {
                    // Marketplace events use fixed names and send no "source", unlike the other
                    // types, which use the names carried in paymentRequestDetails.
                    FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                        "market_purchase_successful",
                        arrayOf<String?>(
                            "planAmount", payTmRequestParams?.amount
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this@MakePaymentActivityKt,
                    "https://media.app.example/android_resources/market_payment_error.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {
                    FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                        "market_plan_cancel",
                        arrayOf<String?>(
                            "planAmount", payTmRequestParams?.amount
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "GIFT_PRO") {
            if (isSuccess) {
                displayGiftProSuccessMessage()
                try {

                    if (paymentRequestDetails?.paymentSuccessFullEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentSuccessFullEventName,
                            arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // These failure branches reuse the status layout shown above and only swap in the
                // failure image and a retry label.
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {

                    if (paymentRequestDetails?.paymentCancelEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentCancelEventName,
                            arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "LIVE_STREAM" || paymentRequestDetails?.paymentFor == "SCORE_TICKER") {
            if (isSuccess) {
                // Live stream and score ticker share the logging and failure handling and differ
                // only in the success message.
                if (paymentRequestDetails?.paymentFor == "LIVE_STREAM")
                    displayLiveStreamSuccessMessage() else displayScoreTickerSuccessMessage()

                try {

                    if (paymentRequestDetails?.paymentSuccessFullEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentSuccessFullEventName,
                            arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {

                    if (paymentRequestDetails?.paymentCancelEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentCancelEventName,
                            arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "SUPER_SPONSOR") {
            if (isSuccess) {
                displaySuperSponsorSuccessMessage()

                try {

                    if (paymentRequestDetails?.paymentSuccessFullEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentSuccessFullEventName,
                            arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {

                    if (paymentRequestDetails?.paymentCancelEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentCancelEventName,
                            arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "BOOK_A_GROUND") {
            if (isSuccess) {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_successful)
                // The server JSON replaces the title and message set above as plain text, not
                // HTML. optString gives "" for a missing key. If paymentSuccessJson is null, the
                // views get null and show nothing. The screen title from setTitle keeps the
                // passed-in title.
                binding.layoutPaymentStatus.tvTitlePayment.text =
                    paymentSuccessJson?.optString("screen_title")
                binding.layoutPaymentStatus.tvMessage.text =
                    paymentSuccessJson?.optString("screen_body")
                binding.layoutPaymentStatus.btnAction.text =
                    paymentSuccessJson?.optString("button_text")
                try {

                    if (paymentRequestDetails?.paymentSuccessFullEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentSuccessFullEventName,
                            arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {

                    if (paymentRequestDetails?.paymentCancelEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentCancelEventName,
                            arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


}
