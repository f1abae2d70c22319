/*
 * Pairs a title and value read from JSON with colour and type strings, and writes all five to a
 * Parcel as strings in one fixed order that the Parcel constructor reads back the same way.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WagonWheelLegendsModel : Parcelable {
    @Expose
    @SerializedName(value = "title")
    var title: String? = ""

    @Expose
    @SerializedName(value = "value")
    var value: String? = ""

    /**
     * These three have no Gson annotations, so under Gson's Expose-only setting they are neither
     * read from nor written to JSON.
     */
    var itemColor: String? = ""
    var fontColor: String? = ""
    var type: String? = ""

    constructor(parcel: Parcel) {
        title = parcel.readString()
        value = parcel.readString()
        itemColor = parcel.readString()
        fontColor = parcel.readString()
        type = parcel.readString()
    }

    /**
     * Leaves type at its default empty string.
     */
    constructor(title: String?, value: String?, itemColor: String?, fontColor: String?) {
        this.title = title
        this.value = value
        this.itemColor = itemColor
        this.fontColor = fontColor
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(itemColor)
        parcel.writeString(fontColor)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WagonWheelLegendsModel> {
        override fun createFromParcel(parcel: Parcel): WagonWheelLegendsModel {
            return WagonWheelLegendsModel(parcel)
        }

        override fun newArray(size: Int): Array<WagonWheelLegendsModel?> {
            return arrayOfNulls(size)
        }
    }
}
