/*
 * Pairs a graph configuration with BallWiseBoundaryMatchData under the graph_config and graph_data
 * JSON keys and lets the pair travel through a Parcel. Both properties start as fresh objects, so
 * neither is null after construction.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BallWiseBoundaryMatchModel : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig = GraphConfig()

    @SerializedName("graph_data")
    @Expose
    var graphData: BallWiseBoundaryMatchData = BallWiseBoundaryMatchData()


    constructor()

    /**
     * The casts are to non-null types, so a null written for either value would fail here. The two
     * reads must stay in the same order as the writes in writeToParcel.
     */
    constructor(parcel: Parcel) {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig
        graphData = parcel.readValue(BallWiseBoundaryMatchData::class.java.classLoader) as BallWiseBoundaryMatchData
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeValue(graphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BallWiseBoundaryMatchModel> {
        override fun createFromParcel(parcel: Parcel): BallWiseBoundaryMatchModel {
            return BallWiseBoundaryMatchModel(parcel)
        }

        override fun newArray(size: Int): Array<BallWiseBoundaryMatchModel?> {
            return arrayOfNulls(size)
        }
    }


}
