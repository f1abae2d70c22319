/*
 * Models one challenge entry from JSON, with display texts, icon and logo strings, links, match
 * and ball type, a participant count and a partner flag. It is Parcelable so that ChallengesData
 * can write a list of challenges as a typed list. The Parcel constructor reads the eleven fields
 * in the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Challenge() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("short_description")
    var shortDescription: String? = null

    @Expose
    @SerializedName("challenge_icon")
    var challengeIcon: String? = null


    @Expose
    @SerializedName("brand_logo")
    var brandLogo: String? = null

    @Expose
    @SerializedName("ball_type")
    var ballType: String? = null

    /**
     * Stored as a nullable Int rather than a Boolean, exactly as the JSON supplies it.
     */
    @Expose
    @SerializedName("is_partnered")
    var isPartnered: Int? = null


    @Expose
    @SerializedName("challenge_link")
    var challengeLink: String? = null

    @Expose
    @SerializedName("from_app_join_link")
    var fromAppJoinLink: String? = null

    @Expose
    @SerializedName("match_type")
    var matchType: String? = null

    /**
     * Kept as a String, so any arithmetic on it needs parsing first.
     */
    @Expose
    @SerializedName("total_participants")
    var totalParticipants: String? = null

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null


    /**
     *
     * Parcelable to parcel
     *
     * */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        shortDescription = parcel.readString()
        challengeIcon = parcel.readString()
        brandLogo = parcel.readString()
        ballType = parcel.readString()
        // This is the only non-string field, so it goes through readValue; as? Int returns null
        // both when null was written and when the stored value is not an Int.
        isPartnered = parcel.readValue(Int::class.java.classLoader) as? Int
        challengeLink = parcel.readString()
        fromAppJoinLink = parcel.readString()
        matchType = parcel.readString()
        totalParticipants = parcel.readString()
        buttonText = parcel.readString()
    }

    /**
     *
     * Parcelable to write into parcel
     *
     * */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString handles null, so absent text fields round-trip as null. Swapping any two
        // lines here or in the constructor would shift every later field.
        parcel.writeString(title)
        parcel.writeString(shortDescription)
        parcel.writeString(challengeIcon)
        parcel.writeString(brandLogo)
        parcel.writeString(ballType)
        parcel.writeValue(isPartnered)
        parcel.writeString(challengeLink)
        parcel.writeString(fromAppJoinLink)
        parcel.writeString(matchType)
        parcel.writeString(totalParticipants)
        parcel.writeString(buttonText)
    }

    /**
     *
     * method implemented as per parcelable class*/
    override fun describeContents(): Int {
        return 0
    }

    /**
     *
     * Parcelable to implement
     *
     * */
    companion object CREATOR : Parcelable.Creator<Challenge> {
        override fun createFromParcel(parcel: Parcel): Challenge {
            return Challenge(parcel)
        }

        override fun newArray(size: Int): Array<Challenge?> {
            return arrayOfNulls(size)
        }
    }


}
