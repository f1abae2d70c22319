/*
 * Carries one player's head-to-head figures (identity, bowling style, batting hand, runs, balls,
 * dots and a list of StatesModel entries), filled by Gson and moved between Android components as
 * a Parcelable. Every field starts as null, so a key missing from the JSON leaves that field null.
 * writeToParcel and the parcel constructor must walk the fields in the same sequence, because each
 * read takes the next value in the parcel; CREATOR hands incoming parcels to that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerHeadToHead() : Parcelable {
    @Expose
    @SerializedName(value = "id")
    var id: Int? = null

    @Expose
    @SerializedName(value = "name")
    var name: String? = null

    @Expose
    @SerializedName(value = "bowling_style")
    var bowlingStyle: String? = null

    @Expose
    @SerializedName(value = "batting_hand")
    var battingHand: String? = null

    @Expose
    @SerializedName(value = "runs")
    var runs: Int? = null

    @Expose
    @SerializedName(value = "balls")
    var balls: Int? = null

    @Expose
    @SerializedName(value = "dots")
    var dots: Int? = null

    @Expose
    @SerializedName(value = "data")
    var data: List<StatesModel>? = null


    constructor(parcel: Parcel) : this() {
        // Each Int goes through readValue and writeValue, so null stays null; reordering any of
        // these reads against the writes below would shift every later field.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        bowlingStyle = parcel.readString()
        battingHand = parcel.readString()
        runs = parcel.readValue(Int::class.java.classLoader) as? Int
        balls = parcel.readValue(Int::class.java.classLoader) as? Int
        dots = parcel.readValue(Int::class.java.classLoader) as? Int
        // StatesModel.CREATOR rebuilds each entry. A null list written by
        // writeTypedList reads back as null.
        data = parcel.createTypedArrayList(StatesModel.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(bowlingStyle)
        parcel.writeString(battingHand)
        parcel.writeValue(runs)
        parcel.writeValue(balls)
        parcel.writeValue(dots)
        // The list is written last, to match the read in the parcel constructor, and each entry is
        // written by StatesModel's own writeToParcel.
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances; newArray(3), for example, returns three
     * null slots.
     */
    companion object CREATOR : Parcelable.Creator<PlayerHeadToHead> {
        override fun createFromParcel(parcel: Parcel): PlayerHeadToHead {
            return PlayerHeadToHead(parcel)
        }

        override fun newArray(size: Int): Array<PlayerHeadToHead?> {
            return arrayOfNulls(size)
        }
    }


}
