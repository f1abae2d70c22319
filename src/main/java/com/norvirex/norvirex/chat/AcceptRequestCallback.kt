/*
 * Handles the server reply to accepting a chat request. It always hides the progress dialog first,
 * then on error shows the message in the bottom bar and stops. On success it swaps ChatActivity
 * from the request view to the chat view and marks the cached last chat as accepted on both sides.
 * It also shows the user-initiated warning once, clearing the app-wide flag. The analytics event
 * comes last, in its own try block, so a failure there is caught after the UI is already updated.
 */
package com.norvirex.norvirex.chat

import android.app.Dialog
import android.view.View

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

class AcceptRequestCallback(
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
            chatActivity.binding.layAcceptButtons.visibility = View.GONE
            chatActivity.binding.layRequestView.visibility = View.GONE
            chatActivity.binding.layChat.visibility = View.VISIBLE
            // If playerLastChat is null, the safe calls skip both flags and only the layout
            // changes.
            chatActivity.playerLastChat?.isAccept = 1
            chatActivity.playerLastChat?.isAcceptByOpponent = 1
            // The flag is read and cleared on the app object, so the banner appears at most once
            // until something sets the flag again.
            if (NorviRex.getApp().userInitiatedWarning) {
                chatActivity.binding.layTopInfo.visibility = View.VISIBLE
                chatActivity.binding.tvTopInfoTitle.text = chatActivity.dmSettingsData?.userInitiatedMessage?.title
                chatActivity.binding.tvTopInfoDesc.text = chatActivity.dmSettingsData?.userInitiatedMessage?.description
                NorviRex.getApp().userInitiatedWarning = false
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            // This is logged only on the success path, and any exception from it is caught and
            // printed.
            FirebaseHelper.getInstance(chatActivity).logEvent(
                "accept_button_click",
                "userid",
                NorviRex.getApp().currentUser.userId.toString()
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }
}
