/*
 * Handles the unblock-user response after hiding the progress dialog. A failure shows the error in
 * a bottom error bar. On success it logs the payload and, when a last chat is cached, marks it
 * unblocked and refreshes the options menu and bottom UI.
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

import org.json.JSONException

class ChatActivityUnblockUserCallback(private val dialog: Dialog, private val chatActivity: ChatActivity) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            chatActivity.showBottomErrorBar(err.message)
        } else {
            Logger.d("JSON " + response!!.data as JsonObject)
            try {
                // Nothing changes without a cached last chat; otherwise isBlock is set to 0 before
                // the menu is invalidated and setBottomUI runs, so both are called after the
                // change.
                if (chatActivity.playerLastChat != null) {
                    chatActivity.playerLastChat?.isBlock = 0
                    chatActivity.invalidateOptionsMenu()

                    chatActivity.setBottomUI(false)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
