/*
 * Handles the reply to OTP verification in the reset-pin flow. An error clears the pin view and
 * shows the server message. On success it shows the reply's message in a bottom bar and stores the
 * returned user_id in loginFlowData. It then replaces the container with LoginSetPinFragment,
 * passing loginFlowData under extra_login_data so the next screen receives the updated id.
 */
package com.norvirex.norvirex.onboarding

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class ResetPinApiCallback(val dialog: Dialog, val loginFragment: LoginOTPVerificationFragment) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            loginFragment.binding?.edtPinView?.setText("")
            loginFragment.showError(true, "", err.message, loginFragment.binding?.edtPinView?:null)
            return
        }

        Logger.d("verify User otp: %s", response)

        Utils.hideKeyboard(loginFragment.requireActivity(),loginFragment.binding?.edtPinView?:null)
        try {

            val jsonObject = JSONObject((response!!.data as JsonObject).toString())
            loginFragment.requireActivity().showBottomSuccessBar("", jsonObject.optString("message"))

            // optInt returns 0 when user_id is missing or not a number, so loginFlowData can carry
            // 0 as the id.
            loginFragment.loginFlowData?.userId = jsonObject.optInt("user_id")

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This runs even when parsing failed above, so the set-pin screen opens with whatever
        // userId loginFlowData already held. Any exception during the transaction is swallowed,
        // and the current screen stays.
        try {
            val loginSetMPinFragment: Fragment = LoginSetPinFragment()
            val bundle = Bundle()
            bundle.putParcelable("extra_login_data", loginFragment.loginFlowData)
            loginSetMPinFragment.arguments = bundle
            // commitAllowingStateLoss lets the replace go through even after the activity has
            // saved its state.
            loginFragment.requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out).replace(R.id.layContainer, loginSetMPinFragment).commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

}
