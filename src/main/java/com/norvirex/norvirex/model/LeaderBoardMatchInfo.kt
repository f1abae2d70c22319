/*
 * Holds a single leaderboard match entry (date, opponent name, score and match id) mapped from
 * JSON and made Parcelable. It has only the Parcel constructor, whose init block fills the fields
 * from the parcel in the same order writeToParcel emits them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeaderBoardMatchInfo constructor(parcel: Parcel) : Parcelable {
    @SerializedName("match_date")
    @Expose
    var date: String? = null
    @SerializedName("opponent_team_name")
    @Expose
    var teamName: String? = null
    @SerializedName("score")
    @Expose
    var score: String? = null
    @SerializedName("match_id")
    @Expose
    var matchId: Int = 0

    /**
     * Runs after the property initializers above, so the parcel values overwrite the null and 0
     * defaults.
     */
    init {
        date = parcel.readValue(String::class.java.classLoader) as String?
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        score = parcel.readValue(String::class.java.classLoader) as String?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(date)
        dest.writeValue(teamName)
        dest.writeValue(score)
        // matchId is a non-null Int, so writeValue always stores an Integer here, which is what
        // the init block's plain as Int cast needs to succeed.
        dest.writeValue(matchId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderBoardMatchInfo> {
        override fun createFromParcel(parcel: Parcel): LeaderBoardMatchInfo {
            return LeaderBoardMatchInfo(parcel)
        }

        override fun newArray(size: Int): Array<LeaderBoardMatchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
