/*
 * Handles the reply to a sign-in request that either checks a number through a Truecaller profile
 * or sends an SMS code, and on failure only shows the server message. On success it re-parses the
 * response data as an org.json object, copies flags from it into the fragment's login flow data,
 * and mirrors two of them into preferences. The Truecaller path then signs the user in directly,
 * while the SMS path only prepares the PIN entry. A JSONException thrown during this work is
 * caught and printed, and the remaining steps are skipped.
 */
package com.norvirex.norvirex.onboarding

import android.app.Dialog
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.truecaller.android.sdk.TrueProfile
import org.json.JSONException
import org.json.JSONObject

class VerifyNumberAndSendOtpCallback(
    private val dialog: Dialog,
    private val fragment: LoginOTPVerificationFragment,
    private val isTrueCaller: Boolean,
    private val profile: TrueProfile?
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (!fragment.isAdded) return
        if (err != null) {
            Logger.d("sign in response: %s", err.code)
            fragment.showError(true, "", err.message, null)
        } else {
            Logger.d("sign in response: %s", response)
            val jo = response!!.data as JsonObject
            try {
                // Re-parsing the Gson object lets the opt getters supply defaults: a missing
                // is_new or is_pin reads as false and becomes 0, and a missing
                // is_refer_and_earn_start becomes 0.
                val jsonObject = JSONObject(jo.toString())

                fragment.loginFlowData?.apply {
                    isNewUser = if (jsonObject.optBoolean("is_new")) 1 else 0
                }
                fragment.loginFlowData?.apply {
                    isCampainStart = jsonObject.optInt("is_refer_and_earn_start")
                }
                fragment.loginFlowData?.apply {
                    isPin = if (jsonObject.optBoolean("is_pin")) 1 else 0
                }

                // Both preferences are written as false when loginFlowData is null, so any earlier
                // value is replaced on every successful reply.
                PreferenceUtil.getInstance(
                    fragment.requireActivity(),
                    AppConstants.APP_PREF
                ).putBoolean(
                    "pref_is_set_pin",
                    fragment.loginFlowData != null && fragment.loginFlowData?.isPin != null
                            && fragment.loginFlowData?.isPin == 1
                )

                PreferenceUtil.getInstance(
                    fragment.requireActivity(),
                    AppConstants.APP_PREF
                ).putBoolean(
                    "key_is_first_time_user",
                    fragment.loginFlowData != null && fragment.loginFlowData?.isNewUser != null
                            && fragment.loginFlowData?.isNewUser == 1
                )

                if (isTrueCaller) {
                    val jo = response.data as JsonObject
                    // Adding the token changes the response data itself, so both loginUser on the
                    // next line and User.fromJson see access_token.
                    jo.addProperty("access_token", response.accessToken)

                    NorviRex.getApp().loginUser(response.data as JsonObject)
                    val mobileNo = jsonObject.optString("mobile")
                    fragment.loginFlowData?.apply {
                        countryCode = jsonObject.optString("country_code")
                    }
                    val user = User.fromJson(jo)

                    NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.contentValue)
                    Utils.logUserData(fragment.requireActivity())

                    val isNewUser = fragment.loginFlowData?.isNewUser
                    if (fragment.loginFlowData != null && isNewUser != null && isNewUser == 1) {
                        NorviRex.getApp().storeTrueProfile(profile)

                        var playerIds = PreferenceUtil.getInstance(
                            fragment.requireActivity(),
                            AppConstants.APP_PREF
                        ).getString("my_player_ids")
                        // my_player_ids holds a comma-separated list, and the id is appended only
                        // when absent: "" becomes "42", "7" becomes "7,42", and "7,42" is left
                        // unchanged. Splitting an empty string yields one empty entry, so the
                        // empty case is handled on its own to avoid a leading comma.
                        if (!playerIds.split(",").contains("${user.userId}")) {
                            if (playerIds.equals("", true)) {
                                playerIds = "${user.userId}"
                            } else {
                                playerIds = "$playerIds,${user.userId}"
                            }
                            PreferenceUtil.getInstance(
                                fragment.requireActivity(),
                                AppConstants.APP_PREF
                            ).putString(
                                "my_player_ids",
                                playerIds
                            )
                        }
                        // Only new Truecaller users go through syncData. It receives the device
                        // id, the country code with its plus sign removed ("+91" becomes "91"),
                        // and the stored country id. Returning users start the sync job instead.
                        fragment.syncData(
                            Utils.udid(fragment.requireActivity()),
                            null,
                            null,
                            null,
                            user.countryCode.replace("+", ""),
                            PreferenceUtil.getInstance(
                                fragment.requireActivity(),
                                AppConstants.APP_PREF
                            ).getInteger("pref_country_id")
                        )
                    } else {
                        fragment.startSyncServiceJob()
                    }
                } else {
                    // Pre-fill the pin view with a 5-digit code found in the message
                    val code =
                        Utils.findTextWithRegex(jo.get("message").asString, "\\d{5}")
                    // When no five-digit run is found, the code is null and the PIN field keeps
                    // its current text.
                    code?.let { fragment.binding?.edtPinView?.setText(it) }
                    fragment.loginFlowData?.apply {
                        // Records that this sign-in went through the SMS code path rather than
                        // Truecaller.
                        isTrueCaller = 0
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
