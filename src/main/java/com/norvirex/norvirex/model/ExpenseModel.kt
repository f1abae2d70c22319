/*
 * Models one expense that Gson fills from JSON by each field's SerializedName key and that can
 * also travel as an Android Parcelable. For parcelling, writeToParcel writes fourteen scalar
 * values and then the split list, and the Parcel constructor reads them back in that exact order.
 * The CREATOR companion rebuilds instances on the receiving side.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExpenseModel() : Parcelable {

    @SerializedName("expense_id")
    @Expose
    var expenseId: Int? = -1

    @SerializedName("expense_title")
    @Expose
    var expenseTitle: String? = ""

    @SerializedName("description")
    @Expose
    var description: String? = ""

    @SerializedName("expense_date")
    @Expose
    var expenseDate: String? = ""

    @SerializedName("payer_upi_id")
    @Expose
    var payerUpiId: String? = ""

    @SerializedName("total_expense")
    @Expose
    var totalExpense: Double? = 0.0

    @SerializedName("paid_by_users")
    @Expose
    var paidByUsers: String? = ""

    @SerializedName("paid_by_users_ids")
    @Expose
    var paidByUsersIds: Int? = 0

    @SerializedName("added_by_user_name")
    @Expose
    var addedByUserName: String? = ""

    @SerializedName("added_by_user_id")
    @Expose
    var addedByUserId: Int? = 0

    @SerializedName("split_type")
    @Expose
    var splitType: String? = ""

    @SerializedName("amount_payable")
    @Expose
    var amountPayable: Double? = 0.0

    @SerializedName("is_user_paid_by")
    @Expose
    var isUserPaidBy: Int? = 0

    @SerializedName("is_settle_up")
    @Expose
    var isSettleUp: Int? = 0

    /**
     * Starts as an empty ArrayList rather than null, which the Parcel constructor relies on,
     * because readList appends into this existing list instead of creating one.
     */
    @SerializedName("split_users")
    @Expose
    var splitUsers: ArrayList<ExpensePerUserModel>? = ArrayList()

    /**
     * this() runs first, so every property initializer has already run. Each read then overwrites
     * one field in the order writeToParcel wrote it, and changing the order on only one side
     * shifts every later value into the wrong property or a failed cast.
     */
    constructor(parcel: Parcel) : this() {
        expenseId = parcel.readValue(Int::class.java.classLoader) as Int?
        expenseTitle = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        expenseDate = parcel.readValue(String::class.java.classLoader) as String?
        payerUpiId = parcel.readValue(String::class.java.classLoader) as String?
        totalExpense = parcel.readValue(Double::class.java.classLoader) as Double?
        paidByUsers = parcel.readValue(String::class.java.classLoader) as String?
        paidByUsersIds = parcel.readValue(Int::class.java.classLoader) as Int?
        addedByUserName = parcel.readValue(String::class.java.classLoader) as String?
        addedByUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        splitType = parcel.readValue(String::class.java.classLoader) as String?
        amountPayable = parcel.readValue(Double::class.java.classLoader) as Double?
        isUserPaidBy = parcel.readValue(Int::class.java.classLoader) as Int?
        isSettleUp = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(splitUsers as List<*>, ExpensePerUserModel::class.java.classLoader)
    }

    /**
     * writeValue stores a type tag with each value, so null fields survive the round trip and
     * readValue returns the boxed Int, String or Double the constructor casts to.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(expenseId)
        parcel.writeValue(expenseTitle)
        parcel.writeValue(description)
        parcel.writeValue(expenseDate)
        parcel.writeValue(payerUpiId)
        parcel.writeValue(totalExpense)
        parcel.writeValue(paidByUsers)
        parcel.writeValue(paidByUsersIds)
        parcel.writeValue(addedByUserName)
        parcel.writeValue(addedByUserId)
        parcel.writeValue(splitType)
        parcel.writeValue(amountPayable)
        parcel.writeValue(isUserPaidBy)
        parcel.writeValue(isSettleUp)
        // Each split entry is itself Parcelable, so it is written with its class name and read
        // back through ExpensePerUserModel's class loader.
        parcel.writeList(splitUsers)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes Kotlin emit a public static CREATOR field on the
     * class, which is where the Parcelable framework looks for the factory.
     */
    companion object CREATOR : Parcelable.Creator<ExpenseModel> {
        override fun createFromParcel(parcel: Parcel): ExpenseModel {
            return ExpenseModel(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseModel?> {
            return arrayOfNulls(size)
        }
    }
}
