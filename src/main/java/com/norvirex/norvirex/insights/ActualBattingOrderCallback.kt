/*
 * Handles the reply to the live actual-batting-order request for LiveMatchInsightsActivityKt. The
 * progress dialog is hidden in every case. An error is only logged and leaves the activity's field
 * and views unchanged. On success the JSON data is decoded into a SuggestedBattingOrder, stored on
 * the activity and rendered through setActualBattingOrderData.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SuggestedBattingOrder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class ActualBattingOrderCallback(
    private val dialog: Dialog,
    private val activity: LiveMatchInsightsActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
        } else {
            activity.gson = Gson()
            // A null response, or data that is not a JsonObject, makes this cast throw.
            val responseData = response?.data as JsonObject
            Logger.d("get_live_actual_batting_order_insights $responseData")
            activity.actualSuggestedBattingOrder = activity.gson.fromJson(
                responseData.toString(),
                SuggestedBattingOrder::class.java
            )
            activity.setActualBattingOrderData()
        }
    }
}
