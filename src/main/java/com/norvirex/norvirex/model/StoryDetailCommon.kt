/*
 * Holds one story item parsed from JSON, where each field is mapped to its JSON key, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes all seventeen fields in
 * a fixed order. The Parcel constructor reads them back in that same order, and the CREATOR
 * companion calls it to rebuild the object. Adding or moving a field means changing both lists
 * together, or every later field is read into the wrong property.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("PLUGIN_WARNING")
class StoryDetailCommon() :Parcelable {

    /**
     * Starts as an empty string, but the Parcel constructor overwrites it with whatever was
     * written, so a copy rebuilt from a Parcel can hold null here.
     */
    @SerializedName("redirection_type")
    @Expose
    var redirectionType: String? =""

    @SerializedName("redirection_value")
    @Expose
    var redirectionValue: String? =""

    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("newsfeed_id")
    @Expose
    var newsfeedId: String? = null

    /**
     * Nullable so that a missing JSON key stays null instead of becoming 0.
     */
    @SerializedName("is_viewed")
    @Expose
    var isViewed: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("media")
    @Expose
    var media: String? = null

    @SerializedName("hash_code")
    @Expose
    var hashCode: String? = null

    @SerializedName("is_story_save")
    @Expose
    var isStorySave: Int? = null

    @SerializedName("type_id")
    @Expose
    var typeId: Int? = null

    @SerializedName("published_date")
    @Expose
    var publishedDate: String? = null

    @SerializedName("time_ago")
    @Expose
    var timeAgo: String? = null

    @SerializedName("share_text")
    @Expose
    var shareText: String? = null

    @SerializedName("news_date")
    @Expose
    var dateTime: String? = null

    @SerializedName("city_name")
    @Expose
    var cityName: String? = null

    @SerializedName("bottom_text")
    @Expose
    var bottomText: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        newsfeedId = parcel.readString()
        // readValue pairs with writeValue, which stores a type tag, so a null Int written out
        // comes back as null; the as? cast also turns any non-Int value into null.
        isViewed = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        description = parcel.readString()
        media = parcel.readString()
        hashCode = parcel.readString()
        isStorySave = parcel.readValue(Int::class.java.classLoader) as? Int
        typeId = parcel.readValue(Int::class.java.classLoader) as? Int
        publishedDate = parcel.readString()
        timeAgo = parcel.readString()
        shareText = parcel.readString()
        dateTime = parcel.readString()
        cityName = parcel.readString()
        bottomText = parcel.readString()
        // The two redirection fields are declared first but read last, which matches their
        // position at the end of writeToParcel.
        redirectionType=parcel.readString()
        redirectionValue=parcel.readString()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(newsfeedId)
        parcel.writeValue(isViewed)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(media)
        parcel.writeString(hashCode)
        parcel.writeValue(isStorySave)
        parcel.writeValue(typeId)
        parcel.writeString(publishedDate)
        parcel.writeString(timeAgo)
        parcel.writeString(shareText)
        parcel.writeString(dateTime)
        parcel.writeString(cityName)
        parcel.writeString(bottomText)
        parcel.writeString(redirectionType)
        parcel.writeString(redirectionValue)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a static field with that name to rebuild Parcelable
     * objects.
     */
    companion object CREATOR : Parcelable.Creator<StoryDetailCommon> {
        override fun createFromParcel(parcel: Parcel): StoryDetailCommon {
            return StoryDetailCommon(parcel)
        }

        /**
         * The returned slots stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<StoryDetailCommon?> {
            return arrayOfNulls(size)
        }
    }


}
