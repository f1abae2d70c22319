/*
 * Handles the reply to a share-message request made from one of two activities or from the share
 * bottom sheet. For an activity it opens the system share chooser with the returned share_message.
 * For the sheet, the content type decides the action: it either shares the text, or shows a toast
 * and refreshes the host screen after publishing. The sheet is dismissed after an error or after a
 * success that carries JSON.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * Depending on the public constructor used, either activity or sheet is set, and never both.
 */
class BookingShareMessageCallback private constructor(
    val dialog: Dialog,
    val activity: android.app.Activity?,
    private val sheet: ShareSlotDatesBottomSheetKt?
) : CallbackAdapter() {

    constructor(dialog: Dialog, activity: ManageSlotForGroundActivityKt) : this(dialog, activity, null)

    constructor(dialog: Dialog, activity: BookAGroundListActivityKt) : this(dialog, activity, null)

    constructor(dialog: Dialog, sheet: ShareSlotDatesBottomSheetKt) : this(dialog, null, sheet)

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // A request made from the bottom sheet is handled in onSheetResponse.
        if (sheet != null) {
            onSheetResponse(sheet, err, response)
            return
        }
        // This cannot be null, because sheet is null only for the two activity constructors, and
        // both of them set activity.
        val activity = this.activity!!
        Utils.hideProgress(dialog)

        err?.let {
            Logger.d("bookingShareMessage $err")
            showBottomErrorBar(activity, err.message)
            return
        }

        val msg = response
        Logger.d("bookingShareMessage  $msg")
        val jsonObject = response?.getJsonObject()
        jsonObject?.let {

            var txtShare = ""
            txtShare = it.optString("share_message")
            Utils.startShare(activity, null, "text/plain", "Share Via", txtShare, true, "", "")
        }
    }

    private fun onSheetResponse(sheet: ShareSlotDatesBottomSheetKt, err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        var jsonObject: JSONObject?
        if (err != null) {
            Logger.d("bookingShareMessage $err")
            sheet.dismiss()
            showBottomErrorBar(
                sheet.activity,
                err.message
            )
        } else {
            Logger.d("bookingShareMessage  $response")

            jsonObject = response?.jsonObject

            // If the response has no JSON object, the sheet stays open and nothing else happens.
            if (jsonObject != null) {
                // Any other content type shares nothing and shows no toast, but still reaches the
                // dismiss below.
                if (sheet.containerContentType == ShareSlotDatesBottomSheetKt.ContentType.SHARE_SLOT) {
                    Utils.startShare(
                        sheet.activity,
                        null,
                        "text/plain",
                        "Share Via",
                        jsonObject.optString("share_message"),
                        true,
                        "share_slot",
                        ""
                    )
                } else if (sheet.containerContentType == ShareSlotDatesBottomSheetKt.ContentType.PUBLISH_STORE) {
                    Utils.showToast(
                        sheet.activity,
                        jsonObject.optString("message"),
                        2,
                        true
                    )
                    // The host activity decides the refresh: the slot manager marks a story as
                    // active and rebuilds its options menu, while the ground list reloads its
                    // ground data.
                    if (sheet.activity is ManageSlotForGroundActivityKt) {
                        (sheet.activity as ManageSlotForGroundActivityKt).apply {
                            isActiveStory = true
                            invalidateOptionsMenu()
                        }
                    } else if (sheet.activity is BookAGroundListActivityKt) {
                        (sheet.activity as BookAGroundListActivityKt).getBookingAppGroundData(
                            null,
                            null,
                            true
                        )
                    }
                }
                sheet.dismiss()
            }
        }
    }
}
