/*
 * Handles the reply to the booking ground filter request: it closes the progress dialog, then
 * either shows the error in a bottom bar or rebuilds the activity's location, slot, price and
 * pitch type lists from the JSON body. Each list entry becomes a FilterModel whose isCheck is set
 * when its id appears in the matching comma-separated field of activity.filterValue, so earlier
 * choices stay ticked. The activity owns the lists; this callback clears and refills them and then
 * calls bindData so the screen draws the new contents.
 */
package com.norvirex.norvirex.filter

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger
import org.json.JSONException

class BookingAppGroundFilterDataCallback(
    val dialog: Dialog,
    val activity: FilterCommonActivity
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The progress dialog is hidden first so it closes on both the error and the success path.
        Utils.hideProgress(dialog)

        if (err != null) {
            Logger.d("getBookingAppGroundFilterData err $err")
            showBottomErrorBar(activity, err.message)
        } else {
            try {
                val jsonObject = response?.jsonObject
                Logger.d("getBookingAppGroundFilterData: $jsonObject")

                // The four lists are cleared before the null check, so a reply with no JSON body
                // leaves them empty and bindData below still redraws the screen.
                activity.locations.clear()
                activity.slots.clear()
                activity.prices.clear()
                activity.pitchTypes.clear()
                if (jsonObject != null) {
                    var jArray = jsonObject.optJSONArray("cities")
                    // Cities are handed to the activity's setLocationData rather than parsed here.
                    activity.setLocationData(jArray)

                    // slots
                    jArray = jsonObject.optJSONArray("slots")
                    if (jArray != null) {
                        val len = jArray.length()
                        for (i in 0 until len) {
                            val model = FilterModel()
                            model.id = jArray.optJSONObject(i).optString("id")
                            model.name = jArray.optJSONObject(i).optString("text")
                            // A selection string such as "3,7" is split on commas and compared
                            // element by element, so id "7" is ticked while "17" is not; parts are
                            // not trimmed, so "3, 7" would not match "7".
                            if (!Utils.isEmptyString(activity.filterValue?.slots)) {
                                val selectedIds = activity.filterValue?.slots?.split(",")
                                selectedIds?.let {
                                    if (it.contains(model.id)) {
                                        model.isCheck = true
                                    }
                                }
                            }
                            activity.slots.add(model)
                        }
                    }

                    // prices
                    jArray = jsonObject.optJSONArray("prices")
                    if (jArray != null) {
                        val len = jArray.length()
                        for (i in 0 until len) {
                            val model = FilterModel()
                            model.id = jArray.optJSONObject(i).optString("id")
                            model.name = jArray.optJSONObject(i).optString("text")
                            // Entries whose id is "-1" (compared ignoring case) are dropped from
                            // prices, unlike slots, which keep every entry.
                            if (!model.id.equals("-1", true)) {
                                if (!Utils.isEmptyString(activity.filterValue?.prices)) {
                                    val selectedIds = activity.filterValue?.prices?.split(",")
                                    selectedIds?.let {
                                        if (it.contains(model.id)) {
                                            model.isCheck = true
                                        }
                                    }
                                }
                                activity.prices.add(model)
                            }
                        }
                    }

                    // pitch types
                    jArray = jsonObject.optJSONArray("pitch_types")
                    if (jArray != null) {
                        val len = jArray.length()
                        for (i in 0 until len) {
                            val model = FilterModel()
                            model.id = jArray.optJSONObject(i).optString("id")
                            model.name = jArray.optJSONObject(i).optString("text")
                            // Same "-1" exclusion as for prices; remaining pitch types take their
                            // ticks from filterValue.pitchTypeIds.
                            if (!model.id.equals("-1", true)) {
                                if (!Utils.isEmptyString(activity.filterValue?.pitchTypeIds)) {
                                    val selectedIds = activity.filterValue?.pitchTypeIds?.split(",")
                                    selectedIds?.let {
                                        if (it.contains(model.id)) {
                                            model.isCheck = true
                                        }
                                    }
                                }
                                activity.pitchTypes.add(model)
                            }
                        }
                    }
                }

                // bindData runs after all lists are refilled, including when the body was null.
                activity.bindData()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
