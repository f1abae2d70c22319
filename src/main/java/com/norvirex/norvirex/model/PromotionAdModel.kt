/*
 * Describes one promotional ad as delivered in JSON: its media, height, timing values, the is*
 * settings, redirection target and colors. Gson builds it through the no-argument constructor, so
 * keys missing from the JSON keep the defaults set here. The class is Parcelable: writeToParcel
 * writes all sixteen values with writeValue, which also records nulls, and the Parcel constructor
 * reads them back in the identical order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionAdModel() : Parcelable {

    @SerializedName("media")
    @Expose
    var media: String? = ""

    @SerializedName("height")
    @Expose
    var height: Int? = 0

    @SerializedName("promotion_id")
    @Expose
    var promotionId: String? = ""

    @SerializedName("default_ad_display_duration")
    @Expose
    var defaultAdDisplayDuration: Int? = 0

    @SerializedName("timer_second")
    @Expose
    var timerSecond: Int? = 0

    /**
     * The JSON must supply these is* values as numbers, since Gson's Int adapter does not accept
     * true or false; an absent key leaves 0.
     */
    @SerializedName("is_external_link")
    @Expose
    var isExternalLink: Int? = 0

    @SerializedName("is_display_close_button")
    @Expose
    var isDisplayCloseButton: Int? = 0

    @SerializedName("is_auto_collapse")
    @Expose
    var isAutoCollapse: Int? = 0

    @SerializedName("auto_collapse_second")
    @Expose
    var autoCollapseSecond: Int? = 0

    @SerializedName("is_brand_promotion")
    @Expose
    var isBrandPromotion: Int? = 0

    @SerializedName("redirection_type")
    @Expose
    var redirectionType: String? = ""

    @SerializedName("redirection_id")
    @Expose
    var redirectionId: String? = ""

    /**
     * Gson accepts either "redirection_url" or "redirect_url" when reading, with the last one
     * present in the object winning, and uses "redirection_url" when writing.
     */
    @SerializedName(value = "redirection_url", alternate = ["redirect_url"])
    @Expose
    var redirectionUrl: String? = ""

    @SerializedName("icon_tint_color")
    @Expose
    var iconTintColor: String? = ""

    @SerializedName("timer_text_color")
    @Expose
    var timerTextColor: String? = ""

    /**
     * Unlike the other strings this defaults to null, so an absent key leaves it null rather than
     * empty.
     */
    @SerializedName("banner_type")
    @Expose
    var bannerType: String? = null

    /**
     * The read order follows writeToParcel, not the declaration order: bannerType comes right
     * after isBrandPromotion here, and any new field must be inserted at the same position on both
     * sides.
     */
    constructor(parcel: Parcel) : this() {
        media = parcel.readValue(String::class.java.classLoader) as String?
        height = parcel.readValue(Int::class.java.classLoader) as Int?
        promotionId = parcel.readValue(String::class.java.classLoader) as String?
        defaultAdDisplayDuration = parcel.readValue(Int::class.java.classLoader) as Int?
        timerSecond = parcel.readValue(Int::class.java.classLoader) as Int?
        isExternalLink = parcel.readValue(Int::class.java.classLoader) as Int?
        isDisplayCloseButton = parcel.readValue(Int::class.java.classLoader) as Int?
        isAutoCollapse = parcel.readValue(Int::class.java.classLoader) as Int?
        autoCollapseSecond = parcel.readValue(Int::class.java.classLoader) as Int?
        isBrandPromotion = parcel.readValue(Int::class.java.classLoader) as Int?
        bannerType = parcel.readValue(String::class.java.classLoader) as String?
        redirectionType = parcel.readValue(String::class.java.classLoader) as String?
        redirectionId = parcel.readValue(String::class.java.classLoader) as String?
        redirectionUrl = parcel.readValue(String::class.java.classLoader) as String?
        iconTintColor = parcel.readValue(String::class.java.classLoader) as String?
        timerTextColor = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(media)
        parcel.writeValue(height)
        parcel.writeValue(promotionId)
        parcel.writeValue(defaultAdDisplayDuration)
        parcel.writeValue(timerSecond)
        parcel.writeValue(isExternalLink)
        parcel.writeValue(isDisplayCloseButton)
        parcel.writeValue(isAutoCollapse)
        parcel.writeValue(autoCollapseSecond)
        parcel.writeValue(isBrandPromotion)
        parcel.writeValue(bannerType)
        parcel.writeValue(redirectionType)
        parcel.writeValue(redirectionId)
        parcel.writeValue(redirectionUrl)
        parcel.writeValue(iconTintColor)
        parcel.writeValue(timerTextColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionAdModel> {
        override fun createFromParcel(parcel: Parcel): PromotionAdModel {
            return PromotionAdModel(parcel)
        }

        override fun newArray(size: Int): Array<PromotionAdModel?> {
            return arrayOfNulls(size)
        }
    }

}
