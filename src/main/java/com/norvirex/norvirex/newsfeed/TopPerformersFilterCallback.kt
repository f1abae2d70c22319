/*
 * Parses the filter response for the top-performers screen into the activity's lists, then starts
 * its tab setup. loadFilters creates it with the progress dialog, which is dismissed first on
 * every path. An error is shown as a toast. On success, four arrays become FilterModel lists, the
 * default tennis and leather ids are recorded, the week and month lists are reversed, and
 * setupTabs runs last.
 */
package com.norvirex.norvirex.newsfeed

import android.app.Dialog

import app.logging.log.Logger
import app.shared.core.api.ApiCallback
import app.shared.library.utils.StringUtils
import app.shared.library.utils.ToastUtils

import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.Gson

import org.json.JSONException

class TopPerformersFilterCallback(private val dialog: Dialog?, private val activity: DailyTopPerformersActivityKt) : ApiCallback() {
    override fun onFilterResponse(err: ErrorResponse?, resp: BaseResponse?) {
        StringUtils.dismissDialog(dialog)
        // On error setupTabs is not called, so no pager is built.
        if (err != null) {
            Logger.d("err $err")
            ToastUtils.showToast(activity, err.message)
        } else {
            try {
                val data = resp!!.jsonObject
                Logger.d("getTopPerformersFilter: $data")
                val gson = Gson()
                // A missing key or empty array skips that group; optJSONArray returns null when
                // the key is absent.
                val hitChart = data.optJSONArray("tennis")
                if (hitChart != null && hitChart.length() > 0) {
                    for (i in 0 until hitChart.length()) {
                        val model = FilterModel()
                        // optString gives "" for a missing "text" or "value".
                        model.name = hitChart.optJSONObject(i).optString("text")
                        model.id = hitChart.optJSONObject(i).optString("value")
                        // Only is_default equal to 1 marks the default; a missing key reads as 0.
                        model.isCheck = hitChart.optJSONObject(i).optInt("is_default") == 1 //0 = false, 1 = true
                        activity.tennisFilters.add(model)

                        // If several entries are marked, the last one wins: defaults at index 0
                        // and 2 leave the id of entry 2.
                        if (model.isCheck) {
                            activity.tennisFilterId = model.id
                        }
                    }
                }

                val leather = data.optJSONArray("leather")
                if (leather != null && leather.length() > 0) {
                    for (i in 0 until leather.length()) {
                        val model = FilterModel()
                        model.name = leather.optJSONObject(i).optString("text")
                        model.id = leather.optJSONObject(i).optString("value")
                        model.isCheck = leather.optJSONObject(i).optInt("is_default") == 1 //0 = false, 1 = true
                        activity.leatherFilters.add(model)

                        if (model.isCheck) {
                            activity.leatherFilterId = model.id
                        }
                    }
                }


                // Week and month filters keep only their isCheck flag; no default id is stored for
                // them.
                val week = data.optJSONArray("week_filter")
                if (week != null && week.length() > 0) {
                    for (i in 0 until week.length()) {
                        val model = FilterModel()
                        model.name = week.optJSONObject(i).optString("text")
                        model.id = week.optJSONObject(i).optString("value")
                        model.isCheck = week.optJSONObject(i).optInt("is_default") == 1 //0 = false, 1 = true
                        activity.weekFilters.add(model)
                    }
                }


                val month = data.optJSONArray("month_filter")
                if (month != null && month.length() > 0) {
                    for (i in 0 until month.length()) {
                        val model = FilterModel()
                        model.name = month.optJSONObject(i).optString("text")
                        model.id = month.optJSONObject(i).optString("value")
                        model.isCheck = month.optJSONObject(i).optInt("is_default") == 1 //0 = false, 1 = true
                        activity.monthFilters.add(model)
                    }
                }

                // Both lists end up in reverse response order: [a, b, c] becomes [c, b, a].
                activity.weekFilters.reverse()
                activity.monthFilters.reverse()

                // Runs only after all four lists are filled, because loadTabData hands the lists
                // to the fragments.
                activity.setupTabs()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
