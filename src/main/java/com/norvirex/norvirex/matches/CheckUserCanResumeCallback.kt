/*
 * Handles the server's answer to the QR timestamp check made by
 * ChangeScorerResumeBottomSheetFragmentKt. On an error it shows the server message in a bottom
 * error bar and closes the sheet. On success it creates ResumeLiveScoreManager with the fragment
 * as its listener and requests the token for the fragment's matchId.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog

import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

class CheckUserCanResumeCallback(
    private val dialog: Dialog,
    private val fragment: ChangeScorerResumeBottomSheetFragmentKt
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        if (err != null) {

            Logger.d("err $err")

            fragment.activity.showBottomErrorBar(err.message)

            fragment.dialog?.dismiss()
            return
        }

        // The data is cast to a Gson JsonObject and used only for logging; resuming depends only
        // on the absence of an error.
        val jsonObject = response!!.data as JsonObject

        Logger.d("JSON $jsonObject")

        // The manager needs requireActivity and layoutInflater, which cannot be used once the
        // fragment is detached.
        if (!fragment.isAdded) return

        try {
            val manager =
                ResumeLiveScoreManager(
                    fragment.requireActivity(),
                    fragment.layoutInflater,
                    fragment
                )
            manager.checkUserTokenRequest(0, fragment.matchId, null)
            manager.isQRScan = true
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
