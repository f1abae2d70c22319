/*
 * Handles the reply to a request for the user's teams, then opens the slot booking bottom sheet.
 * Parsed teams are appended to the team list taken from the calling activity. The sheet receives
 * that same list together with the slot, the selected date and the request data. An error still
 * opens the sheet, using whatever teams the list already held.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import org.json.JSONException

class MyTeamsCallback private constructor(
    val dialog: Dialog,
    val slotPerDayData: SlotPerDayData?,
    val slotData: SlotData?,
    val activity: AppCompatActivity,
    private val selectedDate: String?,
    private val myTeams: ArrayList<Team>,
    private val requestData: String?
) : CallbackAdapter() {

    /**
     * Takes the review screen's selected date, its team list reference and its request data.
     */
    constructor(dialog: Dialog, slotPerDayData: SlotPerDayData?, slotData: SlotData?, activity: ReviewBookGroundDetailsActivity) :
            this(dialog, slotPerDayData, slotData, activity, activity.selectedDate, activity.myTeams, activity.requestData)

    /**
     * The ground list books a slot with no request data.
     */
    constructor(dialog: Dialog, slotPerDayData: SlotPerDayData?, slotData: SlotData?, activity: BookAGroundListActivityKt) :
            this(dialog, slotPerDayData, slotData, activity, activity.selectedDate, activity.myTeams, null)

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        err?.let {
            // On failure the sheet still opens with the teams already loaded
            val bottomSheet = BookGroundSlotDetailsBottomSheetKt.newInstance(
                slotPerDayData,
                slotData, selectedDate, myTeams, requestData
            )
            bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
            return
        }

        Logger.d("JSON $response")
        // A parse failure is only printed, so the sheet does not open, and any teams added before
        // the failing item stay in the list.
        try {
            val jsonArray = response?.jsonArray

            // Parsed teams are appended to the activity's myTeams, the same list passed to the sheet.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val team = Team(jsonObject)
                    // Nothing is cleared first, so a second response appends its teams after the
                    // ones already there.
                    myTeams.add(team)
                }
            }

            val bottomSheet = BookGroundSlotDetailsBottomSheetKt.newInstance(
                slotPerDayData,
                slotData, selectedDate, myTeams, requestData
            )
            bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
