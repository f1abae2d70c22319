/*
 * Describes one match's live stream, built either from a server JSONObject or from a Parcel. The
 * JSON constructor reads scalar fields with optInt and optString and decodes each stream_details
 * entry into a StreamDetails through Gson. The Parcel path carries the nine scalar fields in a
 * fixed order that writeToParcel and the Parcel constructor share.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import org.json.JSONObject

class MatchLiveStreamModel() : Parcelable {
    var videoId: String? = ""
    var status: String? = ""
    var matchName: String? = ""
    var city: String? = ""
    var ground: String? = ""
    var overs: String? = ""
    var facebookUrl: String? = ""
    /**
     * Filled only by the JSON constructor, so an instance rebuilt from a Parcel keeps this list
     * empty.
     */
    var youtubeId = ArrayList<StreamDetails>()
    var matchId: Int = 0
    var tournamentId: Int = 0


    /**
     * readString returns null when a null string was written, so these fields can end up null even
     * though they default to "".
     */
    constructor(parcel: Parcel) : this() {
        videoId = parcel.readString()
        status = parcel.readString()
        matchName = parcel.readString()
        city = parcel.readString()
        ground = parcel.readString()
        overs = parcel.readString()
        matchId = parcel.readInt()
        tournamentId = parcel.readInt()
        facebookUrl = parcel.readString()
    }

    /**
     * Missing keys fall back to optInt's 0 and optString's "", so an absent match_id or
     * tournament_id reads as 0.
     */
    constructor(jsonObject: JSONObject) : this() {
        matchId = jsonObject.optInt("match_id")
        tournamentId = jsonObject.optInt("tournament_id")
        videoId = jsonObject.optString("video_id")
        status = jsonObject.optString("video_status")
        matchName = jsonObject.optString("match_name")
        city = jsonObject.optString("city_name")
        ground = jsonObject.optString("ground_name")
        overs = jsonObject.optString("overs")
        facebookUrl = jsonObject.optString("facebook_url")


        // optJSONArray returns null when the key is absent or not an array, and only a non-empty
        // array replaces the list. Each element is turned back into a string for Gson, so three
        // entries yield three StreamDetails in the same order.
        val array = jsonObject.optJSONArray("stream_details")
        if (array != null && array.length() > 0) {
            youtubeId.clear()
            val gson = Gson()
            for (i in 0 until array.length()) {
                youtubeId.add(
                    gson.fromJson(
                        array.getJSONObject(i).toString(),
                        StreamDetails::class.java
                    )
                )
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(status)
        parcel.writeString(matchName)
        parcel.writeString(city)
        parcel.writeString(ground)
        parcel.writeString(overs)
        parcel.writeInt(matchId)
        parcel.writeInt(tournamentId)
        parcel.writeString(facebookUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to a static CREATOR field, which the framework
     * requires to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MatchLiveStreamModel> {
        override fun createFromParcel(parcel: Parcel): MatchLiveStreamModel {
            return MatchLiveStreamModel(parcel)
        }

        override fun newArray(size: Int): Array<MatchLiveStreamModel?> {
            return arrayOfNulls(size)
        }
    }
}
