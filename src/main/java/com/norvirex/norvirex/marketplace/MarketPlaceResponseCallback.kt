/*
 * Decides which screen opens next when the fragment starts a new marketplace post. If the response
 * JSON has is_payment_flag true, it opens the plan chooser in plan-select mode for the current
 * seller. Otherwise it goes straight to the category chooser. Both screens open through the
 * fragment's result launcher with a slide transition, so their results come back to the fragment.
 * Errors are ignored.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import org.json.JSONException

class MarketPlaceResponseCallback(private val fragment: MarketPlaceFragmentKt) : OnCallBackResponse {
    @Throws(JSONException::class)
    override fun doOnSuccess(response: Any?) {
        // The cast throws if the response is null or is not a BaseResponse.
        val baseResponse = response as BaseResponse

        // optBoolean gives false when the key is missing or not a boolean, so an absent flag leads
        // to the category screen.
        if (baseResponse.jsonObject.optBoolean("is_payment_flag")) {
            val intent = Intent(fragment.activity, ActivityChooseMarketPlacePlan::class.java)
            intent.putExtra("market_place_id", -1)
            intent.putExtra("is_plan_select_mode", true)
            intent.putExtra("seller_id", NorviRex.getApp().currentUser.sellerId)
            fragment.intentPostUpdateActivityResultLauncher.launch(intent)
            Utils.activityChangeAnimationSlide(fragment.activity, true)
        } else {
            val intent = Intent(fragment.activity, ActivityChooseCategoryKt::class.java)
            fragment.intentPostUpdateActivityResultLauncher.launch(intent)
            Utils.activityChangeAnimationSlide(fragment.activity, true)
        }
    }

    /**
     * No screen opens on error.
     */
    override fun doOnError(err: Any?) {

    }
}
