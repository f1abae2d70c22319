/*
 * Models one marketplace post. Gson fills it from the JSON keys named in each @SerializedName, and
 * Android components carry it as a Parcelable. Every field is written with writeValue and read
 * back with readValue in one fixed order, and the CREATOR companion rebuilds a Post from that
 * stream. Integer fields start at -1 and strings at empty, so any value that neither the JSON nor
 * later code sets keeps that default.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Post() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = ""

    @SerializedName("market_place_id")
    @Expose
    var marketPlaceId: Int? = -1

    @SerializedName("job_id")
    @Expose
    var jobId: Int? = -1

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("posted_date")
    @Expose
    var postedDate: String? = ""

    @SerializedName("is_active")
    @Expose
    var isActive: Int? = -1

    @SerializedName("is_publish")
    @Expose
    var isPublish: Int? = -1

    @SerializedName("is_draft")
    @Expose
    var isDraft: Int? = -1

    @SerializedName("is_available")
    @Expose
    var isAvailable: Int? = -1

    @SerializedName("media")
    @Expose
    var media: String? = ""

    @SerializedName("ago")
    @Expose
    var ago: String? = ""

    /**
     * The reads must follow the exact order of writeToParcel. The casts are nullable, so a
     * value may be absent when read.
     */
    constructor(parcel: Parcel) : this() {
        // readValue reads back the type tag that writeValue stored, so a null field returns as
        // null. The class loader argument only matters for Parcelable or Serializable values, not
        // for these Strings and Ints.
        id = parcel.readValue(String::class.java.classLoader) as String?
        marketPlaceId = parcel.readValue(Int::class.java.classLoader) as Int?
        jobId = parcel.readValue(Int::class.java.classLoader) as Int?
        title = parcel.readValue(String::class.java.classLoader) as String?
        postedDate = parcel.readValue(Any::class.java.classLoader) as String?
        isActive = parcel.readValue(Int::class.java.classLoader) as Int?
        isPublish = parcel.readValue(Int::class.java.classLoader) as Int?
        isDraft = parcel.readValue(Int::class.java.classLoader) as Int?
        isAvailable = parcel.readValue(Int::class.java.classLoader) as Int?
        media = parcel.readValue(String::class.java.classLoader) as String?
        ago = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Keep this order in step with the Parcel constructor, from id through ago.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each value goes out with a type tag, which takes more space than writeString or writeInt
        // but lets null pass through.
        dest.writeValue(id)
        dest.writeValue(marketPlaceId)
        dest.writeValue(jobId)
        dest.writeValue(title)
        dest.writeValue(postedDate)
        dest.writeValue(isActive)
        dest.writeValue(isPublish)
        dest.writeValue(isDraft)
        dest.writeValue(isAvailable)
        dest.writeValue(media)
        dest.writeValue(ago)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel and Bundle use this to recreate a Post, and newArray returns an array of the
     * requested size filled with null.
     */
    companion object CREATOR : Parcelable.Creator<Post> {
        override fun createFromParcel(parcel: Parcel): Post {
            return Post(parcel)
        }

        override fun newArray(size: Int): Array<Post?> {
            return arrayOfNulls(size)
        }
    }
}
