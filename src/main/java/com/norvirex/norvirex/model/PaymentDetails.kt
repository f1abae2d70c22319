/*
 * Holds transaction and plan fields plus a nested Device list, both for Gson JSON binding and for
 * passing through an Android Parcel. The Parcel constructor first runs the no-arg constructor so
 * that devices is a fresh ArrayList. It then reads the scalar fields and fills that list in the
 * exact order writeToParcel wrote them, with the list placed between deviceNote and isRenew. Any
 * change to one sequence must be mirrored in the other, or every later field is read from the
 * wrong slot.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class PaymentDetails : Parcelable {
    /**
     * Replaces the initial list with another empty ArrayList; the Parcel constructor relies on
     * this so that readList has a list to append into.
     */
    constructor() {
        devices = ArrayList<Device>()
    }

    constructor(parcel: Parcel) : this() {
        userTransactionId = parcel.readValue(Int::class.java.classLoader) as Int
        customerId = parcel.readValue(String::class.java.classLoader) as String
        orderId = parcel.readValue(String::class.java.classLoader) as String
        price = parcel.readValue(String::class.java.classLoader) as String
        status = parcel.readValue(String::class.java.classLoader) as String
        transactionId = parcel.readValue(String::class.java.classLoader) as String
        planName = parcel.readValue(String::class.java.classLoader) as String
        period = parcel.readValue(String::class.java.classLoader) as String
        planDescription = parcel.readValue(String::class.java.classLoader) as String
        paymentType = parcel.readValue(String::class.java.classLoader) as String
        paymentLogo = parcel.readValue(String::class.java.classLoader) as String
        planActivatedDate = parcel.readValue(String::class.java.classLoader) as String
        planExpiryDate = parcel.readValue(String::class.java.classLoader) as String
        title = parcel.readValue(String::class.java.classLoader) as String
        deviceNote = parcel.readValue(String::class.java.classLoader) as String
        // Copied to a local val so the null check smart-casts, since devices is a var. readList
        // appends Device entries to this existing list rather than replacing it.
        val devices = this.devices
        if (devices != null) {
            // Device's class loader lets readList rebuild the Device elements that writeList
            // stored.
            parcel.readList(devices, Device::class.java.classLoader)
        }
        // Read after the device list because writeToParcel writes isRenew after writeList.
        isRenew = parcel.readValue(Int::class.java.classLoader) as Int
        renewText = parcel.readValue(String::class.java.classLoader) as String
    }

    /**
     * Gson replaces this list with a new one built from the devices array. The type is a read-only
     * List, but the parcel path fills it through readList.
     */
    @Expose
    @SerializedName("devices")
    var devices: List<Device>? = ArrayList()


    @Expose
    @SerializedName("user_transaction_id")
    var userTransactionId: Int? = null

    @Expose
    @SerializedName("customer_id")
    var customerId: String? = null

    @Expose
    @SerializedName("order_id")
    var orderId: String? = null


    @Expose
    @SerializedName("price")
    var price: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("transaction_id")
    var transactionId: String? = null

    @Expose
    @SerializedName("plan_name")
    var planName: String? = null

    @Expose
    @SerializedName("period")
    var period: String? = null


    @Expose
    @SerializedName("plan_description")
    var planDescription: String? = null


    @Expose
    @SerializedName("payment_type")
    var paymentType: String? = null

    @Expose
    @SerializedName("payment_logo")
    var paymentLogo: String? = null

    @Expose
    @SerializedName("plan_activated_date")
    var planActivatedDate: String? = null

    @Expose
    @SerializedName("plan_expiry_date")
    var planExpiryDate: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null


    @Expose
    @SerializedName("device_note")
    var deviceNote: String? = null

    /**
     * This is an integer flag rather than a Boolean, so the JSON must supply a number for Gson to
     * bind it.
     */
    @Expose
    @SerializedName("is_renew")
    var isRenew: Int? = null

    @Expose
    @SerializedName("renew_text")
    var renewText: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userTransactionId)
        parcel.writeValue(customerId)
        parcel.writeValue(orderId)
        parcel.writeValue(price)
        parcel.writeValue(status)
        parcel.writeValue(transactionId)
        parcel.writeValue(planName)
        parcel.writeValue(period)
        parcel.writeValue(planDescription)
        parcel.writeValue(paymentType)
        parcel.writeValue(paymentLogo)
        parcel.writeValue(planActivatedDate)
        parcel.writeValue(planExpiryDate)
        parcel.writeValue(title)
        parcel.writeValue(deviceNote)
        // writeList stores the size and then each element through writeValue. A null devices list
        // is written as a size of -1, and readList then adds nothing.
        parcel.writeList(devices)
        parcel.writeValue(isRenew)
        parcel.writeValue(renewText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Parcelable contract looks up a static field of that name.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an all-null array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            return PaymentDetails(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
