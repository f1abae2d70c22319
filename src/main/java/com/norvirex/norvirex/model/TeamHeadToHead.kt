/*
 * Carries a head-to-head comparison of two teams, with their ids, names, logos, a total match
 * count and a list of TeamHeadToHeadStat rows; Gson fills it and it travels as a Parcelable. The
 * stats list is parcelled with writeList and readList, while the other fields use writeValue and
 * readValue in a fixed order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamHeadToHead() : Parcelable {
    @SerializedName("team_a_id")
    @Expose
    var teamAId: Int? = 0

    @SerializedName("team_b_id")
    @Expose
    var teamBId: Int? = 0

    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = ""

    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = ""

    @SerializedName("team_a_logo")
    @Expose
    var teamALogo: String? = ""

    @SerializedName("team_b_logo")
    @Expose
    var teamBLogo: String? = ""

    /**
     * Gson fills this list from either a stats or a graph_data key in the JSON.
     */
    @SerializedName(value = "stats", alternate = arrayOf("graph_data"))
    @Expose
    var teamHeadToHeadStats: MutableList<TeamHeadToHeadStat>? = mutableListOf()

    @SerializedName("total_matches")
    @Expose
    var totalMatches: Int? = 0

    constructor(parcel: Parcel) : this() {
        teamAId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamBId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        teamALogo = parcel.readValue(String::class.java.classLoader) as String?
        teamBLogo = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(teamHeadToHeadStats!!, TeamHeadToHeadStat::class.java.classLoader)
        totalMatches = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamAId)
        parcel.writeValue(teamBId)
        parcel.writeValue(teamAName)
        parcel.writeValue(teamBName)
        parcel.writeValue(teamALogo)
        parcel.writeValue(teamBLogo)
        // A null list is written as length -1, which readList treats as no items, so it comes back
        // as the empty default list.
        parcel.writeList(teamHeadToHeadStats)
        parcel.writeValue(totalMatches)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamHeadToHead> {
        override fun createFromParcel(parcel: Parcel): TeamHeadToHead {
            return TeamHeadToHead(parcel)
        }

        override fun newArray(size: Int): Array<TeamHeadToHead?> {
            return arrayOfNulls(size)
        }
    }
}
