package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.text.InputFilter
import android.view.View
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMakePaymentGooglePlayBinding
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.orhanobut.logger.Logger

class MakePaymentGooglePlayActivityKt : BaseActivity(), ProPlanSelectListener,
    BillingClientStateListener,
    ProductDetailsResponseListener {
    lateinit var binding: ActivityMakePaymentGooglePlayBinding
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var planId: Int? = null
    private var price: String? = null
    private var finalPrice: String? = null
    private var tagForEvent: String? = null
    private var matchId = 0
    private var couponCode: String? = null
    private var paymentType: String? = null

    fun initData() {

        if (intent != null && intent.hasExtra("extra_payment_details")) {
            // If the extra holds some other type, this cast throws. If it holds null, the details
            // stay null and no view below is filled.
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }

        if (paymentRequestDetails != null) {
            binding.apply {
                title = paymentRequestDetails?.title
                planId = paymentRequestDetails?.planId
                price = paymentRequestDetails?.price
                finalPrice = paymentRequestDetails?.price
                tagForEvent = paymentRequestDetails?.tagForEvent
                couponCode = paymentRequestDetails?.couponCode
                // The paymentFor checks are case-sensitive, and a null paymentFor matches no
                // branch.
                if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
                    paymentType = "PRO"
                }

                if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
                    // A missing or empty currency falls back to the rupees string. For example,
                    // currency null and price "499" gives the rupees string followed by "499".
                    tvFinalPrice.text =
                        "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$finalPrice"
                    tvPrice.text =
                        "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$finalPrice"
                } else {
                    tvFinalPrice.text = paymentRequestDetails?.formattedPrice
                    tvPrice.text = paymentRequestDetails?.formattedPrice
                }
                // At first both price views hold the same text. The struck-through one only
                // differs where a branch overwrites it, such as SUPER_SPONSOR with a discount.
                tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvChangePlan.visibility = View.GONE

                Logger.d("mentRequestDetails?.productDescription ${paymentRequestDetails?.productDescription}", *arrayOf<Any>())
                if (!paymentRequestDetails?.productDescription.isNullOrEmpty()) {
                    tvPriceDesc.visibility = View.VISIBLE
                    tvPriceDesc.text = paymentRequestDetails?.productDescription
                }

                if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
                    title = getString(R.string.become_pro)
                    tvPricePlanText.text = paymentRequestDetails?.title
                    lnrApplyPromoCode.visibility = View.VISIBLE
                    // The change-plan link shows by default (1) unless the preference holds
                    // another value.
                    if (PreferenceUtil.getInstance(
                            this@MakePaymentGooglePlayActivityKt,
                            AppConstants.APP_PREF
                        )
                            .getInteger(
                                "pref_key_change_plan_enable",
                                1
                            ) == 1
                    )
                        tvChangePlan.visibility = View.VISIBLE
                    // Set the upper-case filter before the coupon is written below, because
                    // setText runs text through the filters, so a prefilled coupon is upper-cased
                    // too.
                    edtPromoCode.filters = arrayOf(InputFilter.AllCaps())
                    tvRemove.paintFlags = tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // Both tag checks ignore case, and a null tagForEvent matches neither.
                    if ((tagForEvent.equals("OFFER_POST", true) || tagForEvent.equals(
                            "BIRTHDAY",
                            true
                        )) && !Utils.isEmptyString(couponCode)
                    ) {
                        edtPromoCode.setText(couponCode)
                        // callOnClick only does something if tvApply already has a click listener,
                        // so that listener must be attached before initData runs.
                        tvApply.callOnClick()
                    }
                    getPaymentScreenPlanData()

                } else if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    lnrApplyPromoCode.visibility = View.GONE
                } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    // matchId is read only for live-stream payments and stays 0 when the extra is
                    // absent.
                    matchId = intent.extras?.getInt("match_id", 0) ?: 0

                    lnrApplyPromoCode.visibility = View.GONE
                    tvPricePlanText.text =
                        if (paymentRequestDetails?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle
                    tvPlanNote.visibility =
                        if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                    tvPlanNote.text = paymentRequestDetails?.planNote
                    edtPromoCode.filters = arrayOf(InputFilter.AllCaps())
                    tvRemove.paintFlags = tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // Unlike go_pro, any non-empty coupon is applied here whatever tagForEvent is,
                    // even though the promo row is hidden.
                    if (!Utils.isEmptyString(couponCode)) {
                        edtPromoCode.setText(couponCode)
                        tvApply.callOnClick()
                    }
                } else if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR")) {
                    lnrApplyPromoCode.visibility = View.GONE
                    tvPricePlanText.text =
                        if (paymentRequestDetails?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle
                    tvPricePlanText.text =
                        if (paymentRequestDetails?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle

                    // The discount applies only when discountedPrice parses as a positive whole
                    // number. For example, "0", "abc" and "49.5" (toIntOrNull gives null, so 0 is
                    // used) all keep the price shown earlier.
                    if (!paymentRequestDetails?.discountedPrice.isNullOrEmpty() && (paymentRequestDetails?.discountedPrice?.toIntOrNull()
                            ?: 0) > 0
                    ) {
                        tvFinalPrice.text =
                            "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}${paymentRequestDetails?.discountedPrice}"
                        // With a discount, the struck-through tvPrice shows actualPrice and
                        // tvFinalPrice shows discountedPrice.
                        tvPrice.text =
                            "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}${paymentRequestDetails?.actualPrice}"

                    }

                    tvPlanNote.visibility =
                        if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                    tvPlanNote.text = paymentRequestDetails?.planNote
                }
            }
        }
        // Runs even when no details arrived, so tagForEvent may be null here. Errors are only
        // printed so they never stop the screen from setting up.
        try {
            FirebaseHelper.getInstance(this@MakePaymentGooglePlayActivityKt).logEvent(
                "ch_pro_red_payment_screen_visit",
                "source",
                tagForEvent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refills the price and plan views from paymentRequestDetails. OR-ing the strike-through flag
     * again leaves it unchanged.
     */
    fun setProUI() {
        planId = paymentRequestDetails?.planId
        price = paymentRequestDetails?.price
        finalPrice = paymentRequestDetails?.price
        tagForEvent = paymentRequestDetails?.tagForEvent
        couponCode = paymentRequestDetails?.couponCode

        if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
            binding.tvFinalPrice.text =
                "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$finalPrice"
            binding.tvPrice.text =
                "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$finalPrice"
        } else {
            binding.tvFinalPrice.text = paymentRequestDetails?.formattedPrice
            binding.tvPrice.text = paymentRequestDetails?.formattedPrice
        }
        binding.tvPricePlanText.text = paymentRequestDetails?.title
        binding.tvPlanNote.text = paymentRequestDetails?.planNote
        binding.tvPlanNote.visibility =
            if (paymentRequestDetails?.planNote.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
