/*
 * Holds a video id, thumbnail URL and name that Gson fills from JSON, and that can be parcelled.
 * writeToParcel and the Parcel constructor use writeString and readString in the same field order,
 * so a null field stays null after the trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YoutubeVideoModel() : Parcelable {
    constructor(parcel: Parcel) : this() {
        videoId = parcel.readString()
        thumbUrl = parcel.readString()
        name = parcel.readString()
    }

    @SerializedName("video_id")
    @Expose
    var videoId: String? = null

    /**
     * The thumbnail URL is read from the JSON key "media", not from a key named after the field.
     */
    @SerializedName("media")
    @Expose
    var thumbUrl: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(thumbUrl)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoutubeVideoModel> {
        override fun createFromParcel(parcel: Parcel): YoutubeVideoModel {
            return YoutubeVideoModel(parcel)
        }

        override fun newArray(size: Int): Array<YoutubeVideoModel?> {
            return arrayOfNulls(size)
        }
    }
}
