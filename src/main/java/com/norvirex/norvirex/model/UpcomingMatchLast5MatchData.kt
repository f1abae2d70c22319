/*
 * Holds one past match as Gson reads it from JSON: both teams' ids, names, logos, scores and
 * overs, plus the winner id, ground and result text. It can be carried in a Parcel. All sixteen
 * fields go through writeValue and readValue, so reading has to follow the exact order used for
 * writing.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchLast5MatchData() : Parcelable {
    /**
     * The id fields start at 0 and the text fields start at "" instead of null. These defaults
     * only hold for an instance made with the no-arg constructor. The Parcel constructor replaces
     * them with whatever was written, including null.
     */
    @Expose
    @SerializedName("team_a_id")
    var teamAId: Int? = 0

    @Expose
    @SerializedName("team_b_id")
    var teamBId: Int? = 0

    @Expose
    @SerializedName("won_team_id")
    var wonTeamId: Int? = 0

    @Expose
    @SerializedName("match_id")
    var matchId: Int? = 0

    @Expose
    @SerializedName("team_a_name")
    var teamAName: String? = ""

    @Expose
    @SerializedName("team_a_logo")
    var teamALogo: String? = ""

    @Expose
    @SerializedName("team_b_name")
    var teamBName: String? = ""

    @Expose
    @SerializedName("team_b_logo")
    var teamBLogo: String? = ""

    @Expose
    @SerializedName("team_a_score")
    var teamAScore: String?=""

    @Expose
    @SerializedName("team_a_over_played")
    var teamAOverPlayed: String?=""

    @Expose
    @SerializedName("team_b_score")
    var teamBScore: String?=""

    @Expose
    @SerializedName("team_b_over_played")
    var teamBOverPlayed: String?=""

    @Expose
    @SerializedName("ground_name")
    var groundName: String?=""

    /**
     * Declared after groundName. The Parcel code keeps this same position, between groundName and
     * result.
     */
    @Expose
    @SerializedName("ground_id")
    var groundId: Int?=0

    @Expose
    @SerializedName("result")
    var result: String?=""

    @Expose
    @SerializedName("overs")
    var overs: String?=""

    /**
     * Eight values in a row are Strings (teamAName through teamBOverPlayed). Swapping two of them
     * here, such as a score and its overs, would not raise an error, just show the wrong data.
     * Keep this list in the same sequence as writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        teamAId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamBId = parcel.readValue(Int::class.java.classLoader) as Int?
        wonTeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        teamALogo = parcel.readValue(String::class.java.classLoader) as String?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        teamBLogo = parcel.readValue(String::class.java.classLoader) as String?
        teamAScore = parcel.readValue(String::class.java.classLoader) as String?
        teamAOverPlayed = parcel.readValue(String::class.java.classLoader) as String?
        teamBScore = parcel.readValue(String::class.java.classLoader) as String?
        teamBOverPlayed = parcel.readValue(String::class.java.classLoader) as String?
        groundName = parcel.readValue(String::class.java.classLoader) as String?
        groundId = parcel.readValue(Int::class.java.classLoader) as Int?
        result=parcel.readValue(String::class.java.classLoader) as String?
        overs=parcel.readValue(String::class.java.classLoader) as String?

    }

    /**
     * Field by field mirror of the Parcel constructor. Adding a field means adding it at the same
     * position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(teamAId)
        dest.writeValue(teamBId)
        dest.writeValue(wonTeamId)
        dest.writeValue(matchId)
        dest.writeValue(teamAName)
        dest.writeValue(teamALogo)
        dest.writeValue(teamBName)
        dest.writeValue(teamBLogo)
        dest.writeValue(teamAScore)
        dest.writeValue(teamAOverPlayed)
        dest.writeValue(teamBScore)
        dest.writeValue(teamBOverPlayed)
        dest.writeValue(groundName)
        dest.writeValue(groundId)
        dest.writeValue(result)
        dest.writeValue(overs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchLast5MatchData> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchLast5MatchData {
            return UpcomingMatchLast5MatchData(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchLast5MatchData?> {
            return arrayOfNulls(size)
        }
    }

}
