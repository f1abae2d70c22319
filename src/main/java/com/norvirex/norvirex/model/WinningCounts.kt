/*
 * Pairs a MatchInfo with a GraphConfig, filled by Gson from the data and graph_config JSON keys,
 * and makes the pair Parcelable. The Parcel constructor reads the two values in the order
 * writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WinningCounts() : Parcelable {


    @SerializedName("data")
    @Expose
    var data: MatchInfo? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        data = parcel.readValue(MatchInfo::class.java.classLoader) as MatchInfo?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null field is written and later read back
        // as null rather than failing.
        dest.writeValue(data)
        dest.writeValue(graphConfig)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WinningCounts> {
        override fun createFromParcel(parcel: Parcel): WinningCounts {
            return WinningCounts(parcel)
        }

        override fun newArray(size: Int): Array<WinningCounts?> {
            return arrayOfNulls(size)
        }
    }
}
