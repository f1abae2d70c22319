/*
 * Holds one subcategory record from the marketplace API. Gson parses it, and it moves between
 * components as a Parcelable. The parcel constructor must read the fields in the same order
 * writeToParcel writes them. writeValue and readValue keep a type tag, so nullable fields
 * round-trip.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubCategoryData() : Parcelable {

    @SerializedName("sub_category_master_id")
    @Expose
    var subCategoryMasterId: Int? = 0

    @SerializedName("sub_category_name")
    @Expose
    var subCategoryName: String? = ""

    @SerializedName("sub_category_desc")
    @Expose
    var subCategoryDesc: String? = ""

    @SerializedName("category_master_id")
    @Expose
    var categoryMasterId: Int? = 0

    @SerializedName("sub_display_order")
    @Expose
    var subDisplayOrder: Int? = 0

    @Expose
    var isSelected: Boolean? = false

    constructor(parcel: Parcel) : this() {
        subCategoryMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        subCategoryName = parcel.readValue(String::class.java.classLoader) as String?
        subCategoryDesc = parcel.readValue(String::class.java.classLoader) as String?
        categoryMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        subDisplayOrder = parcel.readValue(Int::class.java.classLoader) as Int?
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(subCategoryMasterId)
        parcel.writeValue(subCategoryName)
        parcel.writeValue(subCategoryDesc)
        parcel.writeValue(categoryMasterId)
        parcel.writeValue(subDisplayOrder)
        // This is written last to match the last read in the parcel constructor. A new field must
        // be added at the same position in both places.
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategoryData> {
        override fun createFromParcel(parcel: Parcel): SubCategoryData {
            return SubCategoryData(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoryData?> {
            return arrayOfNulls(size)
        }
    }

}
