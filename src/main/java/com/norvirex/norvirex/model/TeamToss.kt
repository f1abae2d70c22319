/*
 * Holds toss-outcome figures for a team as four strings mapped from JSON by Gson, and makes them
 * Parcelable. The Parcel constructor reads the strings in exactly the order writeToParcel writes
 * them. Adding or reordering a field means changing both methods together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamToss() : Parcelable {

    @Expose
    @SerializedName("toss_won_bat_first")
    var tossWonBatFirst: String? = null

    @Expose
    @SerializedName("toss_won_field_first")
    var tossWonFieldFirst: String? = null

    @Expose
    @SerializedName("toss_won_bat_first_and_win")
    var tossWonBatFirstAndWin: String? = null

    @Expose
    @SerializedName("toss_won_field_first_and_win")
    var tossWonFieldFirstAndWin: String? = null

    constructor(parcel: Parcel) : this() {
        // readString returns null for a string that was written as null, so values missing from
        // the JSON stay null after unparceling.
        tossWonBatFirst = parcel.readString()
        tossWonFieldFirst = parcel.readString()
        tossWonBatFirstAndWin = parcel.readString()
        tossWonFieldFirstAndWin = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tossWonBatFirst)
        parcel.writeString(tossWonFieldFirst)
        parcel.writeString(tossWonBatFirstAndWin)
        parcel.writeString(tossWonFieldFirstAndWin)
    }

    /**
     * Zero means the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamToss> {
        override fun createFromParcel(parcel: Parcel): TeamToss {
            return TeamToss(parcel)
        }

        override fun newArray(size: Int): Array<TeamToss?> {
            return arrayOfNulls(size)
        }
    }
}
