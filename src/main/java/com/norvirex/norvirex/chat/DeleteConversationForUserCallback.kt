/*
 * Handles the reply to deleting a whole conversation. After hiding the progress dialog and
 * surfacing any error, it empties the local message list, drops the adapter and reloads the chat
 * through getUserChat.
 */
package com.norvirex.norvirex.chat

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

class DeleteConversationForUserCallback(
    val dialog: Dialog,
    private val chatActivity: ChatActivity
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
            chatActivity.chatArrayList.clear()
            // The list is cleared and the adapter dropped before the reload, so the refetch starts
            // from an empty state.
            chatActivity.chatAdapter = null
            // Both arguments are passed as null; what they select is decided inside getUserChat.
            chatActivity.getUserChat(null, null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
