/*
 * Groups a header title with a list of insight videos and a list of testimonials, read by Gson and
 * carried as a Parcelable. Both lists are written with writeTypedList and rebuilt with
 * createTypedArrayList through each element type's CREATOR, so the element types must themselves
 * be Parcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CricInsightVideo() : Parcelable {
    /**
     * Gson accepts either header_title or title for this field. The testimonials list works the
     * same way with data and testimonials.
     */
    @SerializedName(value = "header_title", alternate = ["title"])
    @Expose
    var headerTitle: String? = ""

    @SerializedName("videos")
    @Expose
    var videos: ArrayList<InsightVideos>? = arrayListOf()

    @SerializedName(value = "data", alternate = ["testimonials"])
    @Expose
    var testimonials: ArrayList<Testimonials>? = arrayListOf()

    constructor(parcel: Parcel) : this() {
        headerTitle = parcel.readString()
        // Videos are read before testimonials to match the write order in writeToParcel.
        videos = parcel.createTypedArrayList(InsightVideos.CREATOR)
        testimonials = parcel.createTypedArrayList(Testimonials.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerTitle)
        parcel.writeTypedList(videos)
        parcel.writeTypedList(testimonials)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricInsightVideo> {
        override fun createFromParcel(parcel: Parcel): CricInsightVideo {
            return CricInsightVideo(parcel)
        }

        override fun newArray(size: Int): Array<CricInsightVideo?> {
            return arrayOfNulls(size)
        }
    }

}
