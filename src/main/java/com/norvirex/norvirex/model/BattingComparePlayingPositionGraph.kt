/*
 * Holds a graph configuration plus one data set for each compared player, parsed by Gson from the
 * graph_config, player_a and player_b keys and parcelled as three values. writeToParcel and the
 * parcel constructor work as a pair, and both must keep the order config, player A, player B,
 * because Parcel values are positional and carry no names.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingComparePlayingPositionGraph() : Parcelable {

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig?=null

    @Expose
    @SerializedName("player_a")
    var playerA: PlayingPositionGraphData?=null

    @Expose
    @SerializedName("player_b")
    var playerB: PlayingPositionGraphData?=null

    /**
     * readValue rebuilds each value from the type tag that writeValue stored, so a field written
     * as null comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerA = parcel.readValue(GraphConfig::class.java.classLoader) as PlayingPositionGraphData?
        playerB = parcel.readValue(GraphConfig::class.java.classLoader) as PlayingPositionGraphData?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeValue(playerA)
        parcel.writeValue(playerB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BattingComparePlayingPositionGraph> = object : Parcelable.Creator<BattingComparePlayingPositionGraph> {
            override fun createFromParcel(parcel: Parcel): BattingComparePlayingPositionGraph {
                return BattingComparePlayingPositionGraph(parcel)
            }

            override fun newArray(size: Int): Array<BattingComparePlayingPositionGraph?> {
                return arrayOfNulls(size)
            }
        }
    }

}
