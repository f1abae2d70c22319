/*
 * Pairs a GraphConfig with a list of OutBetweenGraph entries from JSON and makes the pair
 * Parcelable. The config is written with writeValue and then the list with writeList, and they are
 * read back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutBetweenGraphData() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("data")
    @Expose
    var data: List<OutBetweenGraph>? = ArrayList<OutBetweenGraph>()

    /**
     * Replaces data with a fresh ArrayList so that readList fills an empty mutable list. If null
     * was written, nothing is added and data stays empty rather than null.
     */
    constructor(parcel: Parcel) : this() {
        data = ArrayList<OutBetweenGraph>()
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data?.let { parcel.readList(it, OutBetweenGraph::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutBetweenGraphData> {
        override fun createFromParcel(parcel: Parcel): OutBetweenGraphData {
            return OutBetweenGraphData(parcel)
        }

        override fun newArray(size: Int): Array<OutBetweenGraphData?> {
            return arrayOfNulls(size)
        }
    }
}
