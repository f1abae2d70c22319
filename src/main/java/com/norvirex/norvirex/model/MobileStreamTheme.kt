/*
 * Describes one stream theme option, parsed from JSON by Gson and passed between components as a
 * Parcelable. The only constructor takes a Parcel, and its init block runs after the property
 * initializers, so parcel data replaces every default. writeToParcel and init must list the same
 * eight fields in the same order. Strings use writeString and readString, while nullable numbers
 * use writeValue and readValue so that null survives the round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MobileStreamTheme(parcel: Parcel) : Parcelable {
    @Expose
    @SerializedName("url")
    var url: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("image")
    var image: String? = ""

    @Expose
    @SerializedName("ticker_id")
    var tickerId: Int? = null

    @Expose
    @SerializedName("is_premium")
    var isPremium: Int? = null

    /**
     * Has no serialized name, so it maps to no JSON key. The plain Gson in toString still emits it
     * under its field name.
     */
    var isSelected: Int? = 0

    @Expose
    @SerializedName("preview_image")
    var previewImage: String? = null

    @Expose
    @SerializedName("android_scale")
    var androidScale: Double? = null

    init {
        url = parcel.readString()
        name = parcel.readString()
        image = parcel.readString()
        // as? yields null instead of throwing when the stored value is missing or of another type.
        tickerId = parcel.readValue(Int::class.java.classLoader) as? Int
        isPremium = parcel.readValue(Int::class.java.classLoader) as? Int
        isSelected = parcel.readValue(Int::class.java.classLoader) as? Int
        previewImage = parcel.readString()
        androidScale = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeValue(tickerId)
        parcel.writeValue(isPremium)
        parcel.writeValue(isSelected)
        parcel.writeString(previewImage)
        parcel.writeValue(androidScale)
    }

    override fun toString(): String {
        return GsonBuilder().create().toJson(this, MobileStreamTheme::class.java)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileStreamTheme> {
        override fun createFromParcel(parcel: Parcel): MobileStreamTheme {
            return MobileStreamTheme(parcel)
        }

        override fun newArray(size: Int): Array<MobileStreamTheme?> {
            return arrayOfNulls(size)
        }
    }

}
