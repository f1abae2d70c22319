/*
 * Handles the server reply to an award delete by first hiding the progress dialog. An error shows
 * its message in a bottom bar and leaves the list unchanged. On success it removes the row at the
 * position captured when the request was made.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class TournamentHeroesChangeDeleteAwardCallback  (val dialog:Dialog?, val activity:TournamentHeroesChangeActivityKt, val position:Int) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        err?.let {
            Logger.d("err $err")
            showBottomErrorBar(activity,err.message)
            return
        }

        // Any exception, including a null response, is only printed, and the row stays in the
        // list.
        try {
            Logger.d("JSON DATA:" + response!!.data.toString())
            activity.mTournamentHeroesChangeAdapterKt?.remove(position)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
