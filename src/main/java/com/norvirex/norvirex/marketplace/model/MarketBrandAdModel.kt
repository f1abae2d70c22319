/*
 * Holds one brand ad record that Gson fills from JSON through the @SerializedName keys, and that
 * Android passes between components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the four nullable fields in the same order, and that order is not the order they are
 * declared in.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarketBrandAdModel() : Parcelable {
    @Expose
    @SerializedName("market_brand_sub_category_id")
    var marketBrandSubCategoryId: Int? = null
    @Expose
    @SerializedName("market_brand_ad_media")
    var marketBrandAdMedia: String? = null
    @Expose
    @SerializedName("market_brand_ad_position")
    var marketBrandAdPosition: Int? = null
    @Expose
    @SerializedName("market_brand_ad_id")
    var marketBrandAdId: Int? = null

    /**
     * Reads fields in exactly the order writeToParcel wrote them: id, media, position, then
     * sub-category. Because writeValue tags each value with its type, readValue returns null
     * wherever a null was written.
     */
    constructor(parcel: Parcel) : this() {
        marketBrandAdId=parcel.readValue(Int::class.java.classLoader) as Int?
        marketBrandAdMedia=parcel.readValue(String::class.java.classLoader) as String?
        marketBrandAdPosition=parcel.readValue(Int::class.java.classLoader) as Int?
        marketBrandSubCategoryId=parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(marketBrandAdId)
        writeValue(marketBrandAdMedia)
        writeValue(marketBrandAdPosition)
        writeValue(marketBrandSubCategoryId)
    }

    companion object CREATOR : Parcelable.Creator<MarketBrandAdModel> {
        override fun createFromParcel(parcel: Parcel): MarketBrandAdModel = MarketBrandAdModel(parcel)
        override fun newArray(size: Int): Array<MarketBrandAdModel?> = arrayOfNulls(size)
    }
}
