/*
 * Holds a seller's or job user's profile and contact details as Gson fills them from JSON, and
 * makes them Parcelable so Android can carry them between components. Gson fills each property by
 * its SerializedName key. The Parcel constructor reads the properties back in the same order
 * writeToParcel writes them, so both lists must change together.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SellerOrJobUserInfo() : Parcelable {
    /**
     * Gson builds the object through the no-arg constructor, so a key missing from the JSON keeps
     * these defaults ("" or -1), but an explicit JSON null sets the property to null.
     */
    @SerializedName("name")
    @Expose
    var name: String? = ""

    /**
     * The alternate key lets one property take its id from either "seller_id" or
     * "job_user_profile_id", so one model serves both payload shapes.
     */
    @SerializedName(value = "seller_id", alternate = ["job_user_profile_id"])
    @Expose
    var sellerOrJobUserId: Int? = -1

    @SerializedName("user_id")
    @Expose
    var userId: Int? = -1

    @SerializedName("mobile")
    @Expose
    var mobile: String? = ""

    @SerializedName("city_name")
    @Expose
    var cityName: String? = ""

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("email")
    @Expose
    var email: String? = ""

    @SerializedName("website")
    @Expose
    var website: String? = ""

    @SerializedName("created_date")
    @Expose
    var createdDate: String? = ""

    @SerializedName("is_user_profile_photo")
    @Expose
    var isUserProfilePhoto: Int? = -1

    @SerializedName("is_brand_seller")
    @Expose
    var isBrandSeller: Int? = -1

    /**
     * The reads must match writeToParcel one for one in order. readValue returns the boxed value
     * or null, so nullable properties come back as they were sent.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readValue(String::class.java.classLoader) as String?
        sellerOrJobUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        userId = parcel.readValue(Int::class.java.classLoader) as Int?
        mobile = parcel.readValue(String::class.java.classLoader) as String?
        cityName = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        email = parcel.readValue(String::class.java.classLoader) as String?
        website = parcel.readValue(String::class.java.classLoader) as String?
        createdDate = parcel.readValue(String::class.java.classLoader) as String?
        isUserProfilePhoto = parcel.readValue(Int::class.java.classLoader) as Int?
        isBrandSeller = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * writeValue tags each value with its type, which lets nulls and boxed Ints round-trip through
     * readValue.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(name)
        dest.writeValue(sellerOrJobUserId)
        dest.writeValue(userId)
        dest.writeValue(mobile)
        dest.writeValue(cityName)
        dest.writeValue(profilePhoto)
        dest.writeValue(email)
        dest.writeValue(website)
        dest.writeValue(createdDate)
        dest.writeValue(isUserProfilePhoto)
        dest.writeValue(isBrandSeller)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel, and to size arrays that
     * start filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SellerOrJobUserInfo> {
        override fun createFromParcel(parcel: Parcel): SellerOrJobUserInfo {
            return SellerOrJobUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<SellerOrJobUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
