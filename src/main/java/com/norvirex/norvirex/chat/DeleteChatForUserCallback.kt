/*
 * Handles the reply to deleting one message at data index pos. After hiding the progress dialog
 * and handling errors, it marks that ChatMessage as deleted in place. It then asks the adapter to
 * redraw only that row rather than removing it from the list.
 */
package com.norvirex.norvirex.chat

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.model.ChatMessage
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

class DeleteChatForUserCallback(
    val dialog: Dialog,
    private val chatActivity: ChatActivity,
    private val pos: Int
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            chatActivity.showBottomErrorBar(err.message)
            return
        }

        val data = response!!.data as JsonObject
        Logger.d("JSON $data")

        try {
            // pos indexes the adapter's data list, not adapter rows. A null adapter or item makes
            // the !! on the next line throw.
            val chatMessage = chatActivity.chatAdapter?.data?.get(pos) as ChatMessage?
            chatMessage!!.isDeleted = 1

            // With a header view the adapter positions are shifted by one
            if (chatActivity.chatAdapter?.isHeaderViewAsFlow!!) {
                // For example, data index 3 is drawn at adapter row 4 when the header is present.
                chatActivity.chatAdapter!!.notifyItemChanged(pos + 1)
            } else {
                chatActivity.chatAdapter!!.notifyItemChanged(pos)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
