/*
 * Describes one ground entry: its ground name, overs, match count, two batting values, a title and
 * blank-stat text, all filled by Gson from the JSON keys named in the annotations. The class is
 * also Parcelable: writeToParcel writes the seven fields in a fixed order, and the parcel
 * constructor reads them back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FightingTotalTeamGround() : Parcelable {

    @SerializedName("ground")
    @Expose
    var ground: String?= null

    @SerializedName("overs")
    @Expose
    var overs: Int?= null

    @SerializedName("matches")
    @Expose
    var matches: Int?= null

    /**
     * Gson builds the object through the no-arg primary constructor, so "-" remains when the JSON
     * has no "bat_1" key; an explicit JSON null overwrites it with null.
     */
    @SerializedName("bat_1")
    @Expose
    var bat1: String?= "-"

    @SerializedName("bat_2")
    @Expose
    var bat2: String?= "-"

    @SerializedName("title")
    @Expose
    var title: String?= null

    @SerializedName("blank_stat_text")
    @Expose
    var blankStatText: String?= null

    /**
     * The reads must follow the write order in writeToParcel exactly, because Parcel values carry
     * no field names.
     */
    constructor(parcel: Parcel) : this() {
        ground = parcel.readString()
        // readValue returns null when null was written, and the safe cast as? also turns any other
        // type into null rather than throwing.
        overs = parcel.readValue(Int::class.java.classLoader) as? Int
        matches = parcel.readValue(Int::class.java.classLoader) as? Int
        bat1 = parcel.readValue(String::class.java.classLoader) as? String
        bat2 = parcel.readValue(String::class.java.classLoader) as? String
        title = parcel.readValue(String::class.java.classLoader) as? String
        blankStatText = parcel.readValue(String::class.java.classLoader) as? String

    }

    /**
     * ground is written with writeString and every other field with writeValue, and each one pairs
     * with the matching read call in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ground)
        parcel.writeValue(overs)
        parcel.writeValue(matches)
        parcel.writeValue(bat1)
        parcel.writeValue(bat2)
        parcel.writeValue(title)
        parcel.writeValue(blankStatText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FightingTotalTeamGround> {
        override fun createFromParcel(parcel: Parcel): FightingTotalTeamGround {
            return FightingTotalTeamGround(parcel)
        }

        override fun newArray(size: Int): Array<FightingTotalTeamGround?> {
            return arrayOfNulls(size)
        }
    }

}
