/*
 * Handles the reply to the request for a ground's story settings. It always hides the progress
 * dialog first. On failure it shows the error message in a bottom bar. Otherwise it parses the
 * reply's JSON object into story settings and opens BookGroundAddStatusSheetKt with those settings
 * and the slot data.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import com.google.gson.Gson
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.AddStorySettingForGround
import com.norvirex.norvirex.model.SlotPerDayData
import com.orhanobut.logger.Logger

/**
 * Reads the ground's story settings, then offers the text or photo story in BookGroundAddStatusSheetKt.
 */
class AddStoryConfigCallback(
    private val dialog: Dialog?,
    private val activity: BookAGroundListActivityKt,
    private val slotPerDayData: SlotPerDayData?
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("getAddStoryConfigData err $err")
            // A null message shows as an empty bar text rather than failing.
            showBottomErrorBar(activity, err.message ?: "")
            return
        }
        // When the reply has no JSON object, setting is null and the sheet still opens with it.
        val setting = response?.jsonObject?.let { Gson().fromJson(it.toString(), AddStorySettingForGround::class.java) }
        val sheet = BookGroundAddStatusSheetKt.newInstance(slotPerDayData, setting)
        sheet.show(activity.supportFragmentManager, sheet.tag)
    }
}
