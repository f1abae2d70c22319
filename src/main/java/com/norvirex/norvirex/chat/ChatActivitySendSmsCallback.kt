/*
 * Logs the outcome of an SMS send, either the error or the response data cast to JsonObject, and
 * changes no UI or shared state.
 */
package com.norvirex.norvirex.chat

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class ChatActivitySendSmsCallback : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("err $err")
        } else {
            Logger.d("JSON " + response!!.data as JsonObject)
        }
    }
}
