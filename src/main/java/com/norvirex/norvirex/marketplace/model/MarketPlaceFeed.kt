/*
 * Models one row of a marketplace feed for a multi-type list adapter. The JSON constructor reads
 * the "type" field and picks the row's item type, its span and which payload model gets filled. A
 * second constructor builds a header row from city and location text only. The Parcel constructor
 * reads back exactly the fields that writeToParcel writes, in the same order.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.NewsfeedCommonType
import com.google.gson.Gson
import org.json.JSONObject

class MarketPlaceFeed : Parcelable, MultiItemEntity {
    var id: String? = ""
    var marketPlaceId: Int = -1
    var type: String? = ""
    var cardTitle: String? = ""
    var subType: String? = ""
    var publishedDate: String? = ""
    var marketPlaceData: MarketPlaceData? = MarketPlaceData()
    var newsfeedCommonType: NewsfeedCommonType? = NewsfeedCommonType()
    var marketBrandAdModel: MarketBrandAdModel? = MarketBrandAdModel()
    var cities: String? = ""
    var locationText: String? = ""
    var isShowAllCities: Boolean = false
    var marketBrandList: ArrayList<MarketBrandDataModel> = arrayListOf()
    /**
     * Holds SPAN_SIZE_FULL (2) or SPAN_SIZE_HALF (1). Posts parsed from JSON get 1, and every
     * other row keeps 2, so a post takes half the width of a full row.
     */
    var spanSize: Int = SPAN_SIZE_FULL
    /**
     * Kept private behind an explicit getter and setter because getItemType overrides
     * MultiItemEntity. The default 0 matches no TYPE_ constant, and it stays 0 when the JSON
     * branch below finds no "data" object or sees an unknown type.
     */
    private var itemType: Int = 0
    var typeId: Int = 0
    var totalLikes: Int = 0
    var isLike: Int = 0
    var totalViews: Int = 0
    var isBookmark: Int = 0
    var isViewSavedCollection: Boolean = false

    constructor()

    constructor(jsonObject: JSONObject) {
        id = jsonObject.optString("_id")
        marketPlaceId = jsonObject.optInt("marketplace_id")
        type = jsonObject.optString("type")
        subType = jsonObject.optString("sub_type")
        // Reformats the server timestamp pattern into a day-first, 12-hour display string with an
        // am/pm marker.
        publishedDate = Utils.changeDateformate(
            jsonObject.optString("published_date"),
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd-MM-yyyy hh:mm a"
        )
        totalLikes = jsonObject.optInt("total_like")
        totalViews = jsonObject.optInt("total_view")
        isLike = jsonObject.optInt("is_liked")
        isBookmark = jsonObject.optInt("is_bookmarked")

        // An empty type gives TYPE_POST, "customize" gives TYPE_START_SELLING and "customize-ads"
        // gives TYPE_CUSTOM_ADS. Each branch acts only when "data" is an object. Any other type
        // value leaves itemType at 0 and spanSize at full.
        if (Utils.isEmptyString(type)) {
            val dataObject = jsonObject.optJSONObject("data")
            if (dataObject != null) {
                val gson = Gson()
                itemType = TYPE_POST
                // Gson maps the whole "data" object onto MarketPlaceData by field name, replacing
                // the default instance.
                marketPlaceData = gson.fromJson(dataObject.toString(), MarketPlaceData::class.java)
                spanSize = SPAN_SIZE_HALF
            }
        } else if (type.equals("customize")) {
            val dataObject = jsonObject.optJSONObject("data")
            if (dataObject != null) {
                itemType = TYPE_START_SELLING
                newsfeedCommonType = NewsfeedCommonType(dataObject)
                spanSize = SPAN_SIZE_FULL
            }
        } else if (type.equals("customize-ads")) {
            val dataObject = jsonObject.optJSONObject("data")
            if (dataObject != null) {
                itemType = TYPE_CUSTOM_ADS
                marketBrandAdModel =
                    Gson().fromJson(dataObject.toString(), MarketBrandAdModel::class.java)
                spanSize = SPAN_SIZE_FULL
            }
        }

    }

    /**
     * Header rows carry only cities and locationText and keep the default full span.
     */
    constructor(cities: String, locationText: String) {
        this.cities = cities
        this.locationText = locationText
        itemType = TYPE_HEADER
    }

    /**
     * Every read must match the write order in writeToParcel. Moving one read shifts all the later
     * fields onto the wrong values.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        marketPlaceId = parcel.readInt()
        type = parcel.readString()
        cardTitle = parcel.readString()
        subType = parcel.readString()
        publishedDate = parcel.readString()
        typeId = parcel.readInt()
        totalLikes = parcel.readInt()
        isLike = parcel.readInt()
        totalViews = parcel.readInt()
        spanSize = parcel.readInt()
        itemType = parcel.readInt()
        isBookmark = parcel.readInt()
        marketPlaceData =
            parcel.readParcelable(MarketPlaceData::class.java.classLoader)
        // The !! throws a NullPointerException if a null string was written for this field.
        cities = parcel.readString()!!
        locationText = parcel.readString()!!
        // writeValue stores the Boolean with a type tag, so readValue returns it untyped and it is
        // cast back here.
        isViewSavedCollection = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        // readList appends the parcelled items into the empty list created by the field
        // initializer.
        parcel.readList(marketBrandList, MarketBrandDataModel::class.java.classLoader)
    }

    /**
     * Lets callers assign a type that no constructor here sets, such as TYPE_FEATURES_BRAND.
     */
    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    override fun getItemType(): Int {
        return itemType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(marketPlaceId)
        parcel.writeString(type)
        parcel.writeString(cardTitle)
        parcel.writeString(subType)
        parcel.writeString(publishedDate)
        parcel.writeInt(typeId)
        parcel.writeInt(totalLikes)
        parcel.writeInt(isLike)
        parcel.writeInt(totalViews)
        parcel.writeInt(spanSize)
        parcel.writeInt(itemType)
        parcel.writeInt(isBookmark)
        parcel.writeParcelable(marketPlaceData, flags)
        parcel.writeString(cities)
        parcel.writeString(locationText)
        parcel.writeValue(isViewSavedCollection)
        parcel.writeList(marketBrandList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the Parcelable.Creator that Android looks up. It also
     * holds the item-type and span constants.
     */
    companion object CREATOR : Parcelable.Creator<MarketPlaceFeed> {
        val TYPE_POST = 1
        val TYPE_HEADER = 2
        val TYPE_START_SELLING = 3
        val TYPE_FEATURES_BRAND = 4
        val TYPE_CUSTOM_ADS = 5
        val SPAN_SIZE_FULL = 2
        val SPAN_SIZE_HALF = 1

        override fun createFromParcel(parcel: Parcel): MarketPlaceFeed {
            return MarketPlaceFeed(parcel)
        }

        override fun newArray(size: Int): Array<MarketPlaceFeed?> {
            return arrayOfNulls(size)
        }
    }

}
