/*
 * Describes one device entry with a tracker id, a device id and an info string. Gson fills it, and
 * it is parcelled as three tagged values.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Device() : Parcelable {
    @Expose
    @SerializedName("tracker_id")
    var trackerId: Int? = null

    @Expose
    @SerializedName("device_id")
    var deviceId: String? = null

    @Expose
    @SerializedName("device_info")
    var deviceInfo: String? = null

    /**
     * Reads trackerId, deviceId and deviceInfo in the same order writeToParcel writes them.
     * writeValue tags nulls, so a field that was null when written comes back null.
     */
    constructor(parcel: Parcel) : this() {
        trackerId = parcel.readValue(Int::class.java.classLoader) as Int?
        deviceId = parcel.readValue(String::class.java.classLoader) as String?
        deviceInfo = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeValue(trackerId)
            writeValue(deviceId)
            writeValue(deviceInfo)
        }
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
