/*
 * Describes one pricing plan that Gson reads from JSON and Android components pass as a
 * Parcelable. All five properties default to null, so callers cannot tell a missing JSON key from
 * an explicit null. The Parcel constructor and writeToParcel move the values in declaration order,
 * starting with planId.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PricingPlan() : Parcelable {

    @Expose
    @SerializedName("plan_id")
    var planId: Int? = null

    @Expose
    @SerializedName("plan_name")
    var planName: String? = null

    @Expose
    @SerializedName("period")
    var period: String? = null

    @Expose
    @SerializedName("price")
    var price: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    /**
     * These casts are to nullable types, so unparcelling accepts properties that were never set.
     * A null written by writeToParcel is read back as null. The read order must match
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        planName = parcel.readValue(String::class.java.classLoader) as String?
        period = parcel.readValue(String::class.java.classLoader) as String?
        price = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(planId)
        dest.writeValue(planName)
        dest.writeValue(period)
        dest.writeValue(price)
        dest.writeValue(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingPlan> = object : Parcelable.Creator<PricingPlan> {
            override fun createFromParcel(parcel: Parcel): PricingPlan {
                return PricingPlan(parcel)
            }

            override fun newArray(size: Int): Array<PricingPlan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
