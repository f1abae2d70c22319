/*
 * Bundles a title, a type string and an Intent into a Parcelable item, so an entry can carry the
 * Intent it opens. Properties are written and read in the order title, type, intent.
 */
package com.norvirex.norvirex.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class TrendingModel() : Parcelable {
    var title: String? = ""
    var type: String? = ""
    /**
     * Defaults to an empty Intent rather than null when built with the no-argument constructor.
     */
    var intent: Intent? = Intent()

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        intent = parcel.readValue(Intent::class.java.classLoader) as Intent?
    }

    constructor(title: String?, type: String?, intent: Intent?) : this() {
        this.title = title
        this.type = type
        this.intent = intent
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write all properties to be read by the CREATOR. Order should remain the
        // same.
        dest.writeValue(title)
        dest.writeValue(type)
        dest.writeValue(intent)
    }

    companion object CREATOR : Parcelable.Creator<TrendingModel> {
        override fun createFromParcel(parcel: Parcel): TrendingModel {
            return TrendingModel(parcel)
        }

        override fun newArray(size: Int): Array<TrendingModel?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }
}
