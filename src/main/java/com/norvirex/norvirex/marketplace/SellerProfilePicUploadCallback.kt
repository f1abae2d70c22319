/*
 * Handles the response to a seller profile picture upload. The progress dialog is hidden first in
 * every case. On failure, the server message appears in a bottom error bar. On success, the data
 * is cast to a Gson JsonObject and logged.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class SellerProfilePicUploadCallback(private val dialog: Dialog?, private val activity: SellerProfileActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Runs before the branch so that the progress dialog closes on both success and error.
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            activity.showBottomErrorBar(err.message)
        } else {
            // Throws if data is null or is not a Gson JsonObject. This happens outside the try,
            // whose catch only handles JSONException.
            val data = response!!.data as JsonObject
            Logger.d("uploadPlayerProfilePic $data")
            try {
                val user = NorviRex.getApp().currentUser
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
