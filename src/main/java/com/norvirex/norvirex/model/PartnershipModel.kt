/*
 * Carries one batting partnership: the team, the innings, both batters' ids, names, photos, runs
 * and balls, and the partnership totals, keyed for Gson by the JSON names in each annotation.
 * Building it from a JSONObject fills only the first batter's name, so every other field stays
 * null until set by Gson or by callers. The two batters are told apart by the A and B suffixes,
 * and each suffix pairs an id, a name, a photo and score fields.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class PartnershipModel(jsonObject: JSONObject) {
    @SerializedName("logo")
    @Expose
    var logo: String? = null

    @SerializedName("team_id")
    @Expose
    var teamId: Int? = null

    @SerializedName("team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("inning")
    @Expose
    var inning: Int? = null

    @SerializedName("player_a_id")
    @Expose
    var playerAId: Int? = null

    @SerializedName("player_b_id")
    @Expose
    var playerBId: Int? = null

    @SerializedName("player_a_name")
    @Expose
    var playerAName: String? = null

    @SerializedName("player_b_name")
    @Expose
    var playerBName: String? = null

    @SerializedName("profile_a_photo")
    @Expose
    var profileAPhoto: String? = null

    @SerializedName("profile_b_photo")
    @Expose
    var profileBPhoto: String? = null

    @SerializedName("player_a_balls")
    @Expose
    var playerABalls: Int? = null

    @SerializedName("player_b_balls")
    @Expose
    var playerBBalls: Int? = null

    @SerializedName("player_a_runs")
    @Expose
    var playerARuns: Int? = null

    @SerializedName("player_b_runs")
    @Expose
    var playerBRuns: Int? = null

    @SerializedName("total_runs")
    @Expose
    var totalRuns: Int? = null

    @SerializedName("total_balls")
    @Expose
    var totalBalls: Int? = null

    @SerializedName("player_a_score_runs")
    @Expose
    var playerAScoreRuns: Int? = null

    @SerializedName("player_a_score_balls")
    @Expose
    var playerAScoreBalls: Int? = null

    @SerializedName("player_b_score_runs")
    @Expose
    var playerBScoreRuns: Int? = null

    @SerializedName("player_b_score_balls")
    @Expose
    var playerBScoreBalls: Int? = null

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null

    init {
        // Reads the plain "name" key, not "player_a_name"; optString gives a default string
        // instead of null when the key is absent, so this field is never null after construction.
        playerAName = jsonObject.optString("name")
    }
}
