/*
 * Holds the fields of a payment update in two forms. Gson maps each @Expose field to its
 * snake_case JSON key, and the Parcelable methods copy the same nineteen fields into and out of an
 * Android Parcel. Each secondary constructor fills a different subset of fields and leaves the
 * rest at their declared defaults. writeToParcel and the Parcel constructor must handle the fields
 * in one identical order, which is not the declaration order, and CREATOR connects them when
 * Android rebuilds an instance.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdatePaymentRequestKt : Parcelable {
    /**
     * The two coupon ids and toUserId default to -1, and isGiftPro and matchCount default to 0;
     * every other field defaults to null, so a request built by a constructor that skips these
     * five carries -1 or 0 rather than null.
     */
    @Expose
    @SerializedName("coupon_master_id")
    var couponMasterId: Int? = -1

    @Expose
    @SerializedName("user_coupon_mapping_id")
    var userCouponMappingId: Int? = -1

    @Expose
    @SerializedName("to_user_id")
    var toUserId: Int? = -1

    @Expose
    @SerializedName("is_gift_pro")
    var isGiftPro: Int? = 0

    @Expose
    @SerializedName("match_count")
    var matchCount: Int? = 0

    @Expose
    @SerializedName("cust_id")
    var custId: String? = null

    @Expose
    @SerializedName("order_id")
    var orderId: String? = null

    @Expose
    @SerializedName("match_id")
    var matchId: Int? = null

    @Expose
    @SerializedName("checksum")
    var checksum: String? = null

    /**
     * A Gson JsonObject, so Gson writes it as a nested JSON object rather than as a quoted string.
     */
    @Expose
    @SerializedName("payment_response")
    var paymentResponse: JsonObject? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("seller_id")
    var sellerId: String? = null

    @Expose
    @SerializedName("market_place_id")
    var marketPlaceId: String? = null

    @Expose
    @SerializedName("job_user_profile_id")
    var jobUserProfileId: String? = null

    @Expose
    @SerializedName("job_id")
    var jobId: String? = null

    @Expose
    @SerializedName("posted_date")
    var postedDate: String? = null

    @Expose
    @SerializedName("plan_activated_date")
    var planActivatedDate: String? = null

    @Expose
    @SerializedName("plan_type")
    var planType: String? = null

    @Expose
    @SerializedName("payment_transaction_id")
    var paymentTransactionId: Int? = null

    /**
     * Leaves every field at its declared default, so callers can set only the fields they need
     * through the property setters.
     */
    constructor() {}

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Each readValue consumes
     * the next tagged value, so adding, dropping or reordering a line here without the same change
     * in writeToParcel shifts every later field and breaks the casts or assigns the wrong value.
     * Because writeValue stores a type tag, a null field comes back as null.
     */
    constructor(parcel: Parcel) {
        custId = parcel.readValue(String::class.java.classLoader) as String?
        orderId = parcel.readValue(String::class.java.classLoader) as String?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        checksum = parcel.readValue(String::class.java.classLoader) as String?
        paymentResponse = parcel.readValue(JsonObject::class.java.classLoader) as JsonObject?
        status = parcel.readValue(String::class.java.classLoader) as String?
        couponMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        userCouponMappingId = parcel.readValue(Int::class.java.classLoader) as Int?
        sellerId = parcel.readValue(String::class.java.classLoader) as String?
        marketPlaceId = parcel.readValue(String::class.java.classLoader) as String?
        jobUserProfileId = parcel.readValue(String::class.java.classLoader) as String?
        jobId = parcel.readValue(String::class.java.classLoader) as String?
        postedDate = parcel.readValue(String::class.java.classLoader) as String?
        planActivatedDate = parcel.readValue(String::class.java.classLoader) as String?
        toUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        isGiftPro = parcel.readValue(Int::class.java.classLoader) as Int?
        matchCount = parcel.readValue(Int::class.java.classLoader) as Int?
        planType = parcel.readValue(String::class.java.classLoader) as String?
        paymentTransactionId = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * Sets twelve fields, including planType and paymentTransactionId. matchCount is its only
     * non-nullable parameter, so this path never leaves it null; toUserId and isGiftPro keep -1
     * and 0.
     */
    constructor(
        custId: String?,
        orderId: String?,
        matchId: Int?,
        matchCount: Int,
        planType: String?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?,
        planActivatedDate: String?,
        paymentTransactionId: Int?,
    ) {
        this.custId = custId
        this.orderId = orderId
        this.matchId = matchId
        this.matchCount = matchCount
        this.planType = planType
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
        this.planActivatedDate = planActivatedDate
        this.paymentTransactionId = paymentTransactionId
    }

    /**
     * Sets eight fields, among them the two coupon ids. The property initializers run before this
     * body, so unset fields keep their defaults: matchCount stays 0, toUserId stays -1 and
     * planType stays null.
     */
    constructor(
        custId: String?,
        orderId: String?,
        matchId: Int?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?
    ) {
        this.custId = custId
        this.orderId = orderId
        this.matchId = matchId
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
    }

    /**
     * Same as the eight-field coupon constructor plus planActivatedDate; overload resolution picks
     * between the two by argument count.
     */
    constructor(
        custId: String?,
        orderId: String?,
        matchId: Int?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?,
        planActivatedDate: String?
    ) {
        this.custId = custId
        this.orderId = orderId
        this.matchId = matchId
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
        this.planActivatedDate = planActivatedDate
    }

    /**
     * Takes sellerId, marketPlaceId and postedDate in place of the coupon ids, so couponMasterId
     * and userCouponMappingId keep their default of -1.
     */
    constructor(
        custId: String?,
        orderId: String?,
        matchId: Int?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        sellerId: String?,
        marketPlaceId: String?,
        postedDate: String?
    ) {
        this.custId = custId
        this.orderId = orderId
        this.matchId = matchId
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.sellerId = sellerId
        this.marketPlaceId = marketPlaceId
        this.postedDate = postedDate
    }

    /**
     * Omits matchId, which stays null, and sets the job ids with postedDate. It is told apart from
     * the other eight-parameter overload by parameter types, for example a String jobUserProfileId
     * where that one takes an Int? coupon id.
     */
    constructor(
        custId: String?,
        orderId: String?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        jobUserProfileId: String?,
        jobId: String?,
        postedDate: String?
    ) {
        this.custId = custId
        this.orderId = orderId
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.jobUserProfileId = jobUserProfileId
        this.jobId = jobId
        this.postedDate = postedDate
    }

    /**
     * writeValue prefixes each value with a type tag, so nullable Ints and Strings round-trip. The
     * order of these nineteen writes is the order the Parcel constructor relies on; flags is not
     * used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(custId)
        dest.writeValue(orderId)
        dest.writeValue(matchId)
        dest.writeValue(checksum)
        dest.writeValue(paymentResponse)
        dest.writeValue(status)
        dest.writeValue(couponMasterId)
        dest.writeValue(userCouponMappingId)
        dest.writeValue(sellerId)
        dest.writeValue(marketPlaceId)
        dest.writeValue(jobUserProfileId)
        dest.writeValue(jobId)
        dest.writeValue(postedDate)
        dest.writeValue(planActivatedDate)
        dest.writeValue(toUserId)
        dest.writeValue(isGiftPro)
        dest.writeValue(matchCount)
        dest.writeValue(planType)
        dest.writeValue(paymentTransactionId)
    }

    /**
     * Builds the text by string concatenation, so every null field prints as the word null.
     */
    override fun toString(): String {
        return "UpdatePaymentRequestKt(custId=" + custId + ", orderId=" + orderId + ", checksum=" + checksum + ", matchId=" + matchId + ", paymentResponse=" + paymentResponse + ", status=" + status + ", couponMasterId=" + couponMasterId + ", userCouponMappingId=" + userCouponMappingId + ", sellerId=" + sellerId + ", marketPlaceId=" + marketPlaceId + ", jobUserProfileId=" + jobUserProfileId + ", jobId=" + jobId + ", postedDate=" + postedDate + ", planActivatedDate=" + planActivatedDate + ", toUserId=" + toUserId + ", isGiftPro=" + isGiftPro + ", matchCount=" + matchCount + ", planType=" + planType + ", paymentTransactionId=" + paymentTransactionId + ")"
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android reads the static CREATOR field to unparcel this class; createFromParcel simply
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<UpdatePaymentRequestKt> {
        override fun createFromParcel(parcel: Parcel): UpdatePaymentRequestKt {
            return UpdatePaymentRequestKt(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, for Android to fill when it unparcels
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<UpdatePaymentRequestKt?> {
            return arrayOfNulls(size)
        }
    }
}
