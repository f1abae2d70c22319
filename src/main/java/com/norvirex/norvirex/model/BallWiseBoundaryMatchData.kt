/*
 * Holds one match's data for two teams plus two lists of player performance items. Each team has
 * an id, a name, a list of title/value items and a squad. Gson fills it from JSON through the
 * SerializedName keys, and it is passed between Android components as a Parcelable. Every list
 * starts empty and each id starts at -1, so a partly filled object has no null lists. The Parcel
 * constructor reads fields in the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BallWiseBoundaryMatchData : Parcelable {

    /**
     * Expose only takes effect when Gson is built to exclude fields without it. SerializedName
     * maps the snake_case JSON key to this property.
     */
    @SerializedName("team_a_id")
    @Expose
    var teamAId: Int? = -1

    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = ""

    @SerializedName("team_a_data")
    @Expose
    var teamAData: MutableList<TitleValueModel> = ArrayList()

    @SerializedName("team_a_squad")
    @Expose
    var teamASquad: MutableList<PlayerDataItem> = ArrayList()

    @SerializedName("team_b_id")
    @Expose
    var teamBId: Int? = -1

    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = ""

    @SerializedName("team_b_data")
    @Expose
    var teamBData: MutableList<TitleValueModel> = ArrayList()

    @SerializedName("team_b_squad")
    @Expose
    var teamBSquad: MutableList<PlayerDataItem> = ArrayList()

    @SerializedName("player_a_data")
    @Expose
    var playerAData: MutableList<PerformanceAgainstBowlingTypeData> = ArrayList()

    @SerializedName("player_b_data")
    @Expose
    var playerBData: MutableList<PerformanceAgainstBowlingTypeData> = ArrayList()


    constructor()

    constructor(parcel: Parcel) {
        // readValue returns null where writeValue wrote null, which is why the id and name are
        // nullable. Each readList call appends into the empty list already created by the property
        // initializer.
        teamAId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(teamAData, TitleValueModel::class.java.classLoader)
        parcel.readList(teamASquad, PlayerDataItem::class.java.classLoader)

        teamBId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(teamBData, TitleValueModel::class.java.classLoader)
        parcel.readList(teamBSquad, PlayerDataItem::class.java.classLoader)
        parcel.readList(playerAData, PlayerDataItem::class.java.classLoader)
        parcel.readList(playerBData, PlayerDataItem::class.java.classLoader)
    }

    /**
     * writeValue accepts null ids and names. writeList writes each element with its type, so
     * readList can rebuild it with the given class loader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(teamAId)
        dest.writeValue(teamAName)
        dest.writeList(teamAData)
        dest.writeList(teamASquad)

        dest.writeValue(teamBId)
        dest.writeValue(teamBName)
        dest.writeList(teamBData)
        dest.writeList(teamBSquad)

        dest.writeList(playerAData)
        dest.writeList(playerBData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BallWiseBoundaryMatchData> {
        override fun createFromParcel(parcel: Parcel): BallWiseBoundaryMatchData {
            return BallWiseBoundaryMatchData(parcel)
        }

        override fun newArray(size: Int): Array<BallWiseBoundaryMatchData?> {
            return arrayOfNulls(size)
        }
    }

}
