/*
 * Wraps a list of SpinVsPaceData rows together with a GraphConfig, which Gson reads from JSON. It
 * passes through a Parcel with the graph config written first and the list second, matching the
 * read order in the Parcel constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpinVsPace() : Parcelable {
    @SerializedName("data")
    @Expose
    var data: List<SpinVsPaceData>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        val list = ArrayList<SpinVsPaceData>()
        // readList fills a fresh ArrayList that then replaces data, so data is a non-null list
        // after unparcelling.
        parcel.readList(list, SpinVsPaceData::class.java.classLoader)
        data = list
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpinVsPace> {
        override fun createFromParcel(parcel: Parcel): SpinVsPace {
            return SpinVsPace(parcel)
        }

        override fun newArray(size: Int): Array<SpinVsPace?> {
            return arrayOfNulls(size)
        }
    }
}
