/*
 * Describes one live-streaming plan offered for purchase: prices, currency, innings and over
 * limits, flags and product text, mapped from JSON by Gson and passed between components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the fields in one fixed order that
 * differs from the declaration order, so any added field must be inserted at the same position in
 * both. Int flags travel through writeValue so a null stays null, strings go through writeString,
 * and isDiscount alone goes through writeInt.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveSteamPlan constructor() : Parcelable {
    @SerializedName("renew_plan_note")
    @Expose
    var renewPlanNote: String? = null

    /**
     * Gson reads this from either plan_price or price, whichever the response contains, and writes
     * it back out under plan_price.
     */
    @SerializedName(value = "plan_price", alternate = ["price"])
    @Expose
    var planPrice: String? = null

    @SerializedName("plan_actual_price")
    @Expose
    var planActualPrice: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("is_plan")
    @Expose
    var isPlan: Int? = null

    var isCheck: Int? = null

    /**
     * isDiscount starts at 0 rather than null and is the only Int that is parceled as a plain int.
     */
    @SerializedName("is_discount")
    @Expose
    var isDiscount: Int? = 0

    @SerializedName("streaming_paid_transaction_id")
    @Expose
    var transactionId: Int? = null

    @SerializedName("limit_innings")
    @Expose
    var limitInnings: Int? = null

    @SerializedName("limit_max_overs")
    @Expose
    var limitMaxOvers: Int? = null

    @SerializedName("is_free_plan")
    @Expose
    var isFreePlan: Int? = null

    @SerializedName("plan_id")
    @Expose
    var planId: Int? = null

    @SerializedName("plan_name")
    @Expose
    var planName: String? = null

    @SerializedName("is_eligible_for_fifty_off")
    @Expose
    var isEligibleForFiftyOff: Int? = null

    @SerializedName("is_recommended")
    @Expose
    var isRecommended: Int? = null

    @SerializedName("is_disable_for_payment")
    @Expose
    var isDisableForPayment: Int? = null

    @SerializedName("plan_note")
    @Expose
    var planNote: String? = null

    @SerializedName("product_id")
    @Expose
    var productId: String? = null

    @SerializedName("product_description")
    @Expose
    var productDescription: String? = null

    @SerializedName("product_title")
    @Expose
    var productTitle: String? = null

    @SerializedName("plan_type")
    @Expose
    var planType: String? = null

    @SerializedName("save_text")
    @Expose
    var saveText: String? = null

    @SerializedName("plan_offer_price")
    @Expose
    var planOfferPrice: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns null where writeValue stored null, and as? Int turns that, or any
        // non-Int value, into null instead of throwing.
        planId = parcel.readValue(Int::class.java.classLoader) as? Int
        planName = parcel.readString()
        planNote = parcel.readString()
        planType = parcel.readString()
        planPrice = parcel.readString()
        planActualPrice = parcel.readString()
        currency = parcel.readString()
        isPlan = parcel.readValue(Int::class.java.classLoader) as? Int
        isCheck = parcel.readValue(Int::class.java.classLoader) as? Int
        transactionId = parcel.readValue(Int::class.java.classLoader) as? Int
        limitInnings = parcel.readValue(Int::class.java.classLoader) as? Int
        limitMaxOvers = parcel.readValue(Int::class.java.classLoader) as? Int
        isFreePlan = parcel.readValue(Int::class.java.classLoader) as? Int
        isEligibleForFiftyOff = parcel.readValue(Int::class.java.classLoader) as? Int
        isRecommended = parcel.readValue(Int::class.java.classLoader) as? Int
        isDisableForPayment = parcel.readValue(Int::class.java.classLoader) as? Int
        productId = parcel.readString()
        productDescription = parcel.readString()
        productTitle = parcel.readString()
        saveText = parcel.readString()
        planOfferPrice = parcel.readString()
        renewPlanNote = parcel.readString()
        // Read last to match the last write; a null isDiscount was written as 0, so for example a
        // plan parceled with isDiscount null comes back with isDiscount 0.
        isDiscount = parcel.readInt()

    }

    /**
     * The sequence below is the layout the Parcel constructor depends on: planId first, then six
     * strings, then nine nullable Ints, then six more strings, then isDiscount.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(planId)
        parcel.writeString(planName)
        parcel.writeString(planNote)
        parcel.writeString(planType)
        parcel.writeString(planPrice)
        parcel.writeString(planActualPrice)
        parcel.writeString(currency)
        parcel.writeValue(isPlan)
        parcel.writeValue(isCheck)
        parcel.writeValue(transactionId)
        parcel.writeValue(limitInnings)
        parcel.writeValue(limitMaxOvers)
        parcel.writeValue(isFreePlan)
        parcel.writeValue(isEligibleForFiftyOff)
        parcel.writeValue(isRecommended)
        parcel.writeValue(isDisableForPayment)
        parcel.writeString(productId)
        parcel.writeString(productDescription)
        parcel.writeString(productTitle)
        parcel.writeString(saveText)
        parcel.writeString(planOfferPrice)
        parcel.writeString(renewPlanNote)
        // writeInt cannot take null, so the elvis falls back to 0.
        parcel.writeInt(isDiscount ?: 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable contract looks up a static named CREATOR, and naming the companion object
     * CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<LiveSteamPlan> {
        override fun createFromParcel(parcel: Parcel): LiveSteamPlan {
            return LiveSteamPlan(parcel)
        }

        override fun newArray(size: Int): Array<LiveSteamPlan?> {
            return arrayOfNulls(size)
        }
    }
}
