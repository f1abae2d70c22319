/*
 * Holds a video title and URL that Gson maps from the "title" and "video_url" keys. Both travel
 * through a Parcel as two tagged values, written and read in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YourAppVideoModel : Parcelable {
    /**
     * Property initializers run before this body even without a primary constructor, so the values
     * read here, nulls included, are the ones that remain.
     */
    constructor(parcel: Parcel) {
        title = parcel.readValue(String::class.java.classLoader) as String?
        videoUrl = parcel.readValue(String::class.java.classLoader) as String?
    }

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("video_url")
    @Expose
    var videoUrl: String? = null

    constructor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YourAppVideoModel> {
        override fun createFromParcel(parcel: Parcel): YourAppVideoModel {
            return YourAppVideoModel(parcel)
        }

        override fun newArray(size: Int): Array<YourAppVideoModel?> {
            return arrayOfNulls(size)
        }
    }
}
