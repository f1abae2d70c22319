package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.text.InputFilter
import android.view.View
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.listeners.OnCreditCardStateChanged

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged,
    BillingClientStateListener,
    ProductDetailsResponseListener,
    PurchasesUpdatedListener,UserChoiceBillingListener {

    var paymentRequestDetails: PaymentRequestDetails? = null
    var planId: Int? = null
    var price: String? = null
    var finalPrice: String? = null
     var razorpay: Razorpay? = null
    var tagForEvent: String? = null
    var giftProUserId = 0
    var matchId = 0
    var razorPayMId: String? = null

    var couponCode: String? = null


    /**
     * Reads the payment request from the intent, fills the price, title and plan views
     * for each kind of payment and logs the payment screen visit.
     */
    fun initData() {
        razorpay = Razorpay(
            this,
            razorPayMId
        )

        binding.compactCardInput.attachLifecycle(lifecycle)
        binding.compactCardInput.addOnCreditCardStateChangedListener(this)

        checkIsEmailIdRequired()

        checkIsMobileRequired()

        // Without this extra, paymentRequestDetails stays null and all view setup below is
        // skipped. The visit event is still logged, with a null source.
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails =
                intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }

        if (paymentRequestDetails != null) {
            title = paymentRequestDetails?.title
            planId = paymentRequestDetails?.planId
            price = paymentRequestDetails?.price
            // finalPrice starts equal to the plan price and is what the price views show before
            // any discount.
            finalPrice = paymentRequestDetails?.price
            tagForEvent = paymentRequestDetails?.tagForEvent
            couponCode = paymentRequestDetails?.couponCode
            Logger.d("finalPrice " + finalPrice)
            if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
                // The currency falls back to the rupee string when it is null or empty. For
                // example, "$" with price "499" shows "$499". A non-empty formattedPrice replaces
                // this text.
                binding.tvFinalPrice.text = "" + (paymentRequestDetails?.currency?.takeIf { it.isNotEmpty() } ?: getString(R.string.rupees)) + finalPrice
                binding.tvPrice.text = "" + (paymentRequestDetails?.currency?.takeIf { it.isNotEmpty() } ?: getString(R.string.rupees)) + finalPrice
            } else {
                binding.tvFinalPrice.text = paymentRequestDetails?.formattedPrice
                binding.tvPrice.text = paymentRequestDetails?.formattedPrice
            }
            binding.tvPrice.paintFlags =
                binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Hidden by default. Only go_pro shows it again, and only when the preference is 1; an
            // unset preference counts as 1.
            binding.tvChangePlan.visibility = View.GONE

            // The nullable equals returns false when paymentFor is null, so a null type matches no
            // branch. Matching is case-sensitive, unlike the tag checks below.
            if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
                title = getString(R.string.become_pro)
                binding.tvPricePlanText.text = paymentRequestDetails?.title ?: null
                binding.lnrGooglePlay.visibility = View.VISIBLE
                binding.lnrApplyPromoCode.visibility = View.VISIBLE
                if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .getInteger("pref_key_change_plan_enable", 1) == 1
                ) {
                    binding.tvChangePlan.visibility = View.VISIBLE
                }

                // capitalize text
                binding.edtPromoCode.filters = arrayOf(InputFilter.AllCaps())
                // underline
                binding.tvRemove.paintFlags = binding.tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // A coupon is applied automatically only for OFFER_POST or BIRTHDAY tags, in any
                // case. callOnClick runs whatever click handler tvApply has right now; with none
                // attached, nothing is applied.
                if ((tagForEvent.equals("OFFER_POST", ignoreCase = true) || tagForEvent.equals("BIRTHDAY", ignoreCase = true)) && !Utils.isEmptyString(couponCode)) {
                    binding.edtPromoCode.setText(couponCode)
                    binding.tvApply.callOnClick()
                }
                getPaymentScreenPlanData_2()
            } else if (paymentRequestDetails?.paymentFor.equals("market_place") || paymentRequestDetails?.paymentFor.equals("BUY_T_SHIRTS")) {
                if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    binding.tvPricePlanText.text = paymentRequestDetails?.planTitle ?: null
                    binding.lnrGooglePlay.visibility = View.VISIBLE
                }
                binding.lnrApplyPromoCode.visibility = View.GONE

            } else if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
                // A missing playerId gives 0 from the default. -1 results only when the intent has
                // no extras at all.
                giftProUserId = intent.extras?.getInt("playerId", 0) ?: -1
                binding.lnrApplyPromoCode.visibility = View.GONE
            } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") || paymentRequestDetails?.paymentFor.equals("SCORE_TICKER")) {
                if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    binding.lnrGooglePlay.visibility = View.VISIBLE
                }
                matchId = intent.extras?.getInt("match_id", 0) ?: 0
                binding.lnrApplyPromoCode.visibility = View.GONE
                binding.tvPricePlanText.text = paymentRequestDetails?.planTitle?.takeIf { it.isNotBlank() } ?: getString(R.string.payment_amount)
                binding.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.tvPlanNote.text = paymentRequestDetails?.planNote ?: null
                // This overrides the GONE set above, so the promo entry ends up visible for both
                // LIVE_STREAM and SCORE_TICKER.
                binding.lnrApplyPromoCode.visibility = View.VISIBLE

                // capitalize text
                binding.edtPromoCode.filters = arrayOf(InputFilter.AllCaps())
                // underline
                binding.tvRemove.paintFlags = binding.tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // Here any non-empty coupon is applied automatically, whatever the event tag.
                if (!Utils.isEmptyString(couponCode)) {
                    binding.edtPromoCode.setText(couponCode)
                    binding.tvApply.callOnClick()
                }
            } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND")) {
                binding.lnrApplyPromoCode.visibility = View.GONE
                binding.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.tvPlanNote.text = paymentRequestDetails?.planNote ?: null
            } else if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR")) {

                binding.lnrApplyPromoCode.visibility = View.GONE
                binding.lnrGooglePlay.visibility = View.VISIBLE
                binding.tvPricePlanText.text = paymentRequestDetails?.planTitle?.takeIf { it.isNotBlank() } ?: getString(R.string.payment_amount)
                // A discount is used only when it parses as a positive whole number. "99.50" gives
                // null from toIntOrNull, which counts as 0, so the base price stays.
                if (!paymentRequestDetails?.discountedPrice.isNullOrEmpty() && (paymentRequestDetails?.discountedPrice?.toIntOrNull() ?: 0) > 0) {
                    binding.tvFinalPrice.text =
                        "" + (paymentRequestDetails?.currency?.takeIf { it.isNotEmpty() } ?: getString(R.string.rupees)) + paymentRequestDetails?.discountedPrice
                    binding.tvPrice.text =
                        "" + (paymentRequestDetails?.currency?.takeIf { it.isNotEmpty() } ?: getString(R.string.rupees)) + paymentRequestDetails?.actualPrice
                    binding.tvPrice.visibility = View.VISIBLE
                }
                binding.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.tvPlanNote.text = paymentRequestDetails?.planNote ?: null
            }
        }

        // An analytics failure is caught so it cannot interrupt opening the payment screen.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "ch_pro_red_payment_screen_visit",
                "source", tagForEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
