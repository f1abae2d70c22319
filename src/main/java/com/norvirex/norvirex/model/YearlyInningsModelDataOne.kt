/*
 * One section of the yearly story: text fields, a background colour, an Int flag and a list of
 * title-value rows that Gson takes from either the statistics key or the data key. The Parcel
 * constructor reads the nine scalar fields and then the list, the same order writeToParcel uses,
 * even though statistics is declared first.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearlyInningsModelDataOne() : Parcelable {

    /**
     * Gson fills this from statistics, or from data when only that key appears; it stays null when
     * neither is present.
     */
    @SerializedName(value = "statistics", alternate = ["data"])
    @Expose
    var statistics: MutableList<TitleValueModel>? = null

    /**
     * The text fields default to empty strings, but an explicit JSON null still replaces that
     * default with null.
     */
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

    @SerializedName("ground_name")
    @Expose
    var groundName: String? = ""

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

    constructor(parcel: Parcel) : this() {
        inningTypeTitle = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        countValue = parcel.readValue(String::class.java.classLoader) as String?
        subTitle = parcel.readValue(String::class.java.classLoader) as String?
        groundName = parcel.readValue(String::class.java.classLoader) as String?
        bgColor = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        tag = parcel.readValue(String::class.java.classLoader) as String?
        isDarkLottie = parcel.readValue(Int::class.java.classLoader) as Int?
        // The list starts out null, so give readList one to fill
        statistics = mutableListOf()
        // readList appends into the list it is given; a list written as null comes back empty
        // rather than null.
        parcel.readList(statistics as List<*>, TitleValueModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(inningTypeTitle)
        parcel.writeValue(title)
        parcel.writeValue(countValue)
        parcel.writeValue(subTitle)
        parcel.writeValue(groundName)
        parcel.writeValue(bgColor)
        parcel.writeValue(note)
        parcel.writeValue(tag)
        parcel.writeValue(isDarkLottie)
        // Written last, after the nine scalar values, matching where the constructor reads it.
        parcel.writeList(statistics)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YearlyInningsModelDataOne> {
        override fun createFromParcel(parcel: Parcel): YearlyInningsModelDataOne {
            return YearlyInningsModelDataOne(parcel)
        }

        override fun newArray(size: Int): Array<YearlyInningsModelDataOne?> {
            return arrayOfNulls(size)
        }
    }
}
