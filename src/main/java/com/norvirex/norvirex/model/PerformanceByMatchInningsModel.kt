/*
 * Wraps a single graph configuration that Gson decodes from "graph_config" and that is parcelled
 * as one value. The default instance means a response without that key still yields a non-null
 * config. A parcelled null comes back as null, because readValue returns exactly what writeValue
 * stored.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PerformanceByMatchInningsModel() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceByMatchInningsModel> {
        override fun createFromParcel(parcel: Parcel): PerformanceByMatchInningsModel {
            return PerformanceByMatchInningsModel(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceByMatchInningsModel?> {
            return arrayOfNulls(size)
        }
    }
}
