/*
 * Handles the server reply to saving tournament awards by first hiding the progress dialog. An
 * error shows a bottom bar and keeps the screen open. On success it returns RESULT_OK to the
 * caller and closes the activity.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class TournamentHeroesChangeSetTournamentAwardsCallback(val dialog: Dialog?, val activity: TournamentHeroesChangeActivityKt) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        err?.let {
            Logger.d("err $err")
            showBottomErrorBar(activity,err.message)
            return
        }

        try {
            // The cast binds tighter than the plus sign, so data that is not a JsonObject throws
            // here and the screen is neither given a result nor closed.
            Logger.d("JSON DATA:" + response!!.data as JsonObject)

            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
