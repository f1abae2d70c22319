/*
 * Groups each compared player's list of run-type entries with a shared graph configuration, which
 * Gson reads from JSON and which can be carried through Parcels. writeToParcel emits the config,
 * then player A, then player B, and the parcel constructor must consume them in that same sequence
 * because Parcel data is positional.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingCompareTypesOfRuns() : Parcelable {

    @Expose
    @SerializedName("player_a")
    var playerA: List<BatsmanTypeOfRunsGraph>?=null

    @Expose
    @SerializedName("player_b")
    var playerB: List<BatsmanTypeOfRunsGraph>?=null

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig?=null

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        // the lists start out null, so give the parcelled items a list to go into
        playerA = ArrayList()
        playerB = ArrayList()
        // The !! cannot throw here, since the two lines above just assigned fresh lists; readList
        // adds the items in the order they were written.
        parcel.readList(playerA!!, BatsmanTypeOfRunsGraph::class.java.classLoader)
        parcel.readList(playerB!!, BatsmanTypeOfRunsGraph::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        // These fields can still be null on an instance built by Gson, and writeList accepts a
        // null list.
        parcel.writeList(playerA)
        parcel.writeList(playerB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BattingCompareTypesOfRuns> = object : Parcelable.Creator<BattingCompareTypesOfRuns> {
            override fun createFromParcel(parcel: Parcel): BattingCompareTypesOfRuns {
                return BattingCompareTypesOfRuns(parcel)
            }

            override fun newArray(size: Int): Array<BattingCompareTypesOfRuns?> {
                return arrayOfNulls(size)
            }
        }
    }

}
