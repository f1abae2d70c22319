/*
 * Models one bookable time slot as Gson maps it from JSON: its times, its price and amount
 * strings, team and contact details, and several integer flags. It also carries the slot between
 * Android components as a Parcelable. Amounts are kept as the strings received rather than as
 * numbers. isSelected is the only Boolean field, and the other is-prefixed fields are Int?.
 * writeToParcel and the Parcel constructor move all twenty-four fields in one matching order, and
 * CREATOR calls that constructor to rebuild an instance.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field starts with a non-null default (0, an empty string, or false), which Gson keeps when
 * a key is absent. A key sent as JSON null still sets the field to null, so readers must handle
 * null despite the defaults.
 */
class SlotData() : Parcelable {
    @SerializedName("slot_day_price_config_id")
    @Expose
    var slotDayPriceConfigId: Int? = 0

    @SerializedName("user_id")
    @Expose
    var userId: Int? = 0

    @SerializedName("booking_team_id")
    @Expose
    var bookingTeamId: Int?= 0

    @SerializedName("slot_day_config_id")
    @Expose
    var slotDayConfigId: Int?= 0

    @SerializedName("slot_start_time")
    @Expose
    var slotStartTime: String?= ""

    @SerializedName("slot_end_time")
    @Expose
    var slotEndTime: String?= ""

    @SerializedName("day_name")
    @Expose
    var dayName: String?= ""

    /**
     * Prices, tokens, deposits and dues are all held as strings exactly as the JSON delivers them,
     * so any arithmetic on them has to parse them first.
     */
    @SerializedName("slot_price")
    @Expose
    var slotPrice: String?= ""

    @SerializedName("slot_half_price")
    @Expose
    var slotHalfPrice : String?= ""

    @SerializedName("token_amount")
    @Expose
    var tokenAmount : String?= ""

    @SerializedName("half_token_amount")
    @Expose
    var halfTokenAmount : String?= ""


    @SerializedName("deposit_amount")
    @Expose
    var depositAmount : String?= ""

    @SerializedName("due_amount")
    @Expose
    var dueAmount : String?= ""

    @SerializedName("is_cancel")
    @Expose
    var isCancel : Int?= 0

    @SerializedName("user_booking_id")
    @Expose
    var userBookingId : Int?= 0

    @SerializedName("booking_team_name")
    @Expose
    var bookingTeamName: String?= ""

    @SerializedName("booking_contact_name")
    @Expose
    var bookingContactName: String?= ""

    @SerializedName("ball_type")
    @Expose
    var ballType: String?= ""

    @SerializedName("slot_text")
    @Expose
    var slotText: String?= ""

    @SerializedName("slot_tag")
    @Expose
    var slotTag: String?= ""

    @SerializedName("is_slot_book")
    @Expose
    var isSlotBook : Int?= 0

    @SerializedName("is_slot_booked_by_logged_in_user")
    @Expose
    var isSlotBookedByLoggedInUser : Int?= 0

    @SerializedName("is_booked_by_ground_owner")
    @Expose
    var isBookedByGroundOwner : Int?= 0

    @Expose
    var isSelected: Boolean? = false

    /**
     * Reads the twenty-four values in writeToParcel's order. For example, slotPrice is the eighth
     * value on both sides. If a new value were added before dayName in writeToParcel only, the
     * eighth read would return dayName's value into slotPrice.
     */
    constructor(parcel: Parcel) : this() {
        slotDayPriceConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        userId = parcel.readValue(Int::class.java.classLoader) as Int?
        bookingTeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotDayConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotStartTime = parcel.readValue(String::class.java.classLoader) as String?
        slotEndTime = parcel.readValue(String::class.java.classLoader) as String?
        dayName = parcel.readValue(String::class.java.classLoader) as String?
        slotPrice = parcel.readValue(String::class.java.classLoader) as String?
        slotHalfPrice  = parcel.readValue(String::class.java.classLoader) as String?
        tokenAmount = parcel.readValue(String::class.java.classLoader) as String?
        halfTokenAmount = parcel.readValue(String::class.java.classLoader) as String?
        depositAmount = parcel.readValue(String::class.java.classLoader) as String?
        dueAmount = parcel.readValue(String::class.java.classLoader) as String?
        isCancel = parcel.readValue(Int::class.java.classLoader) as Int?
        userBookingId = parcel.readValue(Int::class.java.classLoader) as Int?
        bookingTeamName = parcel.readValue(String::class.java.classLoader) as String?
        bookingContactName = parcel.readValue(String::class.java.classLoader) as String?
        ballType = parcel.readValue(String::class.java.classLoader) as String?
        slotText = parcel.readValue(String::class.java.classLoader) as String?
        slotTag = parcel.readValue(String::class.java.classLoader) as String?
        isSlotBook = parcel.readValue(Int::class.java.classLoader) as Int?
        isSlotBookedByLoggedInUser = parcel.readValue(Int::class.java.classLoader) as Int?
        isBookedByGroundOwner = parcel.readValue(Int::class.java.classLoader) as Int?
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    /**
     * Uses writeValue for every field. writeValue records each value's type alongside it, so a
     * null Int or String is read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(slotDayPriceConfigId)
        dest.writeValue(userId)
        dest.writeValue(bookingTeamId)
        dest.writeValue(slotDayConfigId)
        dest.writeValue(slotStartTime)
        dest.writeValue(slotEndTime)
        dest.writeValue(dayName)
        dest.writeValue(slotPrice)
        dest.writeValue(slotHalfPrice)
        dest.writeValue(tokenAmount)
        dest.writeValue(halfTokenAmount)
        dest.writeValue(depositAmount)
        dest.writeValue(dueAmount)
        dest.writeValue(isCancel)
        dest.writeValue(userBookingId)
        dest.writeValue(bookingTeamName)
        dest.writeValue(bookingContactName)
        dest.writeValue(ballType)
        dest.writeValue(slotText)
        dest.writeValue(slotTag)
        dest.writeValue(isSlotBook)
        dest.writeValue(isSlotBookedByLoggedInUser)
        dest.writeValue(isBookedByGroundOwner)
        dest.writeValue(isSelected)
    }

    /**
     * 0 means that no file descriptors are among the parceled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns a null-filled array of the given size, so a size of 2
     * gives [null, null].
     */
    companion object CREATOR : Parcelable.Creator<SlotData> {
        override fun createFromParcel(parcel: Parcel): SlotData {
            return SlotData(parcel)
        }

        override fun newArray(size: Int): Array<SlotData?> {
            return arrayOfNulls(size)
        }
    }


}
