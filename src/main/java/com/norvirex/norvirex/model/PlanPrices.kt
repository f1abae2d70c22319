/*
 * Holds one price option for a plan as five text fields, filled by Gson from the keys shown and
 * parcelled with writeString and readString. Every field defaults to null, so a missing key stays
 * null rather than empty. The constructor reads amount, unit, savingAmount, offAmount and
 * monthlyPrice in the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlanPrices() : Parcelable {

    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("unit")
    @Expose
    var unit: String? = null

    @SerializedName("saving_amount")
    @Expose
    var savingAmount: String? = null

    @SerializedName("off_amount")
    @Expose
    var offAmount: String? = null

    @SerializedName("monthly_price")
    @Expose
    var monthlyPrice: String? = null

    constructor(parcel: Parcel) : this() {
        amount = parcel.readString()
        unit = parcel.readString()
        savingAmount = parcel.readString()
        offAmount = parcel.readString()
        monthlyPrice = parcel.readString()
    }

    /**
     * Unlike the other models, this one writes bare strings with no type tags. The data can only
     * be read back by the matching sequence of readString calls, and writeString accepts null, so
     * a null field is restored as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(unit)
        parcel.writeString(savingAmount)
        parcel.writeString(offAmount)
        parcel.writeString(monthlyPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanPrices> {
        override fun createFromParcel(parcel: Parcel): PlanPrices {
            return PlanPrices(parcel)
        }

        override fun newArray(size: Int): Array<PlanPrices?> {
            return arrayOfNulls(size)
        }
    }
}
