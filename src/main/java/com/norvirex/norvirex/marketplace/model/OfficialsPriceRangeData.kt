/*
 * Describes one price-range category, with its per-match or per-day ranges, that can travel in an
 * Android Parcel. An instance is built either from values through the four-argument constructor or
 * from a Parcel. The Parcel constructor must read the five fields in the order writeToParcel
 * writes them.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.PerMatchAndDayRange
import java.util.ArrayList

class OfficialsPriceRangeData : Parcelable {

    private var categoryName: String? = ""
    private var officialType: String? = ""
    var rangeData: List<PerMatchAndDayRange>? = ArrayList()
    var isPerDay: Boolean? = false
    var isSelected: Boolean? = false
    /**
     * The class has no primary constructor, so the field initializers run before this body and
     * rangeData is already an empty ArrayList for readList to fill. The casts are to non-null
     * types, so all four tagged values must have been non-null when they were written.
     */
    constructor(parcel: Parcel) {
        categoryName = parcel.readValue(String::class.java.classLoader) as String
        officialType = parcel.readValue(String::class.java.classLoader) as String
        parcel.readList(rangeData as List<*>, PerMatchAndDayRange::class.java.classLoader)
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isPerDay = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    /**
     * isSelected is not set here and keeps its default of false.
     */
    constructor(
        isPerDay: Boolean,
        name: String,
        rangeData: List<PerMatchAndDayRange>,
        officialType: String
    ) {
        this.isPerDay = isPerDay
        this.categoryName = name
        this.rangeData = rangeData
        this.officialType = officialType
    }

    fun getCategoryName(): String? {
        return categoryName
    }

    fun setCategoryName(categoryName: String?) {
        this.categoryName = categoryName
    }

    fun getOfficialType(): String? {
        return officialType
    }

    fun setOfficialType(officialType: String?) {
        this.officialType = officialType
    }
    /**
     * isSelected comes before isPerDay in the parcel, which is the order the Parcel constructor
     * reads them in.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(categoryName)
        dest.writeValue(officialType)
        dest.writeList(rangeData)
        dest.writeValue(isSelected)
        dest.writeValue(isPerDay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfficialsPriceRangeData> {
        override fun createFromParcel(parcel: Parcel): OfficialsPriceRangeData {
            return OfficialsPriceRangeData(parcel)
        }

        override fun newArray(size: Int): Array<OfficialsPriceRangeData?> {
            return arrayOfNulls(size)
        }
    }
}
