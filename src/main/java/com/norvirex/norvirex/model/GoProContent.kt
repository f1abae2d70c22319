/*
 * Holds texts, button labels, feature rows, popups, prices and testimonials that Gson fills by
 * their serialized names, and passes them between Android components as a Parcelable. Only some of
 * the fields are carried across a Parcel. writeToParcel and the Parcel constructor must handle
 * that subset in the same order. Any field left out of the parcel comes back with its initializer
 * value after unparceling.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoProContent() : Parcelable {
    @Expose
    @SerializedName("features")
    var features: List<TitleValueModel>? = mutableListOf()

    @Expose
    @SerializedName("popup")
    var popup: MutableList<ProPopUps>? = mutableListOf()

    @Expose
    @SerializedName("prices")
    var planPrices: MutableList<PlanPrices>? = mutableListOf()

    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel always has an empty list here,
     * whatever Gson loaded into the original.
     */
    @Expose
    @SerializedName("testimonials")
    var testimonials: MutableList<Testimonials>? = mutableListOf()

    /**
     * Not parceled either, so an unparceled copy holds an empty string here.
     */
    @Expose
    @SerializedName("subscribe_button_text")
    var subscribeButtonText: String?= ""

    @Expose
    @SerializedName("cric_insight_card_title")
    var cricInsightCardTitle: String? = ""

    @Expose
    @SerializedName("pricing_title")
    var pricingTitle: String? = ""

    @Expose
    @SerializedName("text_line_1")
    var textLine1: String? = null

    @Expose
    @SerializedName("text_line_2")
    var textLine2: String? = null

    @Expose
    @SerializedName("text_line_3")
    var textLine3: String? = null

    @Expose
    @SerializedName("text_line_4")
    var textLine4: String? = null

    @Expose
    @SerializedName("button_1")
    var button1: String? = null

    @Expose
    @SerializedName("button_2")
    var button2: String? = null

    /**
     * This field, testimonialTitle, sampleInsightButton and the four trial fields below are not
     * parceled, so an unparceled copy has them all null.
     */
    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null

    @Expose
    @SerializedName("is_match_insights")
    var isMatchInsights: Int? = null

    @Expose
    @SerializedName("testimonial_title")
    var testimonialTitle: String? = null

    @Expose
    @SerializedName("sample_insight_button")
    var sampleInsightButton: String? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("tournament_name")
    var tournamentName: String? = null

    @Expose
    @SerializedName("header_image")
    var headerImage: String? = null

    @Expose
    @SerializedName("features_title_text")
    var featuresTitle: String? = null

    @Expose
    @SerializedName("plan_title_text")
    var planTitle: String? = null

    @Expose
    @SerializedName("trial_button_desc")
    var trialButtonDesc: String? = null

    @Expose
    @SerializedName("trial_button_text")
    var trialButtonText: String? = null

    @Expose
    @SerializedName("trial_plan_button")
    var trialPlanButton: String? = null

    @Expose
    @SerializedName("trial_plan_text")
    var trialPlanText: String? = null

    /**
     * Parceled with writeValue and rebuilt by readValue using CricInsightVideo's class loader.
     */
    @Expose
    @SerializedName("cric_videos")
    var cricVideos : CricInsightVideo?= null

    /**
     * Starts from the no-arg defaults, then reads fields in exactly the order writeToParcel wrote
     * them. Moving a step on either side shifts every later read onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        // readList appends into the fresh empty list made by the property initializer. That means
        // the let block always runs here, and the list ends up holding just the parceled elements.
        features?.let {
            parcel.readList(it, TitleValueModel::class.java.classLoader)
        }

        popup?.let {
            parcel.readList(it, ProPopUps::class.java.classLoader)
        }

        planPrices?.let {
            parcel.readList(it, PlanPrices::class.java.classLoader)
        }

        textLine1 = parcel.readValue(String::class.java.classLoader) as String
        textLine2 = parcel.readValue(String::class.java.classLoader) as String
        textLine3 = parcel.readValue(String::class.java.classLoader) as String
        textLine4 = parcel.readValue(String::class.java.classLoader) as String
        button1 = parcel.readValue(String::class.java.classLoader) as String
        button2 = parcel.readValue(String::class.java.classLoader) as String
        // The Int? cast lets a null written by writeValue come back as null.
        isMatchInsights = parcel.readValue(Int::class.java.classLoader) as Int?
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        tournamentName = parcel.readValue(String::class.java.classLoader) as String
        headerImage = parcel.readValue(String::class.java.classLoader) as String
        featuresTitle = parcel.readValue(String::class.java.classLoader) as String
        planTitle = parcel.readValue(String::class.java.classLoader) as String
        cricVideos = parcel.readValue(CricInsightVideo::class.java.classLoader) as CricInsightVideo
        cricInsightCardTitle = parcel.readValue(String::class.java.classLoader) as String
        pricingTitle = parcel.readValue(String::class.java.classLoader) as String
    }

    /**
     * writeValue tags each value with its type, which lets the constructor's readValue calls
     * restore nulls and boxed Ints. The three lists go first through writeList.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(features)
        dest.writeList(popup)
        dest.writeList(planPrices)

        dest.writeValue(textLine1)
        dest.writeValue(textLine2)
        dest.writeValue(textLine3)
        dest.writeValue(textLine4)

        dest.writeValue(button1)
        dest.writeValue(button2)

        dest.writeValue(isMatchInsights)
        dest.writeValue(id)
        dest.writeValue(tournamentName)
        dest.writeValue(headerImage)
        dest.writeValue(featuresTitle)

        dest.writeValue(planTitle)
        dest.writeValue(cricVideos)
        dest.writeValue(cricInsightCardTitle)
        dest.writeValue(pricingTitle)
    }

    /**
     * 0 because none of the written contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the static CREATOR field on GoProContent when
     * unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<GoProContent> {
        override fun createFromParcel(parcel: Parcel): GoProContent {
            return GoProContent(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for Parcel to fill.
         */
        override fun newArray(size: Int): Array<GoProContent?> {
            return arrayOfNulls(size)
        }
    }
}
