package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.listeners.OnCreditCardStateChanged
import com.tenbis.library.models.CreditCard
import org.json.JSONObject

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
    OnCreditCardStateChanged, BillingClientStateListener, ProductDetailsResponseListener, PurchasesUpdatedListener, UserChoiceBillingListener {

    // Assigned in the class initializer
    private val REQUEST_SELECT_BANK: Int

    private var shareView: View? = null
    private var shareText: String? = null
    private var razorpay: Razorpay? = null
    private var paymentSuccessJson: JSONObject? = null
    private var isUpdateRequest = false

    fun displayScoreTickerSuccessMessage() {
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.VISIBLE

        // optString gives an empty string for a missing key, so a button with no text in the
        // payload is hidden.
        binding.layoutClaimTShirt.btnPrimaryAction.visibility =
            if (paymentSuccessJson?.optString("button_text").isNullOrBlank()) View.GONE else View.VISIBLE
        binding.layoutClaimTShirt.btnSecondaryAction.visibility =
            if (paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")
                    .isNullOrBlank()) View.GONE else View.VISIBLE

        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE

        binding.layoutClaimTShirt.tvTitle.text =
            paymentSuccessJson?.optString("screen_title")

        binding.layoutClaimTShirt.tvMessage.text =
            Html.fromHtml(paymentSuccessJson?.optString("screen_body"))

        binding.layoutClaimTShirt.btnPrimaryAction.text =
            paymentSuccessJson?.optString("button_text")

        binding.layoutClaimTShirt.btnSecondaryAction.text =
            paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")

        // A Lottie load failure is ignored, so the text and buttons still show.
        try {

            Utils.setLottieAnimation(this,
                binding.layoutClaimTShirt.lottieView,
            "https://media.example/android_resources/live-stream-payment-successful.json")

        } catch (e: Exception) {
        }

        if (!paymentSuccessJson?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
            Utils.setImageFromUrl(this,
                paymentSuccessJson?.optString("live_streaming_screen_share_card_media"),
                binding.layoutClaimTShirt.ivSharePreviewFrontImage, false, false, -1, false, null, "", "")
        }

        binding.layoutClaimTShirt.tvShareMessage.text =
            Html.fromHtml(paymentSuccessJson?.optString("live_streaming_screen_share_card_text"))

        binding.layoutClaimTShirt.btnShare.text =
            paymentSuccessJson?.optString("live_streaming_screen_share_card_button_text")

        // The share card is shown only when there is share text to go with it.
        binding.layoutClaimTShirt.cardShare.visibility =
            if (paymentSuccessJson?.optString("live_streaming_screen_share_card_text").isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.layoutClaimTShirt.frmTshirtBack.visibility = View.GONE

        // shareView must be set before shareView() runs, because getShareBitmap reads that field.
        binding.layoutClaimTShirt.btnShare.setOnClickListener {
            shareText = paymentSuccessJson?.optString("live_streaming_screen_share_text")
            shareView = binding.layoutClaimTShirt.lnrShareTShirtPreview
            shareView()
        }

        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            // A null planType does not match and takes the news feed branch, which opens the feed
            // without finishing this screen.
            if (paymentRequestDetails?.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH)) {
                // The theme-selection flag is returned only for update requests; otherwise the
                // screen finishes with no result set.
                if (isUpdateRequest) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("extra_is_select_theme", true)
                    setResult(RESULT_OK, returnIntent)
                }
                Utils.finishActivitySlide(this)
            } else {
                val intent = Intent(this, NewsFeedActivity::class.java)
                intent.data = Uri.parse("https://home-screen.in/my-cricket/my-matches")
                startActivity(intent)
            }
        }

        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onBackPressed()
        }
    }

    fun displaySuperSponsorSuccessMessage() {
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.VISIBLE

        binding.layoutClaimTShirt.btnPrimaryAction.visibility =
            if (paymentSuccessJson?.optString("primary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE
        binding.layoutClaimTShirt.btnSecondaryAction.visibility =
            if (paymentSuccessJson?.optString("secondary_button_text")
                    .isNullOrBlank()) View.GONE else View.VISIBLE

        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.cardShare.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE

        binding.layoutClaimTShirt.tvTitle.text =
            Html.fromHtml(paymentSuccessJson?.optString("screen_title"))

        binding.layoutClaimTShirt.tvMessage.text =
            Html.fromHtml(paymentSuccessJson?.optString("screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text =
            paymentSuccessJson?.optString("primary_button_text")

        binding.layoutClaimTShirt.btnSecondaryAction.text =
            paymentSuccessJson?.optString("secondary_button_text")

        // When screen_media is present, the image replaces the Lottie view.
        if (!paymentSuccessJson?.optString("screen_media").isNullOrEmpty()) {
            Utils.setImageFromUrl(this, paymentSuccessJson?.optString("screen_media"), binding.layoutClaimTShirt.ivImage, false, false, -1, false, null, "", "")
            binding.layoutClaimTShirt.ivImage.visibility = View.VISIBLE
            binding.layoutClaimTShirt.lottieView.visibility = View.GONE
        }


        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            val returnIntent = Intent()
            setResult(RESULT_OK, returnIntent)
            Utils.finishActivitySlide(this)
        }

        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onBackPressed()
        }
    }



    //#Share code
    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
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

    // Stacks the logo, the captured share view and the website line into one image
    fun getShareBitmap(): Bitmap? {
        try {
            // A missing share view gives a 0x0 size, which Bitmap.createBitmap rejects with an
            // exception; the catch below then returns null.
            val b = Bitmap.createBitmap(shareView?.width ?: 0, shareView?.height ?: 0, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)

            val icon = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            shareView?.draw(c)

            // The strip is as wide as the captured view so it lines up under it.
            val textF = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            val canvas1: Canvas? = Canvas(textF)
            val textPaint1 =
                canvas1?.let {
                    getPaint(
                        R.color.black,
                        40f,
                        getString(R.string.font_sourcesans_pro_regular)
                    )
                }

            // The paint is centre-aligned, so half the width puts the link text in the middle of
            // the strip.
            canvas1?.drawText(getString(R.string.website_link), (canvas1.width / 2).toFloat(), 30f, textPaint1!!)


            // Height is view, logo and the 80-pixel text strip stacked; e.g. a 1000-pixel view and
            // a 200-pixel logo give 1280 pixels.
            val combine = Bitmap.createBitmap(b.width, b.height + icon.height + textF.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(combine)

            // A new ARGB_8888 bitmap is transparent, so this fill is what shows in the gaps around
            // the logo and under the text.
            canvas.drawColor(ContextCompat.getColor(this, R.color.raw_background))

            // Centres the logo horizontally using integer halves of both widths.
            canvas.drawBitmap(icon, (b.width / 2 - icon.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(b, 0f, (icon.height + 10).toFloat(), null)
            // With those numbers the logo sits at y=10, the view at 210 and the strip at 1225, so
            // only the strip's top 55 rows fit; the text baseline at 30 stays inside.
            canvas.drawBitmap(textF, 0f, (icon.height + b.height + 25).toFloat(), null)

            return combine
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * color is a resource id resolved here, and the typeface is loaded from the assets path on
     * every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(assets, typefaceName)

        val paint = Paint()
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    //#Share code end

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled; cancelled results are not forwarded to Razorpay.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_BANK) {
                // A bank choice selects netbanking and starts payment at once, without another
                // tap.
                selectedPaymentData = data?.extras?.get("selectedBank") as PaymentDataModel?
                onPaymentMethodSelected("netbanking")
                onPayNowClick()
            } else {
                razorpay?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }




    override fun onStop() {
        // These tags must match the ones the requests were started with, or the cancel does
        // nothing.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        ApiCallManager.cancelCall("premiumFeatureAddPaymentRequest")
        super.onStop()
    }

    var creditCard: CreditCard? = null
    /**
     * Each valid card replaces any card stored earlier.
     */
    override fun onCreditCardValid(creditCard: CreditCard) {
        Logger.d("onCreditCardValid ---")
        this.creditCard = creditCard
    }

    override fun onInvalidCardTyped() {
        Logger.d("onInvalidCardTypedb ---")
    }

    /**
     * Once the CVV is valid, focus moves to the holder name.
     */
    override fun onCreditCardCvvValid(cvv: String) {
        binding.edtCardHolderName.requestFocus()
    }

    private var selectedPaymentData: PaymentDataModel? = null

    private var paymentRequestDetails: PaymentRequestDetails? = null
    /**
     * -1 means no payment method is chosen yet.
     */
    var paymentId = -1
    fun onGooglePayNowClick() {
        if (validateGooglePlay()) {
            addPaymentRequestGooglePlay(paymentId)
        }
    }

    fun validateGooglePlay(): Boolean {
        // Any negative id is rejected; 0 is accepted.
        if (paymentId < 0) {
            showBottomErrorBar(this, getString(R.string.error_select_payment_method))
            return false
        }
        return true
    }
}
