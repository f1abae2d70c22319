/*
 * Carries a dismissal type text and a wicket count from JSON and moves them through a Parcel, with
 * the string first and then the count, in the same order on write and read.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Wk() : Parcelable {

    @SerializedName("dismiss_type_text")
    @Expose
    var dismissTypeText: String? = null

    @SerializedName("total_wickets")
    @Expose
    var totalWickets: Int? = null

    constructor(parcel: Parcel) : this() {
        dismissTypeText = parcel.readString()
        // readValue returns what writeValue stored, so a null count stays null instead of becoming
        // 0, and the safe cast as? gives null for any value that is not an Int.
        totalWickets = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dismissTypeText)
        parcel.writeValue(totalWickets)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wk> {
        override fun createFromParcel(parcel: Parcel): Wk {
            return Wk(parcel)
        }

        override fun newArray(size: Int): Array<Wk?> {
            return arrayOfNulls(size)
        }
    }
}
