/*
 * Carries one payment request between Android components as a Parcelable. The no-argument
 * constructor fills in defaults, writeToParcel flattens the properties in a fixed order, and the
 * Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order. Each value goes through writeValue and readValue, which store a type tag next to the
 * value, so a null property comes back as null. The order of the writes, not the order of the
 * declarations, is the layout of the parcel, so a new property needs a write and a read at the
 * same position.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class PaymentRequestDetails() : Parcelable {
    var title: String? = ""
    var planTitle: String? = ""
    var paymentFor: String? = ""
    var planType: String? = ""
    var price: String? = ""
    var discountedPrice: String? = ""
    var actualPrice: String? = ""
    var currency: String? = ""
    var planNote: String? = ""
    var tagForEvent: String? = ""
    var couponCode: String? = ""
    /**
     * Ids start at -1 and the flags and counts below start at 0 rather than null, but a parcelled
     * copy takes whatever was written, which can be null.
     */
    var marketPlaceOrJobOrTournamentId: Int? = -1
    var sellerOrJobUserId: Int? = -1
    var isUpgradePlan: Int? = 0
    var isRenewPlan: Int? = 0
    var matchCount: Int? = 0
    var paymentForIds: String? = ""
    var planStartDate: String? = ""
    var paymentSuccessFullEventName: String? = ""
    var paymentCancelEventName: String? = ""
    var paymentGatewaySelectionEventName: String? = ""
    var productId: String? = ""
    var productDescription: String? = ""
    var formattedPrice: String? = ""
    var isDiscount: Int? = 0


    /**
     * The only string that starts as null, so a fresh instance has requestParams == null while the
     * other strings are "".
     */
    var requestParams: String? = null


    /**
     * Declared last but parcelled fifth, between planType and price, so its place in the parcel
     * does not follow the declarations.
     */
    var planId: Int? = -1
    /**
     * Runs the primary constructor first for defaults and then overwrites every parcelled
     * property. Each read must sit at the same index as its write: if the reads shift by one, a
     * stored Integer can land in a String cast and throw ClassCastException. For strings and
     * integers the stored type tag decides what comes back, so the class loader passed here does
     * not change the result.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        planTitle = parcel.readValue(String::class.java.classLoader) as String?
        paymentFor = parcel.readValue(String::class.java.classLoader) as String?
        planType = parcel.readValue(String::class.java.classLoader) as String?
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        price = parcel.readValue(Int::class.java.classLoader) as String?
        discountedPrice = parcel.readValue(Int::class.java.classLoader) as String?

        actualPrice = parcel.readValue(Int::class.java.classLoader) as String?
        currency = parcel.readValue(Int::class.java.classLoader) as String?
        planNote = parcel.readValue(Int::class.java.classLoader) as String?
        tagForEvent = parcel.readValue(Int::class.java.classLoader) as String?
        couponCode = parcel.readValue(Int::class.java.classLoader) as String?
        marketPlaceOrJobOrTournamentId = parcel.readValue(Int::class.java.classLoader) as Int?
        sellerOrJobUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        isUpgradePlan = parcel.readValue(Int::class.java.classLoader) as Int?
        isRenewPlan = parcel.readValue(Int::class.java.classLoader) as Int?
        matchCount = parcel.readValue(Int::class.java.classLoader) as Int?
        paymentForIds = parcel.readValue(String::class.java.classLoader) as String?
        planStartDate = parcel.readValue(String::class.java.classLoader) as String?
        paymentSuccessFullEventName = parcel.readValue(String::class.java.classLoader) as String?
        paymentCancelEventName = parcel.readValue(String::class.java.classLoader) as String?
        paymentGatewaySelectionEventName = parcel.readValue(String::class.java.classLoader) as String?
        requestParams = parcel.readValue(String::class.java.classLoader) as String?
        productId = parcel.readValue(String::class.java.classLoader) as String?
        productDescription = parcel.readValue(String::class.java.classLoader) as String?
        formattedPrice = parcel.readValue(String::class.java.classLoader) as String?
        isDiscount = parcel.readValue(Int::class.java.classLoader) as Int?

    }

    /**
     * Writes 27 values, one per property, and ignores flags. Each writeValue is paired with a
     * readValue at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(planTitle)
        parcel.writeValue(paymentFor)
        parcel.writeValue(planType)
        parcel.writeValue(planId)
        parcel.writeValue(price)
        parcel.writeValue(discountedPrice)
        parcel.writeValue(actualPrice)
        parcel.writeValue(currency)
        parcel.writeValue(planNote)
        parcel.writeValue(tagForEvent)
        parcel.writeValue(couponCode)
        parcel.writeValue(marketPlaceOrJobOrTournamentId)
        parcel.writeValue(sellerOrJobUserId)
        parcel.writeValue(isUpgradePlan)
        parcel.writeValue(isRenewPlan)
        parcel.writeValue(matchCount)
        parcel.writeValue(paymentForIds)
        parcel.writeValue(planStartDate)
        parcel.writeValue(paymentSuccessFullEventName)
        parcel.writeValue(paymentCancelEventName)
        parcel.writeValue(paymentGatewaySelectionEventName)
        // Written between the event names and productId, which is where the constructor reads it.
        parcel.writeValue(requestParams)
        parcel.writeValue(productId)
        parcel.writeValue(productDescription)
        parcel.writeValue(formattedPrice)
        parcel.writeValue(isDiscount)
    }

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, and a companion object
     * with that name provides it.
     */
    companion object CREATOR : Parcelable.Creator<PaymentRequestDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentRequestDetails {
            return PaymentRequestDetails(parcel)
        }

        /**
         * Gives the framework an array of nulls that it fills when it reads an array of these
         * objects.
         */
        override fun newArray(size: Int): Array<PaymentRequestDetails?> {
            return arrayOfNulls(size)
        }
    }
}
