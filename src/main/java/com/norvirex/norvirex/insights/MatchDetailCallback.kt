/*
 * Handles the live match detail reply and decides which insight request comes next. The progress
 * dialog is hidden first. On success the decoded UpcomingMatchDetail is stored as liveMatchDetail
 * and rendered. The code then either shows the over-comparison card and requests its data, or
 * hides that card and requests the fighting total. An error hides both cards and goes straight to
 * the fighting-total request.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class MatchDetailCallback(
    private val dialog: Dialog,
    private val activity: LiveMatchInsightsActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            activity.binding.cardMatchDetail.visibility = View.GONE
            activity.binding.cardOverComparision.visibility = View.GONE
            activity.getFightingTotal("0")
        } else {
            activity.gson = Gson()
            val responseData = response?.data as JsonObject
            Logger.d("get_live_match_detail$responseData")
            activity.liveMatchDetail =
                activity.gson.fromJson(
                    responseData.toString(),
                    UpcomingMatchDetail::class.java
                )
            activity.setMatchDetail()
            // Over comparison is shown only for innings 2 and 4
            if ((activity.liveMatchDetail?.currentInning != null && activity.liveMatchDetail?.currentInning == 2)
                || (activity.liveMatchDetail?.currentInning != null && activity.liveMatchDetail?.currentInning == 4)
            ) {
                activity.binding.cardOverComparision.visibility = View.VISIBLE
                // The fighting total is requested later by OverWiseRunComparisionCallback, after
                // either its success or its error.
                activity.getOverWiseRunComparisionData()
            } else {
                activity.binding.cardOverComparision.visibility = View.GONE
                activity.getFightingTotal("0")
            }
        }
    }
}
