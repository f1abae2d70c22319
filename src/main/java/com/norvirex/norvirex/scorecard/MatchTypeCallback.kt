/*
 * Routes the user to the screen that fits a match's current state, as reported by a match-type API
 * call. The integer "type" picks the branch (1, 2 or 3; any other value does nothing), and
 * isInsight chooses between an insights activity and the regular scoreboard or info screen.
 * isRedirect decides whether the current UpcomingMatchInfoActivityKt stays on the back stack. For
 * type 2 it also decides whether a new info screen opens or the current one reloads in place.
 * Errors are only logged, and no progress dialog is touched.
 */
package com.norvirex.norvirex.scorecard

import android.content.Intent

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class MatchTypeCallback(
    val isInsight: Boolean,
    private val activity: UpcomingMatchInfoActivityKt,
    private val matchId: Int,
    private val isRedirect: Boolean
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

        if (err != null) {
            Logger.d("err $err")
            return
        }

        Logger.d(response.toString())

        val jsonObject =
            response!!.data as JsonObject
        Logger.d("JSON match Type$jsonObject")
        try {
            val type = JSONObject(jsonObject.toString())
            // getInt throws JSONException if "type" is missing or not numeric; the catch prints
            // it, and no navigation happens.
            val matchType = type.getInt("type")
            NorviRex.getApp().currentUser
            when (matchType) {
                // Types 1 and 3 share the same shape: the insight path opens the live or past
                // insights screen, and the other path opens ScoreBoardActivity with identical
                // extras except showHeroes, which is false for 1 and true for 3.
                1 -> {
                    if (isInsight) {
                        val intent = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("pro_from_tag", "Feed")
                        activity.startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else {
                        val intent = Intent(activity, ScoreBoardActivity::class.java)
                        intent.putExtra("showHeroes", false)
                        intent.putExtra("fromMatch", true)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_from_notification", true)
                        activity.startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                        // When isRedirect is false, the current info screen is finished, so
                        // pressing back from the scoreboard skips it.
                        if (!isRedirect)
                            activity.finish()

                    }
                }

                2 -> {

                    if (isInsight) {
                        val intent = Intent(activity, UpcomingMatchInsightsActivityKt::class.java)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("pro_from_tag", "Feed")
                        activity.startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)

                    } else {
                        // With isRedirect, a new UpcomingMatchInfoActivityKt is stacked on top. It
                        // is keyed by "matchId", not the "match_id" used by the other intents.
                        // Without isRedirect, the current activity simply reloads its own data
                        // through getUpcomingMatchInfo.
                        if(isRedirect){
                            val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                            intent.putExtra("matchId", matchId)
                            intent.putExtra("from_notification", false)
                            activity.startActivity(intent)
                            Utils.activityChangeAnimationSlide(activity, true)

                        }else{
                            activity.getUpcomingMatchInfo()

                        }

                    }
                }

                3 -> {
                    if (isInsight) {
                        val intent = Intent(activity, PastMatchInsightActivityKT::class.java)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("pro_from_tag", "Feed")
                        activity.startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else {
                        val intent = Intent(activity, ScoreBoardActivity::class.java)
                        intent.putExtra("showHeroes", true)
                        intent.putExtra("fromMatch", true)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_from_notification", true)
                        activity.startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                        if (!isRedirect)
                            activity.finish()


                    }
                }

                else -> {

                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
