/*
 * Holds one block of yearly innings figures that Gson fills from JSON, matching each field to its
 * serialized name, and lets Android pass the object through a Parcel. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. The two
 * sequences must stay in step whenever a field is added or moved.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearlyInningsModelDataTwo() : Parcelable {
    @SerializedName("statistics")
    @Expose
    var statistics: List<String>? = null

    @SerializedName("inning_type_title")
    @Expose
    var inningTypeTitle: String? = ""

    @SerializedName("title")
    @Expose
    var title: String? = ""


    @SerializedName("count_value")
    @Expose
    var countValue: String? = ""


    @SerializedName("sub_title")
    @Expose
    var subTitle: String? = ""

    @SerializedName("bg_color")
    @Expose
    var bgColor: String? = ""

    @SerializedName("note")
    @Expose
    var note: String? = ""

    @SerializedName("tag")
    @Expose
    var tag: String? = ""

    @SerializedName("is_dark_lottie")
    @Expose
    var isDarkLottie: Int? = 0

    @SerializedName("batting_statistics")
    @Expose
    var battingStatistics: List<String>? = ArrayList()

    @SerializedName("bowling_statistics")
    @Expose
    var bowlingStatistics: List<String>? = ArrayList()

    /**
     * This runs after this(), so the field initializers have already set battingStatistics and
     * bowlingStatistics to empty lists, and the readList calls below append into them. A string
     * that was null when written comes back as null, not as the empty default.
     */
    constructor(parcel: Parcel) : this() {
        inningTypeTitle = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        countValue = parcel.readValue(String::class.java.classLoader) as String?
        subTitle = parcel.readValue(String::class.java.classLoader) as String?
        bgColor = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        tag = parcel.readValue(String::class.java.classLoader) as String?
        isDarkLottie = parcel.readValue(Int::class.java.classLoader) as Int?
        // statistics starts out null, so it is read into a fresh list
        val statisticsList = ArrayList<String>()
        parcel.readList(statisticsList, String::class.java.classLoader)
        // After a round trip, statistics is never null: it is always this freshly read list, even
        // if it was null when written.
        statistics = statisticsList
        parcel.readList(battingStatistics!!, String::class.java.classLoader)
        parcel.readList(bowlingStatistics!!, String::class.java.classLoader)
    }

    /**
     * The three list writes must come last and in this order to match the reads that follow
     * isDarkLottie in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(inningTypeTitle)
        dest.writeValue(title)
        dest.writeValue(countValue)
        dest.writeValue(subTitle)
        dest.writeValue(bgColor)
        dest.writeValue(note)
        dest.writeValue(tag)
        dest.writeValue(isDarkLottie)
        dest.writeList(statistics)
        dest.writeList(battingStatistics)
        dest.writeList(bowlingStatistics)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YearlyInningsModelDataTwo> {
        override fun createFromParcel(parcel: Parcel): YearlyInningsModelDataTwo {
            return YearlyInningsModelDataTwo(parcel)
        }

        override fun newArray(size: Int): Array<YearlyInningsModelDataTwo?> {
            return arrayOfNulls(size)
        }
    }


}
