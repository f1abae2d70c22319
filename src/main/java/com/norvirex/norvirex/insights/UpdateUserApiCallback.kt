/*
 * Saves a confirmed email change: the email typed on either payment activity is captured when the
 * callback is built, and once the API answers without error it is set on the user, who is then
 * logged in again and written to the user table.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract.UserMaster
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class UpdateUserApiCallback private constructor(private val user: User, private val typedEmail: () -> String) :
    CallbackAdapter() {

    /**
     * Read once at construction, so later edits to the field do not change what gets saved.
     */
    private val requestedEmail = typedEmail()

    constructor(user: User, activity: MakePaymentActivityKt) : this(user, { activity.binding.edtEmail.text.toString() })

    constructor(user: User, activity: MakePaymentAlternatePaymentActivityKt) :
            this(user, { activity.binding.edtEmail.text.toString() })

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("err $err")
            return
        }

        val json = response!!.data as JsonObject
        Logger.d("JSON $json")

        try {
            // The parsed object is discarded; a JSONException here skips the update.
            JSONObject(json.toString())
            user.email = requestedEmail
            NorviRex.getApp().loginUser(user.toJson())

            NorviRex.getApp().database.insert(UserMaster.TABLE, arrayOf(user.contentValue))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
