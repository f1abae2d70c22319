/*
 * Holds a seller's payment card and plan data. Gson fills it from the JSON keys named in each
 * @SerializedName, and Android components pass it around as a Parcelable. writeToParcel and the
 * Parcel constructor walk the nine fields in the same order, so the two must change together. The
 * CREATOR companion rebuilds instances from that stream.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentInfo() : Parcelable {

    @SerializedName("card_header_new")
    @Expose
    var cardHeader: String? = ""

    @SerializedName("plan_details")
    @Expose
    var planDetails: ArrayList<MarketPlacePlan>? = ArrayList()

    @SerializedName("card_description_new")
    @Expose
    var cardDescription: String? = ""

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = ""

    @SerializedName("plan_activated_date")
    @Expose
    var planActivatedDate: String? = ""

    @SerializedName("plan_expiry_date")
    @Expose
    var planExpiryDate: String? = ""

    @SerializedName("is_paid_seller")
    @Expose
    var isPaidSeller: Int? = 0

    @SerializedName("post_left")
    @Expose
    var postLeft: Int? = 0

    @SerializedName("post_left_text")
    @Expose
    var postLeftText: String? = ""

    constructor(parcel: Parcel) : this() {
        cardHeader = parcel.readString()
        // Pairs with writeTypedList below: each plan is rebuilt through MarketPlacePlan.CREATOR,
        // and a list written as null reads back as null rather than as an empty list.
        planDetails = parcel.createTypedArrayList(MarketPlacePlan.CREATOR)
        cardDescription = parcel.readString()
        buttonText = parcel.readString()
        planActivatedDate = parcel.readString()
        planExpiryDate = parcel.readString()
        // writeValue stores a type tag, so a null Int survives the round trip, and the as? cast
        // yields null instead of throwing if the stored value is not an Int.
        isPaidSeller = parcel.readValue(Int::class.java.classLoader) as? Int
        postLeft = parcel.readValue(Int::class.java.classLoader) as? Int
        postLeftText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardHeader)
        parcel.writeTypedList(planDetails)
        parcel.writeString(cardDescription)
        parcel.writeString(buttonText)
        parcel.writeString(planActivatedDate)
        parcel.writeString(planExpiryDate)
        parcel.writeValue(isPaidSeller)
        parcel.writeValue(postLeft)
        parcel.writeString(postLeftText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(parcel)
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }


}
