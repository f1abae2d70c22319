/*
 * Holds a player's id, team id and name, filled by Gson from the JSON keys in the annotations, and
 * passes between Android components as a Parcelable. The parcel constructor reads the fields back
 * in the sequence writeToParcel writes them, and CREATOR rebuilds each instance through that
 * constructor. isEdited carries no Gson annotation but is still parcelled, as a byte.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Parcelled fields must be read in the order they are written: player id, team id, name, then the
 * edited flag.
 */
class PlayerDetail() : Parcelable {
    @Expose
    @SerializedName(value = "player_id")
    var playerId: Int? = 0

    @Expose
    @SerializedName(value = "team_id")
    var teamId: Int? = 0

    @Expose
    @SerializedName(value = "player_name")
    var playerName: String? = ""

    var isEdited = false

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue's type tag, so a null id written out reads back as null
        // rather than 0.
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerName = parcel.readString()
        // writeToParcel stores 1 for true and 0 for false; any nonzero byte reads as true.
        isEdited = parcel.readByte() != 0.toByte()
    }

    /**
     * Sets only name and id, so teamId keeps its default 0 and isEdited stays false.
     */
    constructor(name: String?, pkPlayerId: Int) : this() {
        playerName = name
        playerId = pkPlayerId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(playerId)
        parcel.writeValue(teamId)
        parcel.writeString(playerName)
        parcel.writeByte(if (isEdited) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerDetail> {
        override fun createFromParcel(parcel: Parcel): PlayerDetail {
            return PlayerDetail(parcel)
        }

        override fun newArray(size: Int): Array<PlayerDetail?> {
            return arrayOfNulls(size)
        }
    }

}
