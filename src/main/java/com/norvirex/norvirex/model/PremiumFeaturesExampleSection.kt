/*
 * Carries a title and a list of Content items, filled from JSON by Gson and moved through a
 * Parcel. The title is written before the list, and the Parcel constructor reads them back in that
 * same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumFeaturesExampleSection() : Parcelable {
    @Expose
    @SerializedName("photos")
    var photos: List<Content>? = ArrayList()

    @Expose
    @SerializedName("title")
    var title: String? = null

    constructor(parcel: Parcel) : this() {
        // readList adds into the list it is given, so an existing empty list must be in place
        // before the read fills it.
        photos = ArrayList()
        title = parcel.readValue(String::class.java.classLoader) as String?
        photos?.let { parcel.readList(it, Content::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeList(photos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumFeaturesExampleSection> {
        override fun createFromParcel(parcel: Parcel): PremiumFeaturesExampleSection {
            return PremiumFeaturesExampleSection(parcel)
        }

        override fun newArray(size: Int): Array<PremiumFeaturesExampleSection?> {
            return arrayOfNulls(size)
        }
    }
}
