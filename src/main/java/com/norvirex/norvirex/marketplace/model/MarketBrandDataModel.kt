/*
 * Holds one marketplace brand: name, logo, dates, price, media and view/post counts, which Gson
 * fills from JSON and which Android passes between components as a Parcelable. Strings use
 * writeString/readString and the nullable Ints use writeValue/readValue, so a null stays null
 * through a round trip. The media list goes through the Media.CREATOR typed-list path. The Parcel
 * constructor must read the eleven fields in the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.Media
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarketBrandDataModel() : Parcelable {
    @Expose
    @SerializedName("marketplace_brand_id")
    var marketplaceBrandId: Int? = null

    @Expose
    @SerializedName("marketplace_brand_name")
    var marketplaceBrandName: String? = null

    @Expose
    @SerializedName("marketplace_brand_logo")
    var marketplaceBrandLogo: String? = null

    @Expose
    @SerializedName("marketplace_brand_description")
    var marketplaceBrandDescription: String? = null

    @Expose
    @SerializedName("marketplace_brand_country")
    var marketplaceBrandCountry: String? = null

    @Expose
    @SerializedName("marketplace_brand_start_date")
    var marketplaceBrandStartDate: String? = null

    @Expose
    @SerializedName("marketplace_brand_end_date")
    var marketplaceBrandEndDate: String? = null

    @Expose
    @SerializedName("marketplace_brand_price")
    var marketplaceBrandPrice: Int? = null

    @Expose
    @SerializedName("media_list")
    var mediaList: List<Media>? = null

    @Expose
    @SerializedName("total_views")
    var totalViews: Int? = null

    @Expose
    @SerializedName("total_posts")
    var totalPosts: Int? = null

    /**
     * Each read must match the write at the same position in writeToParcel. Reading a string slot
     * as a value, or the reverse, shifts every later field. The `as? Int` casts give null rather
     * than throwing if the value read is not an Int.
     */
    constructor(parcel: Parcel) : this() {
        marketplaceBrandId = parcel.readValue(Int::class.java.classLoader) as? Int
        marketplaceBrandName = parcel.readString()
        marketplaceBrandLogo = parcel.readString()
        marketplaceBrandDescription = parcel.readString()
        marketplaceBrandCountry = parcel.readString()
        marketplaceBrandStartDate = parcel.readString()
        marketplaceBrandEndDate = parcel.readString()
        marketplaceBrandPrice = parcel.readValue(Int::class.java.classLoader) as? Int
        // Pairs with writeTypedList. A null mediaList is written as a -1 length, and
        // createTypedArrayList turns that back into null, so null and empty lists stay distinct.
        mediaList = parcel.createTypedArrayList(Media.CREATOR)
        totalViews = parcel.readValue(Int::class.java.classLoader) as? Int
        totalPosts = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents() = 0

    /**
     * Keep this sequence in step with the Parcel constructor. A new field has to be added at the
     * same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeValue(marketplaceBrandId)
        writeString(marketplaceBrandName)
        writeString(marketplaceBrandLogo)
        writeString(marketplaceBrandDescription)
        writeString(marketplaceBrandCountry)
        writeString(marketplaceBrandStartDate)
        writeString(marketplaceBrandEndDate)
        writeValue(marketplaceBrandPrice)
        writeTypedList(mediaList)
        writeValue(totalViews)
        writeValue(totalPosts)
    }

    companion object CREATOR : Parcelable.Creator<MarketBrandDataModel> {
        override fun createFromParcel(parcel: Parcel): MarketBrandDataModel = MarketBrandDataModel(parcel)
        override fun newArray(size: Int): Array<MarketBrandDataModel?> = arrayOfNulls(size)
    }
}
