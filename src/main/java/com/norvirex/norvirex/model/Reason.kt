/*
 * Holds one reason entry: a title, a numeric value, a video id and button text, read by Gson
 * through the serialized names and rebuilt from a Parcel through its only constructor. The init
 * block must read the four fields in the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Reason(parcel: Parcel) : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("value")
    var value: Int? = null

    @Expose
    @SerializedName("video_id")
    var videoId: String? = null

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null

    init {
        title = parcel.readString()
        // value goes through writeValue and readValue so that a null Int is kept; as? leaves value
        // null if the stored entry is not an Int.
        value = parcel.readValue(Int::class.java.classLoader) as? Int
        videoId = parcel.readString()
        buttonText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeValue(value)
        parcel.writeString(videoId)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reason> {
        override fun createFromParcel(parcel: Parcel): Reason {
            return Reason(parcel)
        }

        override fun newArray(size: Int): Array<Reason?> {
            return arrayOfNulls(size)
        }
    }

}
