/*
 * Opens one of two follow-up screens after a successful reply, chosen by a payment flag in the
 * reply's JSON. Both screens are started for a result under the activity's same request code.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.marketplace.ActivityChooseCategoryKt
import com.norvirex.norvirex.marketplace.ActivityChooseMarketPlacePlan
import org.json.JSONException

internal class MarketBrandItemClickCallback(private val activity: MarketBrandDetailsActivityKt) : OnCallBackResponse {

    /**
     * A missing or non-boolean is_payment_flag reads as false, which opens the category chooser. A
     * true flag opens the plan chooser in selection mode, with market place id -1 and the current
     * user's seller id.
     */
    @Throws(JSONException::class)
    override fun doOnSuccess(`object`: Any?) {
        val response = `object` as BaseResponse
        val jsonObject = response.getJsonObject()
        if (jsonObject.optBoolean("is_payment_flag")) {
            val i = Intent(activity, ActivityChooseMarketPlacePlan::class.java)
            i.putExtra("market_place_id", -1)
            i.putExtra("is_plan_select_mode", true)
            i.putExtra("seller_id", NorviRex.getApp().getCurrentUser().getSellerId())
            activity.startActivityForResult(i, activity.REQUEST_ADD_UPDATE_POST)
            Utils.activityChangeAnimationSlide(activity, true)
        } else {
            val i = Intent(activity, ActivityChooseCategoryKt::class.java)
            activity.startActivityForResult(i, activity.REQUEST_ADD_UPDATE_POST)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    override fun doOnError(error: Any?) {

    }
}
