/*
 * Holds the full detail payload for one listing, both for Gson deserialization and for passing
 * through Parcels: seller information, the listing itself, its media, cities, category ids and
 * tags. The Parcel constructor reads fields in the order writeToParcel writes them. The two nested
 * objects travel as tagged values, and the lists are appended into the empty lists the primary
 * constructor creates.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Media
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Market place feed detail data
 */

class MarketPlaceDetailsData() : Parcelable {

    @SerializedName("seller_info")
    @Expose
    var sellerOrJobUserInfo: SellerOrJobUserInfo? = SellerOrJobUserInfo()

    @SerializedName("market_place_data")
    @Expose
    var marketPlaceData: MarketPlaceData? = MarketPlaceData()

    @SerializedName("market_place_media")
    @Expose
    var marketPlaceMedia: MutableList<Media>? = ArrayList()

    @SerializedName("city_details")
    @Expose
    var cities: MutableList<City>? = ArrayList()

    @SerializedName("category_id")
    @Expose
    var categoryId: String? = ""

    @SerializedName("sub_category_id")
    @Expose
    var subCategoryId: String? = ""

    @SerializedName("tags")
    @Expose
    var tags: MutableList<String>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        // writeValue tags each nested object with its kind, and readValue uses the given class
        // loader to rebuild it.
        sellerOrJobUserInfo = parcel.readValue(SellerOrJobUserInfo::class.java.classLoader) as SellerOrJobUserInfo
        marketPlaceData = parcel.readValue(MarketPlaceData::class.java.classLoader) as MarketPlaceData
        parcel.readList(marketPlaceMedia as List<*>, Media::class.java.classLoader)
        parcel.readList(cities as List<*>, City::class.java.classLoader)
        // The category ids go through writeString and readString, which carry a null as well as
        // text.
        categoryId = parcel.readString()
        subCategoryId = parcel.readString()
        // Tags are written last, so they must also be read last.
        parcel.readList(tags as List<*>, String::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(sellerOrJobUserInfo)
        dest.writeValue(marketPlaceData)
        dest.writeList(marketPlaceMedia)
        dest.writeList(cities)
        dest.writeString(categoryId)
        dest.writeString(subCategoryId)
        dest.writeList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketPlaceDetailsData> {
        override fun createFromParcel(parcel: Parcel): MarketPlaceDetailsData {
            return MarketPlaceDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<MarketPlaceDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
