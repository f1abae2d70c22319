/*
 * Holds the colour values and upgrade text for Pro styling, read by Gson from JSON string keys and
 * passed through a Parcel as four values. The three colour fields start as null, while
 * upgradeToProText starts as an empty string. Because writeValue and readValue keep nulls, a
 * missing colour is still null after the round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProConfig() : Parcelable{
    @SerializedName("text_color")
    @Expose
    var textColor: String? = null

    @SerializedName("separator_color")
    @Expose
    var separatorColor: String? = null

    @SerializedName("background_color")
    @Expose
    var backgroundColor: String? = null

    @SerializedName("upgrade_to_pro_text")
    @Expose
    var upgradeToProText: String? = ""
    /**
     * Reads the four values in the same order writeToParcel writes them. Adding a field means
     * adding it at the same place in both methods.
     */
    constructor(parcel: Parcel) : this() {
        textColor = parcel.readValue(String::class.java.classLoader) as String?
        separatorColor = parcel.readValue(String::class.java.classLoader) as String?
        backgroundColor = parcel.readValue(String::class.java.classLoader) as String?
        upgradeToProText = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(textColor)
        dest.writeValue(separatorColor)
        dest.writeValue(backgroundColor)
        dest.writeValue(upgradeToProText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProConfig> {
        override fun createFromParcel(parcel: Parcel): ProConfig {
            return ProConfig(parcel)
        }

        override fun newArray(size: Int): Array<ProConfig?> {
            return arrayOfNulls(size)
        }
    }
}
