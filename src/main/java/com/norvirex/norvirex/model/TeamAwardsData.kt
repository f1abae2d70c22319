/*
 * Holds one team award entry that Gson fills from the JSON keys named in each @SerializedName, and
 * that Android can carry between components as a Parcelable. Every field is nullable with a zero
 * or empty default, so a missing key keeps the default while an explicit JSON null sets null. The
 * parcel constructor and writeToParcel must visit the fourteen fields in one identical order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor sets the defaults below; the parcel constructor delegates to it
 * first and then overwrites every field.
 */
class TeamAwardsData() : Parcelable {

    @SerializedName("team_a_id")
    @Expose
    var teamA: Int? = 0
    @SerializedName("team_b_id")
    @Expose
    var teamB: Int? = 0

    @SerializedName("tournament_name")
    @Expose
    var tournamentName: String? = ""

    @SerializedName("won_team_id")
    @Expose
    var wonTeamId: Int? = 0

    @SerializedName("ball_type")
    @Expose
    var ballType: String? = ""

    @SerializedName("overs")
    @Expose
    var over: String? = ""

    @SerializedName("match_date_time")
    @Expose
    var matchDateTime: String? = ""

    @SerializedName("match_info")
    @Expose
    var matchInfo: String? = ""

    @SerializedName("is_runner_up")
    @Expose
    var isRunnerUp: Int? = 0

    @SerializedName("is_winner")
    @Expose
    var isWinner: Int? = 0

    @SerializedName("news_feed_id")
    @Expose
    var newsFeedId: String? = ""

    @SerializedName("total_likes")
    @Expose
    var totalLikes: Int? = 0

    @SerializedName("is_liked_by_user")
    @Expose
    var isLikedByUser: Int? = 0

    @SerializedName("share_message")
    @Expose
    var shareMessage: String? = ""

    constructor(parcel: Parcel) : this() {
        // readValue reads the type tag that writeValue stored, so a null written for any field
        // comes back as null; if this order drifts from writeToParcel, a String read into an Int
        // field fails at the cast.
        teamA = parcel.readValue(Int::class.java.classLoader) as Int?
        teamB = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentName = parcel.readValue(String::class.java.classLoader) as String?
        wonTeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        ballType = parcel.readValue(String::class.java.classLoader) as String?
        over = parcel.readValue(String::class.java.classLoader) as String?
        matchDateTime = parcel.readValue(String::class.java.classLoader) as String?
        matchInfo = parcel.readValue(String::class.java.classLoader) as String?
        isRunnerUp = parcel.readValue(Int::class.java.classLoader) as Int?
        isWinner = parcel.readValue(Int::class.java.classLoader) as Int?
        newsFeedId = parcel.readValue(String::class.java.classLoader) as String?
        totalLikes = parcel.readValue(Int::class.java.classLoader) as Int?
        isLikedByUser = parcel.readValue(Int::class.java.classLoader) as Int?
        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Adding a field means writing it at the same position here and in the parcel constructor, or
     * every later field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamA)
        parcel.writeValue(teamB)
        parcel.writeValue(tournamentName)
        parcel.writeValue(wonTeamId)
        parcel.writeValue(ballType)
        parcel.writeValue(over)
        parcel.writeValue(matchDateTime)
        parcel.writeValue(matchInfo)
        parcel.writeValue(isRunnerUp)
        parcel.writeValue(isWinner)
        parcel.writeValue(newsFeedId)
        parcel.writeValue(totalLikes)
        parcel.writeValue(isLikedByUser)
        parcel.writeValue(shareMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<TeamAwardsData> {
        override fun createFromParcel(parcel: Parcel): TeamAwardsData {
            return TeamAwardsData(parcel)
        }

        override fun newArray(size: Int): Array<TeamAwardsData?> {
            return arrayOfNulls(size)
        }
    }

}
