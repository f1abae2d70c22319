/*
 * Holds a stream provider's profile, prices, match counts and rating, mapped from JSON by Gson and
 * passed between components as a Parcelable. It also serves as an item for a multi-type list
 * adapter through getItemType, which returns cardItemType, so DEFAULT and BANNER_AD entries can
 * share one list. Parceling uses writeValue and readValue for every property, in one fixed order
 * shared by the writer and the parcel constructor, so nullable values survive the round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StreamProviderModel : Parcelable, MultiItemEntity {
    override fun getItemType(): Int {
        return cardItemType
    }

    /**
     * The properties from here to streamedMatchesCount have no initializer, so each of the two
     * constructors has to assign all of them.
     */
    @Expose
    @SerializedName(value = "city_id")
    var cityId: Int?

    @Expose
    @SerializedName(value = "match_count")
    var matchCount: String?

    @Expose
    @SerializedName(value = "is_active")
    var isActive: Int?

    @Expose
    @SerializedName(value = "is_publish")
    var isPublish: Int?

    @Expose
    @SerializedName(value = "created_by")
    var createdBy: Int?

    @Expose
    @SerializedName(value = "is_partner")
    var isPartner: Int?

    @Expose
    @SerializedName(value = "partner_help_text")
    var partnerHelpText: String?

    @Expose
    @SerializedName(value = "share_message")
    var shareMessage: String?

    @Expose
    @SerializedName(value = "per_match_price")
    var pricePerMatch: String?

    @Expose
    @SerializedName(value = "per_day_price")
    var pricePerDay: String?

    @Expose
    @SerializedName(value = "price")
    var price: String?

    @Expose
    @SerializedName(value = "matches_count")
    var matchesCount: Int?

    @Expose
    @SerializedName(value = "streamed_matches_count")
    var streamedMatchesCount: Int?

    var cardItemType: Int = DEFAULT

    /**
     * From here on, each property starts as null and is set only by Gson or by the parcel
     * constructor.
     */
    @Expose
    @SerializedName(value = "live_stream_provider_id")
    var liveStreamProviderId: Int? = null

    @Expose
    @SerializedName(value = "company_name")
    var companyName: String? = null

    @Expose
    @SerializedName(value = "address")
    var address: String? = null

    @Expose
    @SerializedName(value = "city_name")
    var cityName: String? = null

    @Expose
    @SerializedName(value = "contact_person_name")
    var contactPersonName: String? = null

    @Expose
    @SerializedName(value = "country_code")
    var countryCode: String? = null

    @Expose
    @SerializedName(value = "mobile")
    var mobile: String? = null

    @Expose
    @SerializedName(value = "about_us")
    var aboutUs: String? = null

    @Expose
    @SerializedName(value = "facebook_link")
    var facebookLink: String? = null

    @Expose
    @SerializedName(value = "youtube_link")
    var youtubeLink: String? = null

    @Expose
    @SerializedName(value = "logo")
    var logo: String? = null

    @Expose
    @SerializedName(value = "cover")
    var cover: String? = null

    @Expose
    @SerializedName(value = "rating")
    var rating: Double? = null

    @Expose
    @SerializedName(value = "total_rating")
    var totalRating: Int? = null

    /**
     * Sets the defaults: cityId -1, empty strings for text and prices, 0 for flags and counts, and
     * cardItemType DEFAULT. Gson calls a no-argument constructor when one exists, so any key
     * missing from the JSON keeps these values.
     */
    constructor() {
        cityId = -1
        matchCount = ""
        isActive = 0
        isPublish = 0
        createdBy = 0
        isPartner = 0
        partnerHelpText = ""
        shareMessage = ""
        pricePerMatch = ""
        pricePerDay = ""
        price = ""
        matchesCount = 0
        streamedMatchesCount = 0
        cardItemType = DEFAULT
    }

    /**
     * The defaults are assigned first because Kotlin requires the uninitialized properties to be
     * set in this constructor as well; every one of them is then overwritten from the parcel.
     */
    constructor(parcel: Parcel) {
        cityId = -1
        matchCount = ""
        isActive = 0
        isPublish = 0
        createdBy = 0
        isPartner = 0
        partnerHelpText = ""
        shareMessage = ""
        pricePerMatch = ""
        pricePerDay = ""
        price = ""
        matchesCount = 0
        streamedMatchesCount = 0
        cardItemType = DEFAULT

        // The 28 values are read in writeToParcel's order, so cityId comes fourth and price second
        // to last, not in declaration order. The nullable casts accept the null that writeValue
        // can store. cardItemType is cast to a non-null Int, which holds because the writer always
        // stores a non-null Int there.
        liveStreamProviderId = parcel.readValue(Int::class.java.classLoader) as Int?
        companyName = parcel.readValue(String::class.java.classLoader) as String?
        address = parcel.readValue(String::class.java.classLoader) as String?
        cityId = parcel.readValue(Int::class.java.classLoader) as Int?
        cityName = parcel.readValue(String::class.java.classLoader) as String?
        contactPersonName = parcel.readValue(String::class.java.classLoader) as String?
        countryCode = parcel.readValue(String::class.java.classLoader) as String?
        mobile = parcel.readValue(String::class.java.classLoader) as String?
        aboutUs = parcel.readValue(String::class.java.classLoader) as String?
        facebookLink = parcel.readValue(String::class.java.classLoader) as String?
        youtubeLink = parcel.readValue(String::class.java.classLoader) as String?
        logo = parcel.readValue(String::class.java.classLoader) as String?
        cover = parcel.readValue(String::class.java.classLoader) as String?
        rating = parcel.readValue(Double::class.java.classLoader) as Double?
        totalRating = parcel.readValue(Int::class.java.classLoader) as Int?
        matchCount = parcel.readValue(String::class.java.classLoader) as String?
        isActive = parcel.readValue(Int::class.java.classLoader) as Int?
        isPublish = parcel.readValue(Int::class.java.classLoader) as Int?
        createdBy = parcel.readValue(Int::class.java.classLoader) as Int?
        isPartner = parcel.readValue(Int::class.java.classLoader) as Int?
        partnerHelpText = parcel.readValue(String::class.java.classLoader) as String?
        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
        pricePerMatch = parcel.readValue(String::class.java.classLoader) as String?
        pricePerDay = parcel.readValue(String::class.java.classLoader) as String?
        matchesCount = parcel.readValue(Int::class.java.classLoader) as Int?
        streamedMatchesCount = parcel.readValue(Int::class.java.classLoader) as Int?
        price = parcel.readValue(String::class.java.classLoader) as String?
        cardItemType = parcel.readValue(Int::class.java.classLoader) as Int
    }

    /**
     * writeValue tags each value with its type, so readValue can rebuild the Int, String, Double
     * or null. Adding a property means adding a write here and a read at the same position in the
     * parcel constructor. For example, price goes after streamedMatchesCount, and cardItemType
     * always goes last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(liveStreamProviderId)
        dest.writeValue(companyName)
        dest.writeValue(address)
        dest.writeValue(cityId)
        dest.writeValue(cityName)
        dest.writeValue(contactPersonName)
        dest.writeValue(countryCode)
        dest.writeValue(mobile)
        dest.writeValue(aboutUs)
        dest.writeValue(facebookLink)
        dest.writeValue(youtubeLink)
        dest.writeValue(logo)
        dest.writeValue(cover)
        dest.writeValue(rating)
        dest.writeValue(totalRating)
        dest.writeValue(matchCount)
        dest.writeValue(isActive)
        dest.writeValue(isPublish)
        dest.writeValue(createdBy)
        dest.writeValue(isPartner)
        dest.writeValue(partnerHelpText)
        dest.writeValue(shareMessage)
        dest.writeValue(pricePerMatch)
        dest.writeValue(pricePerDay)
        dest.writeValue(matchesCount)
        dest.writeValue(streamedMatchesCount)
        dest.writeValue(price)
        dest.writeValue(cardItemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * DEFAULT and BANNER_AD live in the CREATOR companion, so callers reach them as
     * StreamProviderModel.DEFAULT. They are plain vals, not compile-time constants.
     */
    companion object CREATOR : Parcelable.Creator<StreamProviderModel> {
        /**
         * These are the only two values getItemType is expected to return; a list that mixes both
         * gets two view types.
         */
        val DEFAULT = 1
        val BANNER_AD = 2

        override fun createFromParcel(parcel: Parcel): StreamProviderModel {
            return StreamProviderModel(parcel)
        }

        override fun newArray(size: Int): Array<StreamProviderModel?> {
            return arrayOfNulls(size)
        }
    }
}
