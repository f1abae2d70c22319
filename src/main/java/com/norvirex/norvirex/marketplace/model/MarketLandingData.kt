/*
 * Carries the texts, cards, plans, testimonials and help/footer labels for the marketplace landing
 * screen, filled by Gson from JSON and passed between components as a Parcelable. Most fields
 * start as "" or an empty ArrayList, so unset values read as empty rather than null. Scalars go
 * through writeValue/readValue, which keeps nulls. The four lists go through writeList/readList,
 * and the constructor fills them into the ArrayLists the initializers already created. Field order
 * in writeToParcel and the Parcel constructor must match exactly.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.Testimonials
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarketLandingData() : Parcelable {
    @Expose
    @SerializedName("screen_header")
    var screenHeader: String? = ""

    @Expose
    @SerializedName("post_ad_title")
    var postAdTitle: String? = ""

    @Expose
    @SerializedName("post_ad_cards")
    var postAdCards: List<String>? = ArrayList()

    @Expose
    @SerializedName("post_ad_button_text")
    var postAdButtonText: String? = ""

    @Expose
    @SerializedName("plan_card_title")
    var planCardTitle: String? = ""

    @Expose
    @SerializedName("plan_card_data")
    var planCardData: List<MarketPlacePlan>? = ArrayList()

    @Expose
    @SerializedName("plan_card_button_text")
    var planCardButtonText: String? = ""

    @Expose
    @SerializedName("testimonials_title")
    var testimonialsTitle: String? = ""

    @Expose
    @SerializedName("testimonials")
    var testimonials: List<Testimonials>? = ArrayList()

    @Expose
    @SerializedName("get_best_title")
    var tipsTitle: String? = ""

    @Expose
    @SerializedName("get_best_data")
    var getBestData: List<String>? = ArrayList()

    @Expose
    @SerializedName("help_text")
    var helpText: String? = ""

    @Expose
    @SerializedName("help_button_text")
    var helpButtonText: String? = null

    @Expose
    @SerializedName("help_button_url")
    var helpButtonUrl: String? = null

    @Expose
    @SerializedName("footer_button_text")
    var footerButtonText: String? = null

    /**
     * Delegating to this() runs the field initializers first. The four list fields therefore hold
     * fresh empty ArrayLists before the readList calls append into them.
     */
    constructor(parcel: Parcel) : this() {
        screenHeader = parcel.readValue(String::class.java.classLoader) as String?
        postAdTitle = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(postAdCards as MutableList<String>, String::class.java.classLoader)
        postAdButtonText = parcel.readValue(String::class.java.classLoader) as String?
        planCardTitle = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(planCardData as MutableList<MarketPlacePlan>, MarketPlacePlan::class.java.classLoader)
        planCardButtonText = parcel.readValue(String::class.java.classLoader) as String?
        testimonialsTitle = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(testimonials as MutableList<Testimonials>, Testimonials::class.java.classLoader)
        // The JSON key "get_best_title" lands in tipsTitle. In the parcel it sits between
        // testimonials and getBestData.
        tipsTitle = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(getBestData as MutableList<String>, String::class.java.classLoader)
        helpText = parcel.readValue(String::class.java.classLoader) as String?
        // The last three fields default to null rather than "".
        helpButtonText = parcel.readValue(String::class.java.classLoader) as String?
        helpButtonUrl = parcel.readValue(String::class.java.classLoader) as String?
        footerButtonText = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun describeContents() = 0

    /**
     * This mirrors the constructor's read sequence field for field. Adding, removing or reordering
     * a line here without the same change there misaligns every later field on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(screenHeader)
        writeValue(postAdTitle)
        writeList(postAdCards)
        writeValue(postAdButtonText)
        writeValue(planCardTitle)
        writeList(planCardData)
        writeValue(planCardButtonText)
        writeValue(testimonialsTitle)
        writeList(testimonials)
        writeValue(tipsTitle)
        writeList(getBestData)
        writeValue(helpText)
        writeValue(helpButtonText)
        writeValue(helpButtonUrl)
        writeValue(footerButtonText)
    }

    companion object CREATOR : Parcelable.Creator<MarketLandingData> {
        override fun createFromParcel(parcel: Parcel): MarketLandingData = MarketLandingData(parcel)
        override fun newArray(size: Int): Array<MarketLandingData?> = arrayOfNulls(size)
    }
}
