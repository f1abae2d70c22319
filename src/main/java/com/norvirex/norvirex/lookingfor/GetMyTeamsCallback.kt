/*
 * Fills the post activity's team list from the API's team array, then lets the activity pick its
 * view through bindWhichView.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import org.json.JSONException

class GetMyTeamsCallback(val dialog: Dialog, val activity: LookingForPostActivity) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The progress dialog is hidden before the error check, so it closes on failure too; on
        // error, bindWhichView is not called.
        Utils.hideProgress(dialog)
        if (err != null) {
            return
        }

        Logger.d("JSON " + response)
        try {
            val jsonArray = response?.jsonArray
            if (jsonArray != null && jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val myTeamResponse = jsonArray.getJSONObject(i)
                    val myTeam = Team(myTeamResponse)
                    // Teams are appended without clearing, and any parsed before a JSON failure
                    // stay in the list.
                    activity.myTeams.add(myTeam)
                }
            }
            // Runs even when the array is missing or empty, but is skipped if parsing throws.
            activity.bindWhichView()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
