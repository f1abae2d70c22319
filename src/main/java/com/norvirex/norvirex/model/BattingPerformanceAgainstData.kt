/*
 * Holds one batting stat line against a bowling type, filled by Gson from JSON keys such as "4s"
 * and "6s", and parcelled as seven boxed values written and read in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingPerformanceAgainstData() : Parcelable {

    @SerializedName("bowling_type")
    @Expose
    var bowlingType: String? = ""

    /**
     * Defaults to -1 while the other counters default to 0, so a response that lacks runs keeps -1
     * when Gson builds the object through its no-arg constructor.
     */
    @SerializedName("runs")
    @Expose
    var runs: Int? = -1

    @SerializedName("average")
    @Expose
    var average: Double? = 0.0

    @SerializedName("strike_rate")
    @Expose
    var strikeRate: Double? = 0.0

    @SerializedName("4s")
    @Expose
    var fours: Int? = 0

    @SerializedName("6s")
    @Expose
    var sixes: Int? = 0

    @SerializedName("outs")
    @Expose
    var outs: Int? = 0

    /**
     * Each readValue returns the boxed value, or null, in the order writeToParcel wrote them, so a
     * null written for average comes back as null rather than 0.0.
     */
    constructor(parcel: Parcel) : this() {
        bowlingType = parcel.readValue(String::class.java.classLoader) as String?
        runs = parcel.readValue(Int::class.java.classLoader) as Int?
        average = parcel.readValue(Double::class.java.classLoader) as Double?
        strikeRate = parcel.readValue(Double::class.java.classLoader) as Double?
        fours = parcel.readValue(Int::class.java.classLoader) as Int?
        sixes = parcel.readValue(Int::class.java.classLoader) as Int?
        outs = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(bowlingType)
        dest.writeValue(runs)
        dest.writeValue(average)
        dest.writeValue(strikeRate)
        dest.writeValue(fours)
        dest.writeValue(sixes)
        dest.writeValue(outs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BattingPerformanceAgainstData> {
        override fun createFromParcel(parcel: Parcel): BattingPerformanceAgainstData {
            return BattingPerformanceAgainstData(parcel)
        }

        override fun newArray(size: Int): Array<BattingPerformanceAgainstData?> {
            return arrayOfNulls(size)
        }
    }
}
