/*
 * Holds the list of over counts that Gson fills from the "overs" JSON key. The class implements
 * Parcelable so it can be passed between Android components. Both the parcel constructor and
 * writeToParcel have empty bodies.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FightingTotalFilters() : Parcelable {

    @SerializedName("overs")
    @Expose
     var overs: List<Int>? = null

    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Android Parcelable mechanism looks up a static
     * field of that name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FightingTotalFilters> {
        override fun createFromParcel(parcel: Parcel): FightingTotalFilters {
            return FightingTotalFilters(parcel)
        }

        override fun newArray(size: Int): Array<FightingTotalFilters?> {
            return arrayOfNulls(size)
        }
    }


}
