/*
 * Handles the reply to a multi-slot booking request from the slot manager screen. It hides the
 * progress dialog and shows any error in the bottom bar. On success it turns off selection mode,
 * resets the bottom bar, and reloads the range details.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class BookMultiSlotCallback(val progressDialog: Dialog, val activity: ManageSlotForGroundActivityKt) : CallbackAdapter() {

    override fun onApiResponse(
        err: ErrorResponse?,
        response: BaseResponse?
    ) {
        Utils.hideProgress(progressDialog)
        err?.let {
            val msg = err.message
            Logger.d("updateSlot err $msg")
            showBottomErrorBar(activity, err.message)
            // Returning here means the success steps below never run after an error.
            return
        }

        Logger.d("updateSlot Response ${response?.data}")
        activity.isUpdate = true
        activity.binding.tvSelectSlots.text = activity.getString(R.string.select_slots)
        activity.binding.lnrBottom.visibility = View.GONE

        activity.dayWiseSlotsAdapterKt?.isSelectionMode = false

        activity.getRangeDetailsById(null, null, true)

    }
}
