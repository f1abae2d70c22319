/*
 * Handles the API reply for fielding wagon-wheel data by writing directly into the binding and
 * fields of a MatchFieldingInsightFragment. The progress dialog is hidden first on every reply. An
 * error hides the filter and share icons, shows the empty view and clears the ground drawing. A
 * success parses jsonObject into PlayerWagonWheelData, stores it on the fragment, sets the title,
 * then calls setAllData and setLockView in that order.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class WagonWheelDataCallback(
    private val dialog: Dialog,
    private val fragment: MatchFieldingInsightFragment
) :
    CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("getFieldingWagonWheelData err $err")
            fragment.binding?.ivFilterWagonWheel?.visibility = View.GONE
            fragment.binding?.ivShareWagonWheel?.visibility = View.GONE
            fragment.binding?.rawWagonWheel?.layEmptyView?.visibility = View.VISIBLE
            // The let only guards against a missing ground view; the drawing is cleared with an
            // empty list and then clearWagonData.
            fragment.binding?.rawWagonWheel?.ivGround?.let {
                fragment.binding?.rawWagonWheel?.ivGround?.setDrawDataAll(
                    ArrayList()
                )
                fragment.binding?.rawWagonWheel?.ivGround?.clearWagonData()
            }
            return
        }
        try {
            // The fragment's gson field is replaced on each successful reply before parsing.
            fragment.gson = Gson()
            // A null response throws here and is caught below, leaving the earlier wagon-wheel
            // views as they were.
            Logger.d("getFieldingWagonWheelData " + response!!.data)
            response.jsonObject

            fragment.playerWagonWheelData =
                fragment.gson.fromJson(
                    response.jsonObject.toString(),
                    PlayerWagonWheelData::class.java
                )
            fragment.binding?.tvWagonWheel?.text = fragment.playerWagonWheelData?.title


            fragment.setAllData(fragment.playerWagonWheelData)

            fragment.setLockView(
                fragment.binding?.viewWagonWheelLock,
                fragment.binding?.lnrWagonWheelData!!,
                fragment.playerWagonWheelData
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
