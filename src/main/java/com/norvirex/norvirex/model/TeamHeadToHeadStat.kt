/*
 * Holds one labelled row of a head-to-head comparison, with a title and the two teams' values kept
 * as strings; TeamHeadToHead parcels a list of these. The parcel constructor reads title, team A
 * and team B in the same order writeToParcel writes them, and CREATOR rebuilds each row when that
 * list is read back.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamHeadToHeadStat() : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("team_a_stats")
    @Expose
    var teamAStats: String? = ""

    @SerializedName("team_b_stats")
    @Expose
    var teamBStats: String? = ""

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        teamAStats = parcel.readValue(String::class.java.classLoader) as String?
        teamBStats = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(teamAStats)
        parcel.writeValue(teamBStats)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamHeadToHeadStat> {
        override fun createFromParcel(parcel: Parcel): TeamHeadToHeadStat {
            return TeamHeadToHeadStat(parcel)
        }

        override fun newArray(size: Int): Array<TeamHeadToHeadStat?> {
            return arrayOfNulls(size)
        }
    }
}
