/*
 * Reports the result of submitting bonus points. After the progress dialog is hidden, an error
 * shows its message in a bottom error bar. A success shows the server's "message" field in a
 * bottom success bar and stays on the current screen.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog

import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class SubmitBonusPointDataCallback(
    private val dialog: Dialog?,
    private val activity: UpcomingMatchInfoActivityKt
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err " + err)
            activity.showBottomErrorBar(
                message = err.message
            )
            return
        }

        try {
            val jsonObject =
                JSONObject(response!!.data.toString())
            Logger.d("submit_bonus_point_match $jsonObject")
            // optString makes a missing message produce an empty success bar instead of a
            // JSONException.
            val message = jsonObject.optString("message")
            activity.showBottomSuccessBar("", message)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
