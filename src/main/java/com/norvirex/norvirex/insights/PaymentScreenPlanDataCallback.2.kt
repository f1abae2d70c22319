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
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class PaymentScreenPlanDataCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentGooglePlayActivityKt,
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The progress dialog is hidden first, so it closes on both the success and the error
        // path.
        Utils.hideProgress(dialog)
        if (err == null) {
            // A successful response must carry a JSON object in data; a null response or another
            // data type throws here.
            val paymentScreenPlanDataJson = response!!.data as JsonObject
            Logger.d("getPaymentScreenPlanData $paymentScreenPlanDataJson")
            try {
                activity.paymentScreenPlanData = Gson().fromJson(paymentScreenPlanDataJson.toString(), PaymentScreenPlanData::class.java)

                val strInAppProductList = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .getString("pref_key_pro_plan_and_price")

                // Prefer the store's localized price for this plan when it is known
                if (!Utils.isEmptyString(strInAppProductList)) {
                    // The current list is emptied, then replaced by the product list parsed from
                    // the stored preference.
                    activity.proPlanGoogleList.clear()
                    val type = InAppProductListTypeToken().type
                    activity.proPlanGoogleList = Gson().fromJson(strInAppProductList, type)

                    if (activity.proPlanGoogleList.isNotEmpty()) {
                        // Only the first product whose id equals the plan's productId supplies the
                        // price; later matches are ignored.
                        val inAppProducts = activity.proPlanGoogleList.filter {
                            it.productId == activity.paymentScreenPlanData?.productId
                        }
                        if (inAppProducts.isNotEmpty()) {
                            activity.paymentScreenPlanData?.formattedPrice = inAppProducts[0].productPrice
                        }
                    }
                }

                // Actual and payable price both start at the plan's base price.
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
                    // Without a store price the label is built from currency and raw price, e.g.
                    // "₹" and 499 give "₹499".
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
                        val mAdapter = PaymentScreenFeaturesAdapterKt(R.layout.raw_make_payment_plan_features,
                                activity.paymentScreenPlanData?.featuresData!!)
                        recyclerViewPlanFeatures.adapter = mAdapter
                    }

                    // Only the value 1 shows the promo code entry; any other value hides both
                    // promo rows.
                    if (activity.paymentScreenPlanData?.isPromocodeApplicable() == 1) {
                        lnrApplyPromoCode.visibility = View.VISIBLE
                        lnrAppliedPromoCode.visibility = View.GONE
                        if (!activity.paymentScreenPlanData?.defaultPromocode.isNullOrEmpty()) {
                            edtPromoCode.setText(activity.paymentScreenPlanData?.defaultPromocode)
                            // The default code is applied by firing the Apply click handler, so it
                            // has to follow setText.
                            tvApply.callOnClick()
                        }
                    } else {
                        lnrApplyPromoCode.visibility = View.GONE
                        lnrAppliedPromoCode.visibility = View.GONE
                    }

                    if (activity.paymentScreenPlanData?.isSubscriptionEnabledForPlan() == 1) {
                        rtlUPISubscription.visibility = View.VISIBLE
                        // The checkbox starts ticked only when the plan's default-subscription
                        // flag is 1.
                        cbIsUPISubscription.isChecked = activity.paymentScreenPlanData?.isDefaultSubscriptionOn() == 1
                        cbIsUPISubscription.text = Utils.getSpanTextSingle(activity, activity.getString(R.string.payment_subscription_note, activity.paymentScreenPlanData?.planDuration), activity.paymentScreenPlanData?.planDuration)
                    } else {
                        cbIsUPISubscription.isChecked = false
                        rtlUPISubscription.visibility = View.GONE
                    }

                    // Active offers are requested only after the plan details have been bound.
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
