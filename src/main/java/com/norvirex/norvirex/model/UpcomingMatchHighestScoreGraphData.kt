/*
 * Groups three highest-score entries from JSON: one for the ground, one for team A and one for
 * team B. All three share the HighestScoreData type and go through a Parcel in a fixed order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchHighestScoreGraphData() : Parcelable {
    @Expose
    @SerializedName("ground")
    var ground:HighestScoreData?=null

    @Expose
    @SerializedName("team_a")
    var teamA:HighestScoreData?=null

    @Expose
    @SerializedName("team_b")
    var teamB:HighestScoreData?=null

    /**
     * All three fields have the same type, so a mismatch in order with writeToParcel would not
     * fail. It would silently swap the values, for example ground and teamA.
     */
    constructor(parcel: Parcel) : this() {
        ground = parcel.readValue(HighestScoreData::class.java.classLoader) as HighestScoreData?
        teamA= parcel.readValue(HighestScoreData::class.java.classLoader) as HighestScoreData?
        teamB = parcel.readValue(HighestScoreData::class.java.classLoader) as HighestScoreData?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(ground)
        dest.writeValue(teamA)
        dest.writeValue(teamB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchHighestScoreGraphData> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchHighestScoreGraphData {
            return UpcomingMatchHighestScoreGraphData(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchHighestScoreGraphData?> {
            return arrayOfNulls(size)
        }
    }

}
