/*
 * Holds year-by-year statistics that Gson fills from JSON keys and that Android can flatten into a
 * Parcel and rebuild. The parcel constructor reads the config and both lists in the same order
 * writeToParcel writes them, so the two methods must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearByYearStatsModel() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("graph_data")
    @Expose
    var graphData: MutableList<YearByYearStatsData>? = mutableListOf()

    @SerializedName("statements")
    @Expose
    var statements: List<TitleValueModel>? = mutableListOf()

    /**
     * this() runs first, so graphData and statements are already empty lists for readList to
     * append into; the List<*> casts only make them fit the readList signature.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(graphData as List<*>, YearByYearStatsData::class.java.classLoader)
        parcel.readList(statements as List<*>, TitleValueModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeList(graphData)
        parcel.writeList(statements)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YearByYearStatsModel> {
        override fun createFromParcel(parcel: Parcel): YearByYearStatsModel {
            return YearByYearStatsModel(parcel)
        }

        override fun newArray(size: Int): Array<YearByYearStatsModel?> {
            return arrayOfNulls(size)
        }
    }
}
