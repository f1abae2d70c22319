/*
 * Holds a list of gamification entries along with its graph configuration. Gson maps it from JSON,
 * and it is carried as a Parcelable. The list is written first and the config second, and the
 * Parcel constructor reads them in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BadgesData() : Parcelable {

    @SerializedName("data")
    @Expose
    var data: List<Gamification>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // readList fills an existing list, so one has to be created first
        val list = ArrayList<Gamification>()
        // A null data list written by writeList is read back as an empty list.
        parcel.readList(list, Gamification::class.java.classLoader)
        data = list
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(data)
        parcel.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgesData> {
        override fun createFromParcel(parcel: Parcel): BadgesData {
            return BadgesData(parcel)
        }

        override fun newArray(size: Int): Array<BadgesData?> {
            return arrayOfNulls(size)
        }
    }
}
