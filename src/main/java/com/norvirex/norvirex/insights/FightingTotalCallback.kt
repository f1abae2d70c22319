/*
 * Handles the reply to the fighting-total request for LiveMatchInsightsActivityKt. The progress
 * dialog is hidden first. An error hides the fighting-total card. On success the data is decoded
 * into FightingTotal, stored as fightingTotal, rendered, and the lock overlay is applied.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FightingTotal
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class FightingTotalCallback(
    private val dialog: Dialog,
    private val activity: LiveMatchInsightsActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            activity.binding.cardFightingTotal.visibility = View.GONE
        } else {
            activity.gson = Gson()
            val responseData = response?.data as JsonObject
            Logger.d("get_fighting_total_insights $responseData")
            activity.fightingTotal =
                activity.gson.fromJson(responseData.toString(), FightingTotal::class.java)
            activity.setFightingTotalData()
            // Unlike the batsman and bowler callbacks, the lock is applied at once rather than
            // after a delay, using the graphConfig of the object just decoded.
            activity.setLockView(activity.binding.viewFightingTotalLock,activity.binding.lnrFightingTotalData,activity.fightingTotal.graphConfig)
        }
    }
}
