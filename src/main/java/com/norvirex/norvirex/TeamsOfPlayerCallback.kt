/*
 * Shows a TeamListFragment dialog listing a player's teams. The progress dialog is hidden first,
 * and nothing more happens once the fragment is detached. An error shows a warning bar. Otherwise
 * each array element becomes a TeamData (the list stays empty if the array is null), and any
 * dialog under the verify tag is removed. The new dialog is then shown in the same transaction.
 */
package com.norvirex.norvirex

import android.app.Dialog

import androidx.fragment.app.DialogFragment

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.TeamData
import com.norvirex.norvirex.search.TeamListFragment
import com.orhanobut.logger.Logger

import org.json.JSONException

class TeamsOfPlayerCallback(val dialog: Dialog, val fragment: GlobalSearchFragmentV1Kt, val player: Player) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        // getString needs an attached fragment and throws IllegalStateException otherwise, so this
        // check must come before it.
        if (!fragment.isAdded) return
        if (err != null) {
            Logger.d("getTeamPlayer err $err")
            showBottomWarningBar(fragment.activity, fragment.getString(R.string.not_teams_for_player))
            return
        }

        val playerTeamsData = ArrayList<TeamData>()
        val jsonArray = response?.jsonArray
        try {
            if (jsonArray != null) {
                Logger.d("getPlayerTeams $jsonArray")
                for (i in 0 until jsonArray.length()) {
                    val teamObj = jsonArray.getJSONObject(i)
                    playerTeamsData.add(TeamData(teamObj))
                }
            }
            val ft = fragment.activity?.supportFragmentManager?.beginTransaction()
            // Looks up the same tag the new dialog is shown under, so repeated responses replace
            // the dialog instead of stacking it.
            val prev = fragment.activity?.supportFragmentManager?.findFragmentByTag(fragment.getString(R.string.verify))
            if (prev != null) {
                ft?.remove(prev)
            }
            ft?.addToBackStack(null)

            val teamListFragment = TeamListFragment.newInstance(player, playerTeamsData)
            teamListFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            // show(ft, tag) commits the transaction that holds the removal and the back-stack
            // entry. If the activity is null, ft is null and nothing is shown.
            ft?.let { teamListFragment.show(it, fragment.getString(R.string.verify)) }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
