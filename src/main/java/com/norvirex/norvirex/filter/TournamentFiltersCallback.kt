/*
 * Handles the reply to the tournament filter request: after closing the progress dialog it shows
 * any error in a bottom bar, or passes the ball_type, status, cities, tournament_category and
 * inning arrays to the activity's matching set…Data methods and then calls bindData. No list is
 * cleared or built in this callback; the parsing and selection state belong to those activity
 * methods.
 */
package com.norvirex.norvirex.filter

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

class TournamentFiltersCallback(val dialog: Dialog, val activity: FilterCommonActivity) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            showBottomErrorBar(activity, err.message)
        } else {
            try {
                val jsonObject = response!!.jsonObject
                Logger.d("onApiResponse: $jsonObject")
                if (jsonObject != null) {
                    var jArray = jsonObject.optJSONArray("ball_type")
                    activity.setBallTypeData(jArray)

                    jArray = jsonObject.optJSONArray("status")
                    activity.setStatusData(jArray)

                    jArray = jsonObject.optJSONArray("cities")
                    activity.setLocationData(jArray)

                    jArray = jsonObject.optJSONArray("tournament_category")
                    activity.setTournamentCategoryData(jArray)

                    // The "inning" array is what fills the match type list via setMatchTypeData.
                    jArray = jsonObject.optJSONArray("inning")
                    activity.setMatchTypeData(jArray)
                }

                // bindData runs even when the body is null, redrawing whatever the lists already
                // hold.
                activity.bindData()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
