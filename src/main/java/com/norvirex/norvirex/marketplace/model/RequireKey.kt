package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Pairs a database field name with an input field name. Both strings are parceled through
 * writeValue, and the reads cast back to nullable String in the same order.
 */
class RequireKey() : Parcelable {

    @SerializedName("database_field")
    @Expose
    var databaseField: String? = ""

    @SerializedName("input_field")
    @Expose
    var inputField: String? = ""

    constructor(parcel: Parcel) : this() {
        databaseField = parcel.readValue(String::class.java.classLoader) as String?
        inputField = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(databaseField)
        dest.writeValue(inputField)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequireKey> {
        override fun createFromParcel(parcel: Parcel): RequireKey {
            return RequireKey(parcel)
        }

        override fun newArray(size: Int): Array<RequireKey?> {
            return arrayOfNulls(size)
        }
    }

}
