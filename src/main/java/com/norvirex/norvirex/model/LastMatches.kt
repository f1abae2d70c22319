/*
 * Holds lists of LastMatch, TeamLastMatches and TitleValueModel items, a GraphConfig and two count
 * strings, filled by Gson and passed around as a Parcelable. writeToParcel writes graphConfig
 * first, then the seven lists with writeList, then the two counts with writeValue. The Parcel
 * constructor consumes them in that same order. The lists start as empty mutable lists so that the
 * constructor can append parceled items into them in place.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LastMatches() : Parcelable {
    @SerializedName("player_a")
    @Expose
    var playerA: List<LastMatch>? = mutableListOf()

    @SerializedName("player_b")
    @Expose
    var playerB: List<LastMatch>? = mutableListOf()

    @SerializedName("data")
    @Expose
    var data: List<LastMatch>? = mutableListOf()

    @SerializedName("team_a")
    @Expose
    var teamA: List<TeamLastMatches>? = mutableListOf()

    @SerializedName("team_b")
    @Expose
    var teamB: List<TeamLastMatches>? = mutableListOf()

    @SerializedName("statements_team_a")
    @Expose
    var statementsTeamA: List<TitleValueModel>? = mutableListOf()

    @SerializedName("statements_team_b")
    @Expose
    var statementsTeamB: List<TitleValueModel>? = mutableListOf()

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("player_a_innings_count")
    @Expose
    var playerAInningsCount: String? = null

    @SerializedName("player_b_innings_count")
    @Expose
    var playerBInningsCount: String? = null

    /**
     * Reads in the order writeToParcel writes: graphConfig, playerA, playerB, data, teamA, teamB,
     * the two statement lists, then the two counts. Because this() runs first, each list property
     * already holds an empty list, so every let block runs.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerA?.let {
            parcel.readList(
                it,
                LastMatch::class.java.classLoader
            )
        }
        playerB?.let {
            parcel.readList(
                it,
                LastMatch::class.java.classLoader
            )
        }
        data?.let {
            parcel.readList(
                it,
                LastMatch::class.java.classLoader
            )
        }
        teamA?.let {
            parcel.readList(
                it,
                TeamLastMatches::class.java.classLoader
            )
        }
        teamB?.let {
            parcel.readList(
                it,
                TeamLastMatches::class.java.classLoader
            )
        }
        statementsTeamA?.let {
            parcel.readList(
                it,
                TitleValueModel::class.java.classLoader
            )
        }
        statementsTeamB?.let {
            parcel.readList(
                it,
                TitleValueModel::class.java.classLoader
            )
        }
        // The counts are stored as strings and come back null if they were null when written.
        playerAInningsCount = parcel.readValue(String::class.java.classLoader) as String?
        playerBInningsCount = parcel.readValue(String::class.java.classLoader) as String?

    }

    /**
     * Mirrors the Parcel constructor's sequence exactly, and flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(playerA)
        dest.writeList(playerB)
        dest.writeList(data)
        dest.writeList(teamA)
        dest.writeList(teamB)
        dest.writeList(statementsTeamA)
        dest.writeList(statementsTeamB)
        dest.writeValue(playerAInningsCount)
        dest.writeValue(playerBInningsCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes Kotlin emit the static CREATOR field that Android
     * looks up to unparcel. createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LastMatches> {
        override fun createFromParcel(parcel: Parcel): LastMatches {
            return LastMatches(parcel)
        }

        override fun newArray(size: Int): Array<LastMatches?> {
            return arrayOfNulls(size)
        }
    }

}
