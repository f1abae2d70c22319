/*
 * Collects three values of type UpcomingMatchListData, read from JSON under "team_a", "team_b" and
 * "head_to_head", and carries them through a Parcel in that fixed order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchLast5MatchesResultData() : Parcelable {
    @Expose
    @SerializedName("team_a")
    var teamA:UpcomingMatchListData?=null

    @Expose
    @SerializedName("team_b")
    var teamB:UpcomingMatchListData?=null

    @Expose
    @SerializedName("head_to_head")
    var headToHead:UpcomingMatchListData?=null

    /**
     * Reads teamA, then teamB, then headToHead, which is the write order. All three share one
     * type, so a change in order would not fail but would swap the values.
     */
    constructor(parcel: Parcel) : this() {
        teamA = parcel.readValue(UpcomingMatchListData::class.java.classLoader) as UpcomingMatchListData?
        teamB = parcel.readValue(UpcomingMatchListData::class.java.classLoader) as UpcomingMatchListData?
        headToHead= parcel.readValue(UpcomingMatchListData::class.java.classLoader) as UpcomingMatchListData?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(teamA)
        dest.writeValue(teamB)
        dest.writeValue(headToHead)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchLast5MatchesResultData> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchLast5MatchesResultData {
            return UpcomingMatchLast5MatchesResultData(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchLast5MatchesResultData?> {
            return arrayOfNulls(size)
        }
    }

}
