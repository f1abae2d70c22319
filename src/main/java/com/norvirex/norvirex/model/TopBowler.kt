/*
 * Holds one bowler's figures as Gson reads them from the server and lets them travel between
 * screens as a Parcelable. The empty primary constructor serves Gson, while the Parcel constructor
 * first runs it and then reads the fields back in the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A top bowler of a match with the bowling figures. Parcel order: the fields in declaration order.
 */
class TopBowler() : Parcelable {

    @Expose
    @SerializedName("player_name")
    var playerName: String? = null

    @Expose
    @SerializedName("profile_photo")
    var profilePhoto: String? = null

    @Expose
    @SerializedName("overs")
    var overs: String? = null

    @Expose
    @SerializedName("maidens")
    var maidens: String? = null

    @Expose
    @SerializedName("runs")
    var runs: String? = null

    @Expose
    @SerializedName("total_wickets")
    var totalWickets: String? = null

    @Expose
    @SerializedName("economy")
    var economy: String? = null

    /**
     * Unlike the figures above, playerId is a non-null Int, so it reads 0 when the key is absent
     * and is written with writeInt rather than writeString.
     */
    @Expose
    @SerializedName("player_id")
    var playerId: Int = 0

    constructor(parcel: Parcel) : this() {
        playerName = parcel.readString()
        profilePhoto = parcel.readString()
        overs = parcel.readString()
        maidens = parcel.readString()
        runs = parcel.readString()
        totalWickets = parcel.readString()
        economy = parcel.readString()
        playerId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playerName)
        parcel.writeString(profilePhoto)
        parcel.writeString(overs)
        parcel.writeString(maidens)
        parcel.writeString(runs)
        parcel.writeString(totalWickets)
        parcel.writeString(economy)
        parcel.writeInt(playerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Android
     * looks up to rebuild it from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TopBowler> {
        override fun createFromParcel(parcel: Parcel): TopBowler {
            return TopBowler(parcel)
        }

        override fun newArray(size: Int): Array<TopBowler?> {
            return arrayOfNulls(size)
        }
    }
}
