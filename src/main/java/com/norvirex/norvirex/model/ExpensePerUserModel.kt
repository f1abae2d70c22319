/*
 * Models one participant's share of an expense, parsed by Gson and carried inside ExpenseModel's
 * split list when that model is parcelled. Ten nullable fields go through writeValue and readValue
 * in matching order, followed by the isSelected flag as a single byte.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExpensePerUserModel() : Parcelable {

    @SerializedName("split_user_id")
    @Expose
    var splitUserId: Int? = -1

    @SerializedName("expense_player_mapping_id")
    @Expose
    var expensePlayerMappingId: Int? = -1

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("split_user_name")
    @Expose
    var splitUserName: String? = ""

    @SerializedName("split_user_amount")
    @Expose
    var splitUserAmount: Double? = 0.0

    @SerializedName("is_settle_up")
    @Expose
    var isSettleUp: Int? = 0

    @SerializedName("is_pro")
    @Expose
    var isPro: Int? = 0

    @SerializedName("paid_on_date")
    @Expose
    var paidOnDate: String? = ""

    @SerializedName("paid_payment_method_type")
    @Expose
    var paidPaymentMethodType: String? = ""

    @SerializedName("note")
    @Expose
    var note: String? = ""
    /**
     * Unlike the fields above, it carries no Expose or SerializedName annotation. It is parcelled
     * last, after the ten nullable values.
     */
    var isSelected = false

    /**
     * Reads fields in the same order writeToParcel writes them, since a mismatch would misassign
     * every later value. isSelected becomes true for any non-zero byte.
     */
    constructor(parcel: Parcel) : this() {
        splitUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        expensePlayerMappingId = parcel.readValue(Int::class.java.classLoader) as Int?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        splitUserName = parcel.readValue(String::class.java.classLoader) as String?
        splitUserAmount = parcel.readValue(Double::class.java.classLoader) as Double?
        isSettleUp = parcel.readValue(Int::class.java.classLoader) as Int?
        isPro = parcel.readValue(Int::class.java.classLoader) as Int?
        paidOnDate = parcel.readValue(String::class.java.classLoader) as String?
        paidPaymentMethodType = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(splitUserId)
        parcel.writeValue(expensePlayerMappingId)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(splitUserName)
        parcel.writeValue(splitUserAmount)
        parcel.writeValue(isSettleUp)
        parcel.writeValue(isPro)
        parcel.writeValue(paidOnDate)
        parcel.writeValue(paidPaymentMethodType)
        parcel.writeValue(note)
        // A non-null Boolean needs no type tag, so one byte is enough: 1 for true, 0 for false.
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This object becomes the static CREATOR field that Parcel uses when ExpenseModel's readList
     * rebuilds each split entry.
     */
    companion object CREATOR : Parcelable.Creator<ExpensePerUserModel> {
        override fun createFromParcel(parcel: Parcel): ExpensePerUserModel {
            return ExpensePerUserModel(parcel)
        }

        override fun newArray(size: Int): Array<ExpensePerUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
