/*
 * Describes one app theme: a name, a type, media, a height, two colour strings and a selected
 * flag. Gson fills it from JSON, and it passes between Android components as a Parcelable. Every
 * value is a string except isSelected, which is an integer.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppThemeModel() : Parcelable {

    @Expose
    @SerializedName("theme_name")
    var themeName: String? = null

    @Expose
    @SerializedName("theme_type")
    var themeType: String? = null

    @Expose
    @SerializedName("media")
    var media: String? = null

    @Expose
    @SerializedName("height")
    var height: String? = null

    @Expose
    @SerializedName("primary_color")
    var primaryColor: String? = null

    @Expose
    @SerializedName("secondary_color")
    var secondaryColor: String? = null

    /**
     * This is an integer flag, not a Boolean. Like the other fields, it stays null until Gson or
     * the parcel sets it.
     */
    @Expose
    @SerializedName("is_selected")
    var isSelected: Int? = null

    /**
     * Reads the seven values in the order writeToParcel writes them. writeValue's type tag lets a
     * null that was written come back as null.
     */
    constructor(parcel: Parcel) : this() {
        themeName = parcel.readValue(String::class.java.classLoader) as String?
        themeType = parcel.readValue(String::class.java.classLoader) as String?
        media = parcel.readValue(String::class.java.classLoader) as String?
        height = parcel.readValue(String::class.java.classLoader) as String?
        primaryColor = parcel.readValue(String::class.java.classLoader) as String?
        secondaryColor = parcel.readValue(String::class.java.classLoader) as String?
        isSelected = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(themeName)
        parcel.writeValue(themeType)
        parcel.writeValue(media)
        parcel.writeValue(height)
        parcel.writeValue(primaryColor)
        parcel.writeValue(secondaryColor)
        parcel.writeValue(isSelected)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppThemeModel> {
        override fun createFromParcel(parcel: Parcel): AppThemeModel {
            return AppThemeModel(parcel)
        }

        override fun newArray(size: Int): Array<AppThemeModel?> {
            return arrayOfNulls(size)
        }
    }

}
