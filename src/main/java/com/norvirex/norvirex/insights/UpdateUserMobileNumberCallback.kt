/*
 * Works like UpdateUserApiCallback but for the mobile number: each public constructor binds the
 * user to the mobile field of one of the two payment activities, and a successful response copies
 * the captured number onto the user, logs them in again and inserts them into the user table.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract.UserMaster
import com.norvirex.norvirex.model.User
import com.orhanobut.logger.Logger

import org.json.JSONException

class UpdateUserMobileNumberCallback private constructor(private val user: User, private val typedMobile: () -> String) :
    CallbackAdapter() {

    private val sentMobile: String = typedMobile()

    constructor(user: User, activity: MakePaymentActivityKt) : this(user, { activity.binding.edtMobile.text.toString() })

    constructor(user: User, activity: MakePaymentAlternatePaymentActivityKt) :
            this(user, { activity.binding.edtMobile.text.toString() })

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Errors are only logged; the user sees no message and nothing is saved.
        if(err!=null){
            Logger.d("err $err")
            return
        }
        // The safe call keeps this log line from failing on a null response.
        Logger.d("JSON ${response?.getJsonObject()}")
        try {
            // Read when the callback is created with the request, so the value sent is what gets saved.
            user.mobile = sentMobile
            NorviRex.getApp().loginUser(user.toJson())

            NorviRex.getApp().database.insert(UserMaster.TABLE, arrayOf(user.contentValue))
        } catch (e:JSONException) {
            e.printStackTrace()
        }
    }
}
