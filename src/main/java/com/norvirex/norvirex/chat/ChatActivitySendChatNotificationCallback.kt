/*
 * Handles the result of sending a chat notification by always hiding the progress dialog first. On
 * failure it shows the error message in a bottom error bar; on success it logs the payload and
 * shows a push-notification nudge when Utils reports one is due.
 */
package com.norvirex.norvirex.chat

import android.app.Dialog

import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class ChatActivitySendChatNotificationCallback(private val dialog: Dialog, private val chatActivity: ChatActivity) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            chatActivity.showBottomErrorBar(err.message)
        } else {
            // data is cast to JsonObject for the log line, so any other payload type throws here.
            Logger.d("JSON " + response!!.data as JsonObject)
            //check if user has not enable push notification then show nudge.
            if (Utils.isNotificationNudge(chatActivity))
                chatActivity.showNotificationEnableNudge()
        }
    }
}
