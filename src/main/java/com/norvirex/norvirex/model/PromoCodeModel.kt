/*
 * Holds a promo coupon parsed from JSON, with its id, code, description and the plan identifiers
 * it applies to, and makes it Parcelable. writeToParcel puts the three scalar fields first and the
 * plan list last, and the Parcel constructor reads them back in that order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromoCodeModel() : Parcelable {

    @SerializedName("valid_plans")
    @Expose
    var validPlans: MutableList<String>? = mutableListOf()

    @SerializedName("coupon_id")
    @Expose
    var couponId: Int? = null

    @SerializedName("coupon_code")
    @Expose
    var couponCode: String? = null


    @SerializedName("coupon_description")
    @Expose
    var couponDescription: String? = null

    constructor(parcel: Parcel) : this() {
        couponId = parcel.readValue(Int::class.java.classLoader) as Int?
        couponCode = parcel.readValue(String::class.java.classLoader) as String?
        couponDescription = parcel.readValue(String::class.java.classLoader) as String?
        validPlans?.let { parcel.readList(it, ProChildABTesting::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(couponId)
        parcel.writeValue(couponCode)
        parcel.writeValue(couponDescription)
        parcel.writeList(validPlans)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoCodeModel> {
        override fun createFromParcel(parcel: Parcel): PromoCodeModel {
            return PromoCodeModel(parcel)
        }

        override fun newArray(size: Int): Array<PromoCodeModel?> {
            return arrayOfNulls(size)
        }
    }
}
