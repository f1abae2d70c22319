/*
 * Handles the server's plan-details response for two payment screens, the alternate-payment one
 * and the Google Play one, and picks the path by which activity the constructor received. Either
 * path passes the dialog to Utils.hideProgress and parses the JSON data into a
 * PaymentScreenPlanData stored on the activity. It then replaces formattedPrice with a stored
 * store price when the preference "pref_key_pro_plan_and_price" lists a product with the same
 * productId. The stored plan drives the plan card, the features list, the promo code rows and the
 * subscription rows on the activity's binding. The Google Play path also copies the plan price
 * into the activity's price fields and finishes by calling getProActiveOffers.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.PaymentScreenFeaturesAdapterKt
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * The private primary constructor keeps exactly one of activity and googlePlayActivity non-null.
 * Each public constructor fills one slot and passes null for the other, and onApiResponse routes
 * on which slot is set.
 */
class PaymentScreenPlanDataCallback private constructor(
    private val dialog: Dialog,
    private val activity: MakePaymentAlternatePaymentActivityKt?,
    private val googlePlayActivity: MakePaymentGooglePlayActivityKt?
) :
    CallbackAdapter() {

    constructor(dialog: Dialog, activity: MakePaymentAlternatePaymentActivityKt) : this(dialog, activity, null)

    constructor(dialog: Dialog, activity: MakePaymentGooglePlayActivityKt) : this(dialog, null, activity)

    /**
     * Entry point from CallbackAdapter. For the alternate screen, an error shows err.message in
     * the bottom error bar and returns before any parsing, so the plan card and its views keep
     * their previous state.
     */
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The Google Play payment screen binds its own layout; it is handled in onGooglePlayResponse.
        if (googlePlayActivity != null) {
            onGooglePlayResponse(googlePlayActivity, err, response)
            return
        }
        // The !! cannot fail here: only the Google Play constructor leaves activity null, and that
        // case has already returned above.
        val activity = this.activity!!
        // This runs before the error check, so the dialog is handed to hideProgress on both the
        // error and the success outcome.
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            activity.showBottomErrorBar(err.message)
            return
        }
        // The success path assumes data holds a JSON object; any other type makes this cast throw
        // ClassCastException.
        val getPaymentScreenPlanData = response!!.data as JsonObject
        Logger.d("getPaymentScreenPlanData $getPaymentScreenPlanData")
        try {
            // The model is stored on the activity before any view is touched, because every later
            // step reads it back through activity.paymentScreenPlanData.
            activity.paymentScreenPlanData =
                Gson().fromJson(getPaymentScreenPlanData.toString(), PaymentScreenPlanData::class.java)

            //get plan amount
            val jsonString = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString(
                "pref_key_pro_plan_and_price"
            )
            // When the preference string is empty, formattedPrice keeps whatever value the server
            // JSON gave it.
            if (!Utils.isEmptyString(jsonString)) {
                activity.proPlanGoogleList.clear()
                val userType = object : TypeToken<List<InAppProduct>>() {
                }.type
                // Reassigning replaces the list that was just cleared, so afterwards
                // proPlanGoogleList holds only the products parsed from the preference.
                activity.proPlanGoogleList = Gson().fromJson<ArrayList<InAppProduct>>(jsonString, userType)
                if (activity.proPlanGoogleList.size > 0) {
                    // Only the first product whose productId equals the plan's productId is used.
                    // For example, with stored products A and B and a plan productId of B,
                    // formattedPrice becomes B's productPrice.
                    val inAppProduct = activity.proPlanGoogleList
                        .filter { product: InAppProduct -> product.productId == activity.paymentScreenPlanData?.productId }
                    if (inAppProduct.isNotEmpty()) {
                        activity.paymentScreenPlanData?.formattedPrice = inAppProduct[0].productPrice
                    }
                }
            }

            // The plan card becomes visible only on a successful parse; the error return above
            // never reaches this line.
            activity.binding.lnrPlanDetails.visibility = View.VISIBLE
            activity.binding.tvPlanDetailsTitle.text = activity.getString(R.string.plan)
            activity.binding.tvPlanName.text = activity.paymentScreenPlanData?.title
            activity.binding.tvPricePlanText.text = activity.paymentScreenPlanData?.planNote
            // Currency and originalPrice are joined with no space, so "₹" and "999" give "₹999". A
            // null part prints as the text "null", and the result is shown with a strike-through
            // as the old price.
            activity.binding.tvPrice.text = "${activity.paymentScreenPlanData?.currency}${activity.paymentScreenPlanData?.originalPrice}"
            activity.binding.tvPrice.paintFlags =
                activity.binding.tvPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            activity.binding.tvFinalPrice.text =
                "${activity.paymentScreenPlanData?.currency}${activity.paymentScreenPlanData?.actualPrice}"
            // When originalPrice is null or blank the struck-through view is hidden, so text such
            // as "₹null" never appears.
            activity.binding.tvPrice.visibility =
                if (activity.paymentScreenPlanData?.originalPrice.isNullOrBlank()) View.GONE else View.VISIBLE


            // Without an icon URL the image view is hidden. With one, the image is loaded through
            // Utils.setImageFromUrl and the view's visibility is not changed.
            if (activity.paymentScreenPlanData?.icon.isNullOrEmpty()) {
                activity.binding.ivPlanIcon.visibility = View.GONE
            } else {
                Utils.setImageFromUrl(
                    activity,
                    activity.paymentScreenPlanData?.icon,
                    activity.binding.ivPlanIcon,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }

            //key fatures
            if (!activity.paymentScreenPlanData?.featuresData.isNullOrEmpty()) {
                // Because the check above rules out a null or empty list, the let always builds an
                // adapter here. When there are no features, the RecyclerView keeps whatever
                // adapter it had before.
                val paymentScreenFeaturesAdapter =
                    activity.paymentScreenPlanData?.featuresData?.let {
                        PaymentScreenFeaturesAdapterKt(
                            R.layout.raw_make_payment_plan_features,
                            it
                        )
                    }
                activity.binding.recyclerViewPlanFeatures.adapter = paymentScreenFeaturesAdapter
            }

            // The promo flag is an integer: only 1 shows the entry row, and any other value or
            // null hides both promo rows.
            if (activity.paymentScreenPlanData?.isPromocodeApplicable == 1) {
                activity.binding.lnrApplyPromoCode.visibility = View.VISIBLE
                activity.binding.lnrAppliedPromoCode.visibility = View.GONE
                if (!activity.paymentScreenPlanData?.defaultPromocode.isNullOrEmpty()) {
                    activity.binding.edtPromoCode.setText(
                        activity.paymentScreenPlanData?.defaultPromocode
                    )
                    // A programmatic click on Apply sends the default code through the same
                    // handler a typed code uses. setText must run first so that handler sees the
                    // code.
                    activity.binding.tvApply.callOnClick()
                }
            } else {
                activity.binding.lnrApplyPromoCode.visibility = View.GONE
                activity.binding.lnrAppliedPromoCode.visibility = View.GONE
            }

            // Both subscription notes format planDuration into the same string and also pass it
            // separately to Utils.getSpanTextSingle. This branch makes only rtlUPISubscription
            // visible and leaves rtlCardSubscription's visibility unchanged.
            if (activity.paymentScreenPlanData?.isSubscriptionEnabledForPlan == 1) {
                activity.binding.rtlUPISubscription.visibility = View.VISIBLE
                activity.binding.tvUPISubscriptionText.text = Utils.getSpanTextSingle(
                    activity,
                    activity.getString(R.string.payment_subscription_note, activity.paymentScreenPlanData?.planDuration),
                    activity.paymentScreenPlanData?.planDuration
                )

                activity.binding.tvCardSubscriptionText.text = Utils.getSpanTextSingle(
                    activity,
                    activity.getString(R.string.payment_subscription_note, activity.paymentScreenPlanData?.planDuration),
                    activity.paymentScreenPlanData?.planDuration
                )
            } else {
                activity.binding.rtlUPISubscription.visibility = View.GONE
                activity.binding.rtlCardSubscription.visibility = View.GONE
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * This is the Google Play counterpart of the alternate path. It does the same parse and
     * store-price lookup but tests for success first, and on error it calls the top-level
     * showBottomErrorBar with the activity as an argument.
     */
    private fun onGooglePlayResponse(
        activity: MakePaymentGooglePlayActivityKt,
        err: ErrorResponse?,
        response: BaseResponse?
    ) {
        Utils.hideProgress(dialog)
        if (err == null) {
            val paymentScreenPlanDataJson = response!!.data as JsonObject
            Logger.d("getPaymentScreenPlanData $paymentScreenPlanDataJson")
            try {
                activity.paymentScreenPlanData = Gson().fromJson(paymentScreenPlanDataJson.toString(), PaymentScreenPlanData::class.java)

                val strInAppProductList = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .getString("pref_key_pro_plan_and_price")

                // Prefer the store's localized price for this plan when it is known
                if (!Utils.isEmptyString(strInAppProductList)) {
                    activity.proPlanGoogleList.clear()
                    val type = InAppProductListTypeToken().type
                    activity.proPlanGoogleList = Gson().fromJson(strInAppProductList, type)

                    if (activity.proPlanGoogleList.isNotEmpty()) {
                        val inAppProducts = activity.proPlanGoogleList.filter {
                            it.productId == activity.paymentScreenPlanData?.productId
                        }
                        if (inAppProducts.isNotEmpty()) {
                            activity.paymentScreenPlanData?.formattedPrice = inAppProducts[0].productPrice
                        }
                    }
                }

                // The request's actualPrice and price, and the activity's price and finalPrice,
                // all receive the plan's price. So all four match before any promo code changes
                // them.
                activity.paymentRequestDetails?.actualPrice = activity.paymentScreenPlanData?.price
                activity.paymentRequestDetails?.price = activity.paymentScreenPlanData?.price

                activity.price = activity.paymentScreenPlanData?.price
                activity.finalPrice = activity.paymentScreenPlanData?.price

                activity.binding.apply {
                    lnrPlanDetails.visibility = View.VISIBLE
                    tvPlanDetailsTitle.text = activity.getString(R.string.plan)
                    tvPlanName.text = activity.paymentScreenPlanData?.title
                    tvPricePlanText.text = activity.paymentScreenPlanData?.planNote
                    tvPriceDesc.text = activity.paymentScreenPlanData?.productDescription
                    tvPriceDesc.visibility = View.VISIBLE
                    // The label prefers the store's formattedPrice when the lookup above set one.
                    // Otherwise it joins currency and price, so "$" and "4.99" give "$4.99".
                    tvFinalPrice.text = if (Utils.isEmptyString(activity.paymentScreenPlanData?.formattedPrice)) {
                        "${activity.paymentScreenPlanData?.currency}${activity.paymentScreenPlanData?.price}"
                    } else {
                        activity.paymentScreenPlanData?.formattedPrice
                    }

                    if (!activity.paymentScreenPlanData?.icon.isNullOrEmpty()) {
                        Utils.setImageFromUrl(activity, activity.paymentScreenPlanData?.icon, ivPlanIcon, true, true, -1, false, null, "", "")
                    } else {
                        ivPlanIcon.visibility = View.GONE
                    }

                    if (!activity.paymentScreenPlanData?.featuresData.isNullOrEmpty()) {
                        // The !! cannot fail because isNullOrEmpty above has already ruled out
                        // null.
                        val mAdapter = PaymentScreenFeaturesAdapterKt(R.layout.raw_make_payment_plan_features,
                                activity.paymentScreenPlanData?.featuresData!!)
                        recyclerViewPlanFeatures.adapter = mAdapter
                    }

                    if (activity.paymentScreenPlanData?.isPromocodeApplicable == 1) {
                        lnrApplyPromoCode.visibility = View.VISIBLE
                        lnrAppliedPromoCode.visibility = View.GONE
                        if (!activity.paymentScreenPlanData?.defaultPromocode.isNullOrEmpty()) {
                            edtPromoCode.setText(activity.paymentScreenPlanData?.defaultPromocode)
                            tvApply.callOnClick()
                        }
                    } else {
                        lnrApplyPromoCode.visibility = View.GONE
                        lnrAppliedPromoCode.visibility = View.GONE
                    }

                    if (activity.paymentScreenPlanData?.isSubscriptionEnabledForPlan == 1) {
                        rtlUPISubscription.visibility = View.VISIBLE
                        // The checkbox starts checked only when isDefaultSubscriptionOn is 1. When
                        // subscriptions are off it is forced unchecked, so an earlier check does
                        // not carry over.
                        cbIsUPISubscription.isChecked = activity.paymentScreenPlanData?.isDefaultSubscriptionOn == 1
                        cbIsUPISubscription.text = Utils.getSpanTextSingle(activity, activity.getString(R.string.payment_subscription_note, activity.paymentScreenPlanData?.planDuration), activity.paymentScreenPlanData?.planDuration)
                    } else {
                        cbIsUPISubscription.isChecked = false
                        rtlUPISubscription.visibility = View.GONE
                    }

                    // Offers are requested only at the end of a successful bind. An error, or a
                    // JSONException thrown earlier in the try, skips the request.
                    activity.getProActiveOffers()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            Logger.d("err $err")
            showBottomErrorBar(activity, err.message)
        }
    }
}
