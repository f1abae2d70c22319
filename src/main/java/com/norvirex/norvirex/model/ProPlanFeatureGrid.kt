/*
 * Holds one row of a plan comparison grid that Gson parses from JSON: a title, three column values
 * with footer texts, and three display values. The row is Parcelable so it can be passed between
 * Android components, and the Parcel constructor reads fields back in exactly the order
 * writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets Gson create instances with the field defaults below, so a key
 * missing from the JSON leaves its empty string or 0.
 */
public class ProPlanFeatureGrid() : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? =""
    /**
     * Column values are Ints, not Booleans, and start at 0 until JSON sets them; an explicit JSON
     * null replaces the default with null.
     */
    @SerializedName("is_col_one")
    @Expose
    var isColumnOne: Int? = 0
    @SerializedName("col_one_footer_text")
    @Expose
    var columnOneFooterText: String? =""
    @SerializedName("is_col_two")
    @Expose
    var isColumnTwo: Int? = 0
    @SerializedName("col_two_footer_text")
    @Expose
    var columnTwoFooterText: String? =""
    @SerializedName("is_col_three")
    @Expose
    var isColumnThree: Int? = 0
    @SerializedName("col_three_footer_text")
    @Expose
    var columnThreeFooterText: String? =""

    @SerializedName("is_display_col_one")
    @Expose
    var isDisplayColOne: Int? = 0

    @SerializedName("is_display_col_two")
    @Expose
    var isDisplayColTwo: Int? = 0

    @SerializedName("is_display_col_three")
    @Expose
    var isDisplayColThree: Int? = 0


    /**
     * Each readValue call consumes the next written value, so a field added, removed or moved must
     * change both here and in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String
        isColumnOne = parcel.readValue(Int::class.java.classLoader) as Int
        columnOneFooterText = parcel.readValue(String::class.java.classLoader) as String
        isColumnTwo = parcel.readValue(Int::class.java.classLoader) as Int
        columnTwoFooterText = parcel.readValue(String::class.java.classLoader) as String
        isColumnThree = parcel.readValue(Int::class.java.classLoader) as Int
        columnThreeFooterText = parcel.readValue(String::class.java.classLoader) as String
        isDisplayColOne = parcel.readValue(Int::class.java.classLoader) as Int
        isDisplayColTwo = parcel.readValue(Int::class.java.classLoader) as Int
        isDisplayColThree = parcel.readValue(Int::class.java.classLoader) as Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(isColumnOne)
        parcel.writeValue(columnOneFooterText)
        parcel.writeValue(isColumnTwo)
        parcel.writeValue(columnTwoFooterText)
        parcel.writeValue(isColumnThree)
        parcel.writeValue(columnThreeFooterText)
        parcel.writeValue(isDisplayColOne)
        parcel.writeValue(isDisplayColTwo)
        parcel.writeValue(isDisplayColThree)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static field used to rebuild instances; newArray
     * returns slots that start as null.
     */
    companion object CREATOR : Parcelable.Creator<ProPlanFeatureGrid> {
        override fun createFromParcel(parcel: Parcel): ProPlanFeatureGrid {
            return ProPlanFeatureGrid(parcel)
        }

        override fun newArray(size: Int): Array<ProPlanFeatureGrid?> {
            return arrayOfNulls(size)
        }
    }
}
