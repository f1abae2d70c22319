/*
 * Holds one line of plan text and an integer strike-through flag, which Gson parses and which
 * travels through a Parcel as two tagged values: text first, then the flag.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPlanDescription() : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProPlanDescription> {
        override fun createFromParcel(parcel: Parcel): ProPlanDescription {
            return ProPlanDescription(parcel)
        }

        override fun newArray(size: Int): Array<ProPlanDescription?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("text")
    @Expose
    var text: String? = ""

    /**
     * Kept as an Int to match the JSON value; the default 0 applies when the key is absent.
     */
    @SerializedName("is_strike_through")
    @Expose
    var isStrikeThrough: Int? = 0

    constructor(parcel: Parcel) : this() {
        text = parcel.readValue(String::class.java.classLoader) as String?
        isStrikeThrough = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(text)
        dest.writeValue(isStrikeThrough)
    }

    override fun describeContents(): Int {
        return 0
    }
}
