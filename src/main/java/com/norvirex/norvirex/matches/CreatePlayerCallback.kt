/*
 * Handles the create-player response. It hides the progress dialog and, on error, shows the server
 * message and leaves the screen open. On success it parses the player, stores the player and its
 * mapping to the fragment's team in the local database, and then either starts the photo upload or
 * returns the player to the host activity.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class CreatePlayerCallback(
    private val dialog: Dialog,
    private val fragment: AddPlayerViaNationalIDFragment
) : CallbackAdapter() {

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
            // The response data is turned back into a JSON string so the Player model can parse it
            // from an org.json object.
            val player = Player(JSONObject(json.toString()), true)
            //add this player in database
            NorviRex.getApp().database.insert(
                NorviRexContract.UserMaster.TABLE,
                arrayOf(player.contentValue)
            );

            //store the mapping of this player to the current team in the database
            val teamPlayerMapping = TeamPlayerMapping(
                fragment.team!!.pk_teamID, player.pkPlayerId,
                if (NorviRex.getApp().currentUser.userId == player.pkPlayerId) 1 else 0,
                player.playerSkill,
            )
            // The mapping's third value is 1 only when the new player's id equals the signed-in
            // user's id.
            NorviRex.getApp().database.insert(
                NorviRexContract.TeamPlayerMapping.TABLE,
                arrayOf(teamPlayerMapping.contentValue)
            )

            // A non-null imagePath means a photo was picked and cropped, so the upload callback
            // finishes the screen instead of this one.
            if (null != fragment.imagePath)
                fragment.uploadPlayerProfilePic(player)
            else
                fragment.changeActivity(player, false)
        } catch (e: JSONException) {
            // On a parse failure the dialog is already hidden and the screen stays open, with no
            // message shown.
            e.printStackTrace()
        }
    }


}
