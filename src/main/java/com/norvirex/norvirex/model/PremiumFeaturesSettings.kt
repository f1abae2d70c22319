/*
 * Holds a set of integer settings that Gson reads from JSON and Android components pass as a
 * Parcelable. All 21 properties are nullable Ints starting at 0, so a key absent from the JSON
 * leaves 0 while an explicit JSON null sets null, and code reading them can see either.
 * writeToParcel and the Parcel constructor handle the properties in declaration order, and CREATOR
 * rebuilds an instance for the framework. Adding a property means adding it at the same position
 * in the declarations, the constructor and writeToParcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumFeaturesSettings() : Parcelable {
    @Expose
    @SerializedName("player_with_this_badge_leaderboard")
    var playerWithThisBadgeLeaderboard: Int? = 0

    @Expose
    @SerializedName("boundary_tracker")
    var boundaryTracker: Int? = 0

    @Expose
    @SerializedName("analysis_match_scorecard")
    var analysisMatchScorecard: Int? = 0

    @Expose
    @SerializedName("scorecard_insights")
    var scorecardInsights: Int? = 0

    @Expose
    @SerializedName("save_player_filter")
    var savePlayerFilter: Int? = 0

    @Expose
    @SerializedName("blocker_follower")
    var blockerFollower: Int? = 0

    @Expose
    @SerializedName("popular_action")
    var popularAction: Int? = 0

    @Expose
    @SerializedName("career_level_wagon_wheel")
    var careerLevelWagonWheel: Int? = 0

    @Expose
    @SerializedName("ch_highlight")
    var chHighlight: Int? = 0

    @Expose
    @SerializedName("ch_highlight_free_video_count")
    var chHighlightFreeVideoCount: Int? = 0

    @Expose
    @SerializedName("team_partnership_leaderboard")
    var teamPartnershipLeaderboard: Int? = 0

    @Expose
    @SerializedName("player_stats_table_view")
    var playerStatsTableView: Int? = 0

    @Expose
    @SerializedName("player_stats")
    var playerStats: Int? = 0

    @Expose
    @SerializedName("is_team_head_to_head_insights_behind_paywall")
    var isTeamHeadToHeadInsightsBehindPaywall: Int? = 0

    @Expose
    @SerializedName("is_team_profile_filter")
    var isTeamProfileFilter: Int? = 0

    @Expose
    @SerializedName("is_player_profile_filter")
    var isPlayerProfileFilter: Int? = 0

    @Expose
    @SerializedName("is_tournament_profile_filter")
    var isTournamentProfileFilter: Int? = 0

    @Expose
    @SerializedName("tournament_leaderboard_team_filter")
    var tournamentLeaderboardTeamFilter: Int? = 0

    @Expose
    @SerializedName("tournament_leaderboard_player_matches")
    var tournamentLeaderboardPlayerMatches: Int? = 0

    @Expose
    @SerializedName("tournament_points_table_matches")
    var tournamentPointsTableMatches: Int? = 0

    @Expose
    @SerializedName("team_leaderboard")
    var teamLeaderboard: Int? = 0

    /**
     * Reads the 21 values by position, one for one with writeToParcel. Every value is an Int, so a
     * drifted order still passes the casts; boundaryTracker would silently take the value written
     * for analysisMatchScorecard. Int::class.java is the primitive int class, whose class loader
     * is null. readValue only needs a loader for types such as Parcelable, so Integer values
     * decode regardless.
     */
    constructor(parcel: Parcel) : this() {
        playerWithThisBadgeLeaderboard = parcel.readValue(Int::class.java.classLoader) as Int?
        boundaryTracker = parcel.readValue(Int::class.java.classLoader) as Int?
        analysisMatchScorecard = parcel.readValue(Int::class.java.classLoader) as Int?
        scorecardInsights = parcel.readValue(Int::class.java.classLoader) as Int?
        savePlayerFilter = parcel.readValue(Int::class.java.classLoader) as Int?
        blockerFollower = parcel.readValue(Int::class.java.classLoader) as Int?
        popularAction = parcel.readValue(Int::class.java.classLoader) as Int?
        careerLevelWagonWheel = parcel.readValue(Int::class.java.classLoader) as Int?
        chHighlight = parcel.readValue(Int::class.java.classLoader) as Int?
        chHighlightFreeVideoCount = parcel.readValue(Int::class.java.classLoader) as Int?
        teamPartnershipLeaderboard = parcel.readValue(Int::class.java.classLoader) as Int?
        playerStatsTableView = parcel.readValue(Int::class.java.classLoader) as Int?
        playerStats = parcel.readValue(Int::class.java.classLoader) as Int?
        isTeamHeadToHeadInsightsBehindPaywall = parcel.readValue(Int::class.java.classLoader) as Int?
        isTeamProfileFilter = parcel.readValue(Int::class.java.classLoader) as Int?
        isPlayerProfileFilter = parcel.readValue(Int::class.java.classLoader) as Int?
        isTournamentProfileFilter = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentLeaderboardTeamFilter = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentLeaderboardPlayerMatches = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentPointsTableMatches = parcel.readValue(Int::class.java.classLoader) as Int?
        teamLeaderboard = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * writeValue writes a type tag before each Int, or a null tag for a null property, which is
     * how the Parcel constructor gets null back instead of 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(playerWithThisBadgeLeaderboard)
        dest.writeValue(boundaryTracker)
        dest.writeValue(analysisMatchScorecard)
        dest.writeValue(scorecardInsights)
        dest.writeValue(savePlayerFilter)
        dest.writeValue(blockerFollower)
        dest.writeValue(popularAction)
        dest.writeValue(careerLevelWagonWheel)
        dest.writeValue(chHighlight)
        dest.writeValue(chHighlightFreeVideoCount)
        dest.writeValue(teamPartnershipLeaderboard)
        dest.writeValue(playerStatsTableView)
        dest.writeValue(playerStats)
        dest.writeValue(isTeamHeadToHeadInsightsBehindPaywall)
        dest.writeValue(isTeamProfileFilter)
        dest.writeValue(isPlayerProfileFilter)
        dest.writeValue(isTournamentProfileFilter)
        dest.writeValue(tournamentLeaderboardTeamFilter)
        dest.writeValue(tournamentLeaderboardPlayerMatches)
        dest.writeValue(tournamentPointsTableMatches)
        dest.writeValue(teamLeaderboard)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which matches this class
     * since it writes only Int values.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object named CREATOR compiles to a static CREATOR field holding this object.
     * That field is where the Android framework looks for the factory when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PremiumFeaturesSettings> {
        override fun createFromParcel(parcel: Parcel): PremiumFeaturesSettings {
            return PremiumFeaturesSettings(parcel)
        }

        override fun newArray(size: Int): Array<PremiumFeaturesSettings?> {
            return arrayOfNulls(size)
        }
    }
}
