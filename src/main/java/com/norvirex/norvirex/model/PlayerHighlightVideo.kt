/*
 * Holds one highlight video's URL together with player, team, inning, run and is_boundary values
 * as JSON-mapped fields, and passes between Android components as a Parcelable. Its only
 * constructor takes a Parcel. The init block reads the URL first and then the five Ints, in the
 * same sequence writeToParcel writes them. CREATOR sends each incoming parcel to that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerHighlightVideo(parcel: Parcel) : Parcelable {
    @Expose
    @SerializedName(value = "video_url")
    var videoUrl: String? = ""

    @Expose
    @SerializedName(value = "player_id")
    var playerId: Int? = 0

    @Expose
    @SerializedName(value = "team_id")
    var teamId: Int? = 0

    @Expose
    @SerializedName(value = "inning")
    var inning: Int? = 0

    @Expose
    @SerializedName(value = "run")
    var run: Int? = 0

    @Expose
    @SerializedName(value = "is_boundary")
    var isBoundary: Int? = 0

    /**
     * Runs after the field initializers, so a null written for any Int replaces its 0 default with
     * null.
     */
    init {
        videoUrl = parcel.readString()
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        inning = parcel.readValue(Int::class.java.classLoader) as? Int
        run = parcel.readValue(Int::class.java.classLoader) as? Int
        isBoundary = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * writeValue tags each Int with its type, which lets readValue in init return either the Int
     * or null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeValue(playerId)
        parcel.writeValue(teamId)
        parcel.writeValue(inning)
        parcel.writeValue(run)
        parcel.writeValue(isBoundary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerHighlightVideo> {
        override fun createFromParcel(parcel: Parcel): PlayerHighlightVideo {
            return PlayerHighlightVideo(parcel)
        }

        override fun newArray(size: Int): Array<PlayerHighlightVideo?> {
            return arrayOfNulls(size)
        }
    }

}
