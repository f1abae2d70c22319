/*
 * Describes one purchasable pro plan, which Gson fills from JSON and which is passed between
 * components as a Parcelable. Every field defaults to null rather than to an empty string, so a
 * key missing from the JSON leaves null for the UI code to handle. The Parcel constructor and
 * writeToParcel handle all fifteen fields through readValue and writeValue in one shared order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPlan() : Parcelable {
    /**
     * Named CREATOR so that Kotlin exposes it as the static CREATOR field that Android looks up to
     * rebuild a ProPlan from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProPlan> {
        override fun createFromParcel(parcel: Parcel): ProPlan {
            return ProPlan(parcel)
        }

        override fun newArray(size: Int): Array<ProPlan?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("unit_count")
    @Expose
    var unitCount: Int? = null

    @SerializedName("plan_id")
    @Expose
    var planId: Int? = null

    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("period")
    @Expose
    var period: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("terms_condition")
    @Expose
    var termsCondition: String? = null


    @SerializedName("button_text")
    @Expose
    var buttonText: String? = null

    @SerializedName("button_text_1")
    @Expose
    var buttonText1: String? = null

    @SerializedName("button_text_2")
    @Expose
    var buttonText2: String? = null

    @SerializedName("footer_text")
    @Expose
    var footerText: String? = null

    @SerializedName("saving_amount")
    @Expose
    var savingAmount: String? = null

    @SerializedName("tshirt_offer_text")
    @Expose
    var tshirtOfferText: String? = null

    @SerializedName("off_amount")
    @Expose
    var offAmount: String? = null

    /**
     * Must read in exactly the order that writeToParcel writes. Swapping two String lines would
     * silently put, say, the price text into title, while swapping planId with a String field
     * would fail the cast.
     */
    constructor(parcel: Parcel) : this() {
        unitCount = parcel.readValue(Int::class.java.classLoader) as Int?
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        amount = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        price = parcel.readValue(String::class.java.classLoader) as String?
        period = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        termsCondition = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        buttonText1 = parcel.readValue(String::class.java.classLoader) as String?
        buttonText2 = parcel.readValue(String::class.java.classLoader) as String?
        footerText = parcel.readValue(String::class.java.classLoader) as String?
        savingAmount = parcel.readValue(String::class.java.classLoader) as String?
        tshirtOfferText = parcel.readValue(String::class.java.classLoader) as String?
        offAmount = parcel.readValue(String::class.java.classLoader) as String?

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings also go through writeValue, whose type tag records null, so each null field reads
     * back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(unitCount)
        dest.writeValue(planId)
        dest.writeValue(amount)
        dest.writeValue(title)
        dest.writeValue(price)
        dest.writeValue(period)
        dest.writeValue(description)
        dest.writeValue(termsCondition)
        dest.writeValue(buttonText)
        dest.writeValue(buttonText1)
        dest.writeValue(buttonText2)
        dest.writeValue(footerText)
        dest.writeValue(savingAmount)
        dest.writeValue(tshirtOfferText)
        dest.writeValue(offAmount)
    }

}
