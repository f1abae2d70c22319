/*
 * Pairs two ExtrasGraphData values, one per player, with a shared GraphConfig, for Gson parsing
 * and Parcelable transport. writeToParcel writes the three values with writeValue, and the Parcel
 * constructor reads them back in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtrasCompareGraphData() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig?= null

    @SerializedName("player_a")
    @Expose
    var playerA: ExtrasGraphData?= null

    @SerializedName("player_b")
    @Expose
    var playerB: ExtrasGraphData?= null

    /**
     * readValue returns null for a value written as null, so a player that was null before
     * parcelling stays null after it.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerA = parcel.readValue(GraphConfig::class.java.classLoader) as ExtrasGraphData?
        playerB = parcel.readValue(GraphConfig::class.java.classLoader) as ExtrasGraphData?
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
        // Android looks this field up by reflection, so it has to be a public static field
        @JvmField
        val CREATOR: Parcelable.Creator<ExtrasCompareGraphData> = object : Parcelable.Creator<ExtrasCompareGraphData> {
            override fun createFromParcel(parcel: Parcel): ExtrasCompareGraphData {
                return ExtrasCompareGraphData(parcel)
            }

            // Only allocates the array; its entries stay null until the caller fills them.
            override fun newArray(size: Int): Array<ExtrasCompareGraphData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
