/*
 * Handles the reply to the looking-for cities request: after closing the progress dialog it shows
 * any error in a bottom bar, or reads the city, type and ball_type arrays from the JSON body.
 * Cities go to setLocationData; types and ball types become FilterModel entries appended to
 * lookingTypeList and ballType, ticked when their id is among the comma-separated ids in
 * activity.filterValue. bindData is called only when the body is present.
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

class LookingForFilterCitiesCallback(val dialog: Dialog, val activity: FilterCommonActivity) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            showBottomErrorBar(activity, err.message)
        } else {
            try {
                val jsonObject = response!!.jsonObject
                Logger.d("getLookingForCitiesData onApiResponse: $jsonObject")

                if (jsonObject != null) {
                    val jArray = jsonObject.optJSONArray("city")
                    val lookingForJarray = jsonObject.optJSONArray("type")
                    val ballTypeArray = jsonObject.optJSONArray("ball_type")
                    activity.setLocationData(jArray)

                    // Lists are not cleared in this callback, so new entries are added after
                    // whatever lookingTypeList already holds; an absent or empty array adds
                    // nothing.
                    if (lookingForJarray != null && lookingForJarray.length() > 0) {
                        val len = lookingForJarray.length()
                        for (i in 0 until len) {
                            val model = FilterModel()
                            // The inner try catches JSONException per entry, so an entry is still
                            // added with whatever fields were set before the exception, and the
                            // loop goes on.
                            try {
                                model.id = lookingForJarray.optJSONObject(i).optString("type_id")
                                model.name = lookingForJarray.optJSONObject(i).optString("type")
                                // Besides id and name, each type keeps its type_label as
                                // labelValue.
                                model.labelValue = lookingForJarray.optJSONObject(i).optString("type_label")
                                // isCheck starts false and is only raised below, e.g.
                                // lookingTypeId "2,4" ticks type_id "4" but not "42".
                                model.isCheck = false
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            if (!Utils.isEmptyString(activity.filterValue?.lookingTypeId)) {
                                val selectedIds = activity.filterValue?.lookingTypeId?.split(",")
                                selectedIds?.let {
                                    if (it.contains(model.id)) {
                                        model.isCheck = true
                                    }
                                }
                            }
                            activity.lookingTypeList.add(model)
                        }

                        // Only the looking-for types are passed through getFinalSortedData; ball
                        // types keep the order of the array.
                        activity.lookingTypeList = activity.getFinalSortedData(activity.lookingTypeList)
                    }
                    if (ballTypeArray != null && ballTypeArray.length() > 0) {
                        val len = ballTypeArray.length()
                        for (i in 0 until len) {
                            val model = FilterModel()
                            try {
                                model.id = ballTypeArray.optJSONObject(i).optString("ball_type_id")
                                model.name = ballTypeArray.optJSONObject(i).optString("ball_type")
                                model.isCheck = false
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            // Ball types take their ticks from filterValue.ballTypes by exact id
                            // match.
                            if (!Utils.isEmptyString(activity.filterValue?.ballTypes)) {
                                val selectedIds = activity.filterValue?.ballTypes?.split(",")
                                selectedIds?.let {
                                    if (it.contains(model.id)) {
                                        model.isCheck = true
                                    }
                                }
                            }
                            activity.ballType.add(model)
                        }
                    }
                    // Sits inside the null check, so a reply without a body leaves the screen as
                    // it was.
                    activity.bindData()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
