/*
 * Holds a suggested bowling order as match info and graph configuration, mapped by Gson from
 * "match_info" and "graph_config". Unlike the batting order it has no graph data property, so
 * parceling writes and reads just these two values, matchInfo first.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuggestedBowlingOrder() : Parcelable {
    @Expose
    @SerializedName("match_info")
    var matchInfo: MatchInfo? = null

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    /**
     * Each readParcelable uses its type's class loader, and a null that writeParcelable stored
     * reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        matchInfo = parcel.readParcelable(MatchInfo::class.java.classLoader)
        graphConfig = parcel.readParcelable(GraphConfig::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(matchInfo, flags)
        parcel.writeParcelable(graphConfig, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestedBowlingOrder> {
        override fun createFromParcel(parcel: Parcel): SuggestedBowlingOrder {
            return SuggestedBowlingOrder(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedBowlingOrder?> {
            return arrayOfNulls(size)
        }
    }
}
