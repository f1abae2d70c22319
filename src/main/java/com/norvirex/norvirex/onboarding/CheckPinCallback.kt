/*
 * Handles the reply to the check of whether the user has a PIN, then picks the next login step.
 * The shared loginFlowData on the fragment carries the result forward. When a PIN exists, the
 * mobile number, email, user id and name go into that data, and it is handed to
 * LoginWithPinFragment. Otherwise the fragment starts sending an OTP by one of three routes:
 * captcha first, mobile directly, or email. Errors only show the server message.
 */
package com.norvirex.norvirex.onboarding

import android.app.Dialog
import android.os.Bundle
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Country
import com.orhanobut.logger.Logger
import org.json.JSONException

class CheckPinCallback(private val dialog: Dialog, private val fragment: LoginWithMobileOrEmailFragment) :
    CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The progress dialog is hidden before the isAdded check, so it is dismissed even when the
        // reply arrives after the fragment has left.
        Utils.hideProgress(dialog)
        // A detached fragment has no activity, and requireActivity would throw, so the reply is
        // dropped here.
        if (!fragment.isAdded) return
        if (err != null) {
            Logger.d("sign in response: %s", err.code)
            val msg = err.message
            fragment.showError( true, "", msg, null)
        } else {
            Utils.hideKeyboard(fragment.requireActivity(), fragment.binding?.edtMobileNumber)
            try {
                Logger.d("checkUserHavingPinSetOrNot " + response!!.jsonObject)
                val data = response.jsonObject
                // optInt returns 0 when is_pin_set is missing, so a reply without the field takes
                // the OTP branch below.
                fragment.loginFlowData?.isPin = data.optInt("is_pin_set")
                if (data.optInt("is_pin_set") == 1) {
                    try {
                        val currentFragment = LoginWithPinFragment()
                        val bundle = Bundle()
                        // The typed mobile and email are copied in before the data is parceled, so
                        // the PIN screen receives the values current at this moment.
                        fragment.loginFlowData?.mobile = fragment.binding?.edtMobileNumber?.text.toString()
                        fragment.loginFlowData?.email = fragment.binding?.edtEmail?.text.toString()
                        fragment.loginFlowData?.userId = data.optInt("user_id")
                        fragment.loginFlowData?.userName = data.optString("name")
                        bundle.putParcelable("extra_login_data", fragment.loginFlowData)
                        currentFragment.arguments = bundle
                        // The PIN screen replaces layContainer and is added to the back stack, so
                        // Back returns here. commitAllowingStateLoss avoids an exception if the
                        // activity state was already saved.
                        fragment.requireActivity().supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.activity_start_in, R.anim.activity_start_out,
                                R.anim.activity_end_in, R.anim.activity_end_out
                            )
                            .replace(R.id.layContainer, currentFragment).addToBackStack("pinLogin")
                            .commitAllowingStateLoss()
                    } catch (e: Exception) {
                    }
                } else {
                    // This flag is set before any OTP route runs, including the captcha route,
                    // which sends later.
                    fragment.isCallSendOtp = true
                    if (fragment.loginFlowData?.loginType == Utils.LoginType.MOBILE) {
                        var isCaptchaEnable = false
                        // Captcha is used only when a country is set and its isCaptchaEnabled
                        // equals 1. A null country sends the OTP directly.
                        if (fragment.loginFlowData?.country != null) {
                            val country: Country? = fragment.loginFlowData?.country
                            isCaptchaEnable = country?.isCaptchaEnabled == 1
                        }
                        if (isCaptchaEnable) {
                            fragment.showCaptchaDialog()
                        } else {
                            fragment.verifyNumberAndSendOtp(false, null, null)
                        }
                    } else {
                        // Any login type other than MOBILE, including null, goes to the email
                        // route.
                        fragment.verifyEmailAndSendOtp()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

}
