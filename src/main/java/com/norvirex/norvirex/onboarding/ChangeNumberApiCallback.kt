/*
 * Handles the server reply to a mobile-number change made from the OTP verification screen. On
 * failure it clears the pin view and shows the server message. On success it copies the new
 * mobile, country code and country id from the fragment's loginFlowData into the current user. It
 * then logs that user in again, writes it to the user table and saves the country id preference.
 * Finally it clears the sync timestamp, queues the metadata job and opens the next screen in a
 * fresh task, finishing the current activity.
 */
package com.norvirex.norvirex.onboarding

import android.app.Dialog
import android.content.Intent
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class ChangeNumberApiCallback(val dialog: Dialog, val loginFragment: LoginOTPVerificationFragment) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        // The dialog is hidden before this check, so it closes on both paths. An error empties the
        // typed code so it can be entered again.
        if (err != null) {
            loginFragment.binding?.edtPinView?.setText("")
            loginFragment.showError(true, "", err.message, null)
            return
        }

        Utils.hideKeyboard(loginFragment.requireActivity(),loginFragment.binding?.edtPinView)

        Logger.d("verify User otp: %s", response)
        try {
            // This JSONObject only checks that data parses. A JSONException skips the whole user
            // update, but the navigation after the catch still runs.
            JSONObject((response!!.data as JsonObject).toString())
            Utils.showToast(loginFragment.requireActivity(), "Mobile number updated successfully.", 2, true)

            val user = NorviRex.getApp().currentUser
            user.mobile = loginFragment.loginFlowData?.mobile
            user.countryCode = loginFragment.loginFlowData?.country?.countryCode
            // This needs loginFlowData and its country to be set. A null throws here, and the
            // JSONException handler below does not catch it.
            user.countryId = loginFragment.loginFlowData?.country?.pk_CountryId!!

            NorviRex.getApp().loginUser(user.toJson())
            NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, arrayOf(user.contentValue))
            PreferenceUtil.getInstance(loginFragment.requireActivity(), AppConstants.APP_PREF).putInteger("pref_country_id", loginFragment.loginFlowData?.country?.pk_CountryId!!)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val intent = if ("1".equals("1", ignoreCase = true)) {
            Intent(loginFragment.requireActivity(), AssociationMainActivity::class.java)
        } else {
            Utils.getIntentAfterLogin(loginFragment.requireActivity())!!
        }

        // The stored sync time is removed before the metadata job is queued.
        PreferenceUtil.getInstance(loginFragment.requireActivity(), AppConstants.APP_PREF).removePreference("sync_date_time")

        val metaDIntent = Intent(loginFragment.requireActivity(), MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueWork(loginFragment.requireActivity(), metaDIntent)
        // CLEAR_TASK together with NEW_TASK makes the started activity the root of a new task, so
        // the login screens leave the back stack. finish() then closes the current activity as
        // well.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        loginFragment.startActivity(intent)
        loginFragment.requireActivity().finish()
    }

}
