package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import org.json.JSONException

class MyTeamsCallback(
    val dialog: Dialog,
    val slotPerDayData: SlotPerDayData?,
    val slotData: SlotData?,
    val activity: ReviewBookGroundDetailsActivity
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Dismissed first so the progress dialog closes on every path.
        Utils.hideProgress(dialog)

        err?.let {
            // On failure the sheet still opens with the teams already loaded
            val bottomSheet = BookGroundSlotDetailsBottomSheetKt.newInstance(
                slotPerDayData,
                slotData, activity.selectedDate, activity.myTeams, activity.requestData
            )
            bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
            return
        }

        Logger.d("JSON $response")
        try {
            val jsonArray = response?.jsonArray

            // Parsed teams are appended to activity.myTeams, the same list passed to the sheet.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    // getJSONObject throws for a non-object entry. The catch below then skips
                    // showing the sheet.
                    val jsonObject = jsonArray.getJSONObject(i)
                    val team = Team(jsonObject)
                    activity.myTeams.add(team)
                }
            }

            val bottomSheet = BookGroundSlotDetailsBottomSheetKt.newInstance(
                slotPerDayData,
                slotData, activity.selectedDate, activity.myTeams, activity.requestData
            )
            bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
