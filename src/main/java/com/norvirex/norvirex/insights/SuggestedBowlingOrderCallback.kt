/*
 * Handles the reply to the suggested bowling order request. After hiding the progress dialog, it
 * parses the data object into suggestedBowlingOrder. It then reads graph_data from the raw
 * response and builds one flat section list per team in the activity. For every key in the order's
 * graphConfig, each list gets a header section followed by one row per bowler listed under that
 * key, or a single placeholder row when there are none. The activity renders these lists through
 * setSuggestedBowlingOrderData and then applies the lock view. On error, or when there are no
 * keys, the bowling order card is hidden.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SuggestedBowlingOrder
import com.norvirex.norvirex.model.SuggestedBowlingOrderData
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject

class SuggestedBowlingOrderCallback(
    private val dialog: Dialog,
    private val activity: LiveMatchInsightsActivityKt
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        if (err != null) {
            Logger.d("err $err")
            // A failed request hides the whole bowling order card.
            activity.binding.cardBowlingOrder.visibility = View.GONE
        } else {
            activity.gson = Gson()
            val jsonData = response?.data as JsonObject

            Logger.d("get_live_suggested_bowling_order_insights $jsonData")

            activity.suggestedBowlingOrder =
                activity.gson.fromJson(
                    jsonData.toString(),
                    SuggestedBowlingOrder::class.java
                )

            // graph_data is taken from the response's JSONObject form rather than from the
            // Gson-parsed data, so the per-team values here are org.json objects and arrays.
            val graphData = response!!.getJsonObject().get("graph_data") as JSONObject
            val teamA = graphData.optJSONObject("team_a")
            val teamB = graphData.optJSONObject("team_b")

            // teamKeys fixes the section order, and both team lists follow the same keys.
            activity.teamKeys = activity.suggestedBowlingOrder.graphConfig!!.keys as ArrayList<String>?
            activity.teamASuggestedBowlerData = ArrayList()
            activity.teamBSuggestedBowlerData = ArrayList()

            if(activity.teamKeys!=null) {
                for (i in 0 until activity.teamKeys!!.size) {
                    val jsonData1 = teamA?.optJSONArray(activity.teamKeys!!.get(i))

                    // Every key adds a header first. For example, with keys k1 and k2, two bowlers
                    // under k1 and none under k2, the list becomes: header k1, bowler, bowler,
                    // header k2, placeholder, which is five entries.
                    activity.teamASuggestedBowlerData!!.add(SuggestedBowlingSection(true,activity.teamKeys!!.get(i)))

                    // A missing team_a object, a missing array for the key, or an empty array all
                    // fall through to the placeholder row.
                    if (jsonData1!=null && jsonData1!!.length() > 0) {
                        // Each array element is turned back into a JSON string and parsed by Gson
                        // into SuggestedBowlingOrderData.
                        for (j in 0 until jsonData1!!.length()) {
                            activity.teamASuggestedBowlerData!!.add(
                                SuggestedBowlingSection(
                                    activity.gson.fromJson(
                                        jsonData1!!.get(j).toString(),
                                        SuggestedBowlingOrderData::class.java
                                    )
                                )
                            )
                        }
                    } else {
                        // The placeholder row carries the no-suggested-player text with -1 as its
                        // second value.
                        activity.teamASuggestedBowlerData!!.add(
                            SuggestedBowlingSection(
                                SuggestedBowlingOrderData(
                                    activity.getString(R.string.no_suggested_player_for_position),
                                    -1
                                )
                            )
                        )
                    }
                }

                // Team B is built by the same steps from team_b, using the same keys, so both
                // lists have matching headers.
                for (i in 0 until activity.teamKeys!!.size) {
                    val jsonData1 = teamB?.optJSONArray(activity.teamKeys!!.get(i))

                    activity.teamBSuggestedBowlerData!!.add(SuggestedBowlingSection(true,activity.teamKeys!!.get(i)))

                    if (jsonData1!=null &&jsonData1!!.length() > 0) {
                        for (j in 0 until jsonData1!!.length()) {
                            activity.teamBSuggestedBowlerData!!.add(
                                SuggestedBowlingSection(
                                    activity.gson.fromJson(
                                        jsonData1!!.get(j).toString(),
                                        SuggestedBowlingOrderData::class.java
                                    )
                                )
                            )
                        }
                    } else {
                        activity.teamBSuggestedBowlerData!!.add(
                            SuggestedBowlingSection(
                                SuggestedBowlingOrderData(
                                    activity.getString(R.string.no_suggested_player_for_position),
                                    -1
                                )
                            )
                        )
                    }
                }

                // Rendering runs only after both team lists are complete.
                activity.setSuggestedBowlingOrderData()

                val lockView = activity.binding.viewBowlingOrderLock
                val lnrView = activity.binding.lnrBowlingOrderData

                activity.setLockView(lockView, lnrView, activity.suggestedBowlingOrder.graphConfig)
            }else{
                // With no keys there are no sections to show, so the card is hidden.
                activity.binding.cardBowlingOrder.visibility = View.GONE
            }
        }
    }
}
