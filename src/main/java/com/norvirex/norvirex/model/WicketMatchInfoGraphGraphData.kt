/*
 * Pairs a GraphConfig with a list of WicketMatchInfoGraph items and writes both to a Parcel, the
 * config first and the list second.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WicketMatchInfoGraphGraphData() : Parcelable {
    @Expose
    @SerializedName(value = "graph_config")
    var graphConfig: GraphConfig? = null

    @Expose
    @SerializedName(value = "data")
    var data: List<WicketMatchInfoGraph>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data?.let {
            parcel.readList(it, WicketMatchInfoGraph::class.java.classLoader)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WicketMatchInfoGraphGraphData> {
        override fun createFromParcel(parcel: Parcel): WicketMatchInfoGraphGraphData {
            return WicketMatchInfoGraphGraphData(parcel)
        }

        override fun newArray(size: Int): Array<WicketMatchInfoGraphGraphData?> {
            return arrayOfNulls(size)
        }
    }
}
