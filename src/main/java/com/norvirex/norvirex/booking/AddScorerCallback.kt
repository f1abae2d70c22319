/*
 * Handles the add response. The progress dialog is hidden first on both paths, and an error is
 * shown as a bottom bar. On success, the returned service_id is stored and used for the photo
 * upload.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class AddScorerCallback(private val dialog: Dialog, private val activity: AddScorerActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        val errorMsg: String
        Utils.hideProgress(dialog)
        if (err != null) {
            errorMsg = err.message
            activity.showBottomErrorBar("", errorMsg)
        } else {
            val jsonObject = response!!.jsonObject
            Logger.d("Response$jsonObject")

            val serviceId = jsonObject.optInt("service_id")
            // Kept so that Done after a failed photo upload updates this service instead of
            // adding another.
            activity.scorerId = serviceId
            // With no cropped photo the add is complete and the success alert shows now. Otherwise
            // the alert waits for UploadCoachProfilePicCallback.
            if (Utils.isEmptyString(activity.imagePath)) {
                activity.showAltertOnSuccess()
            } else {
                activity.uploadCoachProfilePic(serviceId)
            }
        }
    }
}
