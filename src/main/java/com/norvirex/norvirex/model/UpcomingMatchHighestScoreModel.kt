/*
 * Pairs the highest-score graph data with a GraphConfig from the "graph_data" and "graph_config"
 * JSON keys, so both can be passed together through a Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchHighestScoreModel() : Parcelable {
    @Expose
    @SerializedName("graph_data")
    var highestScoreGraphData:UpcomingMatchHighestScoreGraphData?=null

    @Expose
    @SerializedName("graph_config")
    var graphConfig:GraphConfig?=null

    /**
     * Reads in the same order writeToParcel writes: first graph data, then config. Either field
     * comes back null if it was null when written.
     */
    constructor(parcel: Parcel) : this() {
        highestScoreGraphData = parcel.readValue(UpcomingMatchHighestScoreGraphData::class.java.classLoader) as UpcomingMatchHighestScoreGraphData?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(highestScoreGraphData)
        dest.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchHighestScoreModel> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchHighestScoreModel {
            return UpcomingMatchHighestScoreModel(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchHighestScoreModel?> {
            return arrayOfNulls(size)
        }
    }

}
