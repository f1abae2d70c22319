/*
 * Describes one purchasable plan as it arrives in JSON: product identifiers, display texts and
 * colors, prices, a list of ProPlanDescription entries and numeric plan values. Gson fills the
 * annotated fields, and the class is Parcelable so a plan can be handed between Android
 * components. writeToParcel and the Parcel constructor copy most fields in one fixed order that
 * differs from the declaration order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

public class ProPlanItem() : Parcelable {
    /**
     * productDescription and productId are neither written to nor read from the Parcel, so an
     * instance rebuilt from a Parcel has both as null.
     */
    @SerializedName("product_description")
    @Expose
    var productDescription: String? = null
    @SerializedName("product_id")
    @Expose
    var productId: String? = null
    @SerializedName("title")
    @Expose
    var title: String? =""
    @SerializedName("price")
    @Expose
    var price: String? =""

    @SerializedName("plan_text")
    @Expose
    var planText: String? =""
    @SerializedName("plan_type")
    @Expose
    var planType: String? =""
    @SerializedName("card_background_color")
    @Expose
    var cardBackgroundColor: String? =""
    @SerializedName("title_color")
    @Expose
    var titleColor: String? =""
    @SerializedName("plan_price_color")
    @Expose
    var planPriceColor: String? =""

    @SerializedName("plan_desc_color")
    @Expose
    var planDescColor: String? =""

    @SerializedName("icon")
    @Expose
    var icon: String? =""

    /**
     * Starts as an empty ArrayList so the Parcel constructor has a list to fill; JSON that has
     * this key replaces it with the list Gson builds.
     */
    @SerializedName("description")
    @Expose
    var proPlanDescription: List<ProPlanDescription>? =ArrayList()

    /**
     * Defaults to -1 rather than 0 when the key is absent.
     */
    @SerializedName("plan_id")
    @Expose
    var planId: Int? = -1
    @SerializedName("is_user_current_plan")
    @Expose
    var isUserCurrentPlan: Int? = 0
    @SerializedName("is_display")
    @Expose
    var isDisplay: Int? = 0

    @SerializedName("actual_price")
    @Expose
    var actualPrice: String? =""

    @SerializedName("discount_price")
    @Expose
    var discountedPrice: String? =""

    @SerializedName("footer_text")
    @Expose
    var footerText: String? =""

    @SerializedName("note")
    @Expose
    var note: String? =""

    @SerializedName("tag_text")
    @Expose
    var tagText: String? =""

    /**
     * currency is parceled between actualPrice and discountedPrice, not at this declaration
     * position.
     */
    @SerializedName("currency")
    @Expose
    var currency: String? = null

    var formattedPrice: String? = null


    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String
        price = parcel.readValue(String::class.java.classLoader) as String
        planText = parcel.readValue(String::class.java.classLoader) as String
        planType = parcel.readValue(String::class.java.classLoader) as String
        cardBackgroundColor = parcel.readValue(String::class.java.classLoader) as String
        titleColor = parcel.readValue(String::class.java.classLoader) as String
        planPriceColor = parcel.readValue(String::class.java.classLoader) as String
        planDescColor = parcel.readValue(String::class.java.classLoader) as String
        icon = parcel.readValue(String::class.java.classLoader) as String
        // readList appends the written ProPlanDescription items into the list created by the field
        // initializer, using that class loader to read each element.
        parcel.readList(proPlanDescription as List<*>, ProPlanDescription::class.java.classLoader)
        planId = parcel.readValue(Int::class.java.classLoader) as Int
        isUserCurrentPlan = parcel.readValue(Int::class.java.classLoader) as Int
        isDisplay = parcel.readValue(Int::class.java.classLoader) as Int
        actualPrice = parcel.readValue(String::class.java.classLoader) as String
        // The cast is nullable, so a null currency written by writeToParcel reads back as null.
        currency = parcel.readValue(String::class.java.classLoader) as String?
        discountedPrice = parcel.readValue(String::class.java.classLoader) as String
        footerText = parcel.readValue(String::class.java.classLoader) as String
        note = parcel.readValue(String::class.java.classLoader) as String
        tagText = parcel.readValue(String::class.java.classLoader) as String
        formattedPrice = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(price)
        parcel.writeValue(planText)
        parcel.writeValue(planType)
        parcel.writeValue(cardBackgroundColor)
        parcel.writeValue(titleColor)
        parcel.writeValue(planPriceColor)
        parcel.writeValue(planDescColor)
        parcel.writeValue(icon)
        // writeList stores the list size and then each element through writeValue, which the
        // readList call in the constructor reads back.
        parcel.writeList(proPlanDescription)
        parcel.writeValue(planId)
        parcel.writeValue(isUserCurrentPlan)
        parcel.writeValue(isDisplay)
        parcel.writeValue(actualPrice)
        parcel.writeValue(currency)
        parcel.writeValue(discountedPrice)
        parcel.writeValue(footerText)
        parcel.writeValue(note)
        parcel.writeValue(tagText)
        parcel.writeValue(formattedPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild ProPlanItem instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<ProPlanItem> {
        override fun createFromParcel(parcel: Parcel): ProPlanItem {
            return ProPlanItem(parcel)
        }

        override fun newArray(size: Int): Array<ProPlanItem?> {
            return arrayOfNulls(size)
        }
    }
}
