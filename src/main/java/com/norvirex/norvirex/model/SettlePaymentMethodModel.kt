/*
 * Describes one payment method offered when settling. Gson parses it from payment_method_id and
 * payment_method, and it is passed between components as a Parcelable, together with a local
 * isSelected flag that carries no Gson annotations.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SettlePaymentMethodModel() : Parcelable {
    @Expose
    @SerializedName("payment_method_id")
    var paymentMethodId: Int? = -1

    @Expose
    @SerializedName("payment_method")
    var paymentMethod: String? = ""
    var isSelected: Boolean = false

    companion object CREATOR : Parcelable.Creator<SettlePaymentMethodModel> {
        override fun createFromParcel(parcel: Parcel): SettlePaymentMethodModel {
            return SettlePaymentMethodModel(parcel)
        }

        override fun newArray(size: Int): Array<SettlePaymentMethodModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the id and the name through readValue so that nulls survive the round trip, then reads
     * the selection byte, in the same order writeToParcel writes them.
     */
    constructor(`in`: Parcel) : this() {
        paymentMethodId = `in`.readValue(Int::class.java.classLoader) as Int?
        paymentMethod = `in`.readValue(String::class.java.classLoader) as String?
        isSelected = `in`.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(paymentMethodId)
        dest.writeValue(paymentMethod)
        dest.writeByte(if (isSelected) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }
}
