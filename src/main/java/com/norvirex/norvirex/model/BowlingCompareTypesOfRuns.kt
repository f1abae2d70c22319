/*
 * Holds the types-of-runs comparison data that Gson fills from the annotated JSON keys and that
 * Android passes between components as a Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. First come six nullable graph objects, paired
 * writeValue/readValue, then the three statement lists, paired writeList/readList. Reordering one
 * side without the other shifts every later field onto the wrong slot.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlingCompareTypesOfRuns : Parcelable {

    /* Types of runs */
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("graph_data")
    @Expose
    var graphData: TypesOfRunsGraphData? = null

    @SerializedName("player_a")
    @Expose
    var playerA: TypesOfRunsGraphData? = null

    @SerializedName("player_b")
    @Expose
    var playerB: TypesOfRunsGraphData? = null

    @SerializedName("team_a")
    @Expose
    var teamA: TypesOfRunsGraphData? = null

    @SerializedName("team_b")
    @Expose
    var teamB: TypesOfRunsGraphData? = null

    /**
     * Gson uses the no-arg constructor, so this empty list stays when the JSON lacks the key,
     * while an explicit JSON null replaces it with null.
     */
    @SerializedName("statements")
    @Expose
    var statements: List<TitleValueModel>? = ArrayList()

    @SerializedName("statements_team_a")
    @Expose
    var statementsTeamA: List<TitleValueModel>? = ArrayList()

    @SerializedName("statements_team_b")
    @Expose
    var statementsTeamB: List<TitleValueModel>? = ArrayList()

    constructor()

    /**
     * Property initializers run before this body, so the three statement lists are already empty
     * ArrayLists here and each null check passes.
     */
    constructor(parcel: Parcel) {

        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        graphData = parcel.readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
        playerA = parcel.readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
        playerB = parcel.readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
        teamA = parcel.readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
        teamB = parcel.readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
        if (statements != null) {
            // readList appends the parcelled entries into the existing list, using this class
            // loader to rebuild each TitleValueModel.
            parcel.readList(statements!!, TitleValueModel::class.java.classLoader)
        }

        if (statementsTeamA != null) {
            parcel.readList(statementsTeamA!!, TitleValueModel::class.java.classLoader)
        }

        if (statementsTeamB != null) {
            parcel.readList(statementsTeamB!!, TitleValueModel::class.java.classLoader)
        }
    }

    /**
     * Order here is the contract for the Parcel constructor: six values, then three lists.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeValue(graphConfig)
        dest.writeValue(graphData)
        dest.writeValue(playerA)
        dest.writeValue(playerB)
        dest.writeValue(teamA)
        dest.writeValue(teamB)
        dest.writeList(statements)
        dest.writeList(statementsTeamA)
        dest.writeList(statementsTeamB)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to a static field of that name, which is where the
     * Parcelable framework looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<BowlingCompareTypesOfRuns> {
        override fun createFromParcel(parcel: Parcel): BowlingCompareTypesOfRuns {
            return BowlingCompareTypesOfRuns(parcel)
        }

        override fun newArray(size: Int): Array<BowlingCompareTypesOfRuns?> {
            return arrayOfNulls(size)
        }
    }

}
