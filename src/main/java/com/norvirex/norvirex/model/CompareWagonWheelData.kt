/*
 * Pairs two players' wagon-wheel item lists with one graph configuration, parsed by Gson and
 * carried as a Parcelable. Unlike the other models here, CREATOR is a JvmField object inside an
 * unnamed companion. The parcel holds the graph config first, then player A's list, then player
 * B's.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompareWagonWheelData() : Parcelable {

    @Expose
    @SerializedName("player_a")
    var playerA: List<WagonWheelDataItem>? = null

    @Expose
    @SerializedName("player_b")
    var playerB: List<WagonWheelDataItem>? = null

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns whatever was written, including null, and the nullable cast keeps an
        // absent config as null.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        // The lists start out null, so fresh ones are filled from the parcel
        playerA = ArrayList<WagonWheelDataItem>().also { parcel.readList(it, WagonWheelDataItem::class.java.classLoader) }
        playerB = ArrayList<WagonWheelDataItem>().also { parcel.readList(it, WagonWheelDataItem::class.java.classLoader) }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        // writeList writes each element with writeValue, and the lists are read back using
        // WagonWheelDataItem's class loader.
        dest.writeList(playerA)
        dest.writeList(playerB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the form the framework reads when
         * it recreates the object from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CompareWagonWheelData> = object : Parcelable.Creator<CompareWagonWheelData> {
            override fun createFromParcel(parcel: Parcel): CompareWagonWheelData {
                return CompareWagonWheelData(parcel)
            }

            override fun newArray(size: Int): Array<CompareWagonWheelData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
