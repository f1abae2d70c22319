/*
 * Handles the profile photo upload that follows player creation. It hides the progress dialog and
 * shows the server message on error. On success it copies the returned "url" into the player's
 * photo and passes the player to changeActivity, which finishes the host activity with it.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class UploadPlayerProfilePicCallback(
    private val dialog: Dialog,
    private val fragment: AddPlayerViaNationalIDFragment,
    private val player: Player
) :
    CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        if (null != err) {
            Logger.d("err $err")
            fragment.activity.showBottomErrorBar(err.message!!)
            return
        }
        val json = response!!.data as JsonObject
        Logger.d("JSON $json")
        try {
            val jsonObject = JSONObject(json.toString())
            // optString gives an empty string when "url" is missing, so the player is still
            // returned.
            player.photo = jsonObject.optString("url")
            fragment.changeActivity(player, false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
