/*
 * Ends the save flow after the photo upload. The dialog is hidden, and an error leaves the screen
 * open with scorerId kept, so Done retries as an update. Success finishes with RESULT_OK in edit
 * mode, or shows the success alert otherwise.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.app.Dialog
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class UploadCoachProfilePicCallback(private val dialog: Dialog, private val activity: AddScorerActivityKt) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {

        Utils.hideProgress(dialog)

        if (error != null) {
            Logger.d("err $error")
            activity.showBottomErrorBar("", error.message)
            return
        }
        // The response data is only logged.
        val jsonResponse = baseResponse!!.data as JsonObject
        Logger.d("JSON " + jsonResponse)
        if (activity.isEdit) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            activity.showAltertOnSuccess()
        }
    }
}
