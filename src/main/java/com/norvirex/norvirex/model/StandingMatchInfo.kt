/*
 * Carries one match result from a standings response, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. The writer and the reader both handle date, teamName, winBy,
 * matchId, isWon and wonTeamId in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StandingMatchInfo : Parcelable {

    /**
     * A secondary constructor body runs after the property initializers below, so the values read
     * here replace the defaults even though the declarations come later in the class.
     */
    constructor(parcel: Parcel) {
        date = parcel.readValue(String::class.java.classLoader) as String?
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        winBy = parcel.readValue(String::class.java.classLoader) as String?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int
        isWon = parcel.readValue(Int::class.java.classLoader) as Int
        wonTeamId = parcel.readValue(Int::class.java.classLoader) as Int
    }

    @SerializedName("match_date")
    @Expose
    var date: String? = null
    @SerializedName("opponent_team_name")
    @Expose
    var teamName: String? = null
    @SerializedName("win_by")
    @Expose
    var winBy: String? = null
    @SerializedName("match_id")
    @Expose
    var matchId: Int = 0
    @SerializedName("is_won")
    @Expose
    var isWon: Int = 0
    @SerializedName("won_team_id")
    @Expose
    var wonTeamId: Int = 0


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(date)
        dest.writeValue(teamName)
        dest.writeValue(winBy)
        dest.writeValue(matchId)
        dest.writeValue(isWon)
        dest.writeValue(wonTeamId)
    }

    companion object CREATOR : Parcelable.Creator<StandingMatchInfo> {
        override fun createFromParcel(parcel: Parcel): StandingMatchInfo {
            return StandingMatchInfo(parcel)
        }

        override fun newArray(size: Int): Array<StandingMatchInfo?> {
            return arrayOfNulls(size)
        }
    }


}
