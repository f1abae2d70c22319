/*
 * Handles the server's reply to an academy-create request made from RegisterAcademyActivityKt. The
 * progress dialog is hidden first on every path. An error shows a bottom error bar. Success stores
 * the returned academy id on the activity, then either opens CoachesActivityKt with that id and
 * the activity's place, city, published and active values, or just closes the registration screen,
 * as the isNext flag given at construction decides.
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

class CreateAcademyApiCallback(private val progressDialog: ProgressDialog?, private val activity: RegisterAcademyActivityKt, private val isNext: Boolean) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(progressDialog)
        if (err != null) {
            showBottomErrorBar(activity, err.getMessage())
        } else {
            val jsonObject = response!!.jsonObject
            Logger.d("Response$jsonObject")
            // optInt yields 0 when coaching_center_id is missing or not numeric, so such a reply
            // ends in the finish-only branch below.
            activity.academyId = jsonObject.optInt("coaching_center_id")
            try {
                // Example: isNext true with id 42 opens the coaches screen, while isNext true with
                // id 0, or isNext false, only finishes.
                if (isNext && activity.academyId > 0) {
                    val intent = Intent(activity, CoachesActivityKt::class.java)
                    intent.putExtra("extra_academy_id", activity.academyId)
                    intent.putExtra("extra_place_id", activity.placeId)
                    intent.putExtra("city_id", activity.cityId)
                    intent.putExtra("extra_is_published", activity.isPublished)
                    intent.putExtra("extra_is_active", activity.isActive)
                    activity.startActivityForResult(intent, activity.RQ_ADD_COACH)
                    activity.finish()
                } else {
                    activity.finish()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
