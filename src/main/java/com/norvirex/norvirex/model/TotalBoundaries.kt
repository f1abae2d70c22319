/*
 * Holds boundary totals as title-value rows plus a graph configuration, decoded by Gson and made
 * Parcelable. The list is written first and the config second, and the parcel constructor reads
 * them back in that order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TotalBoundaries : Parcelable {

    @SerializedName("data")
    @Expose
    var data: List<TitleValueModel>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null


    constructor(parcel: Parcel) {
        // The list starts null under the no-arg constructor, so it is created here before readList
        // appends the parceled rows.
        data = ArrayList()
        parcel.readList(data!!, TitleValueModel::class.java.classLoader)
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(data)
        parcel.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalBoundaries> = object : Parcelable.Creator<TotalBoundaries> {
            override fun createFromParcel(parcel: Parcel): TotalBoundaries {
                return TotalBoundaries(parcel)
            }

            override fun newArray(size: Int): Array<TotalBoundaries?> {
                return arrayOfNulls(size)
            }
        }
    }


}
