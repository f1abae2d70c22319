/*
 * Models one entry in a list of extra options, including optional badge styling. Gson parses it
 * from JSON, and it is passed between components as a Parcelable. It has two constructors: one
 * rebuilds all eight fields from a Parcel, and the other sets only title and type, leaving the
 * rest at their defaults of empty strings and a badge flag of 0. Every field, strings included,
 * goes through writeValue and readValue, so nulls round-trip. The read order must mirror
 * writeToParcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MoreOptionModel : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("type")
    var type: String? = ""

    @Expose
    @SerializedName("media")
    var media: String? = ""

    @Expose
    @SerializedName("redirection_url")
    var redirectionUrl: String? = ""

    @Expose
    @SerializedName("is_show_badge")
    var isShowBadge: Int? = 0

    @Expose
    @SerializedName("badge_text")
    var badgeText: String? = ""

    @Expose
    @SerializedName("badge_color")
    var badgeColor: String? = ""

    @Expose
    @SerializedName("badge_text_color")
    var badgeTextColor: String? = ""

    /**
     * Casts with as rather than as?, so a slot holding a value of another type throws
     * ClassCastException. Null still passes because every target type is nullable.
     */
    constructor(parcel: Parcel) {
        title = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        media = parcel.readValue(String::class.java.classLoader) as String?
        redirectionUrl = parcel.readValue(String::class.java.classLoader) as String?
        isShowBadge = parcel.readValue(Int::class.java.classLoader) as Int?
        badgeText = parcel.readValue(String::class.java.classLoader) as String?
        badgeColor = parcel.readValue(String::class.java.classLoader) as String?
        badgeTextColor = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(type)
        dest.writeValue(media)
        dest.writeValue(redirectionUrl)
        dest.writeValue(isShowBadge)
        dest.writeValue(badgeText)
        dest.writeValue(badgeColor)
        dest.writeValue(badgeTextColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, Kotlin exposes it as the static CREATOR field that
     * the Parcelable contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<MoreOptionModel> {
        override fun createFromParcel(parcel: Parcel): MoreOptionModel {
            return MoreOptionModel(parcel)
        }

        override fun newArray(size: Int): Array<MoreOptionModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(title: String?, type: String?) {
        this.title = title
        this.type = type
    }

}
