/*
 * Handles the server's reply to an academy-update request from RegisterAcademyActivityKt. After
 * hiding the progress dialog it shows a bottom error bar on failure. On success it toasts the
 * server's message, then, when isNext is set, opens CoachesActivityKt with the activity's current
 * academy id, place, city, published and active values, and otherwise finishes the screen.
 */
package com.norvirex.norvirex.booking

import android.app.ProgressDialog
import android.content.Intent

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import kotlin.jvm.internal.Ref

import org.json.JSONException

class UpdateAcademyApiCallback(private val progressDialog: ProgressDialog?, private val activity: RegisterAcademyActivityKt, private val isNext: Boolean) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(progressDialog)
        if (err != null) {
            showBottomErrorBar(activity, err.getMessage())
        } else {
            val jsonObject = response!!.jsonObject
            Logger.d("Response$jsonObject")
            // optString gives an empty string when the reply has no message, so the toast is then
            // shown without text.
            Utils.showToast(activity, jsonObject.optString("message"), 2, false)

            try {
                // Unlike the create reply, the academy id here is neither read from the response
                // nor checked, and the registration screen stays open after the coaches screen is
                // launched.
                if (isNext) {
                    val intent = Intent(activity, CoachesActivityKt::class.java)
                    intent.putExtra("extra_academy_id", activity.academyId)
                    intent.putExtra("extra_place_id", activity.placeId)
                    intent.putExtra("city_id", activity.cityId)
                    intent.putExtra("extra_is_published", activity.isPublished)
                    intent.putExtra("extra_is_active", activity.isActive)
                    activity.startActivityForResult(intent, activity.RQ_ADD_COACH)
                } else {
                    activity.finish()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
