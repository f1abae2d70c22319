/*
 * Holds a graph configuration and a list of OutTypeGraph rows that Gson fills from JSON, and makes
 * them Parcelable so they can pass between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutTypeGraphData() : Parcelable {
    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    @Expose
    @SerializedName("data")
    var data: MutableList<OutTypeGraph>? = mutableListOf()


    /**
     * Property initializers run before this body, so data is already an empty list here, and
     * readList appends the parceled rows into it.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data?.let { parcel.readList(it, OutTypeGraph::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutTypeGraphData> {
        override fun createFromParcel(parcel: Parcel): OutTypeGraphData {
            return OutTypeGraphData(parcel)
        }

        override fun newArray(size: Int): Array<OutTypeGraphData?> {
            return arrayOfNulls(size)
        }
    }

}
