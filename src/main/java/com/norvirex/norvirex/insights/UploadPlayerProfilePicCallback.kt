/*
 * Handles the profile-photo upload response. It closes the progress dialog first, then either
 * shows the error or takes the "url" field from the response data. That URL becomes the current
 * user's profile photo, both in the stored login and in the UserMaster table.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class UploadPlayerProfilePicCallback(
    private val dialog: Dialog, private val activity: ProLandingScreenActivityKt
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

        Utils.hideProgress(dialog)

        if (err != null) {
            Logger.d("err $err")
            showBottomErrorBar(activity, err.message)
            return
        }
        // The Gson JsonObject is reparsed as an org.json object through its string form so
        // optString can be used. A missing url yields "", which is stored as is.
        val uploadPlayerProfilePic = response!!.data as JsonObject
        Logger.d("uploadPlayerProfilePic $uploadPlayerProfilePic")

        try {
            val user = NorviRex.getApp().currentUser

            val uploadPlayerProfilePicObj = JSONObject(uploadPlayerProfilePic.toString())

            user!!.profilePhoto = uploadPlayerProfilePicObj.optString("url")

            val currentUser = NorviRex.getApp().currentUser
            currentUser!!.profilePhoto = uploadPlayerProfilePicObj.optString("url")

            // The photo field is set before toJson and contentValue are built, so both the saved
            // login and the database row carry the new URL.
            NorviRex.getApp().loginUser(user.toJson())
            NorviRex.getApp().database.insert(
                NorviRexContract.UserMaster.TABLE, user.contentValue
            )
        } catch (jsonException: JSONException) {
            jsonException.printStackTrace()
        }
    }
}
