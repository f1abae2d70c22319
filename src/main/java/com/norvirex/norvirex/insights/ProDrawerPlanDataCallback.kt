/*
 * Handles the pricing-plan API reply: it closes the progress dialog, parses the reply data with
 * Gson into the activity's pricingPlanPaymentKt, and then opens the plan bottom sheet. Before the
 * sheet opens, each plan's formattedPrice is replaced by the productPrice of a matching entry in
 * proPlanGoogleList, so that list must be loaded first. Errors are logged and shown in a bottom
 * error bar.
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
import com.google.gson.JsonSyntaxException
import com.orhanobut.logger.Logger
import org.json.JSONException

class ProDrawerPlanDataCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentAlternatePaymentActivityKt,
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Done first so the dialog closes on both the success path and the error path.
        Utils.hideProgress(dialog)
        if (err == null) {
            // When err is null, the response must be non-null and its data a JsonObject; otherwise
            // this throws outside the try.
            val proDrawerPlanDataJson = response!!.data as JsonObject
            Logger.d("getProDrawerPlanData $proDrawerPlanDataJson")
            try {
                // Data without a plans list is kept as no data, so no sheet opens without plans.
                activity.pricingPlanPaymentKt = Gson().fromJson(proDrawerPlanDataJson.toString(), InsightPricingPlanPaymentKt::class.java)?.takeIf { it.plans != null }
                // Use the store's localized price for every plan that has a matching product
                for (i in 0 until (activity.pricingPlanPaymentKt?.plans?.size ?: 0)) {
                    for (inAppProduct in activity.proPlanGoogleList) {
                        // The id match is case-sensitive, and if several products share an id, the
                        // last one in the list wins.
                        if (inAppProduct.productId.equals(activity.pricingPlanPaymentKt?.plans!![i].productId, false)) {
                            activity.pricingPlanPaymentKt?.plans!![i].formattedPrice =
                                    inAppProduct.productPrice
                        }
                    }
                }

                // Still called when parsing produced null, so the sheet receives null.
                activity.openPlanBottomSheet(activity.pricingPlanPaymentKt)
            } catch (e: JsonSyntaxException) {
                // On a parse failure no sheet opens, and pricingPlanPaymentKt keeps its previous
                // value.
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            Logger.d("err $err")
            showBottomErrorBar(activity, err.message)
        }
    }
}
