/*
 * Holds one sponsored promotion that Gson maps from JSON, each field taking the key named in
 * @SerializedName, and lets it travel between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same twelve fields in the same order: first eight
 * strings, then position, isExternalLink, redirectionType and redirectionId as tagged values.
 * listingAdMasterId, listingAdTransactionId and newsfeedContentId are not part of that sequence,
 * so a copy rebuilt from a Parcel keeps their default of 0.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SponsorPromotion : Parcelable {
    @SerializedName("listing_ad_master_id")
    @Expose
    var listingAdMasterId: Int? = 0

    @SerializedName("listing_ad_transaction_id")
    @Expose
    var listingAdTransactionId: Int? = 0

    @SerializedName("newsfeed_content_id")
    @Expose
    var newsfeedContentId: Int? = 0

    @SerializedName("position")
    @Expose
    var position: Int? = 0

    @SerializedName("is_external_link")
    @Expose
    var isExternalLink: Int? = 0

    @SerializedName("redirection_type")
    @Expose
    var redirectionType: String? = ""

    @SerializedName("redirection_id")
    @Expose
    var redirectionId: String? = ""

    @SerializedName("sponsor_name")
    @Expose
    var sponsorName: String? = null

    @SerializedName("redirection_url")
    @Expose
    var redirectionUrl: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("sponsor_app_top_image")
    @Expose
    var sponsorAppTopImage: String? = null

    @SerializedName("sponsor_web_top_image")
    @Expose
    var sponsorWebTopImage: String? = null

    @SerializedName("sponsor_app_card_image")
    @Expose
    var sponsorAppCardImage: String? = null

    @SerializedName("sponsor_web_card_image")
    @Expose
    var sponsorWebCardImage: String? = null

    @SerializedName("screen_location")
    @Expose
    var screenLocation: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no field
     * names, so reordering either side shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) {
        sponsorName = parcel.readString()
        redirectionUrl = parcel.readString()
        type = parcel.readString()
        sponsorAppTopImage = parcel.readString()
        sponsorWebTopImage = parcel.readString()
        sponsorAppCardImage = parcel.readString()
        sponsorWebCardImage = parcel.readString()
        screenLocation = parcel.readString()
        // readValue returns null when writeValue was given null, so a null position survives the
        // round trip. as? also gives null if the stored value is not an Int.
        position = parcel.readValue(Int::class.java.classLoader) as? Int
        isExternalLink = parcel.readValue(Int::class.java.classLoader) as Int?
        redirectionType = parcel.readValue(String::class.java.classLoader) as String?
        redirectionId = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sponsorName)
        parcel.writeString(redirectionUrl)
        parcel.writeString(type)
        parcel.writeString(sponsorAppTopImage)
        parcel.writeString(sponsorWebTopImage)
        parcel.writeString(sponsorAppCardImage)
        parcel.writeString(sponsorWebCardImage)
        parcel.writeString(screenLocation)
        // writeValue stores a type tag before each value, so these nullable Ints come back as null
        // instead of needing a sentinel number.
        parcel.writeValue(position)
        parcel.writeValue(isExternalLink)
        parcel.writeValue(redirectionType)
        parcel.writeValue(redirectionId)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through the static CREATOR field, which this companion provides.
     */
    companion object CREATOR : Parcelable.Creator<SponsorPromotion> {
        override fun createFromParcel(parcel: Parcel): SponsorPromotion {
            return SponsorPromotion(parcel)
        }

        override fun newArray(size: Int): Array<SponsorPromotion?> {
            return arrayOfNulls(size)
        }
    }


}
