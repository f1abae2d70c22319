/*
 * Describes one cell of the captaincy grid: a bowler and a batsman, each by id and name, plus a
 * suggestion type and a color string as they arrive from JSON. Parcelable support writes all six
 * fields with writeValue and reads them back in the same order, so every field, ids included, can
 * be null on both sides.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CaptaincyGridPlayerData() : Parcelable {
    /**
     * Kept as a nullable Int so a missing id stays null; writeValue and readValue carry that null
     * through a Parcel, which writeInt could not.
     */
    @Expose
    @SerializedName("bowler_id")
    var bowlerId: Int? = null

    @Expose
    @SerializedName("bowler_name")
    var bowlerName: String? = null

    @Expose
    @SerializedName("batsman_id")
    var batsmanId: Int? = null

    @Expose
    @SerializedName("batsman_name")
    var batsmanName: String? = null

    @Expose
    @SerializedName("suggestion_type")
    var suggestionType: String? = null

    @Expose
    @SerializedName("color")
    var color: String? = null


    /**
     * Parcelable to parcel
     *
     * */
    constructor(parcel: Parcel) : this() {
        // A bowlerId written as 12 comes back from readValue as the Integer 12, and one written as
        // null comes back as null; in both cases the as Int? cast succeeds.
        bowlerId = parcel.readValue(Int::class.java.classLoader) as Int?
        bowlerName = parcel.readValue(String::class.java.classLoader) as String?
        batsmanId = parcel.readValue(Int::class.java.classLoader) as Int?
        batsmanName = parcel.readValue(String::class.java.classLoader) as String?
        suggestionType = parcel.readValue(String::class.java.classLoader) as String?
        color = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     *
     * Parcelable to write into parcel
     *
     * */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is the contract with the Parcel constructor: bowler id and name, batsman id
        // and name, suggestion type, then color.
        dest.writeValue(bowlerId)
        dest.writeValue(bowlerName)
        dest.writeValue(batsmanId)
        dest.writeValue(batsmanName)
        dest.writeValue(suggestionType)
        dest.writeValue(color)
    }

    /**
     *
     * method implemented as per parcelable class
     *
     * */
    override fun describeContents(): Int {
        return 0
    }

    /**
     *
     * Parcelable to implement
     *
     * */
    companion object CREATOR : Parcelable.Creator<CaptaincyGridPlayerData> {
        override fun createFromParcel(parcel: Parcel): CaptaincyGridPlayerData {
            return CaptaincyGridPlayerData(parcel)
        }

        override fun newArray(size: Int): Array<CaptaincyGridPlayerData?> {
            return arrayOfNulls(size)
        }
    }
}
