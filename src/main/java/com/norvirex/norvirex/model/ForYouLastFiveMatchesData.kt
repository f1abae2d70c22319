/*
 * Holds one match row of player statistics that Gson fills from snake_case JSON keys. The
 * Parcelable form writes all eleven fields with writeValue in a fixed order, and the parcel
 * constructor reads them back in that order. That order differs from the order the properties are
 * declared in, so the two methods must be kept in step with each other, not with the property
 * list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForYouLastFiveMatchesData() : Parcelable {

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null

    @SerializedName("team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("opposite_team_name")
    @Expose
    var oppositeTeamName: String? = null

    @SerializedName("runs")
    @Expose
    var runs: Int? = null

    @SerializedName("wickets")
    @Expose
    var wickets: Int? = null

    @SerializedName("ball_faced")
    @Expose
    var ballFaced: Int? = null

    @SerializedName("run_scored")
    @Expose
    var runScored: Int? = null

    @SerializedName("spell")
    @Expose
    var spell: String? = null

    /**
     * The date and time are kept as the raw JSON string and are not parsed here.
     */
    @SerializedName("match_date_time")
    @Expose
    var matchDateTime: String? = null

    /**
     * This value is stored as an Int, not a Boolean, exactly as it is delivered in the JSON.
     */
    @SerializedName("is_having_batting_state")
    @Expose
    var isHavingBattingState: Int? = null

    @SerializedName("is_having_bowling_state")
    @Expose
    var isHavingBowlingState: Int? = null

    /**
     * The read sequence, which starts with matchId and matchDateTime and ends with the bowling and
     * then batting state, mirrors writeToParcel line for line. Swapping any two reads would put
     * values into the wrong properties or fail the casts.
     */
    constructor(parcel: Parcel) : this() {
        // The cast as Int? accepts a null that was written, but throws if a value of another type
        // sits in this position.
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        matchDateTime = parcel.readValue(String::class.java.classLoader) as String?
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        oppositeTeamName = parcel.readValue(String::class.java.classLoader) as String?
        spell = parcel.readValue(String::class.java.classLoader) as String?
        runScored = parcel.readValue(Int::class.java.classLoader) as Int?
        ballFaced = parcel.readValue(Int::class.java.classLoader) as Int?
        wickets = parcel.readValue(Int::class.java.classLoader) as Int?
        runs = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingBowlingState = parcel.readValue(Int::class.java.classLoader) as Int?
        isHavingBattingState = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * writeValue stores a type tag with each value, including null, which is what lets nullable
     * Ints and Strings round-trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(matchId)
        parcel.writeValue(matchDateTime)
        parcel.writeValue(teamName)
        parcel.writeValue(oppositeTeamName)
        parcel.writeValue(spell)
        parcel.writeValue(runScored)
        parcel.writeValue(ballFaced)
        parcel.writeValue(wickets)
        parcel.writeValue(runs)
        parcel.writeValue(isHavingBowlingState)
        parcel.writeValue(isHavingBattingState)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForYouLastFiveMatchesData> {
        override fun createFromParcel(parcel: Parcel): ForYouLastFiveMatchesData {
            return ForYouLastFiveMatchesData(parcel)
        }

        override fun newArray(size: Int): Array<ForYouLastFiveMatchesData?> {
            return arrayOfNulls(size)
        }
    }
}
