/*
 * Handles the getStates response started by fetchStates. The progress dialog is dismissed in both
 * outcomes; on success, each object of the JSON array becomes a State and the list goes to
 * showStates. An error response is only logged.
 */
package com.norvirex.norvirex.sidemenu

import android.app.Dialog

import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.State
import com.google.gson.Gson

import core.app.common.util.StringUtils
import core.app.main.api.ApiCallback
import core.logging.base.Logger

import org.json.JSONException

class StatesCallback(private val dialog: Dialog, private val activity: CHLeaderBoardFilterActivity) :
    ApiCallback() {

    override fun onResponse(resp: ErrorResponse?, response: BaseResponse?) {
        StringUtils.dismissProgressDialog(dialog)
        if (resp == null) {
            try {
                // Any JSONException drops the whole list without calling showStates. An empty
                // array still reaches showStates, which hides the state and city sections.
                val result = response!!.jsonArray
                val states = ArrayList<State>()
                Logger.log("getStates $result")
                Gson()
                for (i in 0 until result.length()) {
                    states.add(
                        State(
                            result.getJSONObject(i)
                        )
                    )
                }
                activity.showStates(states)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            Logger.log("getStates err $resp")
        }
    }
}
