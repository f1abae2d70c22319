/*
 * Carries one contact entry that Gson decodes from JSON through the serialized names, and
 * implements Parcelable so the entry can be written to a Parcel and restored from it. The Parcel
 * constructor reads the seven fields in exactly the order writeToParcel writes them. Reordering
 * either side would shift every later value into the wrong field or fail its cast.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YourAppContactUsData() : Parcelable {

    @SerializedName("your_app_contact_us_config_id")
    @Expose
    var yourAppContactUsConfigId: Int? = 0

    @SerializedName("name")
    @Expose
    var name: String? = ""

    @SerializedName("role")
    @Expose
    var role: String? = ""

    @SerializedName("country_code")
    @Expose
    var countryCode: String? = ""

    @SerializedName("mobile")
    @Expose
    var mobile: String? = ""

    @SerializedName("whatsapp_mobile")
    @Expose
    var whatsappMobile: String? = ""

    @SerializedName("email")
    @Expose
    var email: String? = ""

    /**
     * Each readValue overwrites the default set by the primary constructor. A field that was null
     * when written is therefore null again here, not "" or 0.
     */
    constructor(parcel: Parcel) : this() {
        yourAppContactUsConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        name = parcel.readValue(String::class.java.classLoader) as String?
        role = parcel.readValue(String::class.java.classLoader) as String?
        countryCode = parcel.readValue(String::class.java.classLoader) as String?
        mobile = parcel.readValue(String::class.java.classLoader) as String?
        whatsappMobile = parcel.readValue(String::class.java.classLoader) as String?
        email = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(yourAppContactUsConfigId)
        dest.writeValue(name)
        dest.writeValue(role)
        dest.writeValue(countryCode)
        dest.writeValue(mobile)
        dest.writeValue(whatsappMobile)
        dest.writeValue(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances; newArray only
     * allocates an array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<YourAppContactUsData> {
        override fun createFromParcel(parcel: Parcel): YourAppContactUsData {
            return YourAppContactUsData(parcel)
        }

        override fun newArray(size: Int): Array<YourAppContactUsData?> {
            return arrayOfNulls(size)
        }
    }


}
