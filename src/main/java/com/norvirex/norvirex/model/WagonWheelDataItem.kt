/*
 * Carries one delivery record parsed from JSON through the Gson field names and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must list the
 * fields in the same order, since a Parcel stores no field names, and CREATOR rebuilds an item by
 * calling that constructor. Every field goes through writeValue and readValue, which store a type
 * tag with each value, so a null Int or String comes back as null rather than as 0 or an empty
 * string.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WagonWheelDataItem() : Parcelable {
    /**
     * The five fields declared first start at 0, while the rest start at null; Gson overwrites
     * whichever keys the JSON holds and leaves the others at these defaults.
     */
    @Expose
    @SerializedName(value = "dc_player_id")
    var dcPlayerId: Int? = 0

    @Expose
    @SerializedName(value = "rm_player_id")
    var rmPlayerId: Int? = 0

    @Expose
    @SerializedName(value = "rs_player_id")
    var rsPlayerId: Int? = 0

    @Expose
    @SerializedName(value = "is_brilliant_catch")
    var isBrilliantCatch: Int? = 0

    @Expose
    @SerializedName(value = "shot_type_id")
    var shotTypeId: Int? = 0
    @Expose
    @SerializedName(value = "match_id")
    var matchId: Int? = null

    @Expose
    @SerializedName(value = "team_id")
    var teamId: Int? = null

    @Expose
    @SerializedName(value = "inning")
    var inning: Int? = null

    @Expose
    @SerializedName(value = "bat_player_id")
    var batPlayerId: Int? = null

    @Expose
    @SerializedName(value = "bowl_player_id")
    var bowlPlayerId: Int? = null

    @Expose
    @SerializedName(value = "run")
    var run: Int? = null

    @Expose
    @SerializedName(value = "extra_run")
    var extraRun: Int? = null

    @Expose
    @SerializedName(value = "extra_type_run")
    var extraTypeRun: Int? = null

    @Expose
    @SerializedName(value = "is_boundary")
    var isBoundary: Int? = null

    @Expose
    @SerializedName(value = "is_out")
    var isOut: Int? = null

    /**
     * These position and bowling fields are kept as text exactly as the JSON gives them; nothing
     * in this class converts them to numbers.
     */
    @Expose
    @SerializedName(value = "wagon_part")
    var wagonPart: String? = null

    @Expose
    @SerializedName(value = "wagon_degrees")
    var wagonDegrees: String? = null

    @Expose
    @SerializedName(value = "wagon_percentage")
    var wagonPercentage: String? = null

    @Expose
    @SerializedName(value = "wagon_height")
    var wagonHeight: String? = null

    @Expose
    @SerializedName(value = "over")
    var over: String? = null

    @Expose
    @SerializedName(value = "bowling_type_code")
    var bowlingTypeCode: String? = null

    @Expose
    @SerializedName(value = "bowling_type_id")
    var bowlingTypeId: String? = null

    @Expose
    @SerializedName(value = "bowling_type_name")
    var bowlingTypeName: String? = null

    @Expose
    @SerializedName(value = "batting_hand")
    var battingHand: String? = null

    /**
     * Reads the fields in the exact order writeToParcel wrote them; moving one line in either
     * method without the other would put each later value into the wrong field or fail its cast.
     */
    constructor(parcel: Parcel) : this() {
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamId = parcel.readValue(Int::class.java.classLoader) as Int?
        inning = parcel.readValue(Int::class.java.classLoader) as Int?
        batPlayerId = parcel.readValue(Int::class.java.classLoader) as Int?
        bowlPlayerId = parcel.readValue(Int::class.java.classLoader) as Int?
        run = parcel.readValue(Int::class.java.classLoader) as Int?
        extraRun = parcel.readValue(Int::class.java.classLoader) as Int?
        extraTypeRun = parcel.readValue(Int::class.java.classLoader) as Int?
        isBoundary = parcel.readValue(Int::class.java.classLoader) as Int?
        isOut = parcel.readValue(Int::class.java.classLoader) as Int?
        wagonPart = parcel.readValue(String::class.java.classLoader) as String?
        wagonDegrees = parcel.readValue(String::class.java.classLoader) as String?
        wagonPercentage = parcel.readValue(String::class.java.classLoader) as String?
        wagonHeight = parcel.readValue(String::class.java.classLoader) as String?
        over = parcel.readValue(String::class.java.classLoader) as String?
        bowlingTypeCode = parcel.readValue(String::class.java.classLoader) as String?
        bowlingTypeId = parcel.readValue(String::class.java.classLoader) as String?
        bowlingTypeName = parcel.readValue(String::class.java.classLoader) as String?
        battingHand = parcel.readValue(String::class.java.classLoader) as String?
        dcPlayerId = parcel.readValue(String::class.java.classLoader) as Int?
        rmPlayerId = parcel.readValue(String::class.java.classLoader) as Int?
        rsPlayerId = parcel.readValue(String::class.java.classLoader) as Int?
        isBrilliantCatch = parcel.readValue(String::class.java.classLoader) as Int?
        shotTypeId = parcel.readValue(String::class.java.classLoader) as Int?
    }

    /**
     * The five fields declared first are written last, after battingHand, so the parcel order is
     * not the declaration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(matchId)
        dest.writeValue(teamId)
        dest.writeValue(inning)
        dest.writeValue(batPlayerId)
        dest.writeValue(bowlPlayerId)
        dest.writeValue(run)
        dest.writeValue(extraRun)
        dest.writeValue(extraTypeRun)
        dest.writeValue(isBoundary)
        dest.writeValue(isOut)
        dest.writeValue(wagonPart)
        dest.writeValue(wagonDegrees)
        dest.writeValue(wagonPercentage)
        dest.writeValue(wagonHeight)
        dest.writeValue(over)
        dest.writeValue(bowlingTypeCode)
        dest.writeValue(bowlingTypeId)
        dest.writeValue(bowlingTypeName)
        dest.writeValue(battingHand)
        dest.writeValue(dcPlayerId)
        dest.writeValue(rmPlayerId)
        dest.writeValue(rsPlayerId)
        dest.writeValue(isBrilliantCatch)
        dest.writeValue(shotTypeId)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to unparcel the class;
     * createFromParcel hands off to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<WagonWheelDataItem> {
        override fun createFromParcel(parcel: Parcel): WagonWheelDataItem {
            return WagonWheelDataItem(parcel)
        }

        /**
         * Returns an array of the given size with every slot null, for example size 3 gives [null,
         * null, null].
         */
        override fun newArray(size: Int): Array<WagonWheelDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
