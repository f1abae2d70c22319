/*
 * Holds a combined data series, per-team series and per-team statement lists plus a GraphConfig,
 * parsed by Gson and passed around as a Parcelable. writeToParcel writes the config first and then
 * the five lists. The Parcel constructor reads them in that same order into the empty lists the
 * property initializers create.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Extras() : Parcelable {

    @SerializedName("data")
    @Expose
    var data: List<ExtraGraphModel>? = ArrayList()

    @SerializedName("team_a")
    @Expose
    var teamA: List<ExtraGraphModel>? = ArrayList()

    @SerializedName("team_b")
    @Expose
    var teamB: List<ExtraGraphModel>? = ArrayList()

    @SerializedName("statements_team_a")
    @Expose
    var statementsTeamA: List<TitleValueModel>? = ArrayList()

    @SerializedName("statements_team_b")
    @Expose
    var statementsTeamB: List<TitleValueModel>? = ArrayList()

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null


    /**
     * The five readList calls append into the ArrayLists created by the initializers, so those
     * defaults must stay non-null lists: casting a null to List<*> would throw here.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(data as List<*>, ExtraGraphModel::class.java.classLoader)
        parcel.readList(teamA as List<*>, ExtraGraphModel::class.java.classLoader)
        parcel.readList(teamB as List<*>, ExtraGraphModel::class.java.classLoader)
        parcel.readList(statementsTeamA as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(statementsTeamB as List<*>, TitleValueModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The config goes first because the constructor reads it first, and reordering either side
        // breaks the read of every following list.
        parcel.writeValue(graphConfig)
        parcel.writeList(data)
        parcel.writeList(teamA)
        parcel.writeList(teamB)
        parcel.writeList(statementsTeamA)
        parcel.writeList(statementsTeamB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Extras> {
        override fun createFromParcel(parcel: Parcel): Extras {
            return Extras(parcel)
        }

        override fun newArray(size: Int): Array<Extras?> {
            return arrayOfNulls(size)
        }
    }
}
