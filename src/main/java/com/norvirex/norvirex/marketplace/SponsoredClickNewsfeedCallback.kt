/*
 * Receives the reply to a sponsored newsfeed click and only logs it. Error replies are logged and
 * dropped, and a success reply's JSON is pretty-printed to the log with no UI change.
 */
package com.norvirex.norvirex.marketplace

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

class SponsoredClickNewsfeedCallback : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("err $err")
            return
        }
        try {
            Logger.json(response?.jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
