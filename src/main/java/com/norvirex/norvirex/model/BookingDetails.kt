/*
 * Describes one ground slot booking: the ground and slot configuration ids, who booked it and for
 * which team, contact fields, price and payment amounts, date and time, notes and status. Gson
 * fills it through the no-argument constructor, so keys absent from the JSON keep the defaults
 * below. As a Parcelable it writes all 37 fields in one fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. Nullable Ints go through writeValue and readValue, and
 * Strings through writeString and readString.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BookingDetails() : Parcelable {

    /**
     * The id fields default to -1, while userId and teamId below default to 0, so any check
     * against a default must use that particular field's value.
     */
    @SerializedName("ground_id")
    @Expose
    var groundId: Int? = -1

    @SerializedName("user_booking_id")
    @Expose
    var userBookingId: Int? = -1

    @SerializedName("slot_config_id")
    @Expose
    var slotConfigId: Int? = -1

    @SerializedName("slot_day_config_id")
    @Expose
    var slotDayConfigId: Int? = -1

    @SerializedName("slot_day_price_config_id")
    @Expose
    var slotDayPriceConfigId: Int? = -1

    /**
     * This and the other is_ fields are Int, not Boolean, and keep whatever number the JSON sends.
     */
    @SerializedName("is_booked_all_day")
    @Expose
    var isBookedAllDay: Int? = 0

    @SerializedName("contact_name")
    @Expose
    var contactName: String? = ""

    @SerializedName("user_id")
    @Expose
    var userId: Int? = 0

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("team_id")
    @Expose
    var teamId: Int? = 0

    @SerializedName("team_name")
    @Expose
    var teamName: String? = ""

    @SerializedName("team_logo")
    @Expose
    var teamLogo: String? = ""

    @SerializedName("country_id")
    @Expose
    var countryId: Int? = -1

    @SerializedName("country_code")
    @Expose
    var countryCode: String? = ""

    @SerializedName("mobile")
    @Expose
    var mobile: String? = ""

    /**
     * slotPrice is an Int, while the deposit, due and refund amounts below are Strings, so
     * arithmetic across them needs a conversion first.
     */
    @SerializedName("slot_price")
    @Expose
    var slotPrice: Int? = -1

    /**
     * Unlike the other is_ fields, which default to 0, this one defaults to -1.
     */
    @SerializedName("is_full_payment_received")
    @Expose
    var isFullPaymentReceived: Int? = -1

    @SerializedName("payment_mode")
    @Expose
    var paymentMode: String? = ""

    @SerializedName("deposit_amount")
    @Expose
    var depositAmount: String? = ""

    @SerializedName("due_amount")
    @Expose
    var dueAmount: String? = ""

    @SerializedName("refund_amount")
    @Expose
    var refundAmount: String? = ""

    @SerializedName("day_name")
    @Expose
    var dayName: String? = ""

    @SerializedName("slot_date")
    @Expose
    var slotDate: String? = ""

    @SerializedName("ground_name")
    @Expose
    var groundName: String? = ""

    @SerializedName("slot_start_time")
    @Expose
    var slotStartTime: String? = ""

    @SerializedName("user_booking_payment_id")
    @Expose
    var userBookingPaymentId: Int? = -1

    @SerializedName("note")
    @Expose
    var note: String? = ""

    @SerializedName("reject_note")
    @Expose
    var rejectNote: String? = ""

    @SerializedName("cancel_reason")
    @Expose
    var cancelReason: String? = ""

    @SerializedName("is_full_slot_book")
    @Expose
    var isFullSlotBook: Int? = 0

    @SerializedName("is_booked_by_ground_owner")
    @Expose
    var isBookedByGroundOwner: Int? = 0

    @SerializedName("is_enable_for_default_full_booking")
    @Expose
    var isEnableForDefaultFullBooking: Int? = 0

    @SerializedName("is_active")
    @Expose
    var isActive: Int? = 0

    @SerializedName("receipt_url")
    @Expose
    var receiptUrl: String? = ""

    @SerializedName("i_am_role")
    @Expose
    var iAmRole: String? = ""

    @SerializedName("booking_status")
    @Expose
    var bookingStatus: String? = ""

    @SerializedName("ball_type")
    @Expose
    var ballType: String? = ""


    /**
     * Each read must match writeToParcel in both position and method. If a field is added in only
     * one place, or at different positions, every later read shifts, for example a readString
     * landing where an Int's type tag sits. A null written by writeValue reads back as null and
     * replaces the -1 or 0 default, because the field initializers ran before this body.
     */
    constructor(parcel: Parcel) : this() {
        // The safe cast as? Int yields null instead of throwing if the value read is not an Int.
        groundId = parcel.readValue(Int::class.java.classLoader) as? Int
        userBookingId = parcel.readValue(Int::class.java.classLoader) as? Int
        slotConfigId = parcel.readValue(Int::class.java.classLoader) as? Int
        slotDayConfigId = parcel.readValue(Int::class.java.classLoader) as? Int
        slotDayPriceConfigId = parcel.readValue(Int::class.java.classLoader) as? Int
        isBookedAllDay = parcel.readValue(Int::class.java.classLoader) as? Int
        contactName = parcel.readString()
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        profilePhoto = parcel.readString()
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamName = parcel.readString()
        teamLogo = parcel.readString()
        countryId = parcel.readValue(Int::class.java.classLoader) as? Int
        countryCode = parcel.readString()
        mobile = parcel.readString()
        slotPrice = parcel.readValue(Int::class.java.classLoader) as? Int
        isFullPaymentReceived = parcel.readValue(Int::class.java.classLoader) as? Int
        paymentMode = parcel.readString()
        depositAmount = parcel.readString()
        dueAmount = parcel.readString()
        refundAmount = parcel.readString()
        dayName = parcel.readString()
        slotDate = parcel.readString()
        groundName = parcel.readString()
        slotStartTime = parcel.readString()
        userBookingPaymentId = parcel.readValue(Int::class.java.classLoader) as? Int
        note = parcel.readString()
        rejectNote = parcel.readString()
        cancelReason = parcel.readString()
        isFullSlotBook = parcel.readValue(Int::class.java.classLoader) as? Int
        isBookedByGroundOwner = parcel.readValue(Int::class.java.classLoader) as? Int
        isEnableForDefaultFullBooking = parcel.readValue(Int::class.java.classLoader) as? Int
        isActive = parcel.readValue(Int::class.java.classLoader) as? Int
        receiptUrl = parcel.readString()
        iAmRole = parcel.readString()
        bookingStatus = parcel.readString()
        ballType = parcel.readString()
    }

    /**
     * writeValue stores a type tag ahead of each Int so that null survives the round trip, and
     * writeString encodes a null String on its own.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(groundId)
        parcel.writeValue(userBookingId)
        parcel.writeValue(slotConfigId)
        parcel.writeValue(slotDayConfigId)
        parcel.writeValue(slotDayPriceConfigId)
        parcel.writeValue(isBookedAllDay)
        parcel.writeString(contactName)
        parcel.writeValue(userId)
        parcel.writeString(profilePhoto)
        parcel.writeValue(teamId)
        parcel.writeString(teamName)
        parcel.writeString(teamLogo)
        parcel.writeValue(countryId)
        parcel.writeString(countryCode)
        parcel.writeString(mobile)
        parcel.writeValue(slotPrice)
        parcel.writeValue(isFullPaymentReceived)
        parcel.writeString(paymentMode)
        parcel.writeString(depositAmount)
        parcel.writeString(dueAmount)
        parcel.writeString(refundAmount)
        parcel.writeString(dayName)
        parcel.writeString(slotDate)
        parcel.writeString(groundName)
        parcel.writeString(slotStartTime)
        parcel.writeValue(userBookingPaymentId)
        parcel.writeString(note)
        parcel.writeString(rejectNote)
        parcel.writeString(cancelReason)
        parcel.writeValue(isFullSlotBook)
        parcel.writeValue(isBookedByGroundOwner)
        parcel.writeValue(isEnableForDefaultFullBooking)
        parcel.writeValue(isActive)
        parcel.writeString(receiptUrl)
        parcel.writeString(iAmRole)
        parcel.writeString(bookingStatus)
        parcel.writeString(ballType)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the name Android looks up to rebuild BookingDetails objects, and arrays of them,
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BookingDetails> {
        override fun createFromParcel(parcel: Parcel): BookingDetails {
            return BookingDetails(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<BookingDetails?> {
            return arrayOfNulls(size)
        }
    }
}
