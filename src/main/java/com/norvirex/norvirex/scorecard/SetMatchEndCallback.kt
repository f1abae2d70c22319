/*
 * Closes UpcomingMatchInfoActivityKt with RESULT_OK once the set-match-end API call succeeds,
 * after first hiding the progress dialog. An error is only logged and leaves the screen open.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class SetMatchEndCallback(
    private val dialog: Dialog?,
    private val activity: UpcomingMatchInfoActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            return
        }

        try {
            val jsonObject =
                JSONObject(response?.data.toString())
            Logger.d("checkUserCanDeleteMatch $jsonObject")

            activity.setResult(Activity.RESULT_OK)
            Utils.finishActivitySlide(activity)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
