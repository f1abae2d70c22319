/*
 * Holds one entry of a match's on-ground score, filled by Gson from the JSON keys named in each
 * @SerializedName and passed between Android components as a Parcelable. As a MultiItemEntity it
 * tells a multi-type list adapter which layout to use: entries that carry a data list of
 * TitleValueModel rows report the grid type, and all others report the list type. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, with data last.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoreOnGroundData : Parcelable, MultiItemEntity {
    /**
     * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
     * property null.
     */
    @Expose
    @SerializedName("total_run")
    var totalRun: Int? = null

    @Expose
    @SerializedName("total_wicket")
    var totalWicket: Int? = null

    @Expose
    @SerializedName("match_id")
    var matchId: Int? = null

    @Expose
    @SerializedName("score_inning")
    var scoreInning: Int? = null

    @Expose
    @SerializedName("match_inning")
    var matchInning: Int? = null

    @Expose
    @SerializedName("over_played")
    var overPlayed: String? = null

    @Expose
    @SerializedName("team_a_id")
    var teamAId: Int? = null

    @Expose
    @SerializedName("team_b_id")
    var teamBId: Int? = null

    @Expose
    @SerializedName("won_team_id")
    var wonTeamId: Int? = null

    @Expose
    @SerializedName("team_a_name")
    var teamAName: String? = null

    @Expose
    @SerializedName("team_b_name")
    var teamBName: String? = null

    @Expose
    @SerializedName("highlight_team_id")
    var highlightTeamId: Int? = null

    /**
     * Any non-null value here, even an empty list, switches getItemType to TYPE_GRID.
     */
    @Expose
    @SerializedName("data")
    var data: List<TitleValueModel>? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    /**
     * View-type codes returned by getItemType: 1 when data is null, 2 when it is set.
     */
    private val TYPE_LIST = 1
    private val TYPE_GRID = 2

    val tYPE_LIST: Int
        get() = TYPE_LIST

    val tYPE_GRID: Int
        get() = TYPE_GRID

    private val itemType = TYPE_LIST


    companion object {
        fun newInstance(): ScoreOnGroundData {
            return ScoreOnGroundData()
        }
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreOnGroundData> = object : Parcelable.Creator<ScoreOnGroundData> {
            override fun createFromParcel(`in`: Parcel): ScoreOnGroundData {
                return ScoreOnGroundData(`in`)
            }

            override fun newArray(size: Int): Array<ScoreOnGroundData?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor()


    /**
     * Reads values in exactly the order writeToParcel writes them. readValue restores each boxed
     * value, or null, from the type tag that writeValue stored, so reordering either side shifts
     * every later field.
     */
    constructor(`in`: Parcel) {
        totalRun = `in`.readValue(Int::class.java.classLoader) as Int?
        totalWicket = `in`.readValue(Int::class.java.classLoader) as Int?
        matchId = `in`.readValue(Int::class.java.classLoader) as Int?
        scoreInning = `in`.readValue(Int::class.java.classLoader) as Int?
        matchInning = `in`.readValue(Int::class.java.classLoader) as Int?
        overPlayed = `in`.readValue(Int::class.java.classLoader) as String?
        teamAId = `in`.readValue(Int::class.java.classLoader) as Int?
        teamBId = `in`.readValue(Int::class.java.classLoader) as Int?
        wonTeamId = `in`.readValue(Int::class.java.classLoader) as Int?
        teamAName = `in`.readValue(String::class.java.classLoader) as String?
        teamBName = `in`.readValue(String::class.java.classLoader) as String?
        highlightTeamId = `in`.readValue(Int::class.java.classLoader) as Int?
        title = `in`.readValue(String::class.java.classLoader) as String?

        // A null list was written as null and is read back as null
        @Suppress("UNCHECKED_CAST")
        data = `in`.readArrayList(TitleValueModel::class.java.classLoader) as List<TitleValueModel>?
    }

    /**
     * The type is worked out on each call from data rather than stored, so setting data later
     * changes the result. For example, data = emptyList() gives 2 and data = null gives 1.
     */
    override fun getItemType(): Int {
        return if (data != null) {
            TYPE_GRID
        } else {
            TYPE_LIST
        }
    }

    /**
     * writeValue records null as well as a value for the nullable scalars; data goes last with
     * writeList to match the constructor's final readArrayList.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(totalRun)
        dest.writeValue(totalWicket)
        dest.writeValue(matchId)
        dest.writeValue(scoreInning)
        dest.writeValue(matchInning)
        dest.writeValue(overPlayed)
        dest.writeValue(teamAId)
        dest.writeValue(teamBId)
        dest.writeValue(wonTeamId)
        dest.writeValue(teamAName)
        dest.writeValue(teamBName)
        dest.writeValue(highlightTeamId)
        dest.writeValue(title)
        dest.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }
}
