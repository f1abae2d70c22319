/*
 * Turns the team-players response into TeamPlayers objects, replaces the activity's playerList
 * with them, and rebuilds the paid-by spinner from their names behind a placeholder entry. The
 * progress dialog is hidden first on both paths; an error shows a bottom error bar and leaves the
 * list and spinner as they were.
 */
package com.norvirex.norvirex.team

import android.app.Dialog
import android.widget.ArrayAdapter
import com.google.gson.JsonArray
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TeamPlayers
import org.json.JSONArray

/**
 * Fills the expense screen's player list and its "paid by" spinner; the spinner's row 0 is the
 * placeholder, so row n is player n - 1.
 */
class GetTeamPlayerCallback(private val progressDialog: Dialog?, private val activity: AddTeamExpenseActivityKt) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(progressDialog)
        if (err != null) {
            showBottomErrorBar(activity, err.message ?: "")
            return
        }
        // A missing or non-array data field becomes an empty array, so the list is cleared and the
        // spinner holds only the placeholder.
        val players = JSONArray((response?.data as? JsonArray ?: JsonArray()).toString())
        activity.playerList.clear()
        for (i in 0 until players.length()) {
            activity.playerList.add(TeamPlayers(players.getJSONObject(i)))
        }
        val names = arrayListOf(activity.getString(R.string.select_player))
        activity.playerList.mapTo(names) { it.name }
        val adapter = ArrayAdapter(activity, R.layout.raw_spinner_item_chart, names)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        activity.binding.spinPaidBy.adapter = adapter
    }
}
