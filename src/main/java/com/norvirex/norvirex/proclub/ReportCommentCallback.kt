/*
 * Handles the reply to a comment report request. The progress dialog is hidden first whatever
 * happens. An error shows its message in a bottom error bar, and a successful JSON body shows its
 * message field as a toast.
 */
package com.norvirex.norvirex.proclub

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

class ReportCommentCallback(private val dialog: Dialog?, val activity: ActivityProClubPostDetailsKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("reportProClubFeedPostComment err $err")
            activity.showBottomErrorBar(err.message)
        } else {
            try {
                val jsonObject = response?.jsonObject
                if (jsonObject != null) {
                    Logger.d("reportProClubFeedPostComment $jsonObject")
                    // optString yields an empty string rather than throwing when the body has no
                    // message field.
                    Utils.showToast(activity, jsonObject.optString("message"), 2, true)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
