/*
 * Handles the answer to a team logo upload from AddTeamFragmentKt. It stores the returned url on
 * the team and inserts the team row into the local TeamMaster table. If the add-myself checkbox is
 * checked, it adds the current user as the team's player; otherwise it moves on through
 * changeActivity. Errors show a bottom error bar, and a response without a JSON object only hides
 * the progress dialog.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog

import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract.TeamMaster
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger

import org.json.JSONException

class UploadTeamProfilePickCallback (private val  dialog: Dialog, private val fragment: AddTeamFragmentKt, private val  team: Team): CallbackAdapter() {

     override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

        Utils.hideProgress(dialog)

        if (err != null) {

            Logger.d("err $err")

            fragment.activity?.showBottomErrorBar(err.message)
            return
        }

        val jsonObject = response?.jsonObject
        if (jsonObject != null) {
            try {
                Logger.d("JSON $jsonObject")
                team.teamLogoUrl = jsonObject.optString("url")

                // The row is inserted before the activity check, so the team is saved locally even
                // when the fragment's activity is gone.
                NorviRex.getApp().database.insert(TeamMaster.TABLE, team.contentValue)

                if (fragment.activity != null) {
                    // mTeam is assigned first, then addPlayersToTeam receives a one-element list
                    // holding the current user's id and name.
                    if (fragment.binding?.cbAddMySelf?.isChecked!!) {
                        fragment.mTeam = team
                        fragment.addPlayersToTeam(
                            arrayListOf(
                                Player(
                                    NorviRex.getApp().currentUser.userId,
                                    NorviRex.getApp().currentUser.name
                                )
                            )
                        )
                    } else
                        fragment.changeActivity(team)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }
}
