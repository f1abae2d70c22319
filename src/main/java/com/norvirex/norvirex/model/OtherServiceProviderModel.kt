/*
 * Holds one service provider listing. Gson parses it from JSON, and it is passed between Android
 * components as a Parcelable. It is also a multi-item entity: getItemType reports cardItemType, so
 * a list adapter can tell a DEFAULT card (1) from a BANNER_AD card (2). The init block sets the
 * starting values for every instance, and the Parcel constructor then overwrites each field in the
 * exact order writeToParcel writes them. A new field must be written and read at the same position
 * in both methods, or every later value is read into the wrong field.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtherServiceProviderModel() : Parcelable, MultiItemEntity {

    @SerializedName("is_partner")
    @Expose
    var isPartner: Int? = null

    @SerializedName("partner_help_text")
    @Expose
    var partnerHelpText: String? = null

    @SerializedName("share_message")
    @Expose
    var shareMessage: String? = null

    @SerializedName("media")
    @Expose
    var marketPlaceMedia: MutableList<Media>? = mutableListOf()

    @SerializedName("service_provider_id")
    @Expose
    var serviceProviderId: Int? = null

    @SerializedName("service_type")
    @Expose
    var serviceType: String? = null

    @SerializedName("service_name")
    @Expose
    var serviceName: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    /**
     * Defaults to -1, both here and in init. By contrast, serviceProviderId and totalRating
     * default to null.
     */
    @SerializedName("city_id")
    @Expose
    var cityId: Int? = -1

    @SerializedName("city_name")
    @Expose
    var cityName: String? = null

    @SerializedName("is_publish")
    @Expose
    var isPublish: Int? = 0

    @SerializedName("is_active")
    @Expose
    var isActive: Int? = 0

    @SerializedName("created_by")
    @Expose
    var createdBy: Int? = 0

    @SerializedName("contact_person_name")
    @Expose
    var contactPersonName: String? = null

    @SerializedName("country_code")
    @Expose
    var countryCode: String? = null


    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("about_us")
    @Expose
    var aboutUs: String? = null

    @SerializedName("logo")
    @Expose
    var logo: String? = null

    @SerializedName("cover")
    @Expose
    var cover: String? = null

    @SerializedName("rating")
    @Expose
    var rating: String? = ""

    @SerializedName("total_rating")
    @Expose
    var totalRating: Int? = null

    @SerializedName("facebook_link")
    @Expose
    var facebookLink: String? = ""

    @SerializedName("youtube_link")
    @Expose
    var youtubeLink: String? = ""

    @SerializedName("match_count")
    @Expose
    var matchCount: String? = ""

    /**
     * Has no SerializedName annotation. Callers set it to DEFAULT or BANNER_AD, and getItemType
     * returns it unchanged.
     */
    var cardItemType: Int = DEFAULT

    /**
     * Runs after the property initializers in every constructor, including the Parcel one, so
     * these values are the starting point before any parcel read. isPartner, shareMessage and
     * partnerHelpText therefore start as 0 or empty instead of their declared null. When Gson
     * builds an object through this no-arg constructor, JSON that lacks a key leaves these
     * defaults in place.
     */
    init {
        rating = ""
        matchCount = ""
        isPublish = 0
        isActive = 0
        cityId = -1
        cardItemType = DEFAULT
        createdBy = 0
        shareMessage = ""
        isPartner = 0
        partnerHelpText = ""
        facebookLink = ""
        youtubeLink = ""
        marketPlaceMedia = mutableListOf()
    }

    /**
     * Reads 24 values with readValue, then the media list, then cardItemType, in the order
     * writeToParcel writes them. Where null was written, readValue returns null and the safe casts
     * keep it.
     */
    constructor(parcel: Parcel) : this() {
        serviceProviderId = parcel.readValue(Int::class.java.classLoader) as? Int
        serviceType = parcel.readValue(String::class.java.classLoader) as? String
        serviceName = parcel.readValue(String::class.java.classLoader) as? String
        name = parcel.readValue(String::class.java.classLoader) as? String
        address = parcel.readValue(String::class.java.classLoader) as? String
        cityId = parcel.readValue(Int::class.java.classLoader) as? Int
        cityName = parcel.readValue(String::class.java.classLoader) as? String
        contactPersonName = parcel.readValue(String::class.java.classLoader) as? String
        countryCode = parcel.readValue(String::class.java.classLoader) as? String
        mobile = parcel.readValue(String::class.java.classLoader) as? String
        aboutUs = parcel.readValue(String::class.java.classLoader) as? String
        logo = parcel.readValue(String::class.java.classLoader) as? String
        cover = parcel.readValue(String::class.java.classLoader) as? String
        rating = parcel.readValue(String::class.java.classLoader) as? String
        totalRating = parcel.readValue(Int::class.java.classLoader) as? Int
        matchCount = parcel.readValue(String::class.java.classLoader) as? String
        isActive = parcel.readValue(Int::class.java.classLoader) as? Int
        isPublish = parcel.readValue(Int::class.java.classLoader) as? Int
        createdBy = parcel.readValue(Int::class.java.classLoader) as? Int
        isPartner = parcel.readValue(Int::class.java.classLoader) as? Int
        partnerHelpText = parcel.readValue(String::class.java.classLoader) as? String
        shareMessage = parcel.readValue(String::class.java.classLoader) as? String?
        facebookLink = parcel.readValue(String::class.java.classLoader) as? String
        youtubeLink = parcel.readValue(String::class.java.classLoader) as? String

        // readList appends into the empty list that init created. If null was written for the
        // list, nothing is added and the list stays empty rather than becoming null.
        parcel.readList(marketPlaceMedia as List<*>, Media::class.java.classLoader)

        // Uses a plain cast because writeToParcel always writes the non-null cardItemType here.
        cardItemType = parcel.readValue(Int::class.java.classLoader) as Int
    }

    /**
     * Lets the multi-item adapter choose a layout per row. It returns 1 for DEFAULT and 2 for
     * BANNER_AD when cardItemType was set from those constants.
     */
    override fun getItemType(): Int {
        return cardItemType
    }

    /**
     * This order is the parcel format. writeValue tags each value with its type, so nullable
     * fields come back as null instead of failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(serviceProviderId)
        parcel.writeValue(serviceType)
        parcel.writeValue(serviceName)
        parcel.writeValue(name)
        parcel.writeValue(address)
        parcel.writeValue(cityId)
        parcel.writeValue(cityName)
        parcel.writeValue(contactPersonName)
        parcel.writeValue(countryCode)
        parcel.writeValue(mobile)
        parcel.writeValue(aboutUs)
        parcel.writeValue(logo)
        parcel.writeValue(cover)
        parcel.writeValue(rating)
        parcel.writeValue(totalRating)
        parcel.writeValue(matchCount)
        parcel.writeValue(isActive)
        parcel.writeValue(isPublish)
        parcel.writeValue(createdBy)
        parcel.writeValue(isPartner)
        parcel.writeValue(partnerHelpText)
        parcel.writeValue(shareMessage)
        parcel.writeValue(facebookLink)
        parcel.writeValue(youtubeLink)
        // The list goes after all 24 scalar values and before cardItemType, which matches the read
        // side.
        parcel.writeList(marketPlaceMedia)

        parcel.writeValue(cardItemType)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Named CREATOR so Android finds it as the Parcelable creator. It also holds the two item-type
     * constants used for cardItemType.
     */
    companion object CREATOR : Parcelable.Creator<OtherServiceProviderModel> {
        val DEFAULT = 1
        val BANNER_AD = 2

        override fun createFromParcel(parcel: Parcel): OtherServiceProviderModel {
            return OtherServiceProviderModel(parcel)
        }

        override fun newArray(size: Int): Array<OtherServiceProviderModel?> {
            return arrayOfNulls(size)
        }
    }


}
