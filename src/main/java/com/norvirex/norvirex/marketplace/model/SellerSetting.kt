/*
 * Carries server-supplied text and display flags for the seller's post, saved-post, profile and
 * ad-banner sections, mapped from JSON by Gson and made Parcelable for passing between Android
 * components. Gson fills each property from its SerializedName key, and the uppercase keys map to
 * the lowercase property names as written. The Parcel constructor reads back the values that
 * writeToParcel wrote, one for one. Adding a property means adding it at the same place in both
 * methods, or later values shift onto the wrong properties.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SellerSetting() : Parcelable {
    /**
     * Gson creates the object with the no-arg constructor, so any key absent from the JSON leaves
     * "" or -1 in place. A JSON null still replaces the default with null.
     */
    @SerializedName("MY_POST_HEADER_TITLE")
    @Expose
    var mypostheadertitle: String? = ""

    @SerializedName("MY_ACTIVE_HEADER_TITLE")
    @Expose
    var myActiveHeaderTitle: String? = ""

    @SerializedName("MY_POST_TEXT")
    @Expose
    var myposttext: String? = ""

    @SerializedName("MY_POST_BUTTON_TEXT")
    @Expose
    var mypostbuttontext: String? = ""

    @SerializedName("MY_SAVED_POST_HEADER_TITLE")
    @Expose
    var mysavedpostheadertitle: String? = ""

    @SerializedName("MY_SAVED_POST_TEXT")
    @Expose
    var mysavedposttext: String? = ""

    @SerializedName("MY_PROFILE_HEADER_TEXT")
    @Expose
    var myprofileheadertext: String? = ""

    @SerializedName("MY_PROFILE_BUTTON_TEXT")
    @Expose
    var myprofilebuttontext: String? = ""

    @SerializedName("MY_AD_BANNER_HEADER_TITLE")
    @Expose
    var myadbannerheadertitle: String? = ""

    @SerializedName("MY_AD_BANNER_TEXT")
    @Expose
    var myadbannertext: String? = ""

    @SerializedName("MY_AD_BANNER_BUTTON_TEXT")
    @Expose
    var myadbannerbuttontext: String? = ""

    /**
     * These two flags are Ints, not Booleans, and they keep -1 when the server omits them, so code
     * reading them must handle that value as well as the server's own.
     */
    @SerializedName("is_display_ad_banner_section")
    @Expose
    var isDisplayAdBannerSection: Int? = -1

    @SerializedName("is_display_ad_banner_add_button")
    @Expose
    var isDisplayAdBannerAddButton: Int? = -1

    /**
     * The thirteen reads follow the exact order of writeToParcel: eleven Strings, then the two Int
     * flags. The casts assume that layout.
     */
    constructor(parcel: Parcel) : this() {
        mypostheadertitle = parcel.readValue(String::class.java.classLoader) as String?
        myActiveHeaderTitle = parcel.readValue(String::class.java.classLoader) as String?
        myposttext = parcel.readValue(String::class.java.classLoader) as String?
        mypostbuttontext = parcel.readValue(String::class.java.classLoader) as String?
        mysavedpostheadertitle = parcel.readValue(String::class.java.classLoader) as String?
        mysavedposttext = parcel.readValue(String::class.java.classLoader) as String?
        myprofileheadertext = parcel.readValue(String::class.java.classLoader) as String?
        myprofilebuttontext = parcel.readValue(String::class.java.classLoader) as String?
        myadbannerheadertitle = parcel.readValue(String::class.java.classLoader) as String?
        myadbannertext = parcel.readValue(String::class.java.classLoader) as String?
        myadbannerbuttontext = parcel.readValue(String::class.java.classLoader) as String?
        isDisplayAdBannerSection = parcel.readValue(Int::class.java.classLoader) as Int?
        isDisplayAdBannerAddButton = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * Each writeValue records the value's type along with it, so nulls and boxed Ints are restored
     * faithfully by readValue.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(mypostheadertitle)
        dest.writeValue(myActiveHeaderTitle)
        dest.writeValue(myposttext)
        dest.writeValue(mypostbuttontext)
        dest.writeValue(mysavedpostheadertitle)
        dest.writeValue(mysavedposttext)
        dest.writeValue(myprofileheadertext)
        dest.writeValue(myprofilebuttontext)
        dest.writeValue(myadbannerheadertitle)
        dest.writeValue(myadbannertext)
        dest.writeValue(myadbannerbuttontext)
        dest.writeValue(isDisplayAdBannerSection)
        dest.writeValue(isDisplayAdBannerAddButton)
    }

    /**
     * No file descriptors are written, so no special marshalling flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this named companion as the class's static CREATOR, which both rebuilds
     * one instance from a Parcel and allocates a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<SellerSetting> {
        override fun createFromParcel(parcel: Parcel): SellerSetting {
            return SellerSetting(parcel)
        }

        override fun newArray(size: Int): Array<SellerSetting?> {
            return arrayOfNulls(size)
        }
    }
}
