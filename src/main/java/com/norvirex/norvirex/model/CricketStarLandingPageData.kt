/*
 * Bundles the landing-page configuration for the cricket star flow as parsed from JSON, including
 * a nested CricStarRegistrationStatusModel, an intro video model, playing roles and trial
 * locations, and passes it between components as a Parcelable. Nested single objects travel with
 * writeParcelable/readParcelable, lists with writeTypedList/createTypedArrayList using each
 * element type's CREATOR, and nullable Ints with writeValue/readValue so null survives. The parcel
 * constructor must read in the same order writeToParcel writes, which differs from declaration
 * order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CricketStarLandingPageData() : Parcelable {

    @SerializedName("is_skip_landing_page")
    @Expose
    var isSkipLandingPage: Int? = 0

    @SerializedName("web_page_screen_title")
    @Expose
    var webPageScreenTitle: String? = null

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = null

    @SerializedName("cricket_star_id")
    @Expose
    var cricketStarId: Int? = null

    @SerializedName("registration_progress_flag")
    @Expose
    var registrationProgressFlag: Int? = null

    @SerializedName("upload_video_count")
    @Expose
    var uploadVideoCount: Int? = null

    @SerializedName("min_age")
    @Expose
    var minAge: Int? = null

    @SerializedName("upload_screen_title")
    @Expose
    var uploadScreenTitle: String? = null

    @SerializedName("terms_condition_url")
    @Expose
    var termsConditionUrl: String? = null

    @SerializedName("application_progress")
    @Expose
    var applicationProgress: CricStarRegistrationStatusModel? = null

    @SerializedName("intro_video")
    @Expose
    var cricketStarVideosModel: CricketStarVideosModel? = null

    @SerializedName("playing_role")
    @Expose
    var playingRole: List<CricStarPlayingRole> = ArrayList()

    @SerializedName("web_page_url")
    @Expose
    var webPageUrl: String? = null

    @SerializedName("qr_code_url")
    @Expose
    var qrCodeUrl: String? = null

    @SerializedName("qr_code_note")
    @Expose
    var qrCodeNote: String? = null

    @SerializedName("trial_location")
    @Expose
    var trialLocation: ArrayList<TrialLocationModel> = ArrayList()

    constructor(parcel: Parcel) : this() {
        webPageUrl = parcel.readString()
        webPageScreenTitle = parcel.readString()
        buttonText = parcel.readString()
        // The as? casts yield null for a null or non-Int value rather than throwing.
        cricketStarId = parcel.readValue(Int::class.java.classLoader) as? Int
        registrationProgressFlag = parcel.readValue(Int::class.java.classLoader) as? Int
        uploadVideoCount = parcel.readValue(Int::class.java.classLoader) as? Int
        minAge = parcel.readValue(Int::class.java.classLoader) as? Int
        uploadScreenTitle = parcel.readString()
        termsConditionUrl = parcel.readString()
        qrCodeUrl = parcel.readString()
        qrCodeNote = parcel.readString()
        // readParcelable needs the class loader to find the concrete class whose name
        // writeParcelable stored ahead of the object's data; a null object written here reads back
        // as null.
        applicationProgress = parcel.readParcelable(CricStarRegistrationStatusModel::class.java.classLoader)
        cricketStarVideosModel = parcel.readParcelable(CricketStarVideosModel::class.java.classLoader)
        // The !! requires both lists to have been non-null when written; writeTypedList records
        // null as -1, createTypedArrayList returns null for it, and !! then throws
        // NullPointerException.
        playingRole = parcel.createTypedArrayList(CricStarPlayingRole.CREATOR)!!
        trialLocation = parcel.createTypedArrayList(TrialLocationModel.CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webPageUrl)
        parcel.writeString(webPageScreenTitle)
        parcel.writeString(buttonText)
        parcel.writeValue(cricketStarId)
        parcel.writeValue(registrationProgressFlag)
        parcel.writeValue(uploadVideoCount)
        parcel.writeValue(minAge)
        parcel.writeString(uploadScreenTitle)
        parcel.writeString(termsConditionUrl)
        parcel.writeString(qrCodeUrl)
        parcel.writeString(qrCodeNote)
        parcel.writeParcelable(applicationProgress, flags)
        parcel.writeParcelable(cricketStarVideosModel, flags)
        parcel.writeTypedList(playingRole)
        parcel.writeTypedList(trialLocation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricketStarLandingPageData> {
        override fun createFromParcel(parcel: Parcel): CricketStarLandingPageData {
            return CricketStarLandingPageData(parcel)
        }

        override fun newArray(size: Int): Array<CricketStarLandingPageData?> {
            return arrayOfNulls(size)
        }
    }

}
