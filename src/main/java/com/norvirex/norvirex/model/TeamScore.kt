/*
 * Carries one team's score from Gson-parsed JSON across Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel is
 * read back by position with no field names.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TeamScore() : Parcelable {

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("summary")
    var summary: String? = null

    @Expose
    @SerializedName("overs_played")
    var oversPlayed: String? = null

    @Expose
    @SerializedName("innings")
    var innings: List<Inning> = ArrayList()

    constructor(parcel: Parcel) : this() {
        // writeValue and readValue keep a null id as null, and the safe cast also yields null if
        // the value read is not an Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        summary = parcel.readString()
        oversPlayed = parcel.readString()
        // innings is never null when written, so the non-null assertion holds for parcels produced
        // by writeToParcel.
        innings=parcel.createTypedArrayList(Inning.CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(summary)
        parcel.writeString(oversPlayed)
        parcel.writeTypedList(innings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamScore> {
        override fun createFromParcel(parcel: Parcel): TeamScore {
            return TeamScore(parcel)
        }

        override fun newArray(size: Int): Array<TeamScore?> {
            return arrayOfNulls(size)
        }
    }
}
