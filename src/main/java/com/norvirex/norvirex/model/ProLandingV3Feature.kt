/*
 * Holds two title and description pairs for a landing-page feature, filled by Gson from the JSON
 * keys "title_1", "description_1", "title_2" and "description_2". All four start as null and can
 * be passed through a Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProLandingV3Feature() : Parcelable {
    @SerializedName("title_1")
    @Expose
    var title1: String? = null

    @SerializedName("description_1")
    @Expose
    var description1: String? = null

    @SerializedName("title_2")
    @Expose
    var title2: String? = null

    @SerializedName("description_2")
    @Expose
    var description2: String? = null

    /**
     * The reads run title1, description1, title2, description2, the same order as writeToParcel. A
     * null written by writeValue comes back as null from readValue.
     */
    constructor(parcel: Parcel) : this() {
        title1 = parcel.readValue(String::class.java.classLoader) as String?
        description1 = parcel.readValue(String::class.java.classLoader) as String?
        title2 = parcel.readValue(String::class.java.classLoader) as String?
        description2 = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Adding a field here needs a matching read at the same position in the Parcel constructor, or
     * each later field would pick up the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title1)
        dest.writeValue(description1)
        dest.writeValue(title2)
        dest.writeValue(description2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProLandingV3Feature> {
        override fun createFromParcel(parcel: Parcel): ProLandingV3Feature {
            return ProLandingV3Feature(parcel)
        }

        override fun newArray(size: Int): Array<ProLandingV3Feature?> {
            return arrayOfNulls(size)
        }
    }
}
