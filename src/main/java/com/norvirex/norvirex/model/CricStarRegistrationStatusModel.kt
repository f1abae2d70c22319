/*
 * Holds a registration-progress payload parsed from JSON by Gson through the annotated names, and
 * carries it between Android components as a Parcelable. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, which differs from declaration order, and the
 * nested progress entries travel through TitleValueModel's own CREATOR.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CricStarRegistrationStatusModel() : Parcelable {
    @SerializedName("button_text")
    @Expose
    var buttonText: String? = null

    @SerializedName("web_page_screen_title")
    @Expose
    var webPageScreenTitle: String? = null

    @SerializedName("head_text")
    @Expose
    var headText: String? = null

    @SerializedName("success_text")
    @Expose
    var successText: String? = null

    @SerializedName("success_url")
    @Expose
    var successUrl: String? = null

    @SerializedName("progress")
    @Expose
    var progress: List<TitleValueModel>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        successUrl = parcel.readString()
        webPageScreenTitle = parcel.readString()
        buttonText = parcel.readString()
        headText = parcel.readString()
        successText = parcel.readString()
        progress = parcel.createTypedArrayList(TitleValueModel.CREATOR)
    }

    /**
     * Any change to this write sequence must be mirrored step for step in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(successUrl)
        parcel.writeString(webPageScreenTitle)
        parcel.writeString(buttonText)
        parcel.writeString(headText)
        parcel.writeString(successText)
        parcel.writeTypedList(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricStarRegistrationStatusModel> {
        override fun createFromParcel(parcel: Parcel): CricStarRegistrationStatusModel {
            return CricStarRegistrationStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<CricStarRegistrationStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
