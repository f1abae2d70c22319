/*
 * Opens the bonus-point dialog using the match team points returned by the API. After the progress
 * dialog is hidden, an error is only logged. On success, the whole JSON response is passed as a
 * string under "json_data" to a new BonusPointDialogFragment, which is non-cancelable and has no
 * title, and is shown over the activity.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class ShowBonusPointOptionsCallback(
    private val dialog: Dialog?,
    private val activity: UpcomingMatchInfoActivityKt
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        if (err != null) {
            Logger.d("err " + err)
            return
        }

        try {
            val jsonObject =
                JSONObject(response!!.data.toString())
            Logger.d("get_match_teams_points $jsonObject")
            val fragment = BonusPointDialogFragment.newInstance()
            // Non-cancelable means a back press or a tap outside the dialog does not close it.
            fragment.isCancelable = false
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            // The data travels as a string in the arguments bundle, which the fragment keeps
            // across recreation.
            bundle.putString("json_data", jsonObject.toString())
            fragment.arguments = bundle
            val manager = activity.supportFragmentManager
            fragment.show(manager, "Dialog Fragment")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
