/*
 * Holds one suggested player, mapped from JSON by Gson and passed between Android components as a
 * Parcelable. Its writer and reader must list the same fields in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuggestedPlayerData() : Parcelable {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("player_id")
    var playerId: Int? = null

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
    @SerializedName("average")
    var average: String? = null

    /**
     * The JSON key here is upper-case, unlike the lower-case sr key that SuggestedBowlingOrderData
     * reads.
     */
    @Expose
    @SerializedName("SR")
    var sr: String? = null

    /**
     * status is neither read here nor written in writeToParcel, so an instance rebuilt from a
     * Parcel has a null status whatever the original held.
     */
    constructor(parcel: Parcel) : this() {
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerName = parcel.readString()
        profilePhoto = parcel.readString()
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as? Int
        average = parcel.readString()
        sr = parcel.readString()
    }
    /**
     * Sets only the id and the name; every other field stays null.
     */
    constructor(playerId:Int,playerName:String?) : this() {
        this.playerId = playerId
        this.playerName = playerName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(playerId)
        parcel.writeString(playerName)
        parcel.writeString(profilePhoto)
        parcel.writeValue(isPlayerPro)
        parcel.writeString(average)
        parcel.writeString(sr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestedPlayerData> {
        override fun createFromParcel(parcel: Parcel): SuggestedPlayerData {
            return SuggestedPlayerData(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedPlayerData?> {
            return arrayOfNulls(size)
        }
    }
}
