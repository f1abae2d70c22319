/*
 * Handles the server's answer to the team-admin check started from AddTeamFragmentKt. On an error
 * it shows an alert carrying the server message and offers to pick another team. On success it
 * opens PlayingSquadActivityNew for AddTeamFragmentKt.selectedTeam, along with the tournament id,
 * and expects a result under RC_PLAYING_SQUAD.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.content.Intent

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class CheckTeamAdminCallback (private val dialog: Dialog, private val fragment: AddTeamFragmentKt, private val tournamentId: Int) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The progress dialog is hidden first, so it closes even when the fragment has detached.
        Utils.hideProgress(dialog)

        if (!fragment.isAdded)
            return

        if (err != null) {
            Logger.d("err $err")

            Utils.showAlertNew(
                fragment.activity,
                fragment.getString(R.string.msg_team_selection), err.message, "", true,
                3, fragment.getString(R.string.btn_another_team), "", null, false
            )
            return
        }

        Logger.d("Response  " + response?.data)

        // selectedTeam is shared state on AddTeamFragmentKt's companion. If it has been cleared
        // before the answer arrives, no screen opens.
        if (AddTeamFragmentKt.selectedTeam == null)
            return

        val intent = Intent(fragment.activity, PlayingSquadActivityNew::class.java)
        intent.putExtra("selected_team_name", AddTeamFragmentKt.selectedTeam)
        intent.putExtra("from_search", true)
        intent.putExtra("tournament_id", tournamentId)

        fragment.startActivityForResult(intent, AddTeamFragmentKt.RC_PLAYING_SQUAD)
        Utils.activityChangeAnimationSlide(fragment.activity, true)
    }
}
