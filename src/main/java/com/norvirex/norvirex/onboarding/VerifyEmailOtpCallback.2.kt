package com.norvirex.norvirex.onboarding

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class VerifyEmailOtpCallback(
    private val dialog: Dialog,
    private val fragment: LoginWithMobileOrEmailFragment
) : CallbackAdapter() {

    /**
     * An error shows a message next to the email field and returns, so the success handling never
     * runs on failure.
     */
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("sign in response: %s", err.code)
            val msg = err.message
            fragment.showError(true, "", msg, fragment.binding?.edtEmail)
            return
        }
        Logger.d("sign in response: %s", response)
        fragment.handleLoginResponse(response!!, false, false)
    }

}
