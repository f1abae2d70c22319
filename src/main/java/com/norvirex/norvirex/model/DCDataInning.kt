/*
 * Pairs a title with a list of FieldingInsightsData parsed from the insights_data key, and parcels
 * them as the title followed by the list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DCDataInning() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("insights_data")
    var fieldingData: List<FieldingInsightsData>? = arrayListOf()

    /**
     * readList appends into the empty list that this() created. The field keeps that list instance
     * and gains the items in the order writeList stored them.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        this.fieldingData?.let { parcel.readList(it, FieldingInsightsData::class.java.classLoader) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeValue(title)
            writeList(fieldingData)
        }
    }

    companion object CREATOR : Parcelable.Creator<DCDataInning> {
        override fun createFromParcel(parcel: Parcel): DCDataInning {
            return DCDataInning(parcel)
        }

        override fun newArray(size: Int): Array<DCDataInning?> {
            return arrayOfNulls(size)
        }
    }
}
