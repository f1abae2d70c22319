/*
 * Carries a graph's configuration and its data points, filled by Gson from the graph_config and
 * graph_data keys and passed between Android components as a Parcelable. The Parcel constructor
 * must read the fields in the order writeToParcel writes them: config first, then the list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingPerformanceAgainstModel() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("graph_data")
    @Expose
    var graphData: List<BattingPerformanceAgainstData>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(graphData as List<*>, BattingPerformanceAgainstData::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(graphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BattingPerformanceAgainstModel> {
        override fun createFromParcel(parcel: Parcel): BattingPerformanceAgainstModel {
            return BattingPerformanceAgainstModel(parcel)
        }

        override fun newArray(size: Int): Array<BattingPerformanceAgainstModel?> {
            return arrayOfNulls(size)
        }
    }
}
