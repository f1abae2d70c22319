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
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.consts.CardType
import com.tenbis.library.listeners.OnCreditCardStateChanged
import com.tenbis.library.models.CreditCard

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
        OnCreditCardStateChanged {

    // View captured into the share image
    var shareView: View? = null

    fun displayScoreTickerSuccessMessage() {
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE

        binding.layoutClaimTShirt.root.visibility = View.VISIBLE
        // optString gives "" for a missing key, and the safe call gives null when there is no
        // JSON, so in both cases the button is hidden rather than left blank.
        binding.layoutClaimTShirt.btnPrimaryAction.visibility = if (!paymentSuccessJson?.optString("button_text").isNullOrBlank()) View.VISIBLE else View.GONE
        binding.layoutClaimTShirt.btnSecondaryAction.visibility = if (!paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE

        binding.layoutClaimTShirt.tvTitle.text = paymentSuccessJson?.optString("screen_title")
        binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text = paymentSuccessJson?.optString("button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text = paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")

        // A failed animation load is ignored so the rest of the success screen is still filled in.
        try {
            Utils.setLottieAnimation(this@MakePaymentActivityKt, binding.layoutClaimTShirt.lottieView, "https://media.norvirex.in/android_resources/live-stream-payment-successful.json")
        } catch (e: Exception) {
        }

        if (!paymentSuccessJson?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
            Utils.setImageFromUrl(
                this@MakePaymentActivityKt,
                paymentSuccessJson?.optString("live_streaming_screen_share_card_media"),
                binding.layoutClaimTShirt.ivSharePreviewFrontImage,
                false, false, -1, false, null, "", ""
            )
        }

        binding.layoutClaimTShirt.tvShareMessage.text = Html.fromHtml(paymentSuccessJson?.optString("live_streaming_screen_share_card_text"))
        binding.layoutClaimTShirt.btnShare.text = paymentSuccessJson?.optString("live_streaming_screen_share_card_button_text")
        // The share card shows only when the share text is non-empty, even if the share image
        // loaded.
        binding.layoutClaimTShirt.cardShare.visibility = if (!paymentSuccessJson?.optString("live_streaming_screen_share_card_text").isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.layoutClaimTShirt.frmTshirtBack.visibility = View.GONE

        binding.layoutClaimTShirt.btnShare.setOnClickListener {
            // shareText and shareView are read later by shareBitmap, so both must be set before
            // shareView() is called.
            shareText = paymentSuccessJson?.optString("live_streaming_screen_share_text")
            shareView = binding.layoutClaimTShirt.lnrShareTShirtPreview
            shareView()
        }
        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            // For a match plan the screen closes. An update request also returns
            // extra_is_select_theme to the caller. Any other plan opens the matches screen through
            // a deep link instead.
            if (AppConstants.LIVE_STREAM_PLAN_MATCH.equals(paymentRequestDetails?.planType)) {
                if (isUpdateRequest) {
                    val intent = Intent()
                    intent.putExtra("extra_is_select_theme", true)
                    setResult(RESULT_OK, intent)
                }
                Utils.finishActivitySlide(this@MakePaymentActivityKt)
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
        binding.layoutClaimTShirt.btnPrimaryAction.visibility = if (!paymentSuccessJson?.optString("primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
        binding.layoutClaimTShirt.btnSecondaryAction.visibility = if (!paymentSuccessJson?.optString("secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE

        binding.layoutClaimTShirt.tvTitle.text = Html.fromHtml(paymentSuccessJson?.optString("screen_title"))
        binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text = paymentSuccessJson?.optString("primary_button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text = paymentSuccessJson?.optString("secondary_button_text")

        // When screen_media is present, the static image replaces the Lottie view shown by
        // default.
        if (!paymentSuccessJson?.optString("screen_media").isNullOrEmpty()) {
            Utils.setImageFromUrl(
                this@MakePaymentActivityKt,
                paymentSuccessJson?.optString("screen_media"),
                binding.layoutClaimTShirt.ivImage,
                false, false, -1, false, null, "", ""
            )
            binding.layoutClaimTShirt.ivImage.visibility = View.VISIBLE
            binding.layoutClaimTShirt.lottieView.visibility = View.GONE
        }

        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            // The result has no extras. The caller only sees RESULT_OK.
            setResult(RESULT_OK, Intent())
            Utils.finishActivitySlide(this@MakePaymentActivityKt)
        }

        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onBackPressed()
        }
    }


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
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getShareBitmap(): Bitmap? {
        try {
            // Creating the bitmap throws when the share view is null or not yet laid out (width or
            // height 0); the catch below then makes this method return null.
            val bitmap = Bitmap.createBitmap(shareView?.getWidth() ?: 0, shareView?.getHeight() ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // Logo
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // Share card view
            shareView?.draw(canvas)

            val websiteLinkBitmap = Bitmap.createBitmap(canvas.getWidth(), 80, Bitmap.Config.ARGB_8888)
            val WebPageCanvas = Canvas(websiteLinkBitmap)
            val url: String = getString(R.string.website_link)
            val paint = getPaint(R.color.black, 40.0f, getString(R.string.font_sourcesans_pro_regular))
            // The paint is centre-aligned, so half the width centres the link text. 30 is the text
            // baseline inside the 80 px strip.
            WebPageCanvas.drawText(url, (WebPageCanvas.width / 2).toFloat(), 30.0f, paint)
            // Final image stacks logo, card and link strip. For a 1000x600 card and a 200 px tall
            // logo it is 1000x880, with the logo at y=10, the card at y=210 and the link strip at
            // y=825.
            val bg =
                Bitmap.createBitmap(bitmap.width, bitmap.height + logoBitmap.height + websiteLinkBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(bg)
            canvas2.drawColor(ContextCompat.getColor(this, R.color.raw_background))
            // Centres the logo horizontally over the card.
            canvas2.drawBitmap(logoBitmap, (bitmap.width / 2 - logoBitmap.width / 2).toFloat(), 10f, null)
            canvas2.drawBitmap(bitmap, 0f, (logoBitmap.height + 10).toFloat(), null)
            canvas2.drawBitmap(websiteLinkBitmap, 0f, (logoBitmap.height + bitmap.height + 25).toFloat(), null)
            return bg
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // The typeface is loaded from assets on every call. A missing asset throws here, and
        // getShareBitmap then returns null.
        val tf = Typeface.createFromAsset(assets, typefaceName)
        val p = Paint()
        p.color = ContextCompat.getColor(this, color)
        p.textAlign = Paint.Align.CENTER
        p.typeface = tf
        p.textSize = fontSize
        return p
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, so Razorpay never sees cancelled or failed results.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_BANK) {
                val bundle = data?.extras
                // The cast accepts null but throws if the extra holds another type. A chosen bank
                // sets netbanking and starts payment at once.
                selectedPaymentData = bundle?.get("selectedBank") as PaymentDataModel?
                onPaymentMethodSelected("netbanking")
                onPayNowClick()
            } else {
                razorpay?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {
    }

    override fun onStop() {
        // Cancels the requests under these tags before the activity stops.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        ApiCallManager.cancelCall("premiumFeatureAddPaymentRequest")
        super.onStop()
    }


    private var creditCard: CreditCard? = null


    override fun onCreditCardValid(creditCard: CreditCard) {
        Logger.d("onCreditCardValid ---")
        // Keeps the last card reported valid. Typing an invalid card does not clear it.
        this.creditCard = creditCard
    }

    override fun onInvalidCardTyped() {
        Logger.d("onInvalidCardTypedb ---")
    }


    override fun onCreditCardCvvValid(cvv: String) {
        // A valid CVV moves focus on to the card holder name.
        binding.edtCardHolderName.requestFocus()
    }

    override fun onCreditCardExpirationDateValid(month: Int, year: Int) {
    }

    override fun onCreditCardNumberValid(creditCardNumber: String) {
    }

    override fun onCreditCardTypeFound(cardType: CardType) {
    }
}
