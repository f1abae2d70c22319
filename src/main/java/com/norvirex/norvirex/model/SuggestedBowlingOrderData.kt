/*
 * Holds one bowler's row of a suggested bowling order, filled by Gson from the JSON keys in
 * @SerializedName and passed between Android components as a Parcelable. Gson fills the fields
 * through the no-arg constructor, while the two-argument constructor builds a row that has only a
 * name and an id. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel stores no field names. CREATOR is the entry point Android uses to
 * rebuild instances and arrays.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuggestedBowlingOrderData() : Parcelable {
    @Expose
    @SerializedName("over_slot")
    var overSlot: String? = null

    @Expose
    @SerializedName("team_id")
    var teamId: Int? = null

    @Expose
    @SerializedName("player_id")
    var playerId: Int? = null

    @Expose
    @SerializedName("total_run")
    var totalRun: Int? = null

    @Expose
    @SerializedName("total_wicket")
    var totalWicket: Int? = null

    @Expose
    @SerializedName("total_ball")
    var totalBall: Int? = null

    @Expose
    @SerializedName("sr")
    var sr: String? = null

    @Expose
    @SerializedName("eco")
    var eco: String? = null

    @Expose
    @SerializedName("avg")
    var avg: String? = null

    @Expose
    @SerializedName("player_name")
    var playerName: String? = null

    @Expose
    @SerializedName("profile_photo")
    var profilePhoto: String? = null

    @Expose
    @SerializedName("is_player_pro")
    var isPlayerPro: Int? = null

    @Expose
    @SerializedName("wk")
    var wk: ArrayList<OutTypeGraph>? = null

    /**
     * Leaves every other field null, including wk.
     */
    constructor(playerName:String,playerId:Int) : this() {
        this.playerName = playerName
        this.playerId = playerId
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * only one side shifts every later read onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        overSlot = parcel.readString()
        // readValue gives back the null that writeValue stored for a missing Int, and as? turns a
        // value of any other type into null instead of throwing.
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        totalRun = parcel.readValue(Int::class.java.classLoader) as? Int
        totalWicket = parcel.readValue(Int::class.java.classLoader) as? Int
        totalBall = parcel.readValue(Int::class.java.classLoader) as? Int
        sr = parcel.readString()
        eco = parcel.readString()
        avg = parcel.readString()
        playerName = parcel.readString()
        profilePhoto = parcel.readString()
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as? Int
        // Pairs with writeTypedList: a null list comes back as null, and each element is rebuilt
        // through OutTypeGraph's Creator.
        wk = parcel.createTypedArrayList(OutTypeGraph)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(overSlot)
        parcel.writeValue(teamId)
        parcel.writeValue(playerId)
        parcel.writeValue(totalRun)
        parcel.writeValue(totalWicket)
        parcel.writeValue(totalBall)
        parcel.writeString(sr)
        parcel.writeString(eco)
        parcel.writeString(avg)
        parcel.writeString(playerName)
        parcel.writeString(profilePhoto)
        parcel.writeValue(isPlayerPro)
        parcel.writeTypedList(wk)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestedBowlingOrderData> {
        override fun createFromParcel(parcel: Parcel): SuggestedBowlingOrderData {
            return SuggestedBowlingOrderData(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedBowlingOrderData?> {
            return arrayOfNulls(size)
        }
    }
}
