/*
 * Finishes recording a match interval once the pause-inning API call returns. An error shows its
 * message in a bottom error bar. On success, the server message is shown as a success bar, an
 * interval note is stored in the local database against the match id and original match date, and
 * the activity closes with RESULT_OK.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog

import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class SetMatchPauseInningCallback(
    private val dialog: Dialog?,
    private val activity: UpcomingMatchInfoActivityKt,
    private val event: String,
    private val eventDesc: String
) : CallbackAdapter() {
    override fun onApiResponse(
        err: ErrorResponse?,
        response: BaseResponse?
    ) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err " + err)
            activity.showBottomErrorBar(
                message = err.message
            )
            return
        }

        // A null response or null data skips everything, leaving the screen open with only the
        // progress dialog hidden.
        response?.data?.let {
            val jsonObj = it as JsonObject

            Logger.d("jsonObject $jsonObj")

            try {
                val jsonObject = JSONObject(jsonObj.toString())
                // getString throws if "message" is absent, which skips the note insert and the
                // finish.
                val message = jsonObject.getString("message")
                activity.showBottomSuccessBar("", message)
                var type = 0
                // The event is compared case-insensitively with the localized option strings.
                // Stumps is stored as "End of Day" with type 1. The "other" option stores the
                // user's free-text eventDesc. Any other event is stored under its own name with
                // type 0.
                val eventText =
                    if (event.equals(activity.getString(R.string.opt_event_stumps), ignoreCase = true)) {
                        type = 1
                        "End of Day"
                    } else if (event.equals(activity.getString(R.string.opt_event_other), ignoreCase = true))
                        eventDesc
                    else
                        event

                NorviRex.getApp().database.insertMatchNoteOfInterval(
                    activity.matchId,
                    activity.matchDateOriginal,
                    eventText,
                    type
                )
                activity.setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(activity)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
