/*
 * Wraps a list of highlight sections and a graph configuration from one JSON response. It parcels
 * them as a list followed by a single value, and the Parcel constructor reads them back in the
 * same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Highlights() : Parcelable {
    @SerializedName("data")
    @Expose
    var highlightsData: MutableList<HighlightsData>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(`in`: Parcel) : this() {
        // A fresh list is needed because readList adds into an existing list. A null list written
        // by writeToParcel comes back empty rather than null.
        highlightsData = ArrayList()
        if (highlightsData != null) {
            `in`.readList(highlightsData!!, HighlightsData::class.java.classLoader)
        }
        graphConfig = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    companion object CREATOR : Parcelable.Creator<Highlights> {
        override fun createFromParcel(parcel: Parcel): Highlights {
            return Highlights(parcel)
        }

        override fun newArray(size: Int): Array<Highlights?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(highlightsData)
        parcel.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }
}
