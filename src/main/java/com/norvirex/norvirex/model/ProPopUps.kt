/*
 * Holds the title, description and two button labels of a popup, parsed from JSON by Gson and
 * passed between Android components as a Parcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPopUps() : Parcelable {
    @SerializedName("title")
    @Expose
    var title:String?=null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("negative_button")
    @Expose
    var negativeButton: String? = null

    @SerializedName("positive_button")
    @Expose
    var positiveButton: String? = null

    /**
     * readString and writeString carry null as well as text, so these nullable fields survive a
     * round trip; the four reads must stay in the same order as the writes.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        description = parcel.readString()
        negativeButton = parcel.readString()
        positiveButton = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(negativeButton)
        parcel.writeString(positiveButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild popups and arrays of them from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProPopUps> {
        override fun createFromParcel(parcel: Parcel): ProPopUps {
            return ProPopUps(parcel)
        }

        override fun newArray(size: Int): Array<ProPopUps?> {
            return arrayOfNulls(size)
        }
    }
}
