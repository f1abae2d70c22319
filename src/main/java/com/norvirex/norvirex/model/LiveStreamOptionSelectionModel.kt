/*
 * Holds one selectable live-stream option that Gson reads from JSON through the @SerializedName
 * keys, and lets it travel between Android components as a Parcelable. Every field is nullable.
 * writeToParcel and the Parcel constructor move the nine fields in one fixed order, so a field
 * added to one of them must be added at the same position in the other.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveStreamOptionSelectionModel() : Parcelable {
    @SerializedName("media")
    @Expose
    var media: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("purchase_plan_text")
    @Expose
    var purchasePlanText: String? = null

    @SerializedName("theme_type")
    @Expose
    var themeType: String? = null

    @SerializedName("streaming_paid_transaction_id")
    @Expose
    var streamingPaidTransactionId: Int? = null

    @SerializedName("is_selected")
    @Expose
    var isSelected: Int? = null

    @SerializedName("after_selection_screen_flag")
    @Expose
    var afterSelectionScreenFlag: Int? = null

    @SerializedName("preview_image")
    @Expose
    var previewImage: String? = null

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. readValue first reads
     * the type tag that writeValue stored before each value, so a null written for, say, title
     * comes back as null and does not shift the fields after it.
     */
    constructor(parcel: Parcel) : this() {
        media = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        purchasePlanText = parcel.readValue(String::class.java.classLoader) as String?
        themeType = parcel.readValue(String::class.java.classLoader) as String?
        streamingPaidTransactionId = parcel.readValue(Int::class.java.classLoader) as Int?
        isSelected = parcel.readValue(Int::class.java.classLoader) as Int?
        afterSelectionScreenFlag = parcel.readValue(Int::class.java.classLoader) as Int?
        previewImage = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(media)
        parcel.writeValue(title)
        parcel.writeValue(type)
        parcel.writeValue(purchasePlanText)
        parcel.writeValue(themeType)
        parcel.writeValue(streamingPaidTransactionId)
        parcel.writeValue(isSelected)
        parcel.writeValue(afterSelectionScreenFlag)
        parcel.writeValue(previewImage)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when it rebuilds instances from a Parcel.
     * newArray fills the array with nulls for the caller to populate.
     */
    companion object CREATOR : Parcelable.Creator<LiveStreamOptionSelectionModel> {
        override fun createFromParcel(parcel: Parcel): LiveStreamOptionSelectionModel {
            return LiveStreamOptionSelectionModel(parcel)
        }

        override fun newArray(size: Int): Array<LiveStreamOptionSelectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
