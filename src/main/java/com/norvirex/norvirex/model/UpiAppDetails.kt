/*
 * Holds an app's name, its icon as Base64 text and its package name, and passes them between
 * Android components as a Parcelable. writeToParcel writes the three strings in the same order the
 * Parcel constructor reads them, so the two must change together. Null strings survive the round
 * trip because writeString and readString accept and return null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class UpiAppDetails : Parcelable {

    constructor(appName: String?, iconBase64: String?, packageName: String?) {
        this.appName = appName
        this.iconBase64 = iconBase64
        this.packageName = packageName
    }

    constructor(parcel: Parcel) {
        appName = parcel.readString()
        iconBase64 = parcel.readString()
        packageName = parcel.readString()
    }

    var appName: String? = null
    var iconBase64: String? = null
    var packageName: String? = null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appName)
        dest.writeString(iconBase64)
        dest.writeString(packageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpiAppDetails> {
        override fun createFromParcel(parcel: Parcel): UpiAppDetails {
            return UpiAppDetails(parcel)
        }

        override fun newArray(size: Int): Array<UpiAppDetails?> {
            return arrayOfNulls(size)
        }
    }
}
