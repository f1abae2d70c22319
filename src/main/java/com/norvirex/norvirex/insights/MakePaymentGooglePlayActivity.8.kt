package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import org.json.JSONObject

class MakePaymentGooglePlayActivityKt : BaseActivity(), ProPlanSelectListener, BillingClientStateListener, ProductDetailsResponseListener {

    var paymentRequestDetails: PaymentRequestDetails? = null
    var proType: String? = null
    var paymentSuccessJson: JSONObject? = null
    var linkText: String? = null
    var shareText: String = ""
    var shareView: View? = null
    var isClaimTshirtsFlow = false

    /**
     * Switches from the payment form to the result screen. On failure it shows the form again and
     * a failure bottom sheet instead. All texts come from paymentSuccessJson.
     */
    fun displayProSuccessMessage(isSuccess: Boolean, isPending: Boolean, screenTitle: String?, screenMsg: String?) {
        binding.layoutPaymentStatus.root.visibility = View.GONE

        binding.lnrPayment.visibility = View.GONE
        binding.layoutProPurchase.root.visibility = View.VISIBLE

        // Stays empty for "infinity" or any unknown proType, so the share text then carries no
        // plan name.
        var shortPlanType = ""
        // optString gives "" for a missing key. A null paymentSuccessJson sets null, which leaves
        // the title empty.
        binding.layoutProPurchase.tvTitle.text = paymentSuccessJson?.optString("success_screen_title")
        // Without the key, the message keeps whatever text it already had.
        if (paymentSuccessJson != null && paymentSuccessJson?.has("success_screen_description") == true) {
            binding.layoutProPurchase.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("success_screen_description"))
        }

        if (isSuccess) {
            try {
                with(binding.layoutProPurchase.lottieView) {
                    setAnimation(R.raw.tick_animation)
                    playAnimation()
                }
            } catch (e: Exception) {
                // The tick animation is only decorative
            }
            // isNullOrEmpty covers both a null paymentSuccessJson and a missing key.
            if (!paymentSuccessJson?.optString("success_screen_chart_media").isNullOrEmpty()) {
                Utils.setImageFromUrl(this, paymentSuccessJson?.optString("success_screen_chart_media"), binding.layoutProPurchase.imgChartImage, false, false, -1, false, null, "", "")
            }
            binding.layoutProPurchase.tvChartMessage.text = Html.fromHtml(paymentSuccessJson?.optString("success_screen_chart_text"))

            binding.layoutProPurchase.btnShare.text = paymentSuccessJson?.optString("success_screen_chart_button_text")

            // The card's visibility depends on the chart text, not on the button text.
            binding.layoutProPurchase.cardShare.visibility =
                if (!paymentSuccessJson?.optString("success_screen_chart_text").isNullOrEmpty()) View.VISIBLE else View.GONE

            // An unmatched proType leaves the buttons, colours and background as the layout
            // defines them.
            when (proType) {
                "monthly" -> {
                    shortPlanType = "Moon"
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.white))

                    binding.layoutProPurchase.btnSecondaryAction.visibility = if (!paymentSuccessJson?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (!paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.yellow_count))
                    Utils.setImageFromUrl(this@MakePaymentGooglePlayActivityKt, "https://media.sportsapp.example/android_resources/moon_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
                "infinity" -> {
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(if (isClaimTshirtsFlow) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(if (isClaimTshirtsFlow) ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.color_72797f) else ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.white))

                    // For "infinity" the secondary button is always shown, even when its text is
                    // blank.
                    binding.layoutProPurchase.btnSecondaryAction.visibility = View.VISIBLE

                    // For "infinity" and "yearly", the claim T-shirt button appears only in the
                    // claim T-shirt flow and only when its text is not blank. For "monthly" it
                    // appears whenever its text is not blank.
                    binding.layoutProPurchase.btnPrimaryAction.visibility =
                        if (isClaimTshirtsFlow && !paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.red_link))
                    Utils.setImageFromUrl(this@MakePaymentGooglePlayActivityKt, "https://media.sportsapp.example/android_resources/infiity_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
                "yearly" -> {
                    shortPlanType = "Annum"
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.color_72797f))

                    binding.layoutProPurchase.btnPrimaryAction.visibility =
                        if (isClaimTshirtsFlow && !paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.btnSecondaryAction.visibility =
                        if (!paymentSuccessJson?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.win_team))
                    Utils.setImageFromUrl(this@MakePaymentGooglePlayActivityKt, "https://media.sportsapp.example/android_resources/annum_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
            }
        } else {
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.VISIBLE
            binding.layoutProPurchase.root.visibility = View.GONE
            // The screen title goes back to the "become pro" text while the form is shown again.
            title = getString(R.string.become_pro)
            val bottomSheet = PaymentFailedBottomSheetFragmentKt.newInstance(isPending, paymentSuccessJson)
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
        }

        // Listeners are set on both paths. On success this leaves with RESULT_OK. On failure it
        // only returns to the payment form and keeps the activity open.
        binding.layoutProPurchase.btnSecondaryAction.setOnClickListener {
            if (isSuccess) {
                // The landing screen opens only when isValidDevice is exactly 1, but RESULT_OK and
                // finish() happen either way.
                if (NorviRex.getApp().currentUser?.isValidDevice == 1) {
                    startActivity(Intent(this, ProLandingScreenActivityKt::class.java))
                    Utils.activityChangeAnimationSlide(this, true)
                }
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // Restores the title from the payment request, which is null if no request details
                // were set.
                title = paymentRequestDetails?.title
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.layoutProPurchase.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.VISIBLE
                binding.layBottom.visibility = View.VISIBLE
            }
        }

        binding.layoutProPurchase.btnPrimaryAction.setOnClickListener {
            try {
                // Analytics errors are caught so they cannot stop the claim navigation.
                FirebaseHelper.getInstance(this).logEvent("claim_tshirt_payment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val claimTshirtIntent = Intent(this, ClaimTShirtActivityKt::class.java)
            startActivity(claimTshirtIntent)
            Utils.activityChangeAnimationSlide(this, true)
            // The intent that started the claim screen is also returned as the result data.
            setResult(Activity.RESULT_OK, claimTshirtIntent)
            finish()

        }

        binding.layoutProPurchase.btnShare.setOnClickListener {
            linkText = "https://sportsapp.example/go-pro-landing"
            linkText = linkText?.replace(" ", "-")
            // For example "monthly" gives "Moon" and "yearly" gives "Annum" in the shared message.
            shareText = getString(R.string.msg_share_pro_success, shortPlanType, linkText)
            // shareText and shareView are filled before shareView() is called.
            shareView = binding.layoutProPurchase.imgChartImage
            shareView()
        }
    }

}
