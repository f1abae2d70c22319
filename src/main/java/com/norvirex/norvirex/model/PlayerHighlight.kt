/*
 * Carries one highlight's text, match details and media URLs, with JSON key names given to Gson by
 * @SerializedName, and travels between Android components as a Parcelable. Its only constructor
 * takes a Parcel. The init block overwrites each field's default with the next value in the
 * parcel, so its read sequence must match writeToParcel exactly. CREATOR passes incoming parcels
 * to that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PlayerHighlight(parcel: Parcel) : Parcelable {
    @SerializedName("ball")
    var ball: String? = ""
    @SerializedName("commentary")
    var commentary: String? = ""
    @SerializedName("match_date")
    var matchDate: String? = ""
    @SerializedName("match_id")
    var matchId: Int? = 0
    @SerializedName("opponent_team")
    var opponentTeam: String? = ""
    @SerializedName("summary")
    var summary: String? = ""
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = ""
    @SerializedName("type")
    var type: String? = ""
    @SerializedName("video_url")
    var videoUrl: String? = ""
    @SerializedName("player_name")
    var playerName: String? = ""

    /**
     * init runs after the property initializers, so the "" and 0 defaults are always replaced, and
     * a string written as null reads back as null.
     */
    init {
        ball = parcel.readString()
        commentary = parcel.readString()
        matchDate = parcel.readString()
        // matchId is the one Int in the sequence; readValue and writeValue keep a null id null,
        // and moving this read would misalign every string after it.
        matchId = parcel.readValue(Int::class.java.classLoader) as? Int
        opponentTeam = parcel.readString()
        summary = parcel.readString()
        thumbnailUrl = parcel.readString()
        type = parcel.readString()
        videoUrl = parcel.readString()
        playerName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ball)
        parcel.writeString(commentary)
        parcel.writeString(matchDate)
        parcel.writeValue(matchId)
        parcel.writeString(opponentTeam)
        parcel.writeString(summary)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(type)
        parcel.writeString(videoUrl)
        // playerName is written last, so it is also the last field read in init.
        parcel.writeString(playerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerHighlight> {
        override fun createFromParcel(parcel: Parcel): PlayerHighlight {
            return PlayerHighlight(parcel)
        }

        override fun newArray(size: Int): Array<PlayerHighlight?> {
            return arrayOfNulls(size)
        }
    }

}
