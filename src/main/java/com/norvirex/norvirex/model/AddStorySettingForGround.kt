/*
 * Holds story-setting values for a ground, namely texts, a caption limit, an available story
 * count, default captions and color codes, mapped from JSON by Gson. It is passed between
 * components as a Parcelable. The Parcel constructor reads the five scalar fields in write order,
 * then appends into the two default empty lists, which must still be non-null when it runs.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddStorySettingForGround : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("description")
    @Expose
    var description: String? = ""

    @SerializedName("note")
    @Expose
    var note: String? = ""

    @SerializedName("caption_limit")
    @Expose
    var captionLimit: Int? = 0

    @SerializedName("available_story_count")
    @Expose
    var availableStoryCount: Int? = 0

    /**
     * Initialized to empty mutable lists so that parcel.readList can append into them.
     */
    @SerializedName("default_caption_list")
    @Expose
    var defaultCaptionList: MutableList<String>? = arrayListOf()

    @SerializedName("color_code_list")
    @Expose
    var colorCodeList: MutableList<String>? = arrayListOf()

    constructor()

    /**
     * The read order mirrors writeToParcel: three strings, two ints, then the caption list
     * followed by the color list.
     */
    constructor(parcel: Parcel) {
        title = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        captionLimit = parcel.readValue(Int::class.java.classLoader) as Int?
        availableStoryCount = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(defaultCaptionList!!, String::class.java.classLoader)
        parcel.readList(colorCodeList!!, String::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(description)
        dest.writeValue(note)
        dest.writeValue(captionLimit)
        dest.writeValue(availableStoryCount)
        dest.writeList(defaultCaptionList)
        // This must stay last, after the caption list, to match the constructor.
        dest.writeList(colorCodeList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddStorySettingForGround> {
        override fun createFromParcel(parcel: Parcel): AddStorySettingForGround {
            return AddStorySettingForGround(parcel)
        }

        override fun newArray(size: Int): Array<AddStorySettingForGround?> {
            return arrayOfNulls(size)
        }
    }
}
