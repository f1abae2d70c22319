/*
 * Carries two feature switches for the cricket star feature, read from JSON as nullable Ints that
 * default to 0, and parcels them with writeValue/readValue so a null from the server stays null
 * after a round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CricketStarSettings() : Parcelable {

    @SerializedName("is_enable_rr_cricket_star")
    @Expose
    var isEnableRRCricketStar: Int? = 0

    @SerializedName("rr_cricket_star_terms_enable")
    @Expose
    var isRRCricketStarTermsEnable: Int? = 0

    constructor(parcel: Parcel) : this() {
        // The plain as Int? cast throws ClassCastException if the parcel holds a non-Int value at
        // this slot; a null passes through.
        isEnableRRCricketStar = parcel.readValue(Int::class.java.classLoader) as Int?
        isRRCricketStarTermsEnable = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(isEnableRRCricketStar)
        dest.writeValue(isRRCricketStarTermsEnable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricketStarSettings> {
        override fun createFromParcel(parcel: Parcel): CricketStarSettings {
            return CricketStarSettings(parcel)
        }

        override fun newArray(size: Int): Array<CricketStarSettings?> {
            return arrayOfNulls(size)
        }
    }

}
