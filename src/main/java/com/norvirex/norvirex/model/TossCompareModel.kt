/*
 * Compares the toss for two teams using three lists of title-value statements, a graph
 * configuration and per-team toss insights, all read from JSON by Gson and carried as a
 * Parcelable. The no-arg constructor seeds the three lists empty. The parcel constructor then
 * reads the three single values followed by the three lists, matching writeToParcel step for step.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TossCompareModel() : Parcelable {

    @SerializedName("statements")
    @Expose
    var statements: List<TitleValueModel>? = null

    @SerializedName("statements_team_a")
    @Expose
    var statementsTeamA: List<TitleValueModel>? = null

    @SerializedName("statements_team_b")
    @Expose
    var statementsTeamB: List<TitleValueModel>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("team_a")
    @Expose
    var teamA: TossInsights? = null

    @SerializedName("team_b")
    @Expose
    var teamB: TossInsights? = null

    /**
     * Empty, non-null lists give readList in the parcel constructor something to append into.
     */
    init {
        statements = ArrayList()
        statementsTeamA = ArrayList()
        statementsTeamB = ArrayList()
    }

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        teamA = parcel.readValue(GraphConfig::class.java.classLoader) as TossInsights?
        teamB = parcel.readValue(GraphConfig::class.java.classLoader) as TossInsights?
        statements?.let { statements ->
            parcel.readList(statements, TitleValueModel::class.java.classLoader)
        }
        statementsTeamA?.let { statementsTeamA ->
            parcel.readList(statementsTeamA, TitleValueModel::class.java.classLoader)
        }
        statementsTeamB?.let { statementsTeamB ->
            parcel.readList(statementsTeamB, TitleValueModel::class.java.classLoader)
        }
    }

    /**
     * Writes in the order the parcel constructor reads: config, team A, team B, then the
     * statements, team A and team B lists. writeValue tags each object's type so readValue can
     * rebuild it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeValue(teamA)
        parcel.writeValue(teamB)
        parcel.writeList(statements)
        parcel.writeList(statementsTeamA)
        parcel.writeList(statementsTeamB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TossCompareModel> {
        override fun createFromParcel(parcel: Parcel): TossCompareModel {
            return TossCompareModel(parcel)
        }

        override fun newArray(size: Int): Array<TossCompareModel?> {
            return arrayOfNulls(size)
        }
    }
}
