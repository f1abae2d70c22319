/*
 * Handles the server reply to adding a team to a tournament. On error it shows the message in a
 * bottom bar. Otherwise it builds a Team from the JSON and fills in the creator, the captain
 * details and the country code taken from the activity's form. It then either uploads the logo
 * first or passes the team straight to the activity's list, and logs an analytics event.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.text.TextUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import org.json.JSONException

class AddTeamApiCallback(private val dialog: Dialog,
                         private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt)
    : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The progress dialog is closed before the error check, so it goes away on both paths.
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("addTeam err $err")
            showBottomErrorBar(activity, err.message)
            return
        }

        val jsonObject = response?.jsonObject
        Logger.d("addTeam Response $jsonObject")
        try {

            // A null body ends the call silently, with no message and no change to the list.
            if (jsonObject != null) {

                val team = Team(jsonObject)

                team.fk_createdBy = NorviRex.getApp().currentUser.userId
                // The checkbox is stored as an int flag, 1 when checked and 0 otherwise.
                val canCaptainAddPlayer =
                        if (activity.binding.cbLetCaptainAddPlayer.isChecked)
                            1
                        else
                            0


                team.canCaptainAddPlayer = canCaptainAddPlayer
                team.captainName = activity.binding.etCaptainName.text.toString()
                team.captainNumber = activity.binding.etCaptainPhoneNumber.text.toString()
                team.countryCode = activity.countryCode
                // On the logo path, UploadTeamProfilePickCallback calls updateTeamsList once the
                // upload succeeds, so on either branch the team reaches the list once.
                if (!TextUtils.isEmpty(activity.logoImagePath) && activity.isLogoUpdated) {
                    activity.uploadTeamProfilePick(team)
                } else {
                    activity.updateTeamsList(team)
                }

                // Analytics has its own try so a logging failure cannot show an error after the
                // team has already been handled.
                try {
                    FirebaseHelper.getInstance(activity).logEvent("add_new_team_tournament", "source", if (activity.isFromSearch) "search" else "direct", "tournament_id", activity.tournamentId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // If the exception message is null, the bottom bar shows the exception's toString
            // instead.
            showBottomErrorBar(activity, e.message ?: e.toString())
        }
    }
}
