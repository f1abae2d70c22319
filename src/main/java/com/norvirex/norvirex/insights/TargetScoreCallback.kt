/*
 * Handles the target score reply. After hiding the progress dialog, it parses the response's
 * graph_config object into the activity's targetScoreConfig and shows its name in tvTargetScore.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class TargetScoreCallback(
    private val dialog: Dialog,
    private val activity: LiveMatchInsightsActivityKt
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        if (err != null) {
            // On error only a log line is written, and the target score text is left unchanged.
            Logger.d("err $err")
        } else {
            activity.gson = Gson()

            val jsonObject = response?.jsonObject
            Logger.d("get_target_score" + jsonObject)
            // When the response has no JSON object, nothing is parsed or shown.
            if (jsonObject != null) {
                activity.targetScoreConfig =
                    activity.gson.fromJson<GraphConfig>(
                        jsonObject!!.optJSONObject("graph_config")?.toString(),
                        GraphConfig::class.java
                    )

                activity.binding.tvTargetScore.setText(activity.targetScoreConfig?.name)
            }

        }
    }

}
