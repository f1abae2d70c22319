package com.norvirex.norvirex.insights

import android.content.Intent
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMakePaymentBinding
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject

/**
 * Payment screen that receives Razorpay results and plan and card-state callbacks, and can swap
 * the payment form for a status or pro-purchase result panel.
 */
class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener, OnCreditCardStateChanged {

    lateinit var binding: ActivityMakePaymentBinding
    var linkText: String? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var paymentSuccessJson: JSONObject? = null
    var shareView: View? = null
    var proType: String? = null
    var isClaimTshirtsFlow = false
    var shareText: String? = null


    /**
     * Brings back the payment form and bottom bar and hides both result panels; the retry click in
     * displayProSuccessMessage repeats these same steps.
     */
    private fun statusViewVisibilityLambda() {
        title = paymentRequestDetails?.title
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.layoutProPurchase.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.VISIBLE
        binding.layBottom.visibility = View.VISIBLE
    }

    /**
     * Shows the pro-purchase result panel in place of the payment form. Texts come from
     * paymentSuccessJson; optString gives "" for a missing key and the safe call gives null when
     * the JSON itself is null, so the isNullOrEmpty and isNullOrBlank checks below treat both as
     * absent.
     */
    fun displayProSuccessMessage(isSuccess: Boolean, title: String?, msg: String?) {

        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutProPurchase.root.visibility = View.VISIBLE

        // Stays "" unless proType is "yearly" or "monthly", so an "infinity" share message gets an
        // empty plan name.
        var proTypeName = ""
        binding.layoutProPurchase.tvTitle.text = paymentSuccessJson?.optString("success_screen_title")
        binding.layoutProPurchase.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("success_screen_description"))

        if (isSuccess) {
            // Animation errors are swallowed so the rest of the panel still gets filled.
            try {
                binding.layoutProPurchase.lottieView.setAnimation(R.raw.tick_animation)
                binding.layoutProPurchase.lottieView.playAnimation()
            } catch (e: Exception) {
            }

            if (paymentSuccessJson?.optString("success_screen_chart_media").isNullOrEmpty().not())
                Utils.setImageFromUrl(
                    this,
                    paymentSuccessJson?.optString("success_screen_chart_media"),
                    binding.layoutProPurchase.imgChartImage,
                    false, false, -1, false, null, "", ""
                )

            binding.layoutProPurchase.tvChartMessage.text = Html.fromHtml(paymentSuccessJson?.optString("success_screen_chart_text"))
            binding.layoutProPurchase.btnShare.text = paymentSuccessJson?.optString("success_screen_chart_button_text")
            // Share card visibility follows the chart text, not the chart media, so it can show
            // with no image loaded.
            binding.layoutProPurchase.cardShare.visibility = if (paymentSuccessJson?.optString("success_screen_chart_text").isNullOrEmpty()) View.GONE else View.VISIBLE

            // No else branch: an unknown proType keeps whatever button styles and visibility the
            // layout or an earlier call left.
            when (proType) {
                "monthly" -> {
                    proTypeName = "Moon"
                    //Moon
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.layoutProPurchase.btnSecondaryAction.visibility = if (paymentSuccessJson?.optString("success_screen_secondary_button_text")
                            .isNullOrBlank().not()
                    ) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (paymentSuccessJson?.optString("success_screen_primary_button_text")
                            .isNullOrBlank().not()
                    ) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow_count))
                    Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/moon_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
                "infinity" -> {
                    //Infinity
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(if (isClaimTshirtsFlow) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(if (isClaimTshirtsFlow) ContextCompat.getColor(this, R.color.color_72797f) else ContextCompat.getColor(this, R.color.white))
                    binding.layoutProPurchase.btnSecondaryAction.visibility = View.VISIBLE
                    // Primary button appears here only in the claim-tshirts flow and with
                    // non-blank text, while the secondary button shows even when its text is
                    // blank.
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (isClaimTshirtsFlow && paymentSuccessJson?.optString("success_screen_primary_button_text")
                            .isNullOrBlank().not()
                    )
                        View.VISIBLE else View.GONE
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this, R.color.red_link))
                    Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/infiity_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
                "yearly" -> {
                    //Annum
                    proTypeName = "Annum"
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")

                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this, R.color.color_72797f))
                    // For yearly, as for infinity, the primary button needs the claim-tshirts
                    // flow; for monthly, non-blank text alone is enough.
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (isClaimTshirtsFlow && paymentSuccessJson?.optString("success_screen_primary_button_text")
                            .isNullOrBlank().not()
                    ) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.btnSecondaryAction.visibility = if (paymentSuccessJson?.optString("success_screen_secondary_button_text")
                            .isNullOrBlank().not()
                    ) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this, R.color.win_team))
                    Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/annum_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
            }
        } else {
            try {
                binding.layoutProPurchase.lottieView.setAnimation(R.raw.cross_animation)
                binding.layoutProPurchase.lottieView.playAnimation()

            } catch (e: Exception) {
            }
            // On failure the share card and primary button are hidden, and the secondary button
            // becomes the retry action.
            binding.layoutProPurchase.cardShare.visibility = View.GONE
            binding.layoutProPurchase.btnPrimaryAction.visibility = View.GONE
            binding.layoutProPurchase.btnSecondaryAction.visibility = View.VISIBLE
            binding.layoutProPurchase.btnSecondaryAction.text =
                getString(R.string.retry_payment)
            when (proType) {
                "monthly" -> {
                    //Moon
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow_count))
                    Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/moon_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
                "infinity" -> {
                    //Infinity
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this, R.color.red_link))
                    Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/infiity_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")

                }
                "yearly" -> {
                    //Annum
                    proTypeName = "Annum"
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this, R.color.win_team))
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this, R.color.win_team))
                    Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/annum_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")

                }
            }
        }
        // The listener captures this call's isSuccess; each call replaces it, so the latest result
        // decides what the button does.
        binding.layoutProPurchase.btnSecondaryAction.setOnClickListener {
            if (isSuccess) {
                val currentUser = NorviRex.getApp().currentUser
                // Pro landing opens only for a current user whose isValidDevice is 1; in every
                // success case the result is RESULT_OK and the screen closes.
                if (null != currentUser && currentUser.isValidDevice == 1) {
                    startActivity(Intent(this, ProLandingScreenActivityKt::class.java))
                    Utils.activityChangeAnimationSlide(this, true)
                }
                setResult(RESULT_OK)
                finish()
            } else {
                // Retry restores the payment form, which is what statusViewVisibilityLambda does
                // too.
                title = paymentRequestDetails?.title
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.layoutProPurchase.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.VISIBLE
                binding.layBottom.visibility = View.VISIBLE
            }
        }

        // Always leads to the claim-tshirt screen, whatever proType is; a logging failure is only
        // printed so navigation still happens.
        binding.layoutProPurchase.btnPrimaryAction.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this).logEvent("claim_tshirt_payment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val intent = Intent(this, ClaimTShirtActivityKt::class.java)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
            // The result carries the same intent that started the claim-tshirt screen.
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.layoutProPurchase.btnShare.setOnClickListener {

            linkText = "https://sportsapp.example/go-pro-landing"
            linkText = linkText!!.replace(" ", "-")
            // The plan name and link fill the share message, for example "Annum" and the landing
            // link on a yearly purchase.
            shareText = getString(R.string.msg_share_pro_success, proTypeName, linkText)
            // The chart image is the view handed on for sharing through the shareView field.
            shareView = binding.layoutProPurchase.imgChartImage
            shareView()
        }
    }


}
