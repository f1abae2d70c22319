/*
 * Holds the fields of a payment request as nullable properties that Gson binds to the JSON keys
 * named in each @SerializedName, and that Android can carry inside a Parcel. writeToParcel writes
 * the values one after another, and the Parcel constructor reads them back in that same sequence.
 * The two lists must stay in lockstep: adding, removing or reordering a field in only one of them
 * shifts every later value into the wrong property. CREATOR is the hook the platform uses to
 * rebuild an instance from a parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PayTmRequestParams : Parcelable {
    constructor()
    /**
     * Reads positionally from customerId through orgId, matching writeToParcel. Each readValue
     * consumes the type tag that writeValue stored before the value, so one skipped or extra read
     * misaligns every field after it.
     */
    constructor(parcel: Parcel) : this() {
        customerId = parcel.readValue(String::class.java.classLoader) as String
        slotBookPaymentId = parcel.readValue(String::class.java.classLoader) as String
        slotBookUserId = parcel.readValue(String::class.java.classLoader) as String
        orderId = parcel.readValue(String::class.java.classLoader) as String
        subscriptionId = parcel.readValue(String::class.java.classLoader) as String
        checksum = parcel.readValue(String::class.java.classLoader) as String
        mid = parcel.readValue(String::class.java.classLoader) as String
        industryTypeId = parcel.readValue(String::class.java.classLoader) as String
        channelId = parcel.readValue(String::class.java.classLoader) as String
        mkey = parcel.readValue(String::class.java.classLoader) as String
        callbackUrl = parcel.readValue(String::class.java.classLoader) as String
        amount = parcel.readValue(String::class.java.classLoader) as String
        website = parcel.readValue(String::class.java.classLoader) as String
        paymentMode = parcel.readValue(String::class.java.classLoader) as String
        // These two come back as boxed Integers because writeValue stored them as Int, and their
        // slots directly after paymentMode must match the writes.
        isProduction = parcel.readValue(Int::class.java.classLoader) as Int
        paymentTransactionId = parcel.readValue(Int::class.java.classLoader) as Int
        vpa = parcel.readValue(String::class.java.classLoader) as String
        payeeName = parcel.readValue(String::class.java.classLoader) as String
        transactionRefId = parcel.readValue(String::class.java.classLoader) as String
        packageName = parcel.readValue(String::class.java.classLoader) as String
        transactionNote = parcel.readValue(String::class.java.classLoader) as String
        orgId = parcel.readValue(String::class.java.classLoader) as String
    }

    /**
     * Only Gson carries currency, because it has no slot in the parcel read or write sequence. An
     * instance rebuilt from a parcel therefore has currency null.
     */
    @Expose
    @SerializedName("currency")
    var currency: String? = null

    @Expose
    @SerializedName("customer_id")
    var customerId: String? = null

    @Expose
    @SerializedName("slot_book_payment_id")
    var slotBookPaymentId: String? = null

    @Expose
    @SerializedName("slot_book_user_id")
    var slotBookUserId: String? = null


    @Expose
    @SerializedName("order_id")
    var orderId: String? = null


    /**
     * The JSON key is plain id while the property is subscriptionId, so renaming the property
     * leaves the wire format unchanged, but editing the annotation changes it.
     */
    @Expose
    @SerializedName("id")
    var subscriptionId: String? = null

    @Expose
    @SerializedName("checksum")
    var checksum: String? = null

    @Expose
    @SerializedName("mid")
    var mid: String? = null

    @Expose
    @SerializedName("industry_type_id")
    var industryTypeId: String? = null

    @Expose
    @SerializedName("channel_id")
    var channelId: String? = null

    @Expose
    @SerializedName("mkey")
    var mkey: String? = null

    @Expose
    @SerializedName("callback_url")
    var callbackUrl: String? = null

    @Expose
    @SerializedName("amount")
    var amount: String? = null

    @Expose
    @SerializedName("website")
    var website: String? = null

    @Expose
    @SerializedName("payment_mode")
    var paymentMode: String? = null

    /**
     * This is an integer flag rather than a Boolean, so the JSON must carry a number here for Gson
     * to fill it.
     */
    @Expose
    @SerializedName("is_production")
    var isProduction: Int? = null

    @Expose
    @SerializedName("payment_transaction_id")
    var paymentTransactionId: Int? = null

    @Expose
    @SerializedName("vpa")
    var vpa: String? = null

    @Expose
    @SerializedName("payee_name")
    var payeeName: String? = null

    @Expose
    @SerializedName("transaction_ref_id")
    var transactionRefId: String? = null

    @Expose
    @SerializedName("package_name")
    var packageName: String? = null

    @Expose
    @SerializedName("transaction_note")
    var transactionNote: String? = null


    /**
     * Unlike the snake_case keys above, this key is camelCase in the JSON, exactly as written in
     * the annotation.
     */
    @Expose
    @SerializedName("orgId")
    var orgId: String? = null

    /**
     * Every field goes through writeValue, which prefixes a type tag and also accepts null, in the
     * order the Parcel constructor reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(customerId)
        parcel.writeValue(slotBookPaymentId)
        parcel.writeValue(slotBookUserId)
        parcel.writeValue(orderId)
        parcel.writeValue(subscriptionId)
        parcel.writeValue(checksum)
        parcel.writeValue(mid)
        parcel.writeValue(industryTypeId)
        parcel.writeValue(channelId)
        parcel.writeValue(mkey)
        parcel.writeValue(callbackUrl)
        parcel.writeValue(amount)
        parcel.writeValue(website)
        parcel.writeValue(paymentMode)
        parcel.writeValue(isProduction)
        parcel.writeValue(paymentTransactionId)
        parcel.writeValue(vpa)
        parcel.writeValue(payeeName)
        parcel.writeValue(transactionRefId)
        parcel.writeValue(packageName)
        parcel.writeValue(transactionNote)
        parcel.writeValue(orgId)
    }

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Parcelable contract looks up a static field of that name.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an all-null array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PayTmRequestParams> {
        override fun createFromParcel(parcel: Parcel): PayTmRequestParams {
            return PayTmRequestParams(parcel)
        }

        override fun newArray(size: Int): Array<PayTmRequestParams?> {
            return arrayOfNulls(size)
        }
    }
}
