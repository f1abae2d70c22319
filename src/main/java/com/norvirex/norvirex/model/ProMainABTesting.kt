/*
 * Holds one screen section of pro-subscription content, which Gson parses from the JSON keys named
 * in @SerializedName and which is carried between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, because a Parcel
 * has no field names and each read consumes the next value written. Nested objects such as
 * ProPlanData and CricInsightVideo travel through writeValue, so each is rebuilt by its own
 * CREATOR. As a MultiItemEntity, it lets a multi-type list adapter choose a layout from
 * getItemType.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProMainABTesting() : Parcelable,MultiItemEntity {

    /**
     * Reads back in writeToParcel's order: two tagged values, seven strings, a list, four tagged
     * objects, then a list. readValue returns null for a value written as null, so a null speed
     * stays null instead of falling back to the 1f default.
     */
    constructor(parcel: Parcel) : this() {
       isFeaturesSectionScrollAutomatically = parcel.readValue(Int::class.java.classLoader) as Int?
       featuresSectionScrollSpeed = parcel.readValue(Float::class.java.classLoader) as Float?
       title = parcel.readString()
       media =  parcel.readString()
       footerNote =  parcel.readString()
       todayProImage =  parcel.readString()
       todayProText =  parcel.readString()
       primaryButtonText =  parcel.readString()
       secondaryButtonText =  parcel.readString()
        // readList appends into the list the field already holds, so the empty list set at
        // construction is what receives the items.
        whatYouGetData?.let { parcel.readList(it, ProChildABTesting::class.java.classLoader) }
       cricInsightVideo = parcel.readValue(CricInsightVideo::class.java.classLoader) as CricInsightVideo?
       cricTestimonials = parcel.readValue(CricInsightVideo::class.java.classLoader) as CricInsightVideo?
       proPlanData = parcel.readValue(ProPlanData::class.java.classLoader) as ProPlanData?
       proAvailablePlans = parcel.readValue(ProPlanData::class.java.classLoader) as ProAvailablePlans?
       features?.let { parcel.readList(it, ProChildABTesting::class.java.classLoader) }
    }

    companion object CREATOR : Parcelable.Creator<ProMainABTesting> {



        /**
         * Values for itemType; a multi-type adapter maps each one to its own layout.
         */
        val TYPE_INTRO = 1
        val TYPE_WHAT_YOU_GET = 2
        val TYPE_PLAN = 3

        override fun createFromParcel(parcel: Parcel): ProMainABTesting {
            return ProMainABTesting(parcel)
        }

        override fun newArray(size: Int): Array<ProMainABTesting?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Starts at 0, which matches none of the TYPE_ constants.
     */
    private var itemType: Int = 0

    override fun getItemType(): Int = itemType

    @SerializedName("is_features_section_scroll_automatically")
    @Expose
    var isFeaturesSectionScrollAutomatically: Int? = 0

    @SerializedName("features_section_scroll_speed")
    @Expose
    var featuresSectionScrollSpeed: Float? = 1f

    @SerializedName("available_plans")
    @Expose
    var proAvailablePlans: ProAvailablePlans? = ProAvailablePlans()

    @SerializedName("features")
    @Expose
    var features: MutableList<ProChildABTesting>? = arrayListOf()

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("media")
    @Expose
    var media: String? = ""

    @SerializedName("footer_note")
    @Expose
    var footerNote: String? = ""

    @SerializedName("today_pro_image")
    @Expose
    var todayProImage: String? = ""

    @SerializedName("today_pro_text")
    @Expose
    var todayProText: String? = ""

    @SerializedName("primary_button_text")
    @Expose
    var primaryButtonText: String? = ""

    @SerializedName("secondary_button_text")
    @Expose
    var secondaryButtonText: String? = ""

    var whatYouGetData: List<ProChildABTesting>? = arrayListOf()

    @SerializedName("cric_videos")
    @Expose
    var cricInsightVideo: CricInsightVideo? = CricInsightVideo()

    @SerializedName("testimonials")
    @Expose
    var cricTestimonials: CricInsightVideo? = CricInsightVideo()

    @SerializedName("plans_data")
    @Expose
    var proPlanData: ProPlanData? = ProPlanData()


    /**
     * writeValue prefixes a type tag, so the nullable Int and Float fields and the nested
     * Parcelables round-trip, null included.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeValue(isFeaturesSectionScrollAutomatically)
       parcel.writeValue(featuresSectionScrollSpeed)
        parcel.writeString(title)
        parcel.writeString(media)
        parcel.writeString(footerNote)
        parcel.writeString(todayProImage)
        parcel.writeString(todayProText)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
        parcel.writeList(whatYouGetData)
        parcel.writeValue(cricInsightVideo)
        parcel.writeValue(cricTestimonials)
        parcel.writeValue(proPlanData)
        parcel.writeValue(proAvailablePlans)
        parcel.writeList(features)
    }

    override fun describeContents(): Int {
        return 0
    }



}
