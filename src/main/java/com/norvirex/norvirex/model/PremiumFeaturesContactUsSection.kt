/*
 * Holds the text for a contact section. Gson fills it from JSON using the serialized names, and
 * Android components pass it as a Parcelable. Gson builds it through the no-argument constructor,
 * so a key missing from the JSON keeps the empty-string default, while an explicit JSON null sets
 * the property to null. writeToParcel and the Parcel constructor move the nine strings in one
 * fixed order, and CREATOR rebuilds an instance from a parcel for the framework.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumFeaturesContactUsSection() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("price")
    var price: String? = ""

    @Expose
    @SerializedName("price_text")
    var priceText: String? = ""

    @Expose
    @SerializedName("button_pre_text")
    var buttonPreText: String? = ""

    @Expose
    @SerializedName("note")
    var note: String? = ""

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = ""

    @Expose
    @SerializedName("whatsapp_button_text")
    var whatsAppButtonText: String? = ""

    @Expose
    @SerializedName("whatsapp_contact_number")
    var whatsAppContactNumber: String? = ""

    @Expose
    @SerializedName("whatsapp_contact_message")
    var whatsAppContactMessage: String? = ""

    /**
     * Reads the nine values in the exact order writeToParcel wrote them. Every value is a String,
     * so swapping two lines raises no error; it just moves data silently, for example putting the
     * price text into price.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        price = parcel.readValue(String::class.java.classLoader) as String?
        priceText = parcel.readValue(String::class.java.classLoader) as String?
        buttonPreText = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        whatsAppButtonText = parcel.readValue(String::class.java.classLoader) as String?
        whatsAppContactNumber = parcel.readValue(String::class.java.classLoader) as String?
        whatsAppContactMessage = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue tags each value with its type, so a null property is written as a null tag and
     * comes back as null, not as the empty-string default.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(price)
        dest.writeValue(priceText)
        dest.writeValue(buttonPreText)
        dest.writeValue(note)
        dest.writeValue(buttonText)
        dest.writeValue(whatsAppButtonText)
        dest.writeValue(whatsAppContactNumber)
        dest.writeValue(whatsAppContactMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumFeaturesContactUsSection> {
        override fun createFromParcel(parcel: Parcel): PremiumFeaturesContactUsSection {
            return PremiumFeaturesContactUsSection(parcel)
        }

        override fun newArray(size: Int): Array<PremiumFeaturesContactUsSection?> {
            return arrayOfNulls(size)
        }
    }
}
