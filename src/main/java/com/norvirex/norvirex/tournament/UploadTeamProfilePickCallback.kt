/*
 * Finishes the logo step of adding a team. After the upload reply, it stores the returned "url" as
 * the team's logo and inserts the team into the local TeamMaster table. It then hands the team to
 * the activity's list, the same step AddTeamApiCallback takes when there is no logo. On error the
 * dialog closes, a bottom bar shows the message, and the team is not added to the list.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import org.json.JSONException

class UploadTeamProfilePickCallback(private val dialog: Dialog, private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt, private val team: Team)
    : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            showBottomErrorBar(activity, err.message)
            return
        }

        val jsonObject = response?.jsonObject

        try {
            if (jsonObject != null) {
                Logger.d("JSON $jsonObject")
                // optString does not throw on a missing key, so the team is still saved and
                // listed.
                team.teamLogoUrl = jsonObject.optString("url")

                // The row is written before the list update, so the team is in the database when
                // the activity receives it.
                NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, team.contentValue)
                activity.updateTeamsList(team)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
