/*
 * Pairs the game-changing-overs data for two teams, filled by Gson from "team_a_data" and
 * "team_b_data". It is passed between components as a Parcelable. Team A is written and read
 * before team B, and each value is read with the class loader of GameChangingOversTeamData.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GameChangingOversData() : Parcelable {

    @SerializedName("team_a_data")
    @Expose
    var teamAData: GameChangingOversTeamData? = null

    @SerializedName("team_b_data")
    @Expose
    var teamBData: GameChangingOversTeamData? = null

    constructor(parcel: Parcel) : this() {
        // A team that was null when written reads back as null, because the cast to
        // GameChangingOversTeamData? allows it.
        teamAData = parcel.readValue(GameChangingOversTeamData::class.java.classLoader) as GameChangingOversTeamData?
        teamBData = parcel.readValue(GameChangingOversTeamData::class.java.classLoader) as GameChangingOversTeamData?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in the parcel constructor, because the
        // two slots have the same type and cannot be told apart.
        parcel.writeValue(teamAData)
        parcel.writeValue(teamBData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameChangingOversData> {
        override fun createFromParcel(parcel: Parcel): GameChangingOversData {
            return GameChangingOversData(parcel)
        }

        override fun newArray(size: Int): Array<GameChangingOversData?> {
            return arrayOfNulls(size)
        }
    }

}
