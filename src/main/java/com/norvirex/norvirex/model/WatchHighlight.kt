/*
 * Holds six text fields and two Int ids mapped from JSON keys and moves them across a Parcel.
 * writeToParcel writes the strings with writeString and the two ids with writeValue, and the
 * Parcel constructor reads them back in that same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WatchHighlight : Parcelable {
    @SerializedName(value = "ball_type")
    var ballType: String? = ""

    @SerializedName(value = "city_name")
    var cityName: String? = ""

    /**
     * Ids start at 0 and strings at empty, but a round trip through a Parcel turns any of them
     * into null if it was null when written.
     */
    @SerializedName(value = "match_id")
    var matchId: Int? = 0

    @SerializedName(value = "player_id")
    var playerId: Int? = 0

    @SerializedName(value = "player_name")
    var playerName: String? = ""

    @SerializedName(value = "summary")
    var summary: String? = ""

    @SerializedName(value = "thumbnail_url")
    var thumbnailUrl: String? = ""

    @SerializedName(value = "video_url")
    var videoUrl: String? = ""

    constructor(parcel: Parcel) {
        ballType = parcel.readString()
        cityName = parcel.readString()
        // The safe cast gives null when the stored value is not an Int, instead of throwing.
        matchId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerName = parcel.readString()
        summary = parcel.readString()
        thumbnailUrl = parcel.readString()
        videoUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ballType)
        parcel.writeString(cityName)
        parcel.writeValue(matchId)
        parcel.writeValue(playerId)
        parcel.writeString(playerName)
        parcel.writeString(summary)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WatchHighlight> {
        override fun createFromParcel(parcel: Parcel): WatchHighlight {
            return WatchHighlight(parcel)
        }

        override fun newArray(size: Int): Array<WatchHighlight?> {
            return arrayOfNulls(size)
        }
    }
}
