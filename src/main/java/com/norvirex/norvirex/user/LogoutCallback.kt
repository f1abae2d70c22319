/*
 * Handles the server's reply to a logout request by ending the local session whatever the outcome.
 * It dismisses the progress dialog, shows the server's message, wipes and reseeds stored
 * preferences, and sends the user to the login screen in a fresh task.
 */
package com.norvirex.norvirex.user

import android.app.ProgressDialog
import android.content.Intent
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.onboarding.LoginActivity
import io.castled.android.notifications.CastledNotifications

class LogoutCallback(private val progressDialog: ProgressDialog, val activity: UserProfileActivityKt) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(progressDialog)
        NorviRex.getApp().logoutUser()
        // Each branch only picks the text to show. The local logout below runs whether or not the
        // server call failed.
        if (error != null) {
            showBottomSuccessBar(activity, "",error.message)
        } else {
            showBottomSuccessBar(activity, "",response!!.jsonObject.optString("message"))

        }

        // clearAll runs first, so the writes that follow reset chosen keys to known values instead
        // of being erased. The theme key ends up as CLASSIC_NORVIREX.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).clearAll()
        PreferenceUtil.getInstance(activity, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putString("pref_news_feed_data", "")
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putString("key_app_version", "")
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger("key_eco_system_city_id", 0)
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .removePreference("sync_date_time")
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putString("app_base_theme", "CLASSIC_NORVIREX")
        NorviRex.getApp().logoutCurrentUser()
        val loginIntent = Intent(activity, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops the existing back stack, so Back from the login
        // screen cannot return to the profile screen.
        loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(loginIntent)

        CastledNotifications.logout()
    }

}
