/*
 * Handles the over-wise run comparison reply, which MatchDetailCallback requests only in innings 2
 * or 4. After the progress dialog is hidden, an error hides the comparison card. On success the
 * data is decoded into OverWiseRunComparision, stored, rendered, and the lock overlay is applied.
 * Both branches request the fighting total with "0", so the chain of insight requests continues.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.OverWiseRunComparision
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class OverWiseRunComparisionCallback(
    private val dialog: Dialog,
    private val activity: LiveMatchInsightsActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            activity.binding.cardOverComparision.visibility = View.GONE
            // The fighting-total request still runs, so the chain continues when this step fails.
            activity.getFightingTotal("0")
        } else {
            activity.gson = Gson()
            val responseData = response?.data as JsonObject
            Logger.d("get_over_wise_run_comparision $responseData")
            activity.overWiseRunComparision =
                activity.gson.fromJson(
                    responseData.toString(),
                    OverWiseRunComparision::class.java
                )
            activity.setOverWiseRunComparisionData()
            // Called before setLockView, so the next request is issued before this card's lock is
            // set.
            activity.getFightingTotal("0")
            activity.setLockView(activity.binding.viewOverComparisionLock, activity.binding.lnrOverComparisionData, activity.overWiseRunComparision.graphConfig)
        }
    }
}
