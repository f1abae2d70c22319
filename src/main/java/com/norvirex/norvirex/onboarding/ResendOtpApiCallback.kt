/*
 * Handles the reply to a request for a new OTP on the verification screen. Every error re-enables
 * the resend control, and the server message is shown only for code 17004. On success it disables
 * resend, restarts the timer when hosted in LoginActivity, and fills the pin view with a
 * five-digit code found in the reply message.
 */
package com.norvirex.norvirex.onboarding

import android.app.ProgressDialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class ResendOtpApiCallback(var progressDialog: ProgressDialog, val loginFragment: LoginOTPVerificationFragment) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(progressDialog)
        if (err != null) {
            err.let {
                if (err.code == 17004) {
                    loginFragment.showError(true, "", err.message, loginFragment.binding?.edtPinView ?: null)
                    loginFragment.enableResend(true)
                } else {
                    loginFragment.enableResend(true)
                }
            }
            return
        }

        Utils.hideKeyboard(loginFragment.requireActivity(),loginFragment.binding?.edtPinView)
        loginFragment.enableResend(false)

        if (loginFragment.requireActivity()is LoginActivity){
            (loginFragment.requireActivity() as LoginActivity).setTimer(loginFragment.loginFlowData?.country?.countryCode)
        }

        Logger.d("verify otp response: %s", response)
        // Pick the OTP digits out of the server message to auto-fill the pin view
        val otpString = (response!!.data as JsonObject).get("message").asString
        // The pattern is a run of five digits. A null result leaves the pin view unchanged, and
        // only a non-null match is written.
        val otp = Utils.findTextWithRegex(otpString, "\\d{5}")
        if (otp != null) {
            loginFragment.binding?.edtPinView?.setText(otp.toString())
        }
    }
}
