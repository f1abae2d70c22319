/*
 * Holds one feature row for a payment screen plan. Gson fills it from the JSON keys shown, and it
 * is passed between Android components as a Parcelable. The parcel constructor reads the three
 * fields in the same order that writeToParcel writes them, so any new field must go in at the same
 * position on both sides.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentScreenPlanFeaturesData() : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("note")
    @Expose
    var note: String? = ""
    /**
     * Gson builds the object through the no-argument constructor, so a missing key keeps its
     * default. For example, {"title":"A"} leaves note as "" and isEnabled as 0.
     */
    @SerializedName("is_enabled")
    @Expose
    var isEnabled: Int? = 0

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        isEnabled = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(note)
        dest.writeValue(isEnabled)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentScreenPlanFeaturesData> {
        override fun createFromParcel(parcel: Parcel): PaymentScreenPlanFeaturesData {
            return PaymentScreenPlanFeaturesData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentScreenPlanFeaturesData?> {
            return arrayOfNulls(size)
        }
    }
}
