/*
 * Describes one plan from the landing JSON: display texts, a feature list, price and currency
 * strings, and product identifiers, mapped by Gson through the serialized names. It is the element
 * type of ProLandingV3Model's plans list. Two extra fields, formattedPrice and discountedPrice,
 * have no JSON mapping but are still written to and read from the parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProLandingV3Plan() : Parcelable {

    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("note")
    var note: String? = ""

    @Expose
    @SerializedName("duration")
    var duration: String? = ""

    @Expose
    @SerializedName("plan_id")
    var planId: Int? = 0

    @Expose
    @SerializedName("features")
    var features: ArrayList<String>? = ArrayList<String>()

    @Expose
    @SerializedName("is_popular")
    var isPopular: Int? = 0

    @Expose
    @SerializedName("price")
    var price: String? = ""

    @Expose
    @SerializedName("currency")
    var currency: String? = ""

    @Expose
    @SerializedName("tag_text")
    var tagText: String? = ""

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = ""

    @Expose
    @SerializedName("product_description")
    var productDescription: String? = ""

    @Expose
    @SerializedName("product_id")
    var productId: String? = ""

    @Expose
    @SerializedName("discount_product_id")
    var discountProductId: String? = ""

    /**
     * Unlike the fields above, this has no Gson annotations. It is kept in the parcel so that a
     * value set on this object survives being passed between components.
     */
    var formattedPrice: String? = ""

    var discountedPrice: String? = ""

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        duration = parcel.readValue(String::class.java.classLoader) as String?
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(features!!, String::class.java.classLoader)
        isPopular = parcel.readValue(Int::class.java.classLoader) as Int?
        price = parcel.readValue(String::class.java.classLoader) as String?
        currency = parcel.readValue(String::class.java.classLoader) as String?
        tagText = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        productId = parcel.readValue(String::class.java.classLoader) as String?
        discountProductId = parcel.readValue(String::class.java.classLoader) as String?
        productDescription = parcel.readValue(String::class.java.classLoader) as String?
        formattedPrice = parcel.readValue(String::class.java.classLoader) as String?
        discountedPrice = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(note)
        dest.writeValue(duration)
        dest.writeValue(planId)
        dest.writeList(features)
        dest.writeValue(isPopular)
        dest.writeValue(price)
        dest.writeValue(currency)
        dest.writeValue(tagText)
        dest.writeValue(buttonText)
        dest.writeValue(productId)
        dest.writeValue(discountProductId)
        dest.writeValue(productDescription)
        dest.writeValue(formattedPrice)
        dest.writeValue(discountedPrice)
    }

    /**
     * 0 means no file descriptors are flattened into this object's parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProLandingV3Plan> {
        override fun createFromParcel(parcel: Parcel): ProLandingV3Plan {
            return ProLandingV3Plan(parcel)
        }

        override fun newArray(size: Int): Array<ProLandingV3Plan?> {
            return arrayOfNulls(size)
        }
    }

}
