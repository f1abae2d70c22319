package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.ActivityMakePaymentGooglePlayBinding
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import org.json.JSONObject

/**
 * Payment screen that implements the pro-plan, billing-client and product-details listener
 * interfaces. The functions here fill the success views from paymentSuccessJson, return results to
 * the caller and build the share image.
 */
class MakePaymentGooglePlayActivityKt : BaseActivity(), ProPlanSelectListener, BillingClientStateListener,
    ProductDetailsResponseListener {

    var isUpdateRequest = false
    var paymentRequestDetails: PaymentRequestDetails? = null
    var paymentSuccessJson: JSONObject? = null

    /**
     * The layout depends on whether the streaming app is installed. If it is, the success card
     * with actions is shown. If not, a two-step download guide is shown that sends the user to the
     * Play Store.
     */
    fun displayLiveStreamSuccessMessage() {
        val binding = getBinding()
        if (Utils.appInstalledOrNot("com.norvirex.streaming", this)) {
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.GONE
            binding.layoutClaimTShirt.root.visibility = View.VISIBLE
            // optString returns "" for a missing key, so a button is hidden when the JSON is null,
            // the key is missing or the text is blank.
            binding.layoutClaimTShirt.btnPrimaryAction.isVisible =
                paymentSuccessJson?.optString("live_streaming_screen_primary_button_text")
                    ?.isNotBlank() == true
            binding.layoutClaimTShirt.btnSecondaryAction.isVisible =
                paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")
                    ?.isNotBlank() == true
            binding.layoutClaimTShirt.ivImage.visibility = View.GONE
            binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE
            binding.layoutClaimTShirt.tvTitle.text =
                paymentSuccessJson?.optString("live_streaming_pro_screen_title")
            binding.layoutClaimTShirt.tvMessage.text =
                Html.fromHtml(paymentSuccessJson?.optString("live_streaming_screen_body"))
            binding.layoutClaimTShirt.btnPrimaryAction.text =
                paymentSuccessJson?.optString("live_streaming_screen_primary_button_text")
            binding.layoutClaimTShirt.btnSecondaryAction.text =
                paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")

            // A failed Lottie load is ignored so the rest of the screen is still filled in.
            try {
                Utils.setLottieAnimation(
                    this,
                    binding.layoutClaimTShirt.lottieView,
                    "https://media.norvirex.in/android_resources/live-stream-payment-successful.json"
                )
            } catch (e: Exception) {
            }
            // The share card image is only requested when the media key has a non-empty value.
            if (paymentSuccessJson?.optString("live_streaming_screen_share_card_media")
                    .isNullOrEmpty()
            ) {
            } else {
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

            binding.layoutClaimTShirt.tvShareMessage.text =
                Html.fromHtml(paymentSuccessJson?.optString("live_streaming_screen_share_card_text"))
            binding.layoutClaimTShirt.btnShare.text =
                paymentSuccessJson?.optString("live_streaming_screen_share_card_button_text")
            // The share card appears only when there is share text, whether or not an image was
            // loaded.
            binding.layoutClaimTShirt.cardShare.isVisible =
                paymentSuccessJson?.optString("live_streaming_screen_share_card_text")
                    .isNullOrEmpty().not()
            binding.layoutClaimTShirt.frmTshirtBack.visibility = View.GONE
            binding.layoutClaimTShirt.btnShare.setOnClickListener {
                shareText = paymentSuccessJson?.optString("live_streaming_screen_share_text")
                shareView = binding.layoutClaimTShirt.lnrShareTShirtPreview
                shareView()
            }
            binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
                // Exact, case-sensitive match. Only match plans get the scorer hint dialog. Other
                // plans open NewsFeedActivity at the my-matches link and this screen stays open.
                if (paymentRequestDetails?.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH,false)){
                    Utils.showAlertCustomWithImage(this,R.drawable.scorer_click_record,"",getString(R.string.info_msg_to_contact_scorer_for_ball_by_ball_video),getString(R.string.btn_ok),""){
                        if (it.id==R.id.btnPositive){
                            // The start-streaming result is set only for update requests. After
                            // the OK button the screen closes either way.
                            if(isUpdateRequest) {
                                FirebaseHelper.getInstance(this)
                                    .logEvent("ch_live_stream_start_streaming_payment_success")
                                val resultIntent = Intent()
                                resultIntent.putExtra(
                                    "extra_is_start_streaming",
                                    true
                                )
                                resultIntent.putExtra(
                                    "extra_transaction_id",
                                    paymentSuccessJson?.optInt("streaming_paid_transaction_id")
                                )
                                resultIntent.putExtra(
                                    "extra_streaming_purchased_plan_inning",
                                    paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning")
                                )
                                setResult(Activity.RESULT_OK, resultIntent)
                            }
                            Utils.finishActivitySlide(this)
                        }
                    }
                }else{
                    val intent = Intent(this, NewsFeedActivity::class.java)
                    intent.data = Uri.parse("https://home-screen.in/my-cricket/my-matches")
                    startActivity(intent)
                }
            }
            binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
                FirebaseHelper.getInstance(this)
                    .logEvent("ch_live_stream_go_to_match_payment_success")
                onBackPressed()
            }
        }else{
            // The action bar is hidden only in the download-guide layout.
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
            // The result extras are set before the Play Store opens and this activity finishes, so
            // the caller still gets the start-streaming data.
            binding.layoutDownloadChApp.btnDone.setOnClickListener {
                FirebaseHelper.getInstance(this)
                    .logEvent("ch_live_stream_download_app_button_click")
                val resultIntent = Intent()
                resultIntent.putExtra("extra_is_start_streaming", true)
                resultIntent.putExtra(
                    "extra_transaction_id",
                    paymentSuccessJson?.optInt("streaming_paid_transaction_id")
                )
                resultIntent.putExtra(
                    "extra_streaming_purchased_plan_inning",
                    paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning")
                )
                setResult(RESULT_OK, resultIntent)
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
     * Starts with the Lottie view. When screen_media is present, it is swapped for the loaded
     * image.
     */
    fun displaySuperSponsorSuccessMessage() {
        val binding = getBinding()
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.VISIBLE
        binding.layoutClaimTShirt.btnPrimaryAction.isVisible =
            paymentSuccessJson?.optString("primary_button_text")
                ?.isNotBlank() == true
        binding.layoutClaimTShirt.btnSecondaryAction.isVisible =
            paymentSuccessJson?.optString("secondary_button_text")
                ?.isNotBlank() == true
        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE
        binding.layoutClaimTShirt.tvTitle.text =
            Html.fromHtml(paymentSuccessJson?.optString("screen_title"))
        binding.layoutClaimTShirt.tvMessage.text =
            Html.fromHtml(paymentSuccessJson?.optString("screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text =
            paymentSuccessJson?.optString("primary_button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text =
            paymentSuccessJson?.optString("secondary_button_text")

        if (paymentSuccessJson?.optString("screen_media")
                .isNullOrEmpty()
        ) {
        } else {
            Utils.setImageFromUrl(
                this,
                paymentSuccessJson?.optString("screen_media"),
                binding.layoutClaimTShirt.ivImage,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.layoutClaimTShirt.ivImage.visibility = View.VISIBLE
            binding.layoutClaimTShirt.lottieView.visibility = View.GONE
        }

        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            // The caller only gets RESULT_OK with an empty intent and no payment extras.
            val resultIntent = Intent()
            setResult(Activity.RESULT_OK, resultIntent)
            Utils.finishActivitySlide(this)
        }
        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onBackPressed()
        }
    }


    /**
     * Set by the share button just before shareView() runs. getShareBitmap reads shareView and the
     * share sheet reads shareText.
     */
    var shareText: String? = null
    var shareView: View? = null

    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {

        try {
            // The bitmap may be null when getShareBitmap fails. Errors while showing the sheet are
            // printed and the sheet is not shown.
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", getString(R.string.pro))
            bundle.putString("extra_share_content_name", getString(R.string.pro))
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(
                supportFragmentManager,
                shareBottomSheetFragment.tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Stacks the norvirex logo, a snapshot of shareView and an 80px strip with the website text
     * into one bitmap. With a 100px logo and a 500px view, the canvas is 680px tall, the view is
     * drawn from y=110 and the text strip from y=625. Any exception, including the one
     * createBitmap throws for a zero width or height, is printed and turns into a null return.
     */
    fun getShareBitmap(): Bitmap? {
        try {

            //Generate bitmap
            val bitmap =
                Bitmap.createBitmap(shareView?.width ?: 0, shareView?.height ?: 0, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            val bgBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // Draws the view as it is currently rendered, so it has to be laid out before sharing.
            shareView?.draw(c)

            val canvasWidth = c.width
            val anotherBitmap = Bitmap.createBitmap(canvasWidth, 80, Bitmap.Config.ARGB_8888)

            val anotherCanvas = Canvas(anotherBitmap)
            val text = getString(R.string.website_link)
            val paint =
                getPaint(R.color.black, 40f, getString(R.string.font_sourcesans_pro_regular))
            // The text is drawn at the horizontal middle of the strip, with its baseline 30px from
            // the strip's top.
            val x = (anotherCanvas.width / 2).toFloat()
            val y = 30f
            anotherCanvas.drawText(text, x, y, paint)


            // Create a new bitmap to hold the logo, the view and the website text
            val composedBitmap = Bitmap.createBitmap(
                bitmap.width, bitmap.height + bgBitmap.height + anotherBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(composedBitmap)

            // Draw the logo at the top
            canvas.drawColor(ContextCompat.getColor(this, R.color.raw_background))
            canvas.drawBitmap(
                bgBitmap,
                ((bitmap.width / 2) - (bgBitmap.width / 2)).toFloat(),
                10F,
                null
            )
            canvas.drawBitmap(bitmap, 0f, (bgBitmap.height + 10).toFloat(), null)
            canvas.drawBitmap(
                anotherBitmap,
                0f,
                (bgBitmap.height + bitmap.height + 25).toFloat(),
                null
            )


            return composedBitmap
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

}
