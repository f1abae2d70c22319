package com.norvirex.norvirex.booking

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BookGroundModel
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Fills scorerModel for edit mode and populates the form.
 */
class GetScorerDetailCallback(private val dialog: Dialog, private val activity: AddScorerActivityKt) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
        // On error the error is shown and nothing is assigned, so scorerModel stays null and Done
        // requests the details again.
        if (error != null) {
            Logger.d("err $error")
            Utils.hideProgress(dialog)
            activity.showBottomErrorBar("", error.message)
            return
        }

        val jsonResponse = baseResponse!!.jsonObject
        Logger.d("get umpire $jsonResponse")
        try {
            // Assigned only after parsing succeeds. A JSONException therefore leaves scorerModel
            // as it was, and setData() is skipped.
            val model = BookGroundModel()
            model.setScorerData(jsonResponse)
            activity.scorerModel = model
            activity.setData()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Reached on both successful and failed parsing, so the dialog is always hidden.
        Utils.hideProgress(dialog)
    }
}
