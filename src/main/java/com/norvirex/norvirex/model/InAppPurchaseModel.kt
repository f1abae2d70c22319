/*
 * Records one purchase or subscription: ids for the customer, order, product, plan, offer and
 * transaction, plus amount and currency, all kept as nullable strings and mapped from JSON by
 * Gson. It is parcelled as nine strings whose wire order differs from the declaration order, with
 * customerId and orderId coming before subscriptionId.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InAppPurchaseModel : Parcelable {


    @SerializedName("subscription_id")
    @Expose
    var subscriptionId: String? = null

    @SerializedName("customer_id")
    @Expose
    var customerId: String? = null

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("product_id")
    @Expose
    var productId: String? = null

    @SerializedName("plan_id")
    @Expose
    var planId: String? = null

    @SerializedName("product_offer_id")
    @Expose
    var productOfferId: String? = null

    @SerializedName("product_transaction_id")
    @Expose
    var productTransactionId: String? = null



    /**
     * This class declares no no-argument constructor, so the only declared way to build one is
     * from a Parcel. Reads follow writeToParcel slot by slot; reading subscriptionId first would
     * give it the customer id.
     */
    constructor(parcel: Parcel) {
        subscriptionId=""
        customerId = parcel.readString()
        orderId = parcel.readString()
        subscriptionId = parcel.readString()
        amount = parcel.readString()
        currency = parcel.readString()
        productId = parcel.readString()
        planId = parcel.readString()
        productOfferId = parcel.readString()
        productTransactionId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(orderId)
        parcel.writeString(subscriptionId)
        parcel.writeString(amount)
        parcel.writeString(currency)
        parcel.writeString(productId)
        parcel.writeString(planId)
        parcel.writeString(productOfferId)
        parcel.writeString(productTransactionId)
    }

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InAppPurchaseModel> {
        override fun createFromParcel(parcel: Parcel): InAppPurchaseModel {
            return InAppPurchaseModel(parcel)
        }

        override fun newArray(size: Int): Array<InAppPurchaseModel?> {
            return arrayOfNulls(size)
        }
    }

}
