/*
 * Describes one generated match: its city, ground, group, match number, start time, round and two
 * teams. It is mapped from JSON through Gson serialized names and passed around as a Parcelable.
 * Its only constructor takes a Parcel. writeToParcel and that constructor must keep the same field
 * order and the same pairing of write and read calls.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AutoScheduleMatchPreview : Parcelable {

    /**
     * The ids and the match number are nullable Int while groupId is a String; all of them keep
     * their defaults until overwritten.
     */
    @SerializedName("city_id")
    var cityId: Int ?= 0

    @SerializedName("city_name")
    var cityName: String? = ""

    @SerializedName("ground_id")
    var groundId: Int ?= 0

    @SerializedName("ground_name")
    var groundName: String? = ""

    @SerializedName("group_id")
    var groupId: String? = ""

    @SerializedName("group_name")
    var groupName: String? = ""

    @SerializedName("match_no")
    var matchNo: Int ?= 0


    @SerializedName("match_start_time")
    var matchStartTime: String? = ""


    @SerializedName("round_id")
    var roundId: Int ?= 0

    @SerializedName("team_a_id")
    var teamAId: Int ?= 0


    @SerializedName("team_a_name")
    var teamAName: String? = ""


    @SerializedName("team_b_id")
    var teamBId: Int ?= 0

    @SerializedName("team_b_name")
    var teamBName: String? = ""


    constructor(parcel: Parcel) {
        // The safe cast as? turns anything that is not an Int, including a parcelled null, into
        // null instead of throwing.
        cityId = parcel.readValue(Int::class.java.classLoader) as? Int
        cityName = parcel.readString()
        groundId = parcel.readValue(Int::class.java.classLoader) as? Int
        groundName = parcel.readString()
        groupId = parcel.readString()
        groupName = parcel.readString()
        matchNo = parcel.readValue(Int::class.java.classLoader) as? Int
        matchStartTime = parcel.readString()
        roundId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamAId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamAName = parcel.readString()
        teamBId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamBName = parcel.readString()
    }

    /**
     * Nullable Ints go through writeValue, which records a type tag so that null survives the
     * round trip; Strings use writeString, which also accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cityId)
        parcel.writeString(cityName)
        parcel.writeValue(groundId)
        parcel.writeString(groundName)
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeValue(matchNo)
        parcel.writeString(matchStartTime)
        parcel.writeValue(roundId)
        parcel.writeValue(teamAId)
        parcel.writeString(teamAName)
        parcel.writeValue(teamBId)
        parcel.writeString(teamBName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Seen by Android as the static CREATOR field; newArray only allocates an array of nulls of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<AutoScheduleMatchPreview> {
        override fun createFromParcel(parcel: Parcel): AutoScheduleMatchPreview {
            return AutoScheduleMatchPreview(parcel)
        }

        override fun newArray(size: Int): Array<AutoScheduleMatchPreview?> {
            return arrayOfNulls(size)
        }
    }
}
