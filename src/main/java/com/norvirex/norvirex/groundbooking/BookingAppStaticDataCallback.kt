/*
 * Receives the booking app's static data and passes it to whichever of two screens built the
 * callback. The private constructor, reached only through the two public ones, leaves exactly one
 * of the two activity fields non-null. For the ground list it stores only the contact number and
 * the ground-owner flag. For the review screen it keeps the whole JSON object and renders the
 * terms text as HTML. It then rebuilds the reject and cancel reason lists as unchecked FilterModel
 * entries, and either fetches booking details or fills the screen from data it already has.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.text.Html
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger

class BookingAppStaticDataCallback private constructor(
    val dialog: Dialog,
    private val reviewActivity: ReviewBookGroundDetailsActivity?,
    private val listActivity: BookAGroundListActivityKt?
) : CallbackAdapter() {

    constructor(dialog: Dialog, activity: ReviewBookGroundDetailsActivity) : this(dialog, activity, null)

    constructor(dialog: Dialog, activity: BookAGroundListActivityKt) : this(dialog, null, activity)

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The ground list reads only its contact number and owner flag from the static data.
        if (listActivity != null) {
            onListResponse(listActivity, err, response)
            return
        }
        // This cannot be null, because listActivity is null only when the review-screen
        // constructor was used, and that constructor sets reviewActivity.
        val activity = reviewActivity!!
        Utils.hideProgress(dialog)
        err?.let {
            Logger.d("getBookingAppStaticData err $err")
            showBottomErrorBar(activity, err.message)
            return
        }

        Logger.d("getBookingAppStaticData ${response?.jsonObject}")
        activity.jsonObject = response?.jsonObject

        activity.binding.tvTermsAndConditions.setText(Html.fromHtml(
            activity.jsonObject?.optString("terms_condition_text")
        ))
        val rejectReason = activity.jsonObject?.optJSONArray("reject_reason_data")
        val cancelReasonUser = activity.jsonObject?.optJSONArray("cancel_reason_user_data")
        val cancelReasonOwner = activity.jsonObject?.optJSONArray("cancel_reason_owner_data")

        // The lists are cleared before they are refilled, so a repeated response does not
        // duplicate reasons.
        activity.rejectReasons.clear()
        activity.userCancelReasons.clear()
        activity.ownerCancelReasons.clear()

        // Each entry becomes one FilterModel; a missing id or text key becomes an empty string
        // through optString.
        if (rejectReason != null && rejectReason.length() > 0) {
            for (i in 0 until rejectReason.length()) {
                val reason = FilterModel()
                reason.id = rejectReason.optJSONObject(i).optString("id")
                reason.name = rejectReason.optJSONObject(i).optString("text")
                reason.isCheck = false
                activity.rejectReasons.add(reason)
            }
        }

        if (cancelReasonUser != null && cancelReasonUser.length() > 0) {
            for (i in 0 until cancelReasonUser.length()) {
                val reason = FilterModel()
                reason.id = cancelReasonUser.optJSONObject(i).optString("id")
                reason.name = cancelReasonUser.optJSONObject(i).optString("text")
                reason.isCheck = false
                activity.userCancelReasons.add(reason)
            }
        }

        if (cancelReasonOwner != null && cancelReasonOwner.length() > 0) {
            for (i in 0 until cancelReasonOwner.length()) {
                val reason = FilterModel()
                reason.id = cancelReasonOwner.optJSONObject(i).optString("id")
                reason.name = cancelReasonOwner.optJSONObject(i).optString("text")
                reason.isCheck = false
                activity.ownerCancelReasons.add(reason)
            }
        }

        // Elvis binds tighter than the comparison, so this reads as (userBookingId ?: 0) > 0. A
        // null id counts as 0 and goes to setData, while an id of 42 fetches booking details.
        if (activity.userBookingId ?: 0 > 0) {
            activity.getBookingDetails()
        } else {
            activity.setData()
        }
    }

    private fun onListResponse(activity: BookAGroundListActivityKt, err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        err?.let {
            Logger.d("getBookingAppStaticData err $err")
            showBottomErrorBar(activity, err.message)
            return
        }
        Logger.d("getBookingAppStaticData ${response?.jsonObject}")
        // A success without a JSON object leaves both fields unchanged.
        val jsonObject = response?.jsonObject ?: return
        activity.contactUsMobile = jsonObject.optString("contact_us_mobile")
        // The flag is true only for the value 1; a missing key reads as 0 and gives false.
        activity.isGroundOwner = jsonObject.optInt("is_ground_owner") == 1
    }
}
