/*
 * Once the Play billing connection is set up, looks up one-time in-app product details for the
 * given product IDs. Each product's ID and formatted price is appended to the activity's list, and
 * that list is cached as JSON in preferences with a timestamp. The activity is then asked to
 * redraw its pricing on the UI thread. The activity's billingClient must already be set when setup
 * finishes.
 */
package com.norvirex.norvirex.user

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.model.InAppProduct
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class ProPlanBillingListener(val proPlanList: ArrayList<String>, val activity: UserProfileActivityKt) : BillingClientStateListener {

    override fun onBillingServiceDisconnected() {
        Logger.d("onBillingServiceDisconnected")
    }

    override fun onBillingSetupFinished(p0: BillingResult) {
        Logger.d("onBillingSetupFinished");
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                        proPlanList.map { product ->
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(product)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                        }
                )
                .build()

        // Results are appended to proPlanGoogleList, so any entries already in that list stay in
        // front of the new ones.
        activity.billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            productDetailsList.forEach {
                activity.proPlanGoogleList.add(InAppProduct(it.productId, it.oneTimePurchaseOfferDetails!!.formattedPrice))
            }
            val jsonArray = Gson().toJsonTree(activity.proPlanGoogleList).asJsonArray

            Logger.d("GOOGLE PLAY PRICING Plans $jsonArray")
            // The stored value is a JSON array of InAppProduct objects, the shape
            // ProPlanProductListType describes. It is written next to a millisecond timestamp of
            // when it was cached.
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putString("pref_key_pro_plan_and_price", jsonArray.toString())
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putLong("pref_key_pro__plan_sync_time", System.currentTimeMillis())
            // setProPricing is posted through runOnUiThread so that it updates views on the main
            // thread.
            activity.runOnUiThread {
                activity.setProPricing()
            }
        }
    }

}
