/*
 * Describes a club with its images, name, city, creation date, match tallies and ids, mapped from
 * JSON keys by SerializedName and sent between components as a Parcelable. The eight text fields
 * travel with writeString and readString and the two ids with writeInt and readInt, so the reader
 * and the writer must stay aligned field for field.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Club() : Parcelable {

    @SerializedName("logo")
    var logo: String? = ""

    @SerializedName("cover")
    var cover: String? = ""

    @SerializedName("club_name")
    var clubName: String? = ""

    /**
     * The JSON key city_name lands in city, and created_date lands in date, so the property names
     * do not match the wire names.
     */
    @SerializedName("city_name")
    var city: String? = ""

    /**
     * Kept as the raw string from the JSON, because no date parsing happens in this class.
     */
    @SerializedName("created_date")
    var date: String? = ""

    /**
     * The match counts arrive and stay as strings, so any arithmetic on them needs a conversion
     * first.
     */
    @SerializedName("matches_played")
    var matchesPlayed: String? = ""

    @SerializedName("matches_won")
    var matchesWon: String? = ""

    @SerializedName("matches_loss")
    var matchesLoss: String? = ""

    /**
     * The ids are plain Ints defaulting to 0, so a club parsed without club_id looks the same as
     * one whose id is 0.
     */
    @SerializedName("club_id")
    var clubId: Int = 0

    @SerializedName("association_id")
    var associationId: Int = 0

    /**
     * Reads eight strings and then the two ids, matching writeToParcel. All ten fields go
     * through the parcel, including the three match counts.
     */
    constructor(parcel: Parcel) : this() {
        logo = parcel.readString()
        cover = parcel.readString()
        clubName = parcel.readString()
        city = parcel.readString()
        date = parcel.readString()
        matchesPlayed = parcel.readString()
        matchesWon = parcel.readString()
        matchesLoss = parcel.readString()
        clubId = parcel.readInt()
        associationId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        parcel.writeString(cover)
        parcel.writeString(clubName)
        parcel.writeString(city)
        parcel.writeString(date)
        parcel.writeString(matchesPlayed)
        parcel.writeString(matchesWon)
        parcel.writeString(matchesLoss)
        parcel.writeInt(clubId)
        parcel.writeInt(associationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Club> {
        override fun createFromParcel(parcel: Parcel): Club {
            return Club(parcel)
        }

        override fun newArray(size: Int): Array<Club?> {
            return arrayOfNulls(size)
        }
    }
}
