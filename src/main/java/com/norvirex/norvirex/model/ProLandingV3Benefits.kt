/*
 * Holds a title and a list of landing-page benefit entries that Gson fills from the "title" and
 * "data" JSON keys and that can be passed through a Parcel. The class is open, so subclasses can
 * be made from it.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ProLandingV3Benefits() : Parcelable {

    @SerializedName("data")
    @Expose
    var data: ArrayList<ProLearnMoreData>? = ArrayList()

    @SerializedName("title")
    @Expose
    var title: String? = null


    /**
     * Reads the title first and then the list, the same order writeToParcel uses. readList adds
     * into the list made by the initializer, which is why data is asserted non-null here.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(data!!, ProLearnMoreData::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProLandingV3Benefits> {
        override fun createFromParcel(parcel: Parcel): ProLandingV3Benefits {
            return ProLandingV3Benefits(parcel)
        }

        override fun newArray(size: Int): Array<ProLandingV3Benefits?> {
            return arrayOfNulls(size)
        }
    }
}
