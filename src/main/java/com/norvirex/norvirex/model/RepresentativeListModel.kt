/*
 * Carries one representative entry parsed by Gson and makes it Parcelable so it can pass between
 * Android components. Defaults of -1 and empty strings mean that keys missing from the JSON do not
 * leave nulls. writeToParcel and the Parcel constructor handle the id with writeValue/readValue
 * and the five text fields with writeString/readString.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RepresentativeListModel() : Parcelable {
    /**
     * Keeps -1 when service_id is absent, because Gson builds the object through the no-arg
     * constructor. An explicit null in the JSON still sets null.
     */
    @SerializedName("service_id")
    @Expose
    var serviceId: Int? = -1

    @SerializedName("name")
    @Expose
    var name: String? = ""

    @SerializedName("designation")
    @Expose
    var designation: String? = ""

    @SerializedName("city_name")
    @Expose
    var cityName: String? = ""

    @SerializedName("officials_name")
    @Expose
    var officialsName: String? = ""

    @SerializedName("photo")
    @Expose
    var photo: String? = ""

    /**
     * readValue and readString must follow the same order as writeToParcel, so the two methods
     * change together.
     */
    constructor(parcel: Parcel) : this() {
        // The safe cast gives null instead of an exception when the stored value is null or not an
        // Int, so a null serviceId comes back as null rather than -1.
        serviceId = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        designation = parcel.readString()
        cityName = parcel.readString()
        officialsName = parcel.readString()
        photo = parcel.readString()
    }

    /**
     * writeString accepts null, so any string Gson set to null is written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(serviceId)
        parcel.writeString(name)
        parcel.writeString(designation)
        parcel.writeString(cityName)
        parcel.writeString(officialsName)
        parcel.writeString(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepresentativeListModel> {
        override fun createFromParcel(parcel: Parcel): RepresentativeListModel {
            return RepresentativeListModel(parcel)
        }

        override fun newArray(size: Int): Array<RepresentativeListModel?> {
            return arrayOfNulls(size)
        }
    }
}
