/*
 * Pairs a graph configuration with one PlayerTypeOfWicketGraph, which Gson fills from the
 * graph_config and data JSON keys, and passes them between Android components as a Parcelable.
 * Both fields go through writeValue and readValue, so a null survives the round trip. The
 * constructor must read them in the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutTypesGraphData() : Parcelable {
    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    @Expose
    @SerializedName("data")
    var data: PlayerTypeOfWicketGraph? = null

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        data = parcel.readValue(PlayerTypeOfWicketGraph::class.java.classLoader) as PlayerTypeOfWicketGraph?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutTypesGraphData> = object : Parcelable.Creator<OutTypesGraphData> {
            override fun createFromParcel(parcel: Parcel): OutTypesGraphData {
                return OutTypesGraphData(parcel)
            }

            override fun newArray(size: Int): Array<OutTypesGraphData?> {
                return arrayOfNulls(size)
            }
        }
    }


}
