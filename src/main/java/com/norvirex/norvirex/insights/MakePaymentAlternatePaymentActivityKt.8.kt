package com.norvirex.norvirex.insights

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject

// This file holds one part of the activity class that handles the payment
// success screens: the live stream success views and their button actions.
// Members used here but declared elsewhere:
//   val binding: ActivityMakePaymentAlternatePaymentBinding
//   fun onBackPressed()
//   fun shareView()

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
    OnCreditCardStateChanged, BillingClientStateListener, ProductDetailsResponseListener, PurchasesUpdatedListener,
    UserChoiceBillingListener {
    var isUpdateRequest = false
    
    var shareText: String? = null
    var shareView: View? = null
    
    var linkText: String? = null
    var paymentSuccessJson: JSONObject? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    @SuppressLint("SetTextI18n")
    fun displayLiveStreamSuccessMessage() {
        // Chooses the success screen by whether the streaming app is installed: if it is, show the
        // claim layout with its actions; if not, show a two-step prompt to download it.
        if (Utils.appInstalledOrNot("com.norvirex.streaming", this)) {
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.GONE
            binding.layoutClaimTShirt.root.visibility = View.VISIBLE
            // JSONObject.optString returns "" for a missing key, so a key absent from the payload
            // hides the button the same way a blank value does.
            binding.layoutClaimTShirt.btnPrimaryAction.visibility =
                if (paymentSuccessJson?.optString("live_streaming_screen_primary_button_text")
                        .isNullOrBlank()
                ) View.GONE else View.VISIBLE
            binding.layoutClaimTShirt.btnSecondaryAction.visibility =
                if (paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")
                        .isNullOrBlank()
                ) View.GONE else View.VISIBLE

            binding.layoutClaimTShirt.ivImage.visibility = View.GONE
            binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE

            binding.layoutClaimTShirt.tvTitle.text = paymentSuccessJson?.optString("live_streaming_pro_screen_title")
            binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(
                paymentSuccessJson?.optString("live_streaming_screen_body")
            )

            binding.layoutClaimTShirt.btnPrimaryAction.text = paymentSuccessJson?.optString("live_streaming_screen_primary_button_text")
            binding.layoutClaimTShirt.btnSecondaryAction.text = paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")
            // A failed animation load is ignored so the rest of the screen is still filled in.
            try {
                Utils.setLottieAnimation(
                    this,
                    binding.layoutClaimTShirt.lottieView,
                    "https://media.scoring-app.example/android_resources/live-stream-payment-successful.json"
                )
            } catch (_: Exception) {
            }
            // The image is loaded only when media is given, but card visibility below depends on
            // the share text, so a card with text and no media still shows.
            if (!paymentSuccessJson?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
                Utils.setImageFromUrl(
                    this,
                    paymentSuccessJson?.optString("live_streaming_screen_share_card_media"),
                    binding.layoutClaimTShirt.ivSharePreviewFrontImage,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
            binding.layoutClaimTShirt.tvShareMessage.text = Html.fromHtml(
                paymentSuccessJson?.optString("live_streaming_screen_share_card_text")
            )
            binding.layoutClaimTShirt.btnShare.text =
                paymentSuccessJson?.optString("live_streaming_screen_share_card_button_text")
            binding.layoutClaimTShirt.cardShare.visibility =
                if (paymentSuccessJson?.optString("live_streaming_screen_share_card_text").isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.layoutClaimTShirt.frmTshirtBack.visibility = View.GONE
            // Both fields are set on every tap, right before shareView() is called, so the share
            // uses this card's text and preview layout.
            binding.layoutClaimTShirt.btnShare.setOnClickListener {
                shareText = paymentSuccessJson?.optString("live_streaming_screen_share_text")
                shareView = binding.layoutClaimTShirt.lnrShareTShirtPreview
                shareView()
            }
            binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
                // Match plans show a notice about contacting the scorer before leaving; other plan
                // types open the news feed at the my-matches deep link instead.
                if (paymentRequestDetails?.planType == AppConstants.LIVE_STREAM_PLAN_MATCH) {
                    Utils.showAlertCustomWithImage(
                        this,
                        R.drawable.scorer_click_record,
                        "",
                        getString(R.string.info_msg_to_contact_scorer_for_ball_by_ball_video),
                        getString(R.string.btn_ok),
                        "",

                        ) {
                        // Only the positive button acts; any other dismissal leaves the screen
                        // open.
                        if (it.id == R.id.btnPositive) {
                            // When isUpdateRequest is false, the screen closes without setting a
                            // result, so the caller gets no start-streaming extras.
                            if (isUpdateRequest) {
                                FirebaseHelper.getInstance(this).logEvent("ch_live_stream_start_streaming_payment_success")
                                val intent = Intent().apply {
                                    putExtra(IS_START_STREAMING, true)
                                    putExtra(
                                        EXTRA_TRANSACTION_ID,
                                        paymentSuccessJson?.optInt("streaming_paid_transaction_id")
                                    )
                                    putExtra(
                                        EXTRA_STREAMING_PURCHASED_PLAN_INNING,
                                        paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning")
                                    )
                                }
                                // The result is set before the activity finishes so the caller
                                // receives these extras.
                                setResult(RESULT_OK, intent)
                            }
                            Utils.finishActivitySlide(this)
                        }
                    }
                } else {
                    val intent = Intent(this, NewsFeedActivity::class.java)
                    intent.data = Uri.parse("https://home-screen.in/my-cricket/my-matches")
                    startActivity(intent)
                }
            }
            // Logs the event and then leaves through the normal back handling.
            binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
                FirebaseHelper.getInstance(this).logEvent("ch_live_stream_go_to_match_payment_success")
                onBackPressed()
            }
        } else {
            // The action bar is hidden only for the download prompt.
            supportActionBar?.hide()
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.GONE
            binding.layoutClaimTShirt.root.visibility = View.GONE
            binding.layoutDownloadChApp.root.visibility = View.VISIBLE
            binding.layoutDownloadChApp.tvSuccessMsg.text =
                paymentSuccessJson?.optString("live_streaming_success_msg_title")
            binding.layoutDownloadChApp.tvTitle.text =
                paymentSuccessJson?.optString("live_streaming_header_title")
            Utils.setImageFromUrl(
                this,
                paymentSuccessJson?.optString("live_streaming_image_url"),
                binding.layoutDownloadChApp.ivStep,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.layoutDownloadChApp.tvStep1Text.text =
                Html.fromHtml(paymentSuccessJson?.optString("live_streaming_step_1_msg"))

            Utils.setImageFromUrl(
                this,
                paymentSuccessJson?.optString("live_streaming_step_2_image_url"),
                binding.layoutDownloadChApp.ivStep2,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.layoutDownloadChApp.tvStep2Text.text =
                Html.fromHtml(paymentSuccessJson?.optString("live_streaming_step_2_msg"))
            binding.layoutDownloadChApp.btnDone.text =
                paymentSuccessJson?.optString("live_streaming_download_btn_text")
            // Both the transaction id and the purchased inning come from the payment response,
            // read when the button is tapped.
            binding.layoutDownloadChApp.btnDone.setOnClickListener {
                FirebaseHelper.getInstance(this).logEvent("ch_live_stream_download_app_button_click")
                val intent = Intent().apply {
                    putExtra(IS_START_STREAMING, true)
                    putExtra(
                        EXTRA_TRANSACTION_ID,
                        paymentSuccessJson?.optInt("streaming_paid_transaction_id")
                    )
                    putExtra(
                        EXTRA_STREAMING_PURCHASED_PLAN_INNING,
                        paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning")
                    )
                }
                // The result is set before the store page opens and the activity finishes, so the
                // caller still gets the start-streaming extras while the user leaves to install
                // the app.
                setResult(RESULT_OK, intent)
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.app_playstore_streaming_url))
                    )
                )
                finish()
            }
        }
    }

    /**
     * These keys must match the ones the caller reads from the result intent; renaming one drops
     * that value on the caller's side.
     */
    companion object {
        private const val IS_START_STREAMING = "extra_is_start_streaming"
        private const val EXTRA_TRANSACTION_ID = "extra_transaction_id"
        private const val EXTRA_STREAMING_PURCHASED_PLAN_INNING =
            "extra_streaming_purchased_plan_inning"
    }
}
