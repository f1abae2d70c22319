/*
 * Holds a marketplace seller profile that Gson parses from JSON, including the seller's posts,
 * brand ads and nested setting and payment objects, and moves it through an Android Parcel. The
 * Parcel constructor reads the fields in the order writeToParcel writes them. Because it mixes
 * plain string calls, tagged values, lists and nested parcelables, each field must use a matching
 * write and read call at the same position.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson builds instances through this no-arg constructor, so each default below, including the
 * empty lists and fresh nested objects, stays when the JSON omits that key.
 */
class MarketPlaceProfileModel() : Parcelable {
    @SerializedName("name")
    @Expose
    var name: String? = ""

    @SerializedName("seller_id")
    @Expose
    var sellerId: Int? = 0

    @SerializedName("is_user_profile_photo")
    @Expose
    var isUserProfilePhoto: Int? = -1

    @SerializedName("mobile")
    @Expose
    var mobile: String? = ""

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = 0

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

    @SerializedName("my_post")
    @Expose
    var myPost: MutableList<Post>? = ArrayList()

    @SerializedName("brand_ads")
    @Expose
    var brandAds: MutableList<MarketBrandAdModel>? = ArrayList()

    @SerializedName("seller_setting")
    @Expose
    var sellerSetting: SellerSetting? = SellerSetting()

    @SerializedName("payment_details")
    @Expose
    var paymentInfo: PaymentInfo? = PaymentInfo()

    @SerializedName("is_brand_seller")
    @Expose
    var isBrandSeller: Int? = -1

    @SerializedName("market_brand_id")
    @Expose
    var marketPlaceBrandId: Int? = -1

    /**
     * Runs after this(), so myPost and brandAds already hold empty ArrayLists for readList below
     * to fill.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        // as? yields null both for a null that was written and for any value that is not an Int.
        sellerId = parcel.readValue(Int::class.java.classLoader) as? Int
        isUserProfilePhoto = parcel.readValue(Int::class.java.classLoader) as? Int
        mobile = parcel.readString()
        cityId = parcel.readValue(Int::class.java.classLoader) as? Int
        cityName = parcel.readString()
        profilePhoto = parcel.readString()
        email = parcel.readString()
        website = parcel.readString()
        createdDate = parcel.readString()
        // readList appends the parcelled items to the existing list instead of replacing it, so
        // these lines depend on the lists created in the field declarations.
        parcel.readList(myPost as List<*>, Post::class.java.classLoader)
        parcel.readList(brandAds as List<*>, MarketBrandAdModel::class.java.classLoader)
        // Reads the nested object in writeParcelable's format; a null written there comes back as
        // null.
        sellerSetting = parcel.readParcelable<SellerSetting>(SellerSetting::class.java.classLoader)
        paymentInfo = parcel.readParcelable<PaymentInfo>(PaymentInfo::class.java.classLoader)
        isBrandSeller = parcel.readValue(Int::class.java.classLoader) as? Int
        marketPlaceBrandId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(sellerId)
        parcel.writeValue(isUserProfilePhoto)
        parcel.writeString(mobile)
        parcel.writeValue(cityId)
        parcel.writeString(cityName)
        parcel.writeString(profilePhoto)
        parcel.writeString(email)
        parcel.writeString(website)
        parcel.writeString(createdDate)
        // writeList writes each element through writeValue, so the Post and MarketBrandAdModel
        // items must be types that writeValue supports.
        parcel.writeList(myPost)
        parcel.writeList(brandAds)
        // writeParcelable records the object's class name before its contents, and readParcelable
        // uses that name with the given class loader to find the matching CREATOR.
        parcel.writeParcelable(sellerSetting, flags)
        parcel.writeParcelable(paymentInfo, flags)
        parcel.writeValue(isBrandSeller)
        parcel.writeValue(marketPlaceBrandId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketPlaceProfileModel> {
        override fun createFromParcel(parcel: Parcel): MarketPlaceProfileModel {
            return MarketPlaceProfileModel(parcel)
        }

        override fun newArray(size: Int): Array<MarketPlaceProfileModel?> {
            return arrayOfNulls(size)
        }
    }
}
