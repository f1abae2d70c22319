/*
 * Handles the API reply to a match deletion for UpcomingMatchInfoActivityKt. The progress dialog
 * is hidden first on every path. An error shows its message in a bottom error bar and stops there.
 * A success parses the data as JSON, toasts its "message" field and restarts navigation at
 * AssociationMainActivity.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.Intent

import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class DeleteMatchCallback(
    private val dialog: Dialog?,
    private val activity: UpcomingMatchInfoActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            activity.showBottomErrorBar(
                message = err.message
            )
            return
        }

        try {
            // Assumes response is non-null whenever err is null; only a JSONException from parsing
            // is caught below.
            val jsonObject =
                JSONObject(response!!.data.toString())
            Logger.d("deleteMatch $jsonObject")

            Utils.showToast(
                activity, jsonObject.optString("message"),
                2, false
            )
            val intent = Intent(activity, AssociationMainActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops the whole back stack, including the info screen of
            // the deleted match, so AssociationMainActivity becomes the root of a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
