/*
 * Applies the match settings returned by the API to UpcomingMatchInfoActivityKt. After hiding the
 * progress dialog, it returns silently on error. Otherwise it turns each integer flag into a
 * boolean on the activity, and only after all flags are set does it rebuild the options menu and
 * update the livestream layout.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class MatchSettingCallback(
    private val dialog: Dialog?,
    private val activity: UpcomingMatchInfoActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            return
        }

        try {
            val jsonObject =
                JSONObject(response!!.data.toString())
            Logger.d("get_match_settings $jsonObject")
            // A flag is true only when its field equals 1; a missing field reads as 0 through
            // optInt, so it becomes false.
            activity.isUserDeleteMatch = jsonObject.optInt("is_delete_match") == 1
            activity.isShowPhotoOption = jsonObject.optInt("is_upload_match_media") == 1
            activity.isUpdateMatchRounds = jsonObject.optInt("is_match_map_into_tournament_round_or_group") == 1
            activity.isBonusPointEnable = jsonObject.optInt("is_bonus_point") == 1

            activity.isEnableForPayment = jsonObject.optInt("is_enable_for_payment") == 1

            activity.invalidateOptionsMenu()

            activity.setLivestreamLayoutVisibility()

            // A missing start_streaming_text leaves the Go Live title empty, because optString
            // falls back to an empty string.
            activity.binding.layGoLive.tvTitleGoLive.text = jsonObject.optString("start_streaming_text")


        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
