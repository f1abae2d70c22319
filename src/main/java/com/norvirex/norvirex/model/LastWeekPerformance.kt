/*
 * Holds last week's statistics as two lists parsed from the JSON keys stat_data and chart_data,
 * and passes them between Android components as a Parcelable. writeToParcel writes the two lists
 * in order, and the Parcel constructor reads them back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LastWeekPerformance() : Parcelable {
    @SerializedName("stat_data")
    @Expose
     var statData: ArrayList<TitleValueModel>? = ArrayList()
    @SerializedName("chart_data")
    @Expose
    var chartDatumForYous: ArrayList<LastWeekPerformanceChartData>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        // readList appends into the list it is given, so this depends on the property initializers
        // having already created empty ArrayLists; the two reads must stay in the order
        // writeToParcel uses.
        parcel.readList(statData as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(chartDatumForYous as List<*>, LastWeekPerformanceChartData::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(statData)
        dest.writeList(chartDatumForYous)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastWeekPerformance> {
        override fun createFromParcel(parcel: Parcel): LastWeekPerformance {
            return LastWeekPerformance(parcel)
        }

        override fun newArray(size: Int): Array<LastWeekPerformance?> {
            return arrayOfNulls(size)
        }
    }

}
