/*
 * Groups seven lists of TitleValueModel and a GraphConfig from a statistics response, filled by
 * Gson from JSON keys such as player_a and graph_data, and passes them between Android components
 * as a Parcelable. Both constructors start every list as an empty ArrayList. The Parcel
 * constructor then appends into those lists in the order writeToParcel wrote them, graphConfig
 * first and graphData last.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Statistics : Parcelable {
    @SerializedName("player_a")
    @Expose
    var playerA: List<TitleValueModel>? = null

    @SerializedName("player_b")
    @Expose
    var playerB: List<TitleValueModel>? = null

    @SerializedName("team_a")
    @Expose
    var teamA: List<TitleValueModel>? = null

    @SerializedName("team_b")
    @Expose
    var teamB: List<TitleValueModel>? = null

    @SerializedName("statements")
    @Expose
    var statements: List<TitleValueModel>? = null

    @SerializedName("faceoff_data")
    @Expose
    var faceOffData: List<TitleValueModel>? = null

    @SerializedName("graph_data")
    @Expose
    var graphData: List<TitleValueModel>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    /**
     * Gives every list a non-null empty starting value, so code reading a fresh instance can
     * iterate without a null check.
     */
    constructor() {
        this.playerA = ArrayList()
        this.playerB = ArrayList()
        this.teamA = ArrayList()
        this.teamB = ArrayList()
        this.statements = ArrayList()
        this.faceOffData = ArrayList()
        this.graphData = ArrayList()
    }

    constructor(parcel: Parcel) {
        this.playerA = ArrayList()
        this.playerB = ArrayList()
        this.teamA = ArrayList()
        this.teamB = ArrayList()
        this.statements = ArrayList()
        this.faceOffData = ArrayList()
        this.graphData = ArrayList()
        // graphConfig is read first because writeToParcel writes it before the lists. readValue
        // returns null if null was written.
        this.graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        this.playerA?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        this.playerB?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        this.teamA?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        this.teamB?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        this.statements?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        this.faceOffData?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        this.graphData?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each writeList stores the element count and then every element. These seven calls must
        // stay in the order the Parcel constructor reads them.
        dest.writeValue(graphConfig)
        dest.writeList(playerA)
        dest.writeList(playerB)
        dest.writeList(teamA)
        dest.writeList(teamB)
        dest.writeList(statements)
        dest.writeList(faceOffData)
        dest.writeList(graphData)
    }

    companion object CREATOR : Parcelable.Creator<Statistics> {
        override fun createFromParcel(parcel: Parcel): Statistics {
            return Statistics(parcel)
        }

        override fun newArray(size: Int): Array<Statistics?> {
            return arrayOfNulls(size)
        }
    }
}
