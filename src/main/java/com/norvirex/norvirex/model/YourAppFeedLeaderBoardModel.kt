/*
 * Describes one leaderboard entry: a title, a player's id, name and photo, and two stat strings,
 * all filled by Gson from the matching JSON keys. It implements Parcelable by writing the six
 * fields with writeValue and reading them back in the same order in the Parcel constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YourAppFeedLeaderBoardModel() : Parcelable {

    /**
     * Every field defaults to null, so readers must handle null both before parsing and after a
     * Parcel round trip.
     */
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("player_id")
    @Expose
    var playerId: Int? = null

    @SerializedName("player_name")
    @Expose
    var playerName: String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null

    @SerializedName("main_stats")
    @Expose
    var mainStats: String? = null

    @SerializedName("other_stats")
    @Expose
    var otherStats: String? = null

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        playerId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerName = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        mainStats = parcel.readValue(String::class.java.classLoader) as String?
        otherStats = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue tags each entry with its type, which lets null values survive and lets the
     * constructor cast them back to String? or Int?.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(playerId)
        dest.writeValue(playerName)
        dest.writeValue(profilePhoto)
        dest.writeValue(mainStats)
        dest.writeValue(otherStats)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YourAppFeedLeaderBoardModel> {
        override fun createFromParcel(parcel: Parcel): YourAppFeedLeaderBoardModel {
            return YourAppFeedLeaderBoardModel(parcel)
        }

        override fun newArray(size: Int): Array<YourAppFeedLeaderBoardModel?> {
            return arrayOfNulls(size)
        }
    }

}
