/*
 * Pairs a store product id with its display price, both optional, mapped by Gson and parcelled as
 * two strings in id-then-price order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InAppProduct(productId: String?, productPrice: String?) : Parcelable {
    @SerializedName("productId")
    @Expose
    var productId: String? = productId


    @SerializedName("productPrice")
    @Expose
    var productPrice: String? = productPrice

    /**
     * The two reads go straight into the primary constructor, and Kotlin evaluates them left to
     * right, matching writeToParcel. readString returns null where null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(productPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InAppProduct> {
        override fun createFromParcel(parcel: Parcel): InAppProduct {
            return InAppProduct(parcel)
        }

        override fun newArray(size: Int): Array<InAppProduct?> {
            return arrayOfNulls(size)
        }
    }


}
