/*
 * Carries three string values that Gson maps from the score, over and rr keys, and sends them
 * through a Parcel as a Parcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Summary() : Parcelable {
    @Expose
    @SerializedName("score")
    var score: String? = null

    @Expose
    @SerializedName("over")
    var over: String? = null

    @Expose
    @SerializedName("rr")
    var rr: String? = null

    /**
     * Reads in the same order writeToParcel writes: score, over, then rr. Because all three are
     * strings, a mismatched order would not fail; it would silently swap the values.
     */
    constructor(parcel: Parcel) : this() {
        score = parcel.readString()
        over = parcel.readString()
        rr = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(score)
        parcel.writeString(over)
        parcel.writeString(rr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary {
            return Summary(parcel)
        }

        override fun newArray(size: Int): Array<Summary?> {
            return arrayOfNulls(size)
        }
    }
}
