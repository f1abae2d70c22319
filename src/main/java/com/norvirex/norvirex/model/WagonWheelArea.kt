/*
 * Groups three nullable OnOffSide values under the all_side, off_side and on_side JSON keys and
 * makes the group Parcelable. Each side is written with writeParcelable and read back in the same
 * order: all, then off, then on. Changing that order in one method requires the same change in the
 * other.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WagonWheelArea() : Parcelable {

    @Expose
    @SerializedName("all_side")
    var all: OnOffSide? = null

    @Expose
    @SerializedName("off_side")
    var offSide: OnOffSide? = null

    @Expose
    @SerializedName("on_side")
    var onSide: OnOffSide? = null

    /**
     * readParcelable uses OnOffSide's class loader to find its creator, and a side written as null
     * comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        all = parcel.readParcelable(OnOffSide::class.java.classLoader)
        offSide = parcel.readParcelable(OnOffSide::class.java.classLoader)
        onSide = parcel.readParcelable(OnOffSide::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(all, flags)
        parcel.writeParcelable(offSide, flags)
        parcel.writeParcelable(onSide, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WagonWheelArea> {
        override fun createFromParcel(parcel: Parcel): WagonWheelArea {
            return WagonWheelArea(parcel)
        }

        override fun newArray(size: Int): Array<WagonWheelArea?> {
            return arrayOfNulls(size)
        }
    }
}
