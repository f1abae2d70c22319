/*
 * Represents one gallery image by its URL, together with a selection flag used inside the module.
 * Instances are either built from a URL or rebuilt from a parcel, and the parcel form carries both
 * the URL and the selection state.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class GalleryModelKt() : Parcelable {
    var url: String? = null
    /**
     * The flag starts false and is internal, so only code in the same module can change it; it
     * still travels through the parcel.
     */
    internal var isSelected: Boolean = false

    constructor(url: String) : this() {
        this.url = url
    }

    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
        // Any nonzero byte reads back as true, matching the 1 or 0 that writeToParcel writes.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryModelKt> {
        override fun createFromParcel(parcel: Parcel): GalleryModelKt {
            return GalleryModelKt(parcel)
        }

        override fun newArray(size: Int): Array<GalleryModelKt?> {
            return arrayOfNulls(size)
        }
    }
}
