/*
 * Handles the reply to an OTP verification request by dismissing the progress dialog, then either
 * resetting the PIN entry and showing the error, or signing the user in, storing their record and
 * moving on. A reply that arrives after the fragment is no longer added is dropped without
 * touching the screen.
 */
package com.norvirex.norvirex.onboarding

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class VerifyMobileOtpCallback(private val dialog: Dialog, private val fragment: LoginOTPVerificationFragment) :
    CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (!fragment.isAdded) return
        if (err != null) {
            fragment.apply {
                isAutoReadSMS = 0
                binding?.edtPinView?.setText("")
                showError(true, "", err.message, binding?.edtPinView)
            }
        } else {
            Utils.hideKeyboard(fragment.requireActivity(), fragment.binding?.edtPinView)
            Logger.d("verify otp response: %s", response)

            // The cast does not copy, so the access token is written into the same data object
            // later passed to loginUser, and both the User built here and the signed-in session
            // carry it.
            val jo = response!!.data as JsonObject
            jo.addProperty("access_token", response.accessToken)

            fragment.loginFlowData?.apply {
                isNewUser = if (response.jsonObject.optBoolean("is_new")) 1 else 0
            }
            val user = User.fromJson(jo)

            NorviRex.getApp().loginUser(response.data as JsonObject)

            NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.contentValue)
            Utils.logUserData(fragment.requireActivity())

            val isNewUser = fragment.loginFlowData?.isNewUser
            // A null flow object, or an is_new flag that is missing or false, sends the user to
            // the sync job instead of resumeApp.
            if (fragment.loginFlowData != null && isNewUser != null && isNewUser == 1) {
                fragment.resumeApp(fragment.progressDialog)
            } else {
                fragment.startSyncServiceJob()
            }
        }
    }
}
