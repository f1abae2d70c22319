/*
 * Turns a pro plan pricing response into an InsightPricingPlanPaymentKt on the payment activity,
 * prices each plan from the activity's Google Play product list, then opens the plan bottom sheet;
 * an error shows a bottom error bar instead.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

class GetProDrawerPlanCallback(private val dialog: Dialog, private val activity: MakePaymentActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Closes the progress dialog on both the error path and the success path.
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            activity.showBottomErrorBar(err.message)
            return
        }

        // A null err is taken to mean that data is present and is a JsonObject; otherwise this
        // line throws.
        val getProDrawerPlanData = response!!.data as JsonObject
        Logger.d("getProDrawerPlanData $getProDrawerPlanData")

        try {
            val gson = Gson()
            activity.pricingPlanPaymentKt = gson.fromJson(getProDrawerPlanData.toString(), InsightPricingPlanPaymentKt::class.java)

            // Copy the Google Play price onto each plan with a matching product id
            for (i in 0 until activity.pricingPlanPaymentKt?.plans!!.size) {
                for (skuDetails in activity.proPlanGoogleList) {
                    if (skuDetails.productId == activity.pricingPlanPaymentKt?.plans!![i].productId) {
                        // With several matching entries the last one wins; a plan with no match
                        // keeps the formattedPrice Gson parsed.
                        activity.pricingPlanPaymentKt?.plans!![i].formattedPrice = skuDetails.productPrice
                    }
                }
            }


            activity.openPlanBottomSheet(activity.pricingPlanPaymentKt)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
