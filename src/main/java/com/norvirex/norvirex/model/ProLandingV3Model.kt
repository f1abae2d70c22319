/*
 * Holds a landing-page payload that Gson parses from JSON: a title, a description, lists of
 * features and plans, a benefits block and two video blocks. It can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a parcel stores values by position, not by name.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProLandingV3Model() : Parcelable {

    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("features")
    var features: ArrayList<ProLandingV3Feature>? = ArrayList<ProLandingV3Feature>()

    @Expose
    @SerializedName("plans")
    var plans: ArrayList<ProLandingV3Plan>? = ArrayList<ProLandingV3Plan>()

    @Expose
    @SerializedName("benefits")
    var benefits: ProLandingV3Benefits? = ProLandingV3Benefits()

    /**
     * The JSON key "testimonials" fills cricTestimonials, which has the same type as the
     * "cric_videos" block below.
     */
    @Expose
    @SerializedName("testimonials")
    var cricTestimonials: CricInsightVideo? = CricInsightVideo()

    @Expose
    @SerializedName("cric_videos")
    var cricInsightVideo: CricInsightVideo? = CricInsightVideo()

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(features!!, ProLandingV3Feature::class.java.classLoader)
        parcel.readList(plans!!, ProLandingV3Plan::class.java.classLoader)
        benefits = parcel.readValue(ProLandingV3Benefits::class.java.classLoader) as ProLandingV3Benefits?
        cricTestimonials =
            parcel.readValue(CricInsightVideo::class.java.classLoader) as CricInsightVideo?
        cricInsightVideo =
            parcel.readValue(CricInsightVideo::class.java.classLoader) as CricInsightVideo?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(description)
        dest.writeList(features)
        dest.writeList(plans)
        dest.writeValue(benefits)
        dest.writeValue(cricTestimonials)
        dest.writeValue(cricInsightVideo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<ProLandingV3Model> {
        override fun createFromParcel(parcel: Parcel): ProLandingV3Model {
            return ProLandingV3Model(parcel)
        }

        override fun newArray(size: Int): Array<ProLandingV3Model?> {
            return arrayOfNulls(size)
        }
    }

}
