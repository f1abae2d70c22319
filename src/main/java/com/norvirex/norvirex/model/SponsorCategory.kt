/*
 * Describes one sponsor category by its id, name and priority. It is filled by Gson from JSON and
 * copied through a Parcel, and the Parcel constructor's read order matches writeToParcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SponsorCategory() : Parcelable {
    @SerializedName("sponsor_category_id")
    @Expose
    var sponsorCategoryId: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("priority")
    @Expose
    var priority: Int? = null

    /**
     * All three fields can be null, both before Gson fills them and after unparcelling, since each
     * value is read back through a nullable cast.
     */
    constructor(parcel: Parcel) : this() {
        sponsorCategoryId = parcel.readValue(Int::class.java.classLoader) as Int?
        name = parcel.readValue(String::class.java.classLoader) as String?
        priority = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sponsorCategoryId)
        parcel.writeValue(name)
        parcel.writeValue(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SponsorCategory> {
        override fun createFromParcel(parcel: Parcel): SponsorCategory {
            return SponsorCategory(parcel)
        }

        override fun newArray(size: Int): Array<SponsorCategory?> {
            return arrayOfNulls(size)
        }
    }
}
