/*
 * Pairs two lists of top batsmen, one per team, with the GraphConfig that describes their graph,
 * and carries all three across Parcels. Gson fills it from JSON. The parcel holds the config
 * first, then team A and team B as typed lists.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GraphDataBestBatsman() : Parcelable {

    /**
     * Gson accepts either team_a or team_a_player_data when reading and writes team_a; teamB
     * follows the same rule with its own names.
     */
    @Expose
    @SerializedName(value = "team_a",alternate = ["team_a_player_data"])
    var teamA: MutableList<TopBatsman>? = mutableListOf()

    @Expose
    @SerializedName(value = "team_b",alternate = ["team_b_player_data"])
    var teamB: MutableList<TopBatsman>? = mutableListOf()

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // readParcelable uses GraphConfig's class loader to resolve the class name that
        // writeParcelable stored ahead of the config's fields.
        graphConfig = parcel.readParcelable(GraphConfig::class.java.classLoader)
        teamA = parcel.createTypedArrayList(TopBatsman.CREATOR)
        teamB = parcel.createTypedArrayList(TopBatsman.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(graphConfig, flags)
        parcel.writeTypedList(teamA)
        parcel.writeTypedList(teamB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraphDataBestBatsman> {
        override fun createFromParcel(parcel: Parcel): GraphDataBestBatsman {
            return GraphDataBestBatsman(parcel)
        }

        override fun newArray(size: Int): Array<GraphDataBestBatsman?> {
            return arrayOfNulls(size)
        }
    }
}
