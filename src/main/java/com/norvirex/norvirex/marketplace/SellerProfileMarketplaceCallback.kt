/*
 * Opens the next step of a seller's marketplace flow after an API call succeeds, with isPostOrPlan
 * choosing the flow. For a new post, the response's is_payment_flag chooses between the plan
 * chooser in plan-select mode and the category chooser, both under REQUEST_POST_DETAILS. Otherwise
 * it opens the plan chooser with both ids set to -1 under REQUEST_PAYMENT_POST. Results return to
 * the activity's onActivityResult by these request codes.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import org.json.JSONException

class SellerProfileMarketplaceCallback(private val isPostOrPlan: Boolean, private val activity: SellerProfileActivityKt) : OnCallBackResponse {
    @Throws(JSONException::class)
    override fun doOnSuccess(response: Any?) {
        if (isPostOrPlan) {
            // The response is cast only in the post flow, so the plan flow accepts any response,
            // including null.
            val baseResponse = response as BaseResponse
            // A missing or non-boolean flag reads as false and leads to the category chooser.
            if (baseResponse.jsonObject.optBoolean("is_payment_flag")) {
                val intent = Intent(activity, ActivityChooseMarketPlacePlan::class.java)
                intent.putExtra("market_place_id", -1)
                intent.putExtra("is_plan_select_mode", true)
                intent.putExtra("seller_id", NorviRex.getApp().currentUser.sellerId)
                activity.startActivityForResult(intent, activity.REQUEST_POST_DETAILS)
                Utils.activityChangeAnimationSlide(activity, true)
            } else {
                val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                activity.startActivityForResult(intent, activity.REQUEST_POST_DETAILS)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        } else {
            // No is_plan_select_mode extra is sent here, unlike in the post flow.
            val intent = Intent(activity, ActivityChooseMarketPlacePlan::class.java)
            intent.putExtra("market_place_id", -1)
            intent.putExtra("seller_id", -1)
            activity.startActivityForResult(intent, activity.REQUEST_PAYMENT_POST)
            Utils.activityChangeAnimationSlide(activity, true)
        }


    }

    /**
     * Errors open nothing.
     */
    override fun doOnError(err: Any?) {}

}
