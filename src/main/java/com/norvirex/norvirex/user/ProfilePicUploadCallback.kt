/*
 * Handles the reply to a profile-photo upload. On error it shows the server message. On success it
 * reads the returned url and writes it into the current user, the activity's player data, the
 * stored login JSON and the user table.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class ProfilePicUploadCallback(val dialog: Dialog, val activity: UserProfileActivityKt) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("err $error")
            showBottomErrorBar(activity, error.message)
        } else {
            // The payload is cast to a JSON object, then re-parsed with org.json, so optString
            // gives an empty string when url is absent.
            val data: JsonElement = response!!.data as JsonObject
            Logger.d("uploadPlayerProfilePic $data")
            try {
                val user = NorviRex.getApp().currentUser
                val json = JSONObject(data.toString())
                user!!.profilePhoto = json.optString("url")

                activity.playerData?.let {
                    it.profilePhoto = json.optString("url")
                }

                NorviRex.getApp().currentUser!!.let {
                    it.profilePhoto = json.optString("url")
                }
                // The updated user is saved both as the logged-in user JSON and as a row in
                // UserMaster. A JSONException from parsing skips both writes.
                NorviRex.getApp().loginUser(user.toJson())
                NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, user.contentValue)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
