/*
 * Passes the mini scorecard answer to setMatchData on ChangeScorerResumeBottomSheetFragmentKt.
 * Errors are only logged, so the sheet keeps its team views unfilled.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import org.json.JSONException

class GetMatchInfoCallback (private val dialog: Dialog, private val fragment: ChangeScorerResumeBottomSheetFragmentKt) :
    CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)


        // The dialog is hidden before this check, so it closes even when the fragment is gone.
        if (!fragment.isAdded)
            return

        if (err != null) {

            Logger.d("err $err")
            return
        }

        val jsonObject = response!!.jsonObject
        Logger.d("JSON $jsonObject")

        try {
            // update score and team data
            fragment.setMatchData(jsonObject!!)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
