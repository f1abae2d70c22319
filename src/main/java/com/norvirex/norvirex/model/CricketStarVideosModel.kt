/*
 * Holds one video entry that Gson parses from JSON keys such as video_url and playing_role, plus
 * an optional LocalMedia set in app code, and lets the object travel between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel must visit the fields in the same
 * sequence, because a Parcel stores values by position rather than by name. CREATOR is the entry
 * point Android uses to rebuild an instance.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.luck.picture.lib.entity.LocalMedia

class CricketStarVideosModel() : Parcelable {
    @Expose
    @SerializedName("cric_star_video_id")
    var cricStarVideoId: Int? = null

    @Expose
    @SerializedName("video_url")
    var videoUrl: String? = ""

    @Expose
    @SerializedName("video_thumbnail_url")
    var videoThumbnailUrl: String? = ""

    @Expose
    @SerializedName("angle")
    var angle: String? = ""

    @Expose
    @SerializedName("time_text")
    var timeText: String? = ""

    /**
     * When the time_value key is missing from the JSON, Gson keeps this at 60, because the
     * no-argument constructor runs first and sets the defaults.
     */
    @Expose
    @SerializedName("time_value")
    var timeValue: Int? = 60

    @Expose
    @SerializedName("time_attribute")
    var timeAttribute: String? = ""

    @Expose
    @SerializedName("size_text")
    var sizeText: String? = ""

    @Expose
    @SerializedName("size_value")
    var sizeValue: Int? = 0

    @Expose
    @SerializedName("video_order")
    var videoOrder: Int? = 0

    @Expose
    @SerializedName("role_video_id")
    var roleVideoId: Int? = 0

    @Expose
    @SerializedName("video_status")
    var videoStatus: Int? = 0

    @Expose
    @SerializedName("size_attribute")
    var sizeAttribute: String? = null

    @Expose
    @SerializedName("format_type")
    var formatType: String? = null

    @Expose
    @SerializedName("playing_role")
    var playingRole: String? = null

    var localMedia: LocalMedia? = null

    /**
     * Calls this() first so every field starts at its default, then overwrites each one in the
     * order writeToParcel used. as? Int turns a written null, or any value that is not an Int,
     * into null.
     */
    constructor(parcel: Parcel) : this() {
        cricStarVideoId = parcel.readValue(Int::class.java.classLoader) as? Int
        videoUrl = parcel.readString()
        videoThumbnailUrl = parcel.readString()
        angle = parcel.readString()
        timeText = parcel.readString()
        timeValue = parcel.readValue(Int::class.java.classLoader) as? Int
        timeAttribute = parcel.readString()
        sizeText = parcel.readString()
        sizeValue = parcel.readValue(Int::class.java.classLoader) as? Int
        videoOrder = parcel.readValue(Int::class.java.classLoader) as? Int
        roleVideoId = parcel.readValue(Int::class.java.classLoader) as? Int
        videoStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        sizeAttribute = parcel.readString()
        formatType = parcel.readString()
        playingRole = parcel.readString()
        localMedia = parcel.readValue(LocalMedia::class.java.classLoader) as? LocalMedia
    }

    /**
     * Nullable Ints go through writeValue, which tags each value with its type, so a null survives
     * the round trip. Strings use writeString, which also keeps null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cricStarVideoId)
        parcel.writeString(videoUrl)
        parcel.writeString(videoThumbnailUrl)
        parcel.writeString(angle)
        parcel.writeString(timeText)
        parcel.writeValue(timeValue)
        parcel.writeString(timeAttribute)
        parcel.writeString(sizeText)
        parcel.writeValue(sizeValue)
        parcel.writeValue(videoOrder)
        parcel.writeValue(roleVideoId)
        parcel.writeValue(videoStatus)
        parcel.writeString(sizeAttribute)
        parcel.writeString(formatType)
        parcel.writeString(playingRole)
        parcel.writeValue(localMedia)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricketStarVideosModel> {
        override fun createFromParcel(parcel: Parcel): CricketStarVideosModel {
            return CricketStarVideosModel(parcel)
        }

        override fun newArray(size: Int): Array<CricketStarVideosModel?> {
            return arrayOfNulls(size)
        }
    }

}
