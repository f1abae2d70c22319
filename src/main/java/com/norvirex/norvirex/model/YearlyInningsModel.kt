/*
 * Carries one player's yearly story: titles, photo, the batting, bowling, fielding, award and
 * ground sections, badges and insights, plus story display settings, all filled by Gson from the
 * named JSON keys. writeToParcel flattens every field with writeValue, and the Parcel constructor
 * reads them back in that exact sequence. CREATOR is the entry point Android uses to rebuild an
 * instance. Nested section objects are written by writeValue inside the same parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearlyInningsModel() : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("sub_title")
    @Expose
    var subTitle: String? = null

    @SerializedName("player_name")
    @Expose
    var playerName: String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null

    @SerializedName("batting")
    @Expose
    var batting: YearlyInningsModelDataOne? = null

    @SerializedName("bowling")
    @Expose
    var bowling: YearlyInningsModelDataOne? = null

    @SerializedName("fielding")
    @Expose
    var fielding: YearlyInningsModelDataOne? = null

    @SerializedName("badges")
    @Expose
    var badges: YearlyInningsModelDataTwo? = null

    @SerializedName("award")
    @Expose
    var award: YearlyInningsModelDataOne? = null

    /**
     * The JSON key is insights, while the property is named insight.
     */
    @SerializedName("insights")
    @Expose
    var insight: YearlyInningsModelDataTwo? = null

    @SerializedName("ground")
    @Expose
    var ground: YearlyInningsModelDataOne? = null

    @SerializedName("thank_you_message")
    @Expose
    var thankYouMessage: String? = null

    @SerializedName("share_message")
    @Expose
    var shareMessage: String? = null

    @SerializedName("story_bg")
    @Expose
    var storyBg: String? = null

    @SerializedName("note")
    @Expose
    var note: String? = null

    @SerializedName("intro_footer_image")
    @Expose
    var introFooterImage: String? = null

    /**
     * Nullable, so a payload without story_duration leaves it null rather than 0.
     */
    @SerializedName("story_duration")
    @Expose
    var storyDuration: Int? = null

    @SerializedName("story_year")
    @Expose
    var storyYear: String? = null

    /**
     * Reads the eighteen values in the same order writeToParcel writes them. A new parcelled field
     * must go at the same position in both methods, or every later read picks up the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        // Strings and Integers come back from readValue by their type tag alone, so the loader
        // argument matters only for the nested section objects. For a Parcelable section,
        // readValue reads the class name that writeValue stored and uses the given loader to find
        // its CREATOR, so a YearlyInningsModelDataOne ends up built by its own Parcel constructor.
        title = parcel.readValue(String::class.java.classLoader) as String?
        subTitle = parcel.readValue(String::class.java.classLoader) as String?
        playerName = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        batting = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        bowling = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        fielding = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        badges = parcel.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        award = parcel.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataOne?
        insight = parcel.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        ground = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        thankYouMessage = parcel.readValue(String::class.java.classLoader) as String?
        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
        storyBg = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        introFooterImage = parcel.readValue(String::class.java.classLoader) as String?
        storyDuration = parcel.readValue(Int::class.java.classLoader) as Int?
        storyYear = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Each writeValue first records a type tag, so a null field is written as null and read back
     * as null instead of shifting the values after it; for example, a null bowling still leaves
     * fielding in the seventh slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(subTitle)
        parcel.writeValue(playerName)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(batting)
        parcel.writeValue(bowling)
        parcel.writeValue(fielding)
        parcel.writeValue(badges)
        parcel.writeValue(award)
        parcel.writeValue(insight)
        parcel.writeValue(ground)
        parcel.writeValue(thankYouMessage)
        parcel.writeValue(shareMessage)
        parcel.writeValue(storyBg)
        parcel.writeValue(note)
        parcel.writeValue(introFooterImage)
        parcel.writeValue(storyDuration)
        parcel.writeValue(storyYear)
    }

    /**
     * 0 declares that the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<YearlyInningsModel> {
        override fun createFromParcel(parcel: Parcel): YearlyInningsModel {
            return YearlyInningsModel(parcel)
        }

        /**
         * Returns a sized array of nulls for arrays of this type being unparcelled.
         */
        override fun newArray(size: Int): Array<YearlyInningsModel?> {
            return arrayOfNulls(size)
        }
    }
}
