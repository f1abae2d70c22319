/*
 * Handles the reply to a score sync request for ScoreboardEditActivityKt. The progress dialog is
 * hidden first in every case. An error is logged and shown in a bottom bar while the screen stays
 * open. On success the server's message is shown as a toast, and the activity closes with
 * RESULT_OK.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class SyncScoreRequestCallback(private val dialog:Dialog, private val activity: ScoreboardEditActivityKt) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        if (err != null) {
            Logger.d("syc_scoring_data err $err")
            showBottomErrorBar(activity, err.message)
            return
        }

        // When err is null, response is expected to be present; a null response makes the !!
        // throw.
        val resObj = response!!.jsonObject
        Logger.d("JSON syc_scoring_data response $resObj")
        Utils.showToast(
            activity,
            resObj.optString("message"),
            2,
            false
        )
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
