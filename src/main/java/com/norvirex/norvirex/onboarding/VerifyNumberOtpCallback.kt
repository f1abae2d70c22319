/*
 * Handles the reply to verifying a mobile number and sending an OTP. Error code 17077 alone shows
 * a bottom bar whose OK action switches the login flow to email and rebuilds the fragment. Every
 * other error is shown against the mobile input layout. A successful reply goes to
 * handleLoginResponse with the isTrueCaller flag passed unchanged.
 */
package com.norvirex.norvirex.onboarding

import android.app.Dialog
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import java.util.Locale

class VerifyNumberOtpCallback(
    private val dialog: Dialog,
    private val fragment: LoginWithMobileOrEmailFragment,
    private val isTrueCaller: Boolean
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (!fragment.isAdded) return
        if (err != null) {
            Logger.d("sign in response: %s", err.code)
            if (err.code == 17077) {
                fragment.requireActivity().showBottomErrorBar(err.message, fragment.getString(R.string.btn_ok).uppercase(Locale.getDefault()), object : Flashbar.OnActionTapListener {
                    override fun onActionTapped(bar: Flashbar) {
                        bar.dismiss()
                        // The login type is changed before initData runs, so the fragment rebuilds
                        // itself for email login.
                        fragment.loginFlowData?.loginType = Utils.LoginType.EMAIL
                        fragment.initData()
                    }

                })
            }else{
                val msg = err.message
                fragment.showError(true, "", msg, fragment.binding?.layMobile)
            }

            // Returning here keeps error replies from reaching handleLoginResponse.
            return
        }
        Logger.d("sign in response: %s", response)
        fragment.handleLoginResponse(response, isTrueCaller, false)
    }

}
