/*
 * Handles the reply to the match filter request: it closes the progress dialog, shows any error in
 * a bottom bar, or else clears eight activity lists and refills them from the JSON body. Cities,
 * teams, ball types, innings, tournaments and other options go to the activity's set…Data methods;
 * match statuses are built here, where the server's is_selected flag is used only while the user
 * has no saved status choice. bindData then redraws the screen.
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

class MatchFiltersCallback(val dialog: Dialog, val activity: FilterCommonActivity) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            showBottomErrorBar(activity, err.message)
        } else {
            try {
                val jsonObject = response!!.jsonObject
                Logger.d("onApiResponse: $jsonObject")
                if (jsonObject != null) {
                    // Clearing happens only inside the null check, so a reply without a body
                    // leaves the old lists in place while bindData still runs.
                    activity.matchTypes.clear()
                    activity.ballType.clear()
                    activity.status.clear()
                    activity.locations.clear()
                    activity.tournamentList.clear()
                    activity.othersList.clear()
                    activity.teamsList.clear()
                    activity.category.clear()

                    var jArray = jsonObject.optJSONArray("cities")
                    activity.setLocationData(jArray)

                    jArray = jsonObject.optJSONArray("teams")
                    activity.setTeamsData(jArray)

                    jArray = jsonObject.optJSONArray("ball_type")
                    activity.setBallTypeData(jArray)

                    // The "inning" array feeds the match type list through setMatchTypeData.
                    jArray = jsonObject.optJSONArray("inning")
                    activity.setMatchTypeData(jArray)

                    jArray = jsonObject.optJSONArray("tournaments")
                    activity.setTournamentData(jArray)

                    jArray = jsonObject.optJSONArray("other")
                    activity.setOtherData(jArray)

                    jArray = jsonObject.optJSONArray("match_status")
                    if (jArray != null && jArray.length() > 0) {
                        val len = jArray.length()
                        for (i in 0 until len) {
                            val jsonObject1 = jArray.optJSONObject(i)
                            val model = FilterModel()
                            try {
                                model.name = jsonObject1.optString("match_status_name")
                                model.id = jsonObject1.optString("match_status_id")
                                // With no saved statusIds, the default tick comes from the server:
                                // is_selected 1 ticks the entry, while any other value or a
                                // missing key, which optInt reads as 0, leaves it unticked.
                                if (Utils.isEmptyString(activity.filterValue?.statusIds)) {
                                    model.isCheck = jsonObject1.optInt("is_selected") == 1
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            // With saved statusIds such as "1,3", the server flag is ignored and
                            // only ids "1" and "3" are ticked.
                            if (!Utils.isEmptyString(activity.filterValue?.statusIds)) {
                                val selectedIds = activity.filterValue?.statusIds?.split(",")
                                selectedIds?.let {
                                    if (it.contains(model.id)) {
                                        model.isCheck = true
                                    }
                                }
                            }
                            activity.status.add(model)
                        }
                    }
                }
                // Runs whether or not the body was present.
                activity.bindData()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
