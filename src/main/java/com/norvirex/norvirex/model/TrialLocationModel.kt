/*
 * Describes a trial location that Gson fills from location_id, location_name and
 * location_description, and that can be passed in a Bundle or Intent as a Parcelable.
 * writeToParcel and the Parcel constructor must list the three fields in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrialLocationModel() : Parcelable {
    @Expose
    @SerializedName("location_id")
    var locationId: Int? = -1

    @Expose
    @SerializedName("location_name")
    var locationName: String? = ""

    @Expose
    @SerializedName("location_description")
    var locationDescription: String? = ""

    constructor(parcel: Parcel) : this() {
        // Each field goes through readValue, whose stored type tag lets a null written by
        // writeValue come back as null.
        locationId = parcel.readValue(Int::class.java.classLoader) as Int?
        locationName = parcel.readValue(String::class.java.classLoader) as String?
        locationDescription = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write all properties to be read by the CREATOR. Order should remain the
        // same.
        dest.writeValue(locationId)
        dest.writeValue(locationName)
        dest.writeValue(locationDescription)
    }

    companion object CREATOR : Parcelable.Creator<TrialLocationModel> {
        override fun createFromParcel(parcel: Parcel): TrialLocationModel {
            return TrialLocationModel(parcel)
        }

        override fun newArray(size: Int): Array<TrialLocationModel?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }
}
