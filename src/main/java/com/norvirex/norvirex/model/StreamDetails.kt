/*
 * Holds one stream's details, filled by Gson from the JSON keys named in each @SerializedName, and
 * passed between Android components as a Parcelable. The parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and that order differs from the declaration order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StreamDetails() : Parcelable {
    @Expose
    @SerializedName(value = "duration")
    var duration: String? = ""

    @Expose
    @SerializedName(value = "streaming_url")
    var streamingUrl: String? = ""

    @Expose
    @SerializedName(value = "stream_name")
    var streamName: String? = ""

    @Expose
    @SerializedName(value = "status")
    var status: String? = ""

    /**
     * Unlike the other text fields, this defaults to "0" rather than an empty string, so a record
     * built without this value still holds a numeric-looking start time.
     */
    @Expose
    @SerializedName(value = "stream_start_time")
    var streamStartTime: String? = "0"

    @Expose
    @SerializedName(value = "facebook_url")
    var facebookUrl: String? = ""

    @Expose
    @SerializedName(value = "resolution")
    var resolution: String? = ""

    /**
     * This is the only non-null field; it defaults to 0 and is parceled with writeInt rather than
     * writeString.
     */
    @Expose
    @SerializedName(value = "is_official")
    var isOfficial: Int = 0

    /**
     * isOfficial is read sixth, between streamStartTime and facebookUrl, to mirror writeToParcel;
     * moving a read without its matching write shifts every later value. readString returns null
     * where a null string was written.
     */
    constructor(parcel: Parcel) : this() {
        duration = parcel.readString()
        streamingUrl = parcel.readString()
        streamName = parcel.readString()
        status = parcel.readString()
        streamStartTime = parcel.readString()
        isOfficial = parcel.readInt()
        facebookUrl = parcel.readString()
        resolution = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duration)
        parcel.writeString(streamingUrl)
        parcel.writeString(streamName)
        parcel.writeString(status)
        parcel.writeString(streamStartTime)
        parcel.writeInt(isOfficial)
        parcel.writeString(facebookUrl)
        parcel.writeString(resolution)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through the static field named CREATOR, which naming the
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<StreamDetails> {
        override fun createFromParcel(parcel: Parcel): StreamDetails {
            return StreamDetails(parcel)
        }

        override fun newArray(size: Int): Array<StreamDetails?> {
            return arrayOfNulls(size)
        }
    }
}
