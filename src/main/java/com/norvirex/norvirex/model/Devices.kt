/*
 * Wraps a title and a list of Device entries from the devices key, and parcels the title followed
 * by the list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Devices() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("devices")
    var devices: MutableList<Device>? = arrayListOf()

    /**
     * readList appends into the empty list from this() and rebuilds each element with Device's
     * class loader. That loader lets the Parcel find Device.CREATOR for every item.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        this.devices?.let { parcel.readList(it, Device::class.java.classLoader) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeValue(title)
            writeList(devices)
        }
    }

    companion object CREATOR : Parcelable.Creator<Devices> {
        override fun createFromParcel(parcel: Parcel): Devices {
            return Devices(parcel)
        }

        override fun newArray(size: Int): Array<Devices?> {
            return arrayOfNulls(size)
        }
    }
}
