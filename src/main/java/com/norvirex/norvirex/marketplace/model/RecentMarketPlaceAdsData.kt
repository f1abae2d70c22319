/*
 * Wraps one item of the recent marketplace ads list, built from a raw JSONObject and tagged with
 * an item type that a multi-type list adapter reads through MultiItemEntity. The JSON constructor
 * uses type to decide between parsing the whole object into MarketPlaceAds and copying the
 * learn-more card fields. The Parcel constructor and writeToParcel carry all seven fields in the
 * same order.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvirex.android.util.Utils
import com.google.gson.Gson

import org.json.JSONObject

class RecentMarketPlaceAdsData : Parcelable, MultiItemEntity {

    var type: String? = null
    var title: String? = null
    var description: String? = null
    var buttonText: String? = null
    var media: String? = null
    var marketPlaceAds: MarketPlaceAds? = null

    private var itemType = 0

    constructor(jsonObject: JSONObject) {
        this.type = jsonObject.optString("type")
        val gsonPlan = Gson()

        // optString returns an empty string for a missing key, so type is not null here.
        // "recent-ad" in any letter case, or a type that Utils.isEmptyString accepts, gives
        // TYPE_MARKET_POST. "marketplace-learn-more" must match exactly, and any other value
        // leaves itemType at 0 with only type set.
        if (type!!.equals("recent-ad", ignoreCase = true) || Utils.isEmptyString(type)) {
            marketPlaceAds = gsonPlan.fromJson<MarketPlaceAds>(jsonObject.toString(), MarketPlaceAds::class.java)
            itemType = TYPE_MARKET_POST
        } else if (type!! == "marketplace-learn-more") {
            itemType = TYPE_LEARN_MORE
            title = jsonObject.optString("title")
            description = jsonObject.optString("description")
            buttonText = jsonObject.optString("button_text")
            media = jsonObject.optString("media")
        }
    }

    constructor(parcel: Parcel) {
        type = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        buttonText = parcel.readString()
        media = parcel.readString()
        // itemType is parceled as well, so a value changed through setItemType survives the round
        // trip.
        itemType = parcel.readInt()
        marketPlaceAds = parcel.readValue(MarketPlaceAds::class.java.classLoader) as? MarketPlaceAds
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(buttonText)
        dest.writeString(media)
        dest.writeInt(itemType)
        dest.writeValue(marketPlaceAds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentMarketPlaceAdsData> {
        override fun createFromParcel(parcel: Parcel): RecentMarketPlaceAdsData {
            return RecentMarketPlaceAdsData(parcel)
        }

        override fun newArray(size: Int): Array<RecentMarketPlaceAdsData?> {
            return arrayOfNulls(size)
        }

        val TYPE_MARKET_POST = 1
        val TYPE_LEARN_MORE = 2
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    override fun getItemType(): Int {
        return itemType
    }
}
