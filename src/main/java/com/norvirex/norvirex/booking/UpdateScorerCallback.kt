/*
 * Handles the update response. It hides the progress dialog, shows any error and keeps the screen
 * open. On success it shows the server's message, then either finishes with RESULT_OK or uploads
 * the new photo.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.app.Dialog
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class UpdateScorerCallback(private val dialog: Dialog, private val activity: AddScorerActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        val errorMsg: String
        Utils.hideProgress(dialog)
        if (err != null) {
            errorMsg = err.message
            activity.showBottomErrorBar("", errorMsg)
        } else {
            val jsonObject = response!!.jsonObject
            Logger.d("Response$jsonObject")

            val message = jsonObject.optString("message")
            activity.showBottomSuccessBar(message)
            // imagePath is set only by a new crop on this screen. Without one, no upload is sent
            // and the screen closes.
            if (Utils.isEmptyString(activity.imagePath)) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                activity.uploadCoachProfilePic(activity.scorerId)
            }
        }
    }
}
