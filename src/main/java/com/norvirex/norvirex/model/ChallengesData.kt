/*
 * Wraps a list of Challenge entries together with a title, description, button text and
 * redirection URL, and carries all of it through a Parcel. The list goes first as a typed list
 * rebuilt with Challenge.CREATOR, followed by the four strings in fixed order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChallengesData() : Parcelable {
    @Expose
    @SerializedName("challenges")
    var challengesList: MutableList<Challenge>? = mutableListOf()

    /**
     * Defaults to an empty string, which stays when the key is missing because Gson runs the
     * no-argument constructor's initializers; an explicit JSON null still sets null.
     */
    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = ""

    @Expose
    @SerializedName("redirection_url")
    var redirectionUrl: String? = ""

    /**
     *
     * Parcelable to parcel
     *
     * */
    constructor(parcel: Parcel) : this() {
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // challengesList can be null after unparcelling even though it starts non-null.
        challengesList = parcel.createTypedArrayList(Challenge.CREATOR)
        title = parcel.readString()
        description = parcel.readString()
        buttonText = parcel.readString()
        redirectionUrl = parcel.readString()
    }

    /**
     *
     * Parcelable to write into parcel
     *
     * */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(challengesList)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonText)
        parcel.writeString(redirectionUrl)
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
    companion object CREATOR : Parcelable.Creator<ChallengesData> {
        override fun createFromParcel(parcel: Parcel): ChallengesData {
            return ChallengesData(parcel)
        }

        override fun newArray(size: Int): Array<ChallengesData?> {
            return arrayOfNulls(size)
        }
    }
}
