/*
 * Holds the text statements, graph points and graph settings of an inning-insights chart, filled
 * by Gson and passed around as a Parcel. The constructor reads the settings first and then the two
 * lists, in the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayingStyleInningInsightsGraphData() : Parcelable{

    @Expose
    @SerializedName("statements")
    var statements: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("graph_data")
    var graphData: List<PlayingStyleGraph>? = ArrayList()

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {

        // The nullable cast lets a config that was written as null come back as null.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        graphData?.let { parcel.readList(it,PlayingStyleGraph::class.java.classLoader) }
        statements?.let { parcel.readList(it,TitleValueModel::class.java.classLoader) }

    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(graphData)
        dest.writeList(statements)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayingStyleInningInsightsGraphData> {
        override fun createFromParcel(parcel: Parcel): PlayingStyleInningInsightsGraphData {
            return PlayingStyleInningInsightsGraphData(parcel)
        }

        override fun newArray(size: Int): Array<PlayingStyleInningInsightsGraphData?> {
            return arrayOfNulls(size)
        }
    }

}
