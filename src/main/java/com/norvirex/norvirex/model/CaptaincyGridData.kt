/*
 * Holds the captaincy grid payload that Gson maps from snake_case JSON keys: two per-team lists of
 * bowler–batsman pairings, per-team batsman and bowler lists, and the team and captain names. It
 * also implements Parcelable so the whole grid can travel inside a Parcel. The secondary
 * constructor reads the fields back in exactly the order writeToParcel writes them, and CREATOR
 * exposes that constructor to the framework.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CaptaincyGridData() : Parcelable {
    @Expose
    @SerializedName("team_a_data")
    var captaincyGridTeamAData: MutableList<CaptaincyGridPlayerData>? = mutableListOf()

    @Expose
    @SerializedName("team_b_data")
    var captaincyGridTeamBData: MutableList<CaptaincyGridPlayerData>? = mutableListOf()

    @Expose
    @SerializedName("team_a_batsman_data")
    var teamABatsmanData: MutableList<PlayerDataItem>? = mutableListOf()

    @Expose
    @SerializedName("team_b_batsman_data")
    var teamBBatsmanData: MutableList<PlayerDataItem>? = mutableListOf()

    @Expose
    @SerializedName("team_a_bowler_data")
    var teamABowlerData: MutableList<PlayerDataItem>? = mutableListOf()

    @Expose
    @SerializedName("team_b_bowler_data")
    var teamBBowlerData: MutableList<PlayerDataItem>? = mutableListOf()

    @Expose
    @SerializedName("team_a_name")
    var teamAName: String? = null

    @Expose
    @SerializedName("team_b_name")
    var teamBName: String? = null

    @Expose
    @SerializedName("captain_a_name")
    var captainAName: String? = null

    @Expose
    @SerializedName("captain_b_name")
    var captainBName: String? = null

    /**
     * Parcelable to parcel
     *
     * */
    constructor(parcel: Parcel) : this() {
        // Property initializers run before this body, so the six lists already exist as empty
        // lists here and readList appends into them. Reads must follow the write order: two team
        // names, six lists, then two captain names.
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(captaincyGridTeamAData as List<CaptaincyGridPlayerData>, CaptaincyGridPlayerData::class.java.classLoader)
        parcel.readList(captaincyGridTeamBData as MutableList<CaptaincyGridPlayerData>, CaptaincyGridPlayerData::class.java.classLoader)
        parcel.readList(teamABatsmanData as MutableList<PlayerDataItem>, PlayerDataItem::class.java.classLoader)
        parcel.readList(teamBBatsmanData as MutableList<PlayerDataItem>, PlayerDataItem::class.java.classLoader)
        parcel.readList(teamABowlerData as MutableList<PlayerDataItem>, PlayerDataItem::class.java.classLoader)
        parcel.readList(teamBBowlerData as MutableList<PlayerDataItem>, PlayerDataItem::class.java.classLoader)
        captainAName = parcel.readValue(String::class.java.classLoader) as String?
        captainBName = parcel.readValue(String::class.java.classLoader) as String?

    }

    /**
     *
     * Parcelable to write into parcel
     *
     * */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each entry with its type, so a null name comes back as null from
        // readValue.
        dest.writeValue(teamAName)
        dest.writeValue(teamBName)
        // writeList stores the element count and then each element through writeValue, so list
        // items must be types that Parcel can write.
        dest.writeList(captaincyGridTeamAData)
        dest.writeList(captaincyGridTeamBData)
        dest.writeList(teamABatsmanData)
        dest.writeList(teamBBatsmanData)
        dest.writeList(teamABowlerData)
        dest.writeList(teamBBowlerData)
        dest.writeValue(captainAName)
        dest.writeValue(captainBName)
    }

    /**
     *
     * method implemented as per parcelable class*/
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable to implement
     * */
    companion object CREATOR : Parcelable.Creator<CaptaincyGridData> {
        /**
         * Rebuilds the grid through the Parcel constructor above.
         */
        override fun createFromParcel(parcel: Parcel): CaptaincyGridData {
            return CaptaincyGridData(parcel)
        }

        override fun newArray(size: Int): Array<CaptaincyGridData?> {
            return arrayOfNulls(size)
        }
    }


}
