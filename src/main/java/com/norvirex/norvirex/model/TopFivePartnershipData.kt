/*
 * Holds a graph configuration and a list of top-five partnership entries. Gson fills them from
 * JSON through the serialized names, and the object is passed between Android components as a
 * Parcelable. writeToParcel writes the config and then the list, and the parcel constructor reads
 * them back in that same order, so the two must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TopFivePartnershipData() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("graph_data")
    @Expose
    var topFivePartnerships: List<TopFivePartnership>? = null

    /**
     * Starts with a non-null config and an empty list, which gives the parcel constructor a list
     * to fill with readList.
     */
    init {
        graphConfig = GraphConfig()
        topFivePartnerships = ArrayList()
    }

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(topFivePartnerships!!, TopFivePartnership::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(topFivePartnerships)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopFivePartnershipData> {
        override fun createFromParcel(parcel: Parcel): TopFivePartnershipData {
            return TopFivePartnershipData(parcel)
        }

        override fun newArray(size: Int): Array<TopFivePartnershipData?> {
            return arrayOfNulls(size)
        }
    }
}
