/*
 * Pairs a string type with an integer value, the element type of a post's reactions list, and
 * parcels both fields with tagged values so that nulls survive a round trip.
 */
package com.norvirex.norvirex.proclub.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TypeValueModel() : Parcelable {

    @Expose
    @SerializedName("type")
    var type: String? = ""

    @Expose
    @SerializedName("value")
    var value: Int?= 0

    constructor(parcel: Parcel) : this() {
        type = parcel.readValue(String::class.java.classLoader) as String?
        value = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * Builds an entry directly in code rather than from JSON or a Parcel.
     */
    constructor( type: String?,  value: Int?) : this() {
        this.type = type
        this.value = value
    }

    /**
     * Writes type and then value; the Parcel constructor reads them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(type)
        dest.writeValue(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypeValueModel> {
        override fun createFromParcel(parcel: Parcel): TypeValueModel {
            return TypeValueModel(parcel)
        }

        override fun newArray(size: Int): Array<TypeValueModel?> {
            return arrayOfNulls(size)
        }
    }
}
