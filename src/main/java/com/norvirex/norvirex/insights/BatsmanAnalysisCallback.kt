/*
 * Handles the reply to the batsman-analysis request for LiveMatchInsightsActivityKt. After the
 * progress dialog is hidden, an error hides the batsman-analysis card. On success the data is
 * decoded into TopThreeBatsman, stored as batsmanAnalysis and rendered. The help-video icon is
 * then toggled and the lock overlay applied.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TopThreeBatsman
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class BatsmanAnalysisCallback(
    private val dialog: Dialog,
    private val activity: LiveMatchInsightsActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            activity.binding.cardBatsmanAnalysis.visibility = View.GONE
        } else {
            activity.gson = Gson()
            val responseData = response?.data as JsonObject
            Logger.d("get_suggested_batting_order_insights $responseData")
            activity.batsmanAnalysis =
                activity.gson.fromJson(responseData.toString(), TopThreeBatsman::class.java)
            activity.setBatsmanAnalysisData()
            // The icon is hidden when graphConfig is null or its helpVideo is null or blank, and
            // shown for any other value.
            activity.binding.ivVideoBatsmanAnalysis.visibility = if (activity.batsmanAnalysis?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            // The lock is applied 800 ms later through the data layout's message queue, so it
            // reads batsmanAnalysis as it stands at that time.
            activity.binding.lnrBatsmanAnalysisData.postDelayed({
                activity.setLockView(activity.binding.viewBatsmanAnalysisLock,activity.binding.lnrBatsmanAnalysisData,activity.batsmanAnalysis.graphConfig)
            },800)
        }
    }
}
