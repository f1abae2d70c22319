/*
 * Holds one marketplace ad listing: id, title, media, cities and seller or job-user info, filled
 * by Gson from JSON and passed as a Parcelable. Defaults are -1 for the id, "" for strings and
 * empty containers. The parcel order ends with cities, unlike the declaration order, and both
 * parcel methods must follow it.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarketPlaceAds() : Parcelable {
    @Expose
    @SerializedName("market_place_id")
    var marketPlaceId: Int? = -1

    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("media")
    var media: String? = ""

    @Expose
    @SerializedName("cities")
    var cities: MutableList<String>? = ArrayList()

    @Expose
    @SerializedName("seller_info")
    var sellerOrJobUserInfo: SellerOrJobUserInfo? = SellerOrJobUserInfo()

    /**
     * Reads in the order writeToParcel wrote: id, title, media, seller info, then cities. Cities
     * is read into the initializer's ArrayList, so a null list written out comes back empty.
     */
    constructor(parcel: Parcel) : this() {
        marketPlaceId = parcel.readValue(Int::class.java.classLoader) as Int?
        title = parcel.readValue(String::class.java.classLoader) as String?
        media = parcel.readValue(String::class.java.classLoader) as String?
        sellerOrJobUserInfo = parcel.readValue(SellerOrJobUserInfo::class.java.classLoader) as SellerOrJobUserInfo?
        parcel.readList(cities as MutableList<String>, String::class.java.classLoader)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(marketPlaceId)
        writeValue(title)
        writeValue(media)
        writeValue(sellerOrJobUserInfo)
        writeList(cities)
    }

    companion object CREATOR : Parcelable.Creator<MarketPlaceAds> {
        override fun createFromParcel(parcel: Parcel): MarketPlaceAds = MarketPlaceAds(parcel)
        override fun newArray(size: Int): Array<MarketPlaceAds?> = arrayOfNulls(size)
    }
}
