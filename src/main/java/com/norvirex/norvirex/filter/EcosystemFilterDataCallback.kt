/*
 * Handles the reply to the ecosystem filter request: it closes the progress dialog, shows any
 * error in a bottom bar, and otherwise refills the activity's tournament, location, match type and
 * ball type lists from the JSON body before calling bindData. Tournaments and match types are
 * built here as FilterModel entries, ticked when their id is among the comma-separated ids in
 * activity.filterValue; locations and ball types are passed to the activity's own setters.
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

class EcosystemFilterDataCallback(
    val dialog: Dialog,
    val activity: FilterCommonActivity
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        if (err != null) {
            Logger.d("err $err")
            showBottomErrorBar(activity, err.message)
        } else {
            try {
                val jsonObject = response!!.jsonObject
                Logger.d("onApiResponse: $jsonObject")

                // Four lists are cleared before the body is read, so a null body still ends with
                // them empty when bindData runs.
                activity.matchTypes.clear()
                activity.tournamentList.clear()
                activity.ballType.clear()
                activity.locations.clear()
                if (jsonObject != null) {
                    var jArray = jsonObject.optJSONArray("tournaments")
                    if (jArray != null) {
                        val len = jArray.length()
                        for (i in 0 until len) {
                            val model = FilterModel()
                            model.id = jArray.optJSONObject(i).optString("tournament_id")
                            model.name = jArray.optJSONObject(i).optString("tournament_name")
                            // A tournamentIds value like "5,12" ticks ids "5" and "12" by exact
                            // match after splitting on commas.
                            if (!Utils.isEmptyString(activity.filterValue?.tournamentIds)) {
                                val selectedIds = activity.filterValue?.tournamentIds?.split(",")
                                selectedIds?.let {
                                    if (it.contains(model.id)) {
                                        model.isCheck = true
                                    }
                                }
                            }
                            activity.tournamentList.add(model)
                        }

                        // Sorting happens once, after every tournament is added, and the
                        // activity's list is replaced by the returned one.
                        activity.tournamentList = activity.getFinalSortedData(activity.tournamentList)
                    }
                    jArray = jsonObject.optJSONArray("locations")
                    activity.setLocationData(jArray)

                    // Match types read their id and name from match_type_id and match_type, not
                    // from id and text.
                    jArray = jsonObject.optJSONArray("match_types")
                    if (jArray != null) {
                        val len = jArray.length()
                        for (i in 0 until len) {
                            val model = FilterModel()
                            model.id = jArray.optJSONObject(i).optString("match_type_id")
                            model.name = jArray.optJSONObject(i).optString("match_type")
                            // An entry with id "-1" is left out; the others are ticked from
                            // filterValue.matchFormats.
                            if (!model.id.equals("-1", true)) {
                                if (!Utils.isEmptyString(activity.filterValue?.matchFormats)) {
                                    val selectedIds = activity.filterValue?.matchFormats?.split(",")
                                    selectedIds?.let {
                                        if (it.contains(model.id)) {
                                            model.isCheck = true
                                        }
                                    }
                                }
                                activity.matchTypes.add(model)
                            }
                        }
                    }

                    jArray = jsonObject.optJSONArray("ball_types")
                    activity.setBallTypeData(jArray)
                }

                // Runs after all parsing so the screen draws the refilled lists.
                activity.bindData()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
