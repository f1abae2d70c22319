/*
 * Handles the upcoming-match-detail API response for UpcomingMatchInsightsActivityKt. On success
 * it parses the JSON data into an UpcomingMatchDetail stored on the activity and calls
 * setMatchDetail. On success or error it ends by calling getGroundInsights, so ground insights
 * load either way.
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

class UpcomingMatchDetailCallback(private val dialog: Dialog, private val activity: UpcomingMatchInsightsActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
        // The progress dialog is hidden before either branch runs.
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            // On error the match card is hidden, but the ground insights are still requested.
            activity.binding.cardMatchDetail.visibility = View.GONE
            activity.getGroundInsights()
            return
        }
        activity.gson = Gson()
        // The response data must be a Gson JsonObject; any other type, or null, makes this cast
        // throw.
        val response = resp?.data as JsonObject
        Logger.d("get_upcoming_match_detail${response}")
        activity.upcomingMatchDetail = activity.gson.fromJson(response.toString(), UpcomingMatchDetail::class.java)
        activity.setMatchDetail()
        activity.getGroundInsights() // Load Ground insight after Get Match detail api response
    }
}
