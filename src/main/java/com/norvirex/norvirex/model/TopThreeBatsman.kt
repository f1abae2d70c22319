/*
 * Bundles batting graph data, match info and a graph configuration that Gson decodes from the
 * graph_data, match_info and graph_config keys, and makes the bundle Parcelable. The parcel order
 * is match info, then config, then graph data, which differs from the field order. The parcel
 * constructor and writeToParcel must keep the same sequence.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TopThreeBatsman() : Parcelable {

    @SerializedName("graph_data")
    @Expose
    var graphDataBestBatsman: GraphDataBestBatsman? = null

    @SerializedName("match_info")
    @Expose
    var matchInfo: MatchInfo? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        matchInfo = parcel.readParcelable(MatchInfo::class.java.classLoader)
        graphConfig = parcel.readParcelable(GraphConfig::class.java.classLoader)
        graphDataBestBatsman = parcel.readParcelable(GraphDataBestBatsman::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable writes the class name before each object, or a null marker, so
        // readParcelable can rebuild the object or return null.
        parcel.writeParcelable(matchInfo, flags)
        parcel.writeParcelable(graphConfig, flags)
        parcel.writeParcelable(graphDataBestBatsman, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopThreeBatsman> {
        override fun createFromParcel(parcel: Parcel): TopThreeBatsman {
            return TopThreeBatsman(parcel)
        }

        override fun newArray(size: Int): Array<TopThreeBatsman?> {
            return arrayOfNulls(size)
        }
    }


}
