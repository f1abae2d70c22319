/*
 * Receives the result of a team delete request and logs the error when there is one; on success
 * the response object is never read, and the code only logs a local null value.
 */
package com.norvirex.norvirex.tournament

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

class DeleteTeamCallback : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("err $err")
            return
        }

        val jsonObject = null
        try {
            Logger.d("jsonObject $jsonObject")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
