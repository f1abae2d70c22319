/*
 * Pairs two lists of playing-style entries, one for each compared player, with a graph
 * configuration, for Gson parsing and Parcel transfer. writeToParcel writes the config, then the
 * player A list, then the player B list, and the parcel constructor reads them back in that same
 * order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class BattingComparePlayingStyleGraph() : Parcelable {


    @Expose
    @SerializedName("player_a")
    var playerA: List<PlayingStyleGraph>? = ArrayList<PlayingStyleGraph>()

    @Expose
    @SerializedName("player_b")
    var playerB: List<PlayingStyleGraph>? = ArrayList<PlayingStyleGraph>()

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig?=null

    /**
     * Both list fields are still the empty ArrayLists from their initializers at this point, so
     * each ?.let runs and readList appends the parcelled items into those instances.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerA?.let { parcel.readList(it, PlayingStyleGraph::class.java.classLoader) }
        playerB?.let { parcel.readList(it, PlayingStyleGraph::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        // writeList stores the list size and then each item through writeValue, and readList
        // mirrors that format when reading back.
        parcel.writeList(playerA)
        parcel.writeList(playerB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BattingComparePlayingStyleGraph> = object : Parcelable.Creator<BattingComparePlayingStyleGraph> {
            override fun createFromParcel(parcel: Parcel): BattingComparePlayingStyleGraph {
                return BattingComparePlayingStyleGraph(parcel)
            }

            override fun newArray(size: Int): Array<BattingComparePlayingStyleGraph?> {
                return arrayOfNulls(size)
            }
        }
    }


}
