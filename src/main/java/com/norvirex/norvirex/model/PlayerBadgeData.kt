/*
 * Holds one badge entry for a player, filled by Gson from the JSON keys named in the
 * SerializedName annotations and handed between Android components as a Parcelable. The parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them, and CREATOR
 * joins the two so the framework can rebuild an instance. Int fields go through
 * writeValue/readValue so a null survives the trip, while String fields use
 * writeString/readString.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerBadgeData() : Parcelable {

    /**
     * Gson builds the object through the no-arg constructor, so a key missing from the JSON leaves
     * the default of 0 or "", while an explicit JSON null overwrites it with null.
     */
    @SerializedName("gamification_id")
    @Expose
    var gamificationId: Int? = 0

    @SerializedName("player_id")
    @Expose
    var playerId: Int? = 0

    @SerializedName("badge_name")
    @Expose
    var badgeName: String? = ""

    @SerializedName("player_name")
    @Expose
    var playerName: String? = ""

    @SerializedName("type")
    @Expose
    var type: String? = ""

    @SerializedName("description")
    @Expose
    var description: String? = ""

    @SerializedName("unlocked_at")
    @Expose
    var unlockedAt: String? = ""

    @SerializedName("share_message")
    @Expose
    var shareMessage: String? = ""

    @SerializedName("unlocked_icon")
    @Expose
    var unlockedIcon: String? = ""

    @SerializedName("locked_icon")
    @Expose
    var lockedIcon: String? = ""

    @SerializedName("is_unlocked")
    @Expose
    var isUnlocked: Int? = 0

    @SerializedName("total_value")
    @Expose
    var totalValue: Int? = 0

    @SerializedName("has_leaderboard")
    @Expose
    var hasLeaderboard: Int? = 0

    @SerializedName("redirection_url")
    @Expose
    var redirectionUrl: String? = ""

    /**
     * Must read slot for slot in writeToParcel's order; moving one line in either method shifts
     * every later field. The safe cast as? Int turns a written null into null instead of throwing.
     */
    constructor(parcel: Parcel) : this() {
        gamificationId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        badgeName = parcel.readString()
        playerName = parcel.readString()
        type = parcel.readString()
        description = parcel.readString()
        unlockedAt = parcel.readString()
        shareMessage = parcel.readString()
        unlockedIcon = parcel.readString()
        lockedIcon = parcel.readString()
        isUnlocked = parcel.readValue(Int::class.java.classLoader) as? Int
        totalValue = parcel.readValue(Int::class.java.classLoader) as? Int
        hasLeaderboard = parcel.readValue(Int::class.java.classLoader) as? Int
        redirectionUrl = parcel.readString()
    }

    /**
     * writeValue is used for the Int? fields because writeInt cannot carry null; it prefixes a
     * type marker that only readValue understands.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(gamificationId)
        parcel.writeValue(playerId)
        parcel.writeString(badgeName)
        parcel.writeString(playerName)
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(unlockedAt)
        parcel.writeString(shareMessage)
        parcel.writeString(unlockedIcon)
        parcel.writeString(lockedIcon)
        parcel.writeValue(isUnlocked)
        parcel.writeValue(totalValue)
        parcel.writeValue(hasLeaderboard)
        parcel.writeString(redirectionUrl)
    }

    /**
     * 0 says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field Android looks up to rebuild
     * instances; newArray returns null slots for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PlayerBadgeData> {
        override fun createFromParcel(parcel: Parcel): PlayerBadgeData {
            return PlayerBadgeData(parcel)
        }

        override fun newArray(size: Int): Array<PlayerBadgeData?> {
            return arrayOfNulls(size)
        }
    }

}
