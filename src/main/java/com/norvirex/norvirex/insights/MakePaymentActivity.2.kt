package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.text.InputFilter
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMakePaymentBinding
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.listeners.OnCreditCardStateChanged

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged {
    lateinit var binding: ActivityMakePaymentBinding
    var planId: Int? = null
    var price: String? = null
    var finalPrice: String? = null
    var giftProUserId: Int = 0
    var matchId: Int = 0
    var razorPayMId: String? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var tagForEvent: String? = null
    var couponCode: String? = null
    lateinit var razorpay: Razorpay


    // Sets up the payment screen: wires the card input, reads the payment details from the intent,
    // and fills the price, plan and promo code views for each kind of payment.
    fun initData() {
        // razorPayMId is read here, so it must already be assigned when initData runs.
        razorpay = Razorpay(this, razorPayMId)
        binding.compactCardInput.attachLifecycle(lifecycle)
        binding.compactCardInput.addOnCreditCardStateChangedListener(this)
        checkIsEmailIdRequired()
        checkIsMobileRequired()
        // Without this extra the whole setup block below is skipped, so the title, prices and plan
        // views keep their layout defaults.
        if (intent?.hasExtra("extra_payment_details") == true) {
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }
        paymentRequestDetails?.let {
            title = paymentRequestDetails?.title
            planId = paymentRequestDetails?.planId
            price = paymentRequestDetails?.price
            // finalPrice starts equal to price until a promo code changes it.
            finalPrice = paymentRequestDetails?.price
            tagForEvent = paymentRequestDetails?.tagForEvent
            couponCode = paymentRequestDetails?.couponCode
            // A null or empty currency falls back to the rupees string; for price "499" this shows
            // that symbol followed by 499.
            binding.tvFinalPrice.text = "${paymentRequestDetails?.currency.let { if (it.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency }}$finalPrice"
            binding.tvPrice.text = "${paymentRequestDetails?.currency.let { if (it.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency }}$finalPrice"
            binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvChangePlan.visibility = View.GONE
            // Matching is case-sensitive; any other value keeps the shared defaults set above.
            when (paymentRequestDetails?.paymentFor) {
                "go_pro" -> {
                    title = getString(R.string.become_pro)
                    binding.tvPricePlanText.text = paymentRequestDetails?.title
                    binding.lnrApplyPromoCode.visibility = View.VISIBLE
                    binding.tvChangePlan.visibility = View.VISIBLE
                    // The caps filter is set before setText so that a prefilled coupon is also
                    // upper-cased, because TextView applies input filters to text set in code.
                    binding.edtPromoCode.filters = arrayOf(InputFilter.AllCaps())
                    binding.tvRemove.paintFlags = binding.tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // Auto-apply happens only for these two tags, matched ignoring case; a null
                    // tag matches neither.
                    if (tagForEvent.equals("OFFER_POST", true) || tagForEvent.equals("BIRTHDAY", true)) {
                        if (Utils.isEmptyString(couponCode).not()) {
                            binding.edtPromoCode.setText(couponCode)
                            // Runs the Apply handler as if tapped, so the coupon is applied
                            // without user action.
                            binding.tvApply.callOnClick()
                        }
                    }
                    getPaymentScreenPlanData_2()
                }
                "GIFT_PRO" -> {
                    // The result is 0 when the extra is missing, and -1 only when the intent has
                    // no extras at all.
                    giftProUserId = intent.extras?.getInt("playerId", 0) ?: -1
                    binding.lnrApplyPromoCode.visibility = View.GONE
                }
                "BOOK_A_GROUND" -> {
                    binding.lnrApplyPromoCode.visibility = View.GONE
                    binding.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    binding.tvPlanNote.text = paymentRequestDetails?.planNote
                }
                "market_place" -> {
                    binding.lnrApplyPromoCode.visibility = View.GONE
                }
                "LIVE_STREAM", "SCORE_TICKER" -> {
                    // The result is 0 when the extra is missing or the intent has no extras.
                    matchId = intent.extras?.getInt("match_id", 0) ?: 0
                    binding.lnrApplyPromoCode.visibility = View.GONE
                    binding.tvPricePlanText.text = paymentRequestDetails?.planTitle.let { if (it.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle }
                    binding.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    binding.tvPlanNote.text = paymentRequestDetails?.planNote
                    // This overrides the GONE set above, so the promo row ends up visible for
                    // these kinds.
                    binding.lnrApplyPromoCode.visibility = View.VISIBLE
                    binding.edtPromoCode.filters = arrayOf(InputFilter.AllCaps())
                    binding.tvRemove.paintFlags = binding.tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    if (Utils.isEmptyString(couponCode).not()) {
                        binding.edtPromoCode.setText(couponCode)
                        binding.tvApply.callOnClick()
                    }
                }
                "BUY_T_SHIRTS" -> {
                    binding.lnrApplyPromoCode.visibility = View.GONE
                }
                "SUPER_SPONSOR" -> {
                    binding.lnrApplyPromoCode.visibility = View.GONE
                    binding.tvPricePlanText.text = paymentRequestDetails?.planTitle.let { if (it.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle }
                    binding.tvPricePlanText.text = paymentRequestDetails?.planTitle.let { if (it.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle }
                    // The discount is shown only when discountedPrice parses as a whole number
                    // above zero; "49.5" or "0" keeps the default price display.
                    if (paymentRequestDetails?.discountedPrice.isNullOrEmpty().not() && (paymentRequestDetails?.discountedPrice?.toIntOrNull() ?: 0) > 0) {
                        binding.tvFinalPrice.text = "${paymentRequestDetails?.currency.let { if (it.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency }}${paymentRequestDetails?.discountedPrice}"
                        binding.tvPrice.text = "${paymentRequestDetails?.currency.let { if (it.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency }}${paymentRequestDetails?.actualPrice}"
                        binding.tvPrice.visibility = View.VISIBLE
                    }
                    binding.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    binding.tvPlanNote.text = paymentRequestDetails?.planNote
                }
            }
        }

        // An analytics failure is caught so it cannot stop the screen from loading; the event is
        // sent even without payment details.
        try {
            FirebaseHelper.getInstance(this).logEvent("ch_pro_red_payment_screen_visit", "source", tagForEvent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

}
