/*
 * Holds the configuration for a marketplace form, filled by Gson from snake_case JSON keys through
 * @SerializedName, with @Expose on every field. The type can also travel in a Parcel. The Parcel
 * constructor reads each field in the same order that writeToParcel writes it.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarketPlaceFormData : Parcelable {

    @Expose
    @SerializedName("category_title")
    var categoryTitle: String? = ""

    @Expose
    @SerializedName("category_data")
    var categoryData: List<CategoryData>? = arrayListOf()

    @Expose
    @SerializedName("banner_add_title")
    var bannerAddTitle: String? = ""

    @Expose
    @SerializedName("setting_data")
    var settingData: SettingData? = SettingData()

    @Expose
    @SerializedName("seller_info")
    var sellerOrJobUserInfo: SellerOrJobUserInfo? = SellerOrJobUserInfo()

    @Expose
    @SerializedName("positions")
    var positions: List<Int>? = arrayListOf()

    constructor()

    constructor(parcel: Parcel) {
        categoryTitle = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(categoryData as List<*>, CategoryData::class.java.classLoader)
        bannerAddTitle = parcel.readValue(String::class.java.classLoader) as String?
        settingData = parcel.readValue(SettingData::class.java.classLoader) as SettingData?
        sellerOrJobUserInfo = parcel.readValue(SellerOrJobUserInfo::class.java.classLoader) as SellerOrJobUserInfo?
        parcel.readList(positions as List<*>, Int::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(categoryTitle)
        dest.writeList(categoryData)
        dest.writeValue(bannerAddTitle)
        dest.writeValue(settingData)
        dest.writeValue(sellerOrJobUserInfo)
        dest.writeList(positions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketPlaceFormData> {
        override fun createFromParcel(parcel: Parcel): MarketPlaceFormData {
            return MarketPlaceFormData(parcel)
        }

        override fun newArray(size: Int): Array<MarketPlaceFormData?> {
            return arrayOfNulls(size)
        }
    }

}
