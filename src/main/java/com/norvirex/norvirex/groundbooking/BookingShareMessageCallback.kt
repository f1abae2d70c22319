package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class BookingShareMessageCallback(
    val dialog: Dialog,
    val activity: ManageSlotForGroundActivityKt
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Dismissed first so the progress dialog closes on both paths.
        Utils.hideProgress(dialog)

        err?.let {
            Logger.d("bookingShareMessage $err")
            showBottomErrorBar(activity, err.message)
            return
        }

        val msg = response
        Logger.d("bookingShareMessage  $msg")
        val jsonObject = response?.getJsonObject()
        // Sharing starts only when the body holds a JSON object. A missing "share_message" key
        // yields an empty string from optString.
        jsonObject?.let {

            var txtShare = ""
            txtShare = it.optString("share_message")
            Utils.startShare(activity, null, "text/plain", "Share Via", txtShare, true, "", "")
        }
    }
}
