/*
 * Carries the fields of an add-payment request that Gson serializes under snake_case keys, and it
 * can be passed between Android components as a Parcelable. The coupon, mapping and recipient ids
 * default to -1, and the upgrade and gift flags default to 0. The convenience constructors
 * overwrite only the fields they take, and toUserId and isGiftPro can be set only through their
 * properties. The Parcel round trip covers all nine fields in one fixed order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Add payment request is prepares from this pojo class
 */
class AddPaymentRequestKt : Parcelable {

    @SerializedName("plan_id")
    @Expose
    var planId: Int? = null

    @SerializedName("payment_id")
    @Expose
    var paymentId: Int? = null

    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null

    /**
     * The -1 default survives only until a constructor passes a value. For example,
     * AddPaymentRequestKt(3, 5, "99", 10, null, null) leaves couponMasterId as null.
     */
    @SerializedName("coupon_master_id")
    @Expose
    var couponMasterId: Int? = -1

    @SerializedName("user_coupon_mapping_id")
    @Expose
    var userCouponMappingId: Int? = -1

    @SerializedName("is_upgrade")
    @Expose
    var isUpgrade: Int? = 0

    @SerializedName("to_user_id")
    @Expose
    var toUserId: Int? = -1

    @SerializedName("is_gift_pro")
    @Expose
    var isGiftPro: Int? = 0

    constructor()

    /**
     * isUpgrade, toUserId and isGiftPro keep their defaults of 0, -1 and 0.
     */
    constructor(
        planId: Int?,
        paymentId: Int?,
        amount: String?,
        matchId: Int?,
        couponMasterId: Int?,
        userCouponMappingId: Int?
    ) {
        this.planId = planId
        this.paymentId = paymentId
        this.amount = amount
        this.matchId = matchId
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
    }


    /**
     * This matches the six-argument form and also sets isUpgrade, while toUserId and isGiftPro
     * keep their defaults.
     */
    constructor(
        planId: Int?,
        paymentId: Int?,
        amount: String?,
        matchId: Int?,
        couponMasterId: Int?,
        userCouponMappingId: Int?,
        isUpgrade: Int?
    ) {
        this.planId = planId
        this.paymentId = paymentId
        this.amount = amount
        this.matchId = matchId
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
        this.isUpgrade = isUpgrade
    }

    /**
     * Delegating to this() runs the property initializers first. Every field is then replaced by
     * the parcelled value, including any null that was written.
     */
    constructor(parcel: Parcel) : this() {
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        paymentId = parcel.readValue(Int::class.java.classLoader) as Int?
        amount = parcel.readValue(String::class.java.classLoader) as String?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        couponMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        userCouponMappingId = parcel.readValue(Int::class.java.classLoader) as Int?
        isUpgrade = parcel.readValue(Int::class.java.classLoader) as Int?
        toUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        isGiftPro = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * The write order must stay in step with the Parcel constructor's read order, or the values
     * land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(planId)
        dest.writeValue(paymentId)
        dest.writeValue(amount)
        dest.writeValue(matchId)
        dest.writeValue(couponMasterId)
        dest.writeValue(userCouponMappingId)
        dest.writeValue(isUpgrade)
        dest.writeValue(toUserId)
        dest.writeValue(isGiftPro)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddPaymentRequestKt> {
        override fun createFromParcel(parcel: Parcel): AddPaymentRequestKt {
            return AddPaymentRequestKt(parcel)
        }

        override fun newArray(size: Int): Array<AddPaymentRequestKt?> {
            return arrayOfNulls(size)
        }
    }

}
