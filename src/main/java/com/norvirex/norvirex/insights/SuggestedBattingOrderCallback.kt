/*
 * Handles the reply to the suggested batting order request on the live match insights screen. It
 * hides the progress dialog, and on success it parses the data object into the activity's
 * suggestedBattingOrder. It then asks the activity to render that order and applies the lock view
 * using the order's graphConfig. On error it only logs, and the batting order views are left as
 * they were.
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

class SuggestedBattingOrderCallback(
    private val dialog: Dialog,
    private val activity: LiveMatchInsightsActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The dialog is hidden before the branch, so it is dismissed on both success and error.
        Utils.hideProgress(dialog)

        if (err != null) {
            Logger.d("err $err")
        } else {
            activity.gson = Gson()
            val jsonData = response?.data as JsonObject

            Logger.d("get_live_suggested_batting_order_insights $jsonData")

            activity.suggestedBattingOrder =
                activity.gson.fromJson<SuggestedBattingOrder>(
                    jsonData.toString(),
                    SuggestedBattingOrder::class.java
                )

            // The activity methods called from here take no order argument. suggestedBattingOrder
            // must therefore be assigned before them.
            activity.setSuggestedBattingOrderData()

            val lockView = activity.binding.viewBattingOrderLock
            val lnrView = activity.binding.lnrBattingOrderData

            activity.setLockView(lockView, lnrView, activity.suggestedBattingOrder.graphConfig)
        }
    }
}
