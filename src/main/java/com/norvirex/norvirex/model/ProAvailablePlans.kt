/*
 * Holds a titled list of plan items that Gson fills from the "title" and "data" JSON keys and that
 * can be passed through a Parcel. The constructor that takes a Parcel reads the fields in the same
 * order that writeToParcel writes them: the title first, then the list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ProAvailablePlans() : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("data")
    @Expose
    var plans: ArrayList<ProPlanItem>? = ArrayList()

    /**
     * readList adds its entries to the list that the field initializer already made, so plans must
     * still be non-null when this line runs.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(plans as List<*>, ProPlanItem::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeList(plans)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProAvailablePlans> {
        override fun createFromParcel(parcel: Parcel): ProAvailablePlans {
            return ProAvailablePlans(parcel)
        }

        override fun newArray(size: Int): Array<ProAvailablePlans?> {
            return arrayOfNulls(size)
        }
    }
}
