/*
 * Holds a graph configuration and a list of team-runs graph points. Gson fills it from JSON
 * through the serialized names, and it is passed between Android components as a Parcelable.
 * writeToParcel writes the config first and the list second, and the Parcel constructor must read
 * them back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AverageRunsModel() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null


    @SerializedName("graph_data")
    @Expose
    var graphData: List<TeamRunsGivenGraph>? = null

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?

        // readList fills an existing list, so one has to be created first
        val list = ArrayList<TeamRunsGivenGraph>()
        // A null list written by writeList is read back here as an empty list, not as null.
        parcel.readList(list, TeamRunsGivenGraph::class.java.classLoader)
        graphData = list
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(graphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AverageRunsModel> = object : Parcelable.Creator<AverageRunsModel> {
            override fun createFromParcel(parcel: Parcel): AverageRunsModel {
                return AverageRunsModel(parcel)
            }

            override fun newArray(size: Int): Array<AverageRunsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
