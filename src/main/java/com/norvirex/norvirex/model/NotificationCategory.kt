/*
 * Holds one category and subcategory entry, filled either from a JSON object through opt lookups
 * or from a Parcel, and written back to a Parcel so it can pass between Android components. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them, and
 * CREATOR joins the two for the framework.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

/**
 * Built either from a server JSON object or from a Parcel; both paths fill the same fields.
 */
class NotificationCategory : Parcelable {
    var categoryId: Int = 0
    var categoryName: String? = null
    var subCategoryName: String? = null
    var photo: String? = null
    var isActive: Boolean = false
    var subCategoryId: Int = 0
    var categoryDescription: String? = null
    var subCategoryDesc: String? = null

    constructor() {}

    /**
     * Uses opt lookups, so a missing key leaves the opt default instead of throwing.
     */
    constructor(jsonObject: JSONObject) {
        categoryId = jsonObject.optInt("category_id")
        categoryName = jsonObject.optString("category_name")
        subCategoryName = jsonObject.optString("subcategory_name")
        photo = jsonObject.optString("category_photo")
        subCategoryId = jsonObject.optInt("subcategory_id")
        // When both key spellings are present, sub_category_id wins because it is read second and
        // overwrites subcategory_id.
        if (jsonObject.has("sub_category_id"))
            subCategoryId = jsonObject.optInt("sub_category_id")
        categoryDescription=jsonObject.optString("category_description")
        subCategoryDesc=jsonObject.optString("subcategory_desc")
        // Only the number 1 counts as active, and any other value or an absent key gives false.
        // When is_enable is present it replaces this result, so is_active 1 with is_enable 0 ends
        // as false.
        isActive = jsonObject.optInt("is_active") == 1
        if (jsonObject.has("is_enable"))
            isActive = jsonObject.optInt("is_enable") == 1
    }

    constructor(`in`: Parcel) {
        this.categoryId = `in`.readInt()
        this.categoryName = `in`.readString()
        this.subCategoryName = `in`.readString()
        this.photo = `in`.readString()
        // Any nonzero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        this.isActive = `in`.readByte().toInt() != 0
        this.subCategoryId = `in`.readInt()
        this.categoryDescription = `in`.readString()
        this.subCategoryDesc = `in`.readString()
    }

    /**
     * The write order here is the read contract for the Parcel constructor, so any field added or
     * moved must change both methods the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.categoryId)
        dest.writeString(this.categoryName)
        dest.writeString(this.subCategoryName)
        dest.writeString(this.photo)
        dest.writeByte((if (this.isActive) 1 else 0).toByte())
        dest.writeInt(this.subCategoryId)
        dest.writeString(this.categoryDescription)
        dest.writeString(this.subCategoryDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationCategory> = object : Parcelable.Creator<NotificationCategory> {
            override fun createFromParcel(source: Parcel): NotificationCategory {
                return NotificationCategory(source)
            }

            override fun newArray(size: Int): Array<NotificationCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
