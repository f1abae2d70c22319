/*
 * Holds one day's point on the last-week chart: wicket and run totals plus a day name parsed from
 * JSON, made Parcelable so it can sit inside LastWeekPerformance's chart list. Each field is
 * written with writeValue and read back with readValue in the same order, so a null survives the
 * round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LastWeekPerformanceChartData() : Parcelable {
    @SerializedName("total_wickets")
    @Expose
    var totalWickets: Int? = null
    @SerializedName("total_runs")
    @Expose
    var totalRuns: Int? = null
    @SerializedName("day_name")
    @Expose
    var dayName: String? = null

    constructor(parcel: Parcel) : this() {
        // Order must match writeToParcel: wickets, runs, then day name; swapping the two Int reads
        // would silently exchange the totals.
        totalWickets = parcel.readValue(Int::class.java.classLoader) as Int?
        totalRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        dayName = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(totalWickets)
        dest.writeValue(totalRuns)
        dest.writeValue(dayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastWeekPerformanceChartData> {
        override fun createFromParcel(parcel: Parcel): LastWeekPerformanceChartData {
            return LastWeekPerformanceChartData(parcel)
        }

        override fun newArray(size: Int): Array<LastWeekPerformanceChartData?> {
            return arrayOfNulls(size)
        }
    }
}
