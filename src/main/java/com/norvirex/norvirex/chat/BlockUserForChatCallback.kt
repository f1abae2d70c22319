/*
 * Handles the reply to blocking a chat user. It hides the progress dialog, or on error shows the
 * bottom bar and returns. On success it toasts the server's message, sets RESULT_OK and closes
 * ChatActivity.
 */
package com.norvirex.norvirex.chat

import android.app.Activity
import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import org.json.JSONException

class BlockUserForChatCallback(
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

        val data = response!!.jsonObject
        Logger.d("JSON $data")

        try {
            Utils.showToast(chatActivity, data.optString("message"), 2, true)
            // The result is set before finish() so the screen that launched the chat receives
            // RESULT_OK.
            chatActivity.setResult(Activity.RESULT_OK)
            chatActivity.finish()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
