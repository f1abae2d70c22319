/*
 * Opens the right screen for a match after a request reports the match's type. The "type" field in
 * the response data selects live (1), upcoming (2) or past (3) matches. isInsight chooses between
 * the insight screens and the scorecard or info screens. Each branch starts its activity with
 * matchId and branch-specific extras, then plays the slide transition. Errors and JSON parse
 * failures only log, and any type outside 1–3 opens nothing.
 */
package com.norvirex.norvirex

import android.content.Intent

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class GotoMatchTypeCallback(val isInsight: Boolean, val activity: GlobalSearchActivityV1, val matchId: Int) :
    CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("err $err")
            return
        }
        // Expects a non-null response whose data is a Gson JsonObject. Any other shape throws
        // here, outside the JSONException catch below.
        val jsonObject = response!!.data as JsonObject
        Logger.d("JSON match Type$jsonObject")
        try {
            // Converts the Gson tree to org.json through its string form. A missing or non-numeric
            // "type" throws JSONException, which is caught below.
            val json = JSONObject(jsonObject.toString())
            val matchType = json.getInt("type")
            val norviRexClient = NorviRex.getApp().currentUser

            //1->live 2->upcoming 3->past matches
            when (matchType) {
                // The insight screens receive "match_id" plus the "pro_from_tag" origin. The
                // scorecard branch below passes showHeroes false for a live match.
                1 -> {
                    if (isInsight) {
                        val intent = Intent(
                            activity,
                            LiveMatchInsightsActivityKt::class.java
                        )
                        intent.putExtra(
                            "match_id",
                            matchId
                        )
                        intent.putExtra(
                            "pro_from_tag",
                            "PRO_LANDING_SEARCH"
                        )
                        activity.startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                    else {
                        val i = Intent(
                            activity,
                            ScoreBoardActivity::class.java
                        )
                        i.putExtra("showHeroes", false)
                        i.putExtra("fromMatch", true)
                        i.putExtra("match_id", matchId)
                        i.putExtra("extra_from_notification", true)
                        activity.startActivity(i)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                }
                // The upcoming info screen reads its id under "matchId" and its origin flag under
                // "from_notification". Its keys differ from those used by the other screens.
                2 -> {
                    if (isInsight) {
                        val intent = Intent(
                            activity,
                            UpcomingMatchInsightsActivityKt::class.java
                        )
                        intent.putExtra(
                            "match_id",
                            matchId
                        )
                        intent.putExtra(
                            "pro_from_tag",
                            "PRO_LANDING_SEARCH"
                        )
                        activity.startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                    else {
                        val iLive = Intent(
                            activity,
                            UpcomingMatchInfoActivityKt::class.java
                        )
                        iLive.putExtra(
                            "matchId",
                            matchId
                        )
                        iLive.putExtra("from_notification", true)
                        activity.startActivity(iLive)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                }
                3 -> {
                    if (isInsight) {
                        val intent = Intent(
                            activity,
                            PastMatchInsightActivityKT::class.java
                        )
                        intent.putExtra(
                            "match_id",
                            matchId
                        )
                        intent.putExtra(
                            "pro_from_tag",
                            "PRO_LANDING_SEARCH"
                        )
                        activity.startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                    else {
                        val i = Intent(
                            activity,
                            ScoreBoardActivity::class.java
                        )
                        // Same scorecard extras as the live case, except showHeroes is true for a
                        // finished match.
                        i.putExtra("showHeroes", true)
                        i.putExtra("fromMatch", true)
                        i.putExtra("match_id", matchId)
                        i.putExtra("extra_from_notification", true)
                        activity.startActivity(i)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
