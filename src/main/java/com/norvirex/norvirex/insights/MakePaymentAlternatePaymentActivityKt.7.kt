package com.norvirex.norvirex.insights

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
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject

// Result screens shown after a payment: the pro purchase success view and the gift pro view.
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesUpdatedListener, UserChoiceBillingListener {

    var paymentSuccessJson: JSONObject? = null
    var shareView: View? = null
    var proType: String? = null
    var linkText: String? = null
    var shareText: String? = null
    var isClaimTshirtsFlow: Boolean = false
    var paymentRequestDetails: PaymentRequestDetails? = null

    fun displayProSuccessMessage(
        isSuccess: Boolean,
        isPending: Boolean,
        title:String?,
        msg:String?
    ) {
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutProPurchase.root.visibility = View.VISIBLE
        var proTypeName = ""
        // When server JSON is present, the title and msg arguments are ignored. optString yields
        // an empty string for a missing key, so an absent key shows a blank title rather than the
        // fallback.
        if (paymentSuccessJson != null) {
            binding.layoutProPurchase.tvTitle.text =
                paymentSuccessJson?.optString("success_screen_title")
            binding.layoutProPurchase.tvMessage.text = Html.fromHtml(
                paymentSuccessJson?.optString("success_screen_description")
            )
        } else {
            binding.layoutProPurchase.tvTitle.text = title
            binding.layoutProPurchase.tvMessage.text = msg
        }
        if (isSuccess){
            // An animation failure is swallowed so that the rest of the success screen is still
            // filled in.
            try{
                binding.layoutProPurchase.lottieView.setAnimation(R.raw.tick_animation)
                binding.layoutProPurchase.lottieView.playAnimation()
            }catch (e:Exception){}

            // The chart image loads only for a non-empty URL. With no JSON the safe call yields
            // null and the image is skipped.
            if (paymentSuccessJson?.optString("success_screen_chart_media")
                    ?.isNotEmpty() == true
            ) {
                Utils.setImageFromUrl(
                    this,
                    paymentSuccessJson?.optString("success_screen_chart_media"), binding.layoutProPurchase.imgChartImage,
                    false, false, -1, false, null, "", ""
                )
            }
            binding.layoutProPurchase.tvChartMessage.text =
                Html.fromHtml(paymentSuccessJson?.optString("success_screen_chart_text"))
            binding.layoutProPurchase.btnShare.text =
                paymentSuccessJson?.optString("success_screen_chart_button_text")

            // The share card is hidden when the chart text is missing or empty, or when there is
            // no JSON at all.
            binding.layoutProPurchase.cardShare.visibility = if (paymentSuccessJson?.optString("success_screen_chart_text")
                    .isNullOrEmpty())View.GONE else View.VISIBLE

            // proTypeName is set only for "monthly" and "yearly". For "infinity" or any other
            // value it stays "", and that empty name goes into the share text.
            when (proType) {
                "monthly" -> {
                    // moon
                    proTypeName = "Moon"

                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    // Each action button is shown only when its label text is non-blank, so an
                    // empty label never appears as a visible button.
                    binding.layoutProPurchase.btnSecondaryAction.visibility = if (paymentSuccessJson?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE

                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.yellow_count
                        )
                    )
                    Utils.setImageFromUrl(
                        this,
                        "https://media.scoreapp.example/android_resources/moon_bg.png",
                        binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", ""
                    )
                }

                "yearly" -> {
                    // anum
                    proTypeName = "Annum"

                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_72797f
                        )
                    )
                    // On yearly, the primary (claim T-shirt) button needs both the claim flow and
                    // a non-blank label.
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (isClaimTshirtsFlow && !paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.btnSecondaryAction.visibility = if (paymentSuccessJson?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE

                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    Utils.setImageFromUrl(
                        this,
                        "https://media.scoreapp.example/android_resources/annum_bg.png",
                        binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", ""
                    )
                }

                "infinity" -> {
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(
                        if (isClaimTshirtsFlow) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save
                    )
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(
                        if(isClaimTshirtsFlow) ContextCompat.getColor(this, R.color.color_72797f) else ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    // On infinity the secondary button is always visible, even if its label is
                    // blank.
                    binding.layoutProPurchase.btnSecondaryAction.visibility = View.VISIBLE
                    // Same rule as yearly: the primary button appears only in the claim flow with
                    // a label.
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (isClaimTshirtsFlow && !paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE

                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red_link
                        )
                    )
                    Utils.setImageFromUrl(
                        this,
                        "https://media.scoreapp.example/android_resources/infiity_bg.png",
                        binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", ""
                    )
                }
            }
        }else{
            // On failure or pending, the payment form comes back and a bottom sheet reports the
            // outcome. isPending lets the sheet tell pending apart from failed.
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.VISIBLE
            binding.layoutProPurchase.root.visibility = View.GONE
            setTitle(getString(R.string.become_pro))

            val fr = PaymentFailedBottomSheetFragmentKt.newInstance(isPending,paymentSuccessJson)
            fr.show(supportFragmentManager, fr.tag)
        }

        // The listener is attached in both outcomes and branches on the isSuccess value captured
        // when this screen was shown.
        binding.layoutProPurchase.btnSecondaryAction.setOnClickListener {
            if (isSuccess){
                val user = NorviRex.getApp().currentUser
                // Only a signed-in user with isValidDevice == 1 is sent to the pro landing screen.
                // Every success still returns RESULT_OK and closes.
                if (user != null && user.isValidDevice == 1){
                    startActivity(Intent(this, ProLandingScreenActivityKt::class.java))
                    Utils.activityChangeAnimationSlide(this, true)
                }
                setResult(RESULT_OK)
                finish()
            }else{
                // On the failure path the secondary button brings back the payment form and its
                // bottom bar under the request title.
                setTitle(paymentRequestDetails?.title)
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.layoutProPurchase.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.VISIBLE
                binding.layBottom.visibility = View.VISIBLE
            }
        }
        binding.layoutProPurchase.btnPrimaryAction.setOnClickListener {
            // Logging is wrapped so that an analytics error never blocks the move to the claim
            // screen.
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "claim_tshirt_payment"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val intent = Intent(this, ClaimTShirtActivityKt::class.java)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
            // The result carries the same intent that was just used to open the claim screen.
            setResult(RESULT_OK, intent)
            finish()
        }

        // proTypeName is a local captured by this listener. The share text uses the plan name
        // decided when the screen was built, not when the button is tapped.
        binding.layoutProPurchase.btnShare.setOnClickListener {
            linkText = "https://scoreapp.example/go-pro-landing"
            this.linkText = this.linkText?.replace(" ", "-")
            // Example: on the yearly plan the message is built from "Annum" and the landing link.
            shareText = getString(R.string.msg_share_pro_success, proTypeName,linkText)
            shareView = binding.layoutProPurchase.imgChartImage
            shareView()
        }
    }

    /**
     * Shows the gift pro result in the claim T-shirt layout. Title, body and button labels all
     * come from paymentSuccessJson.
     */
    fun displayGiftProSuccessMessage(){

        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.VISIBLE
        binding.layoutClaimTShirt.btnPrimaryAction.visibility = View.VISIBLE
        binding.layoutClaimTShirt.btnSecondaryAction.visibility = View.VISIBLE
        binding.layoutClaimTShirt.ivImage.visibility = View.VISIBLE
        // The static image replaces the animation on this screen, so the lottie view is hidden.
        binding.layoutClaimTShirt.lottieView.visibility = View.GONE

        binding.layoutClaimTShirt.tvTitle.text = paymentSuccessJson?.optString("gift_pro_screen_title")
        binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("gift_pro_screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text = paymentSuccessJson?.optString("gift_pro_screen_primary_button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text = paymentSuccessJson?.optString("gift_pro_screen_secondary_button_text")

        Utils.setImageFromUrl(
            this,
            "https://media.scoreapp.example/android_resources/yay_you_did_it_graphic.png",
            binding.layoutClaimTShirt.ivImage, false, false, -1, false, null, "", ""
        )

        // The primary button just leaves the screen through the normal back handling.
        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            onBackPressed()
        }
        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onGiftSecondaryClick(this,it)
        }
        binding.layoutClaimTShirt.tvMessage.setOnClickListener {
            onGiftMessageClick(this,binding,it)
        }

    }

}
