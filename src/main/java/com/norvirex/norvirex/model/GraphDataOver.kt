/*
 * Holds scoring figures for a team and inning: runs, wickets, dots, current over, a score string,
 * per-over data, and batter and bowler entries. Gson fills it from JSON, and it passes between
 * components as a Parcelable. writeToParcel writes seven nullable scalars with writeValue and then
 * five lists with writeList. The parcel constructor reads them back in that same sequence.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GraphDataOver() : Parcelable {
    @SerializedName("team_id")
    @Expose
    var teamId: Int? = null

    @SerializedName("inning")
    @Expose
    var inning: Int? = null

    /**
     * Accepts either "total_run" or "runs" from JSON, so payloads using either key fill this
     * field; serialization writes total_run.
     */
    @SerializedName(value = "total_run", alternate = ["runs"])
    @Expose
    var totalRun: Int? = null

    @SerializedName("wickets")
    @Expose
    var wickets: Int? = null

    @SerializedName("dots")
    @Expose
    var dots: Int? = null

    @SerializedName("current_over")
    @Expose
    var currentOver: Int? = null

    @SerializedName("score")
    @Expose
    var score: String? = null

    @SerializedName("over_data")
    @Expose
    var overData: List<OverDataHighestRun>? = null

    /**
     * Starts as an empty mutable list rather than null, unlike the other lists.
     */
    @SerializedName("batsmen_data")
    @Expose
    var batsmenData: MutableList<PlayerDataItem>? = ArrayList()

    @SerializedName("bowler_data")
    @Expose
    var bowlerData: List<PlayerDataItem>? = null

    @SerializedName("batters")
    @Expose
    var batters: List<String>? = null

    @SerializedName("bowlers")
    @Expose
    var bowlers: List<String>? = null

    constructor(parcel: Parcel) : this() {

        // readList appends into an existing list, so a fresh non-null list is needed before
        // batsmenData is filled below with !!.
        batsmenData = arrayListOf<PlayerDataItem>()

        // readValue reads the type tag that writeValue stored, so a null Int written by
        // writeToParcel comes back as null rather than 0.
        teamId = parcel.readValue(Int::class.java.classLoader) as Int?
        inning = parcel.readValue(Int::class.java.classLoader) as Int?
        totalRun = parcel.readValue(Int::class.java.classLoader) as Int?
        wickets = parcel.readValue(Int::class.java.classLoader) as Int?
        dots = parcel.readValue(Int::class.java.classLoader) as Int?
        currentOver = parcel.readValue(Int::class.java.classLoader) as Int?
        score = parcel.readValue(String::class.java.classLoader) as String?

        overData = ArrayList<OverDataHighestRun>().also { parcel.readList(it, OverDataHighestRun::class.java.classLoader) }
        // Fills the list created above in place instead of assigning a new one.
        parcel.readList(batsmenData!!, PlayerDataItem::class.java.classLoader)
        bowlerData = ArrayList<PlayerDataItem>().also { parcel.readList(it, PlayerDataItem::class.java.classLoader) }
        batters = ArrayList<String>().also { parcel.readList(it, String::class.java.classLoader) }
        bowlers = ArrayList<String>().also { parcel.readList(it, String::class.java.classLoader) }
    }

    /**
     * This order defines the parcel layout, and any reordering needs the same change in the parcel
     * constructor. A null list is written as a negative length, which readList turns into an empty
     * list, so list fields come back empty rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(teamId)
        dest.writeValue(inning)
        dest.writeValue(totalRun)
        dest.writeValue(wickets)
        dest.writeValue(dots)
        dest.writeValue(currentOver)
        dest.writeValue(score)

        dest.writeList(overData)
        dest.writeList(batsmenData)
        dest.writeList(bowlerData)
        dest.writeList(batters)
        dest.writeList(bowlers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraphDataOver> {
        override fun createFromParcel(parcel: Parcel): GraphDataOver {
            return GraphDataOver(parcel)

        }

        override fun newArray(size: Int): Array<GraphDataOver?> {
            return arrayOfNulls(size)
        }
    }
}
