package com.norvirex.norvirex.insights

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMakePaymentBinding
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
    OnCreditCardStateChanged {

    private lateinit var binding: ActivityMakePaymentBinding
    private var paymentSuccessJson: JSONObject? = null
    private var shareView: View? = null
    private var shareText: String? = null
    private var linkText: String? = null
    private var isUpdateRequest: Boolean = false

    private var paymentRequestDetails: PaymentRequestDetails? = null

    /**
     * Replaces the payment form and status panel with the success panel from the claim-T-shirt
     * layout. It shows the static image and hides the Lottie view.
     */
    fun displayGiftProSuccessMessage() {
        binding.layoutPaymentStatus.root.beGone()
        binding.lnrPayment.beGone()
        binding.layoutClaimTShirt.root.beVisible()
        binding.layoutClaimTShirt.btnPrimaryAction.beVisible()
        binding.layoutClaimTShirt.btnSecondaryAction.beVisible()
        binding.layoutClaimTShirt.ivImage.beVisible()
        binding.layoutClaimTShirt.lottieView.beGone()

        // A key missing from paymentSuccessJson gives an empty string from optString. If
        // paymentSuccessJson itself is null, the whole chain is null.
        binding.layoutClaimTShirt.tvTitle.text = paymentSuccessJson?.optString("gift_pro_screen_title")
        binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("gift_pro_screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text = paymentSuccessJson?.optString("gift_pro_screen_primary_button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text = paymentSuccessJson?.optString("gift_pro_screen_secondary_button_text")

        Utils.setImageFromUrl(
            this,
            imageurl = "https://media.app.example/android_resources/yay_you_did_it_graphic.png",
            img = binding.layoutClaimTShirt.ivImage,
            placeholder = false,
            fit = false,
            phFalg = -1,
            isCircle = false,
            imageView = null,
            taskCode = "",
            userName = ""
        )

        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            onBackPressed()
        }

        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            val intent = Intent(this, NewsFeedActivity::class.java)
            intent.putExtra("extra_parent_position", 0)
            // NEW_TASK together with CLEAR_TASK empties the back stack, so the news feed becomes
            // the only screen and Back cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
        }

        binding.layoutClaimTShirt.tvMessage.setOnClickListener {
            linkText = """https://app.example/gift-pro"""
            linkText = linkText?.replace(" ", "-")
            shareText = getString(
                R.string.share_gift_pro_message,
                linkText
            )
            // shareView() reads the shareView and shareText fields, so both must be set before it
            // is called.
            shareView = binding.layoutClaimTShirt.ivImage
            shareView()
        }
    }

    /**
     * Shows one of two success screens, depending on whether the streaming app is installed.
     */
    fun displayLiveStreamSuccessMessage() {
        // Without the streaming app installed, the user is asked to download it
        if (!Utils.appInstalledOrNot("com.norvirex.streaming", this)) {
            // The action bar is hidden only on the download screen. The other branch keeps it.
            supportActionBar?.hide()
            binding.layoutPaymentStatus.root.beGone()
            binding.lnrPayment.beGone()
            binding.layoutClaimTShirt.root.beGone()
            binding.layoutDownloadChApp.root.beVisible()

            binding.layoutDownloadChApp.tvSuccessMsg.text = paymentSuccessJson?.optString("live_streaming_success_msg_title")
            binding.layoutDownloadChApp.tvTitle.text =
                paymentSuccessJson?.optString("live_streaming_header_title")

            Utils.setImageFromUrl(
                this,
                imageurl = paymentSuccessJson?.optString("live_streaming_image_url"),
                img = binding.layoutDownloadChApp.ivStep,
                placeholder = false,
                fit = false,
                phFalg = -1,
                isCircle = false,
                imageView = null,
                taskCode = "",
                userName = ""
            )

            binding.layoutDownloadChApp.tvStep1Text.text =
                Html.fromHtml(paymentSuccessJson?.optString("live_streaming_step_1_msg"))
            Utils.setImageFromUrl(
                this,
                imageurl = paymentSuccessJson?.optString("live_streaming_step_2_image_url"),
                img = binding.layoutDownloadChApp.ivStep2,
                placeholder = false,
                fit = false,
                phFalg = -1,
                isCircle = false,
                imageView = null,
                taskCode = "",
                userName = ""
            )

            binding.layoutDownloadChApp.tvStep2Text.text =
                Html.fromHtml(paymentSuccessJson?.optString("live_streaming_step_2_msg"))
            binding.layoutDownloadChApp.btnDone.text =
                paymentSuccessJson?.optString("live_streaming_download_btn_text")

            binding.layoutDownloadChApp.btnDone.setOnClickListener {
                FirebaseHelper.getInstance(this).logEvent("ch_live_stream_download_app_button_click")
                val data = Intent()
                data.putExtra("extra_is_start_streaming", true)
                // optInt gives 0 when the key is missing, so the caller may receive a transaction
                // id of 0.
                data.putExtra("extra_transaction_id", paymentSuccessJson?.optInt("streaming_paid_transaction_id"))
                data.putExtra("extra_streaming_purchased_plan_inning", paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning"))
                // The result is set before finish() so the calling activity receives it. The store
                // page opens on top.
                setResult(RESULT_OK, data)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_playstore_streaming_url))))
                finish()
            }
        } else {
            binding.layoutPaymentStatus.root.beGone()
            binding.lnrPayment.beGone()
            binding.layoutClaimTShirt.root.beVisible()
            // A button is hidden when its text is missing or blank. isNullOrBlank also covers a
            // null paymentSuccessJson.
            binding.layoutClaimTShirt.btnPrimaryAction.isVisible(paymentSuccessJson?.optString("live_streaming_screen_primary_button_text").isNullOrBlank().not(), false, View.GONE)
            binding.layoutClaimTShirt.btnSecondaryAction.isVisible(paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text").isNullOrBlank().not(), false, View.GONE)
            binding.layoutClaimTShirt.ivImage.beGone()
            binding.layoutClaimTShirt.lottieView.beVisible()

            binding.layoutClaimTShirt.tvTitle.text = paymentSuccessJson?.optString("live_streaming_pro_screen_title")
            binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("live_streaming_screen_body"))
            binding.layoutClaimTShirt.btnPrimaryAction.text = paymentSuccessJson?.optString("live_streaming_screen_primary_button_text")
            binding.layoutClaimTShirt.btnSecondaryAction.text = paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")

            // A failure to load the animation is ignored, so the rest of the success screen is
            // still set up.
            try {
                Utils.setLottieAnimation(this, binding.layoutClaimTShirt.lottieView, "https://media.app.example/android_resources/live-stream-payment-successful.json")
            } catch (e: Exception) {
            }

            // The share preview image is loaded only when a media URL is present. Otherwise the
            // view keeps whatever it had.
            if (!paymentSuccessJson?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
                Utils.setImageFromUrl(
                    this,
                    imageurl = paymentSuccessJson?.optString("live_streaming_screen_share_card_media"),
                    img = binding.layoutClaimTShirt.ivSharePreviewFrontImage,
                    placeholder = false,
                    fit = false,
                    phFalg = -1,
                    isCircle = false,
                    imageView = null,
                    taskCode = "",
                    userName = ""
                )
            }

            binding.layoutClaimTShirt.tvShareMessage.text = Html.fromHtml(paymentSuccessJson?.optString("live_streaming_screen_share_card_text"))
            binding.layoutClaimTShirt.btnShare.text = paymentSuccessJson?.optString("live_streaming_screen_share_card_button_text")
            // The share card is shown only when it has text. The T-shirt back face is always
            // hidden on this screen.
            binding.layoutClaimTShirt.cardShare.isVisible(!paymentSuccessJson?.optString("live_streaming_screen_share_card_text").isNullOrEmpty(), false, View.GONE)
            binding.layoutClaimTShirt.frmTshirtBack.beGone()

            binding.layoutClaimTShirt.btnShare.setOnClickListener {
                shareText = paymentSuccessJson?.optString("live_streaming_screen_share_text")
                // Shares the preview container rather than the single image, so the card text
                // appears in the shared view.
                shareView = binding.layoutClaimTShirt.lnrShareTShirtPreview
                shareView()
            }

            binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
                // Match plans first show an alert. Nothing happens unless the positive button is
                // pressed.
                if (paymentRequestDetails?.planType == AppConstants.LIVE_STREAM_PLAN_MATCH) {
                    Utils.showAlertCustomWithImage(
                        this, R.drawable.scorer_click_record, "",
                        getString(R.string.info_msg_to_contact_scorer_for_ball_by_ball_video),
                        getString(R.string.btn_ok), ""
                    ) { mResult -> run { if (mResult.id == R.id.btnPositive) {
                        // The streaming result is returned only for update requests. Otherwise the
                        // activity closes with no result set.
                        if (isUpdateRequest) {
                            FirebaseHelper.getInstance(this).logEvent("ch_live_stream_start_streaming_payment_success")
                            val data = Intent()
                            data.putExtra("extra_is_start_streaming", true)
                            data.putExtra("extra_transaction_id", paymentSuccessJson?.optInt("streaming_paid_transaction_id"))
                            data.putExtra("extra_streaming_purchased_plan_inning", paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning"))
                            setResult(RESULT_OK, data)
                        }
                        Utils.finishActivitySlide(this)
                    } } }
                } else {
                    // Other plan types open the my-matches section of the news feed. This activity
                    // is not finished and stays in the back stack.
                    val intent = Intent(this, NewsFeedActivity::class.java)
                    intent.data = Uri.parse("https://home-screen.example/my-cricket/my-matches")
                    startActivity(intent)
                }
            }

            binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
                FirebaseHelper.getInstance(this).logEvent("ch_live_stream_go_to_match_payment_success")
                onBackPressed()
            }
        }
    }


}
