/*
 * Carries one set of filter choices, each kept as a nullable String, so they can be passed between
 * Android components as a Parcelable. The class has no Gson annotations; callers set its
 * properties directly. The parcel form is a flat sequence of 19 strings, with no field names in
 * it. The constructor and writeToParcel therefore have to list the fields in the same order, and
 * toString prints them all for logging.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class FilterValue : Parcelable {
    var associationIds: String? = null
    var tournamentIds: String? = null
    var teamIds: String? = null
    var ballTypes: String? = null
    var matchFormats: String? = null
    var overs: String? = null
    var years: String? = null
    var tournamentCategories: String? = null
    var matchCategories: String? = null
    var groundIds: String? = null
    var opponentTeamIds: String? = null
    var otherIds: String? = null
    var statusIds: String? = null
    var cityIds: String? = null
    var lookingTypeId: String? = null
    var lookingTypeName: String? = null
    var pitchTypeIds: String? = null
    var slots: String? = null
    var prices: String? = null

    /**
     * The no-arg constructor leaves every filter null, so callers set only the filters they need.
     */
    constructor()

    /**
     * Reads the 19 strings in the exact order writeToParcel writes them. A new field has to go
     * into both methods at the same position, or every later field shifts into the wrong property.
     */
    constructor(parcel: Parcel) {
        associationIds = parcel.readString()
        tournamentIds = parcel.readString()
        teamIds = parcel.readString()
        ballTypes = parcel.readString()
        matchFormats = parcel.readString()
        overs = parcel.readString()
        years = parcel.readString()
        tournamentCategories = parcel.readString()
        matchCategories = parcel.readString()
        groundIds = parcel.readString()
        opponentTeamIds = parcel.readString()
        otherIds = parcel.readString()
        statusIds = parcel.readString()
        cityIds = parcel.readString()
        lookingTypeId = parcel.readString()
        lookingTypeName = parcel.readString()
        pitchTypeIds = parcel.readString()
        slots = parcel.readString()
        prices = parcel.readString()
    }

    /**
     * writeString accepts null, and readString returns it as null, so filters that were never set
     * stay null after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(associationIds)
        parcel.writeString(tournamentIds)
        parcel.writeString(teamIds)
        parcel.writeString(ballTypes)
        parcel.writeString(matchFormats)
        parcel.writeString(overs)
        parcel.writeString(years)
        parcel.writeString(tournamentCategories)
        parcel.writeString(matchCategories)
        parcel.writeString(groundIds)
        parcel.writeString(opponentTeamIds)
        parcel.writeString(otherIds)
        parcel.writeString(statusIds)
        parcel.writeString(cityIds)
        parcel.writeString(lookingTypeId)
        parcel.writeString(lookingTypeName)
        parcel.writeString(pitchTypeIds)
        parcel.writeString(slots)
        parcel.writeString(prices)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A property that is null appears as the text "null" in the output, because string templates
     * print it that way.
     */
    override fun toString(): String {
        return "FilterValue(associationIds=$associationIds, tournamentIds=$tournamentIds, teamIds=$teamIds, ballTypes=$ballTypes, matchFormats=$matchFormats, overs=$overs, years=$years, tournamentCategories=$tournamentCategories, matchCategories=$matchCategories, groundIds=$groundIds, opponentTeamIds=$opponentTeamIds, otherIds=$otherIds, statusIds=$statusIds, cityIds=$cityIds, lookingTypeId=$lookingTypeId, lookingTypeName=$lookingTypeName, pitchTypeIds=$pitchTypeIds, slots=$slots, prices=$prices)"
    }

    /**
     * Android uses this CREATOR to rebuild FilterValue from a parcel and to allocate typed arrays
     * of it.
     */
    companion object CREATOR : Parcelable.Creator<FilterValue> {
        override fun createFromParcel(parcel: Parcel): FilterValue {
            return FilterValue(parcel)
        }

        override fun newArray(size: Int): Array<FilterValue?> {
            return arrayOfNulls(size)
        }
    }
}
