/*
 * Holds three optional strings (text, button text and a date-time) that Gson fills from the JSON
 * keys named below and that pass between Android components as a Parcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AfterRedeem() : Parcelable {

    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null

    @Expose
    @SerializedName("date_time")
    var dateTime: String? = null

    /**
     * Reads must follow the write order text, buttonText, dateTime. writeValue tags each value
     * with its type, so a null that was written comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        text = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        dateTime = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(text)
        parcel.writeValue(buttonText)
        parcel.writeValue(dateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AfterRedeem> {
        override fun createFromParcel(parcel: Parcel): AfterRedeem {
            return AfterRedeem(parcel)
        }

        override fun newArray(size: Int): Array<AfterRedeem?> {
            return arrayOfNulls(size)
        }
    }
}
