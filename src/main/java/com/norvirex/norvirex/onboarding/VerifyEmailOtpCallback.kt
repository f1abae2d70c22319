/*
 * Handles the reply to email OTP verification for either the OTP screen or the email sign-in
 * screen. The two public constructors each set exactly one of those fragments. For the sign-in
 * screen the reply goes to handleLoginResponse. For the OTP screen it records whether the user is
 * new. A new user with a token, no name and a verified flag is logged in, saved and sent to
 * LoginProfileFragment, while other new users resume the app. An existing user has the pin and
 * campaign flags stored, is logged in and saved, and then the sync job is started.
 */
package com.norvirex.norvirex.onboarding

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class VerifyEmailOtpCallback private constructor(
    val dialog: Dialog,
    val loginFragment: LoginOTPVerificationFragment?,
    private val fragment: LoginWithMobileOrEmailFragment?
) : CallbackAdapter() {

    constructor(dialog: Dialog, loginFragment: LoginOTPVerificationFragment) : this(dialog, loginFragment, null)

    constructor(dialog: Dialog, fragment: LoginWithMobileOrEmailFragment) : this(dialog, null, fragment)

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The email sign-in screen is handled in onEmailSignInResponse.
        if (fragment != null) {
            onEmailSignInResponse(fragment, err, response)
            return
        }
        // fragment is null only through the OTP-screen constructor, which always sets
        // loginFragment.
        val loginFragment = this.loginFragment!!
        Utils.hideProgress(dialog)
        // This stops if the fragment is detached, since requireActivity below would throw.
        if (!loginFragment.isAdded) return
        if (err != null) {
            loginFragment.binding?.edtPinView?.setText("")
            loginFragment.showError(true, "", err.message, loginFragment.binding?.edtPinView?: null)
            return
        }
        Utils.hideKeyboard(loginFragment.requireActivity(), loginFragment.binding?.edtPinView)
        Logger.d("verify otp response: %s", response)
        try {
            // optBoolean yields false when is_new is absent, so a missing flag counts as an
            // existing user (0).
            loginFragment.loginFlowData?.isNewUser = if (response!!.jsonObject.optBoolean("is_new")) 1 else 0
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Logger.d("newUser ${loginFragment.loginFlowData?.isNewUser} emailAddress ${loginFragment.loginFlowData?.email}")
        Utils.logUserData(loginFragment.requireContext())

        if (loginFragment.loginFlowData?.isNewUser != null && loginFragment.loginFlowData?.isNewUser == 1) {
            try {
                val json = response!!.jsonObject
                // && binds tighter than ||. So the app resumes when the token is empty, or a name
                // is already present, or neither verification flag equals 1. Example: a token, an
                // empty name and is_email_verified 1 continue to the profile screen. The same
                // reply with a non-empty name resumes the app.
                if (Utils.isEmptyString(response.accessToken) || !Utils.isEmptyString(json.optString("name")) || json.optInt("is_verified") != 1 && json.optInt("is_email_verified") != 1) {
                    loginFragment.resumeApp(loginFragment.progressDialog)
                    return
                }
                val jsonObject = response.data as JsonObject
                // This adds the token into response.data itself, so both User.fromJson and
                // loginUser below see it.
                jsonObject.addProperty("access_token", response.accessToken)
                val user = User.fromJson(jsonObject)
                NorviRex.getApp().loginUser(response.data as JsonObject)

                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, arrayOf(user.contentValue))

                try {
                    val loginProfileFragment: Fragment = LoginProfileFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("extra_login_data", loginFragment.loginFlowData)
                    loginProfileFragment.arguments = bundle
                    loginFragment.requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out).replace(R.id.layContainer, loginProfileFragment).commitAllowingStateLoss()
                } catch (e: Exception) {
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return
        }

        // This path is reached only when isNewUser is not 1. The token is added to the data object
        // before the User is built, just as on the new-user path.
        val jsonObject = response!!.data as JsonObject
        jsonObject.addProperty("access_token", response.accessToken)

        val user = User.fromJson(jsonObject)

        try {
            // optInt gives 0 when is_refer_and_earn_start is absent. optBoolean makes a missing
            // is_pin count as 0.
            loginFragment.loginFlowData?.isCampainStart = response.jsonObject.optInt("is_refer_and_earn_start")
            loginFragment.loginFlowData?.isPin = if (response.jsonObject.optBoolean("is_pin")) 1 else 0
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        //save for pin
        PreferenceUtil.getInstance(loginFragment.requireActivity(), AppConstants.APP_PREF).putBoolean("pref_is_set_pin", loginFragment.loginFlowData?.isPin != null && loginFragment.loginFlowData?.isPin == 1)
        // isNewUser is never 1 here because the new-user branch returned earlier, so this always
        // stores false.
        PreferenceUtil.getInstance(loginFragment.requireActivity(), AppConstants.APP_PREF).putBoolean("key_is_first_time_user", loginFragment.loginFlowData?.isNewUser != null && loginFragment.loginFlowData?.isNewUser == 1)

        NorviRex.getApp().loginUser(response.data as JsonObject)
        NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, arrayOf(user.contentValue))
        // The sync job starts only after the user is logged in and written to the database.
        loginFragment.startSyncServiceJob()
    }

    private fun onEmailSignInResponse(
        fragment: LoginWithMobileOrEmailFragment,
        err: ErrorResponse?,
        response: BaseResponse?
    ) {
        // Sign-in errors are shown against the email field, not the pin view.
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("sign in response: %s", err.code)
            val msg = err.message
            fragment.showError(true, "", msg, fragment.binding?.edtEmail)
            return
        }
        Logger.d("sign in response: %s", response)
        // On success, response must be non-null. It is passed on with both flags false.
        fragment.handleLoginResponse(response!!, false, false)
    }
}
