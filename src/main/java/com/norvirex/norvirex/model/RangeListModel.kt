/*
 * Holds one date range of slot settings, filled from JSON by Gson through the serialized names and
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the six fields in the same order, because a Parcel stores bare values with no field
 * names.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RangeListModel() : Parcelable {
    @Expose
    @SerializedName("slot_config_id")
    var slotConfigId: Int? = -1

    @Expose
    @SerializedName("from_date")
    var fromDate: String? = ""

    @Expose
    @SerializedName("to_date")
    var toDate: String? = ""

    @Expose
    @SerializedName("range_name")
    var rangeName: String? = ""

    @Expose
    @SerializedName("slot_book_count")
    var slotBookCount: String?= ""

    @Expose
    @SerializedName("slot_size")
    var slotSize: Double? = 0.0

    /**
     * Each readValue returns a boxed value or null, so a field written as null comes back null
     * rather than as the default above, and each cast depends on reading values in the order
     * writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this() {
        slotConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        fromDate = parcel.readValue(String::class.java.classLoader) as String?
        toDate = parcel.readValue(String::class.java.classLoader) as String?
        rangeName = parcel.readValue(String::class.java.classLoader) as String?
        slotBookCount = parcel.readValue(String::class.java.classLoader) as String?
        slotSize = parcel.readValue(Double::class.java.classLoader) as Double?
    }

    /**
     * This order must stay in step with the Parcel constructor, so a new field has to be added at
     * the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(slotConfigId)
        parcel.writeValue(fromDate)
        parcel.writeValue(toDate)
        parcel.writeValue(rangeName)
        parcel.writeValue(slotBookCount)
        parcel.writeValue(slotSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RangeListModel> {
        override fun createFromParcel(parcel: Parcel): RangeListModel {
            return RangeListModel(parcel)
        }

        override fun newArray(size: Int): Array<RangeListModel?> {
            return arrayOfNulls(size)
        }
    }

}
