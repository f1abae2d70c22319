/*
 * Holds one officials entry parsed from JSON by Gson and lets it be passed between Android
 * components as a Parcelable. Gson fills the properties by their serialized keys. writeToParcel
 * flattens them into a Parcel, and the Parcel constructor, reached through CREATOR, reads them
 * back in exactly the same sequence, so both lists must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TournamentOfficialsData : Parcelable {
    @Expose
    @SerializedName("official_type")
    var officialType: String? = null


    @Expose
    @SerializedName("total_days")
    var totalDays: String? = null


    @Expose
    @SerializedName("matches_per_day")
    var matchesPerDay: String? = null

    /**
     * The range fields are nullable Int, so they go through writeValue and readValue, which record
     * a type tag and let null round-trip; writeInt could not carry null.
     */
    @Expose
    @SerializedName("per_day_min_range")
    var perDayMinRange: Int? = null

    @Expose
    @SerializedName("per_day_max_range")
    var perDayMaxRange: Int? = null

    @Expose
    @SerializedName("per_match_min_range")
    var perMatchMinRange: Int? = null

    @Expose
    @SerializedName("per_match_max_range")
    var perMatchMaxRange: Int? = null

    @Expose
    @SerializedName("contact_type")
    var contactType: String? = null

    @Expose
    @SerializedName("contact_number")
    var contactNumber: String? = null

    constructor(parcel: Parcel) {
        officialType = parcel.readString()
        totalDays = parcel.readString()
        matchesPerDay = parcel.readString()
        // The as? cast yields null when the stored value was null or not an Int.
        perDayMinRange = parcel.readValue(Int::class.java.classLoader) as? Int
        perDayMaxRange = parcel.readValue(Int::class.java.classLoader) as? Int
        perMatchMinRange = parcel.readValue(Int::class.java.classLoader) as? Int
        perMatchMaxRange = parcel.readValue(Int::class.java.classLoader) as? Int
        contactType = parcel.readString()
        contactNumber = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(officialType)
        parcel.writeString(totalDays)
        parcel.writeString(matchesPerDay)
        parcel.writeValue(perDayMinRange)
        parcel.writeValue(perDayMaxRange)
        parcel.writeValue(perMatchMinRange)
        parcel.writeValue(perMatchMaxRange)
        parcel.writeString(contactType)
        parcel.writeString(contactNumber)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TournamentOfficialsData> {
        override fun createFromParcel(parcel: Parcel): TournamentOfficialsData {
            return TournamentOfficialsData(parcel)
        }

        override fun newArray(size: Int): Array<TournamentOfficialsData?> {
            return arrayOfNulls(size)
        }
    }


}
