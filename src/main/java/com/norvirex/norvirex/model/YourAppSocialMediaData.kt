/*
 * Carries one social-media link entry whose fields Gson fills from the snake_case keys named in
 * @SerializedName, and which can also be passed through a Parcel. writeToParcel and the Parcel
 * constructor handle the five fields in one order: id, type, link, icon, then display name. That
 * order has to stay aligned in both methods.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YourAppSocialMediaData() : Parcelable {
    /**
     * this() runs the property initializers first, so the defaults do not overwrite the values
     * read here. A null written by writeValue comes back as null.
     */
    constructor(`in`: Parcel) : this() {
        yourAppSocialMediaConfigId =
            `in`.readValue(Int::class.java.classLoader) as Int?
        type =
            `in`.readValue(String::class.java.classLoader) as String?
        link =
            `in`.readValue(String::class.java.classLoader) as String?
        icon =
            `in`.readValue(String::class.java.classLoader) as String?
        displayName =
            `in`.readValue(String::class.java.classLoader) as String?
    }

    @SerializedName("your_app_social_media_config_id")
    @Expose
    var yourAppSocialMediaConfigId: Int? = 0

    @SerializedName("type")
    @Expose
    var type: String? = ""

    @SerializedName("link")
    @Expose
    var link: String? = ""

    @SerializedName("icon")
    @Expose
    var icon: String? = ""

    @SerializedName("display_name")
    @Expose
    var displayName: String? = ""
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(yourAppSocialMediaConfigId)
        dest.writeValue(type)
        dest.writeValue(link)
        dest.writeValue(icon)
        dest.writeValue(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YourAppSocialMediaData> {
        override fun createFromParcel(parcel: Parcel): YourAppSocialMediaData {
            return YourAppSocialMediaData(parcel)
        }

        override fun newArray(size: Int): Array<YourAppSocialMediaData?> {
            return arrayOfNulls(size)
        }
    }
}
