/*
 * Holds one ground slot booking as returned in JSON: slot details, payment amounts, approval or
 * rejection state, the booking team and contact, and image links. Gson fills it through the
 * serialized names, and it travels between components as a Parcelable. The parcel constructor
 * delegates to the no-argument primary constructor, so the property defaults apply first and
 * parcel data then overwrites them. writeToParcel and the parcel constructor walk the same field
 * list in the same order. Inserting, removing or reordering a field in one without the other
 * shifts every later read.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyGroundBookingModel() : Parcelable {
    @Expose
    @SerializedName("ground_name")
    var groundName: String? = null

    @Expose
    @SerializedName("slot_date")
    var slotDate: String? = null

    @Expose
    @SerializedName("slot_day")
    var slotDay: String? = null

    @Expose
    @SerializedName("slot_time")
    var slotTime: String? = null

    /**
     * Prices and amounts are kept as text, so any arithmetic on them needs parsing first.
     */
    @Expose
    @SerializedName("slot_price")
    var slotPrice: String? = null

    @Expose
    @SerializedName("amount_paid")
    var amountPaid: String? = null

    @Expose
    @SerializedName("amount_pending")
    var amountPending: String? = null

    @Expose
    @SerializedName("refund_amount")
    var refundAmount: String? = ""

    /**
     * Flags arrive as nullable integers rather than booleans, so a test must handle null as well
     * as each integer value.
     */
    @Expose
    @SerializedName("is_full_slot_book")
    var isFullSlotBook: Int? = null

    @Expose
    @SerializedName("is_active")
    var isActive: Int? = null

    @Expose
    @SerializedName("is_reject")
    var isReject: Int? = null

    @Expose
    @SerializedName("rejection_note")
    var rejectionNote: String? = null

    @Expose
    @SerializedName("approved_date")
    var approvedDate: String? = null

    @Expose
    @SerializedName("booking_date")
    var bookingDate: String? = null

    @Expose
    @SerializedName("slot_book_user_id")
    var slotBookUserId: Int? = null

    @Expose
    @SerializedName("ground_id")
    var groundId: Int? = null

    @Expose
    @SerializedName("team_name")
    var teamName: String? = null

    @Expose
    @SerializedName("team_id")
    var teamId: Int? = null

    @Expose
    @SerializedName("contact_name")
    var contactName: String? = null

    @Expose
    @SerializedName("contact_number")
    var contactNumber: String? = null

    @Expose
    @SerializedName("booking_user_id")
    var bookingUserId: Int? = null

    @Expose
    @SerializedName("booking_status")
    var bookingStatus: String? = null

    @Expose
    @SerializedName("note")
    var note: String? = null

    @Expose
    @SerializedName("cancel_reason")
    var cancelReason: String? = null

    @Expose
    @SerializedName("profile_photo")
    var profilePhoto: String? = ""

    @Expose
    @SerializedName("team_logo")
    var teamLogo: String? = ""

    @Expose
    @SerializedName("ball_type")
    var ballType: String? = ""

    /**
     * Strings use readString, which returns null for a null written by writeString. Int fields use
     * readValue so that a missing id survives as null instead of becoming 0.
     */
    constructor(parcel: Parcel) : this() {
        groundName = parcel.readString()
        slotDate = parcel.readString()
        slotDay = parcel.readString()
        slotTime = parcel.readString()
        slotPrice = parcel.readString()
        amountPaid = parcel.readString()
        amountPending = parcel.readString()
        // refundAmount defaults to an empty string, but a null written to the parcel reads back as
        // null, so the default does not hold after a round trip.
        refundAmount = parcel.readString()
        // For example, isFullSlotBook = 1 written by writeValue reads back as 1, and null reads
        // back as null. as? also turns an unexpected type into null rather than throwing.
        isFullSlotBook = parcel.readValue(Int::class.java.classLoader) as? Int
        isActive = parcel.readValue(Int::class.java.classLoader) as? Int
        isReject = parcel.readValue(Int::class.java.classLoader) as? Int
        rejectionNote = parcel.readString()
        approvedDate = parcel.readString()
        bookingDate = parcel.readString()
        slotBookUserId = parcel.readValue(Int::class.java.classLoader) as? Int
        groundId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamName = parcel.readString()
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        contactName = parcel.readString()
        contactNumber = parcel.readString()
        bookingUserId = parcel.readValue(Int::class.java.classLoader) as? Int
        bookingStatus = parcel.readString()
        note = parcel.readString()
        cancelReason = parcel.readString()
        profilePhoto = parcel.readString()
        teamLogo = parcel.readString()
        ballType = parcel.readString()
    }

    /**
     * Nullable Ints go through writeValue because writeInt cannot encode null. Each writeValue
     * stores a type tag before the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groundName)
        parcel.writeString(slotDate)
        parcel.writeString(slotDay)
        parcel.writeString(slotTime)
        parcel.writeString(slotPrice)
        parcel.writeString(amountPaid)
        parcel.writeString(amountPending)
        parcel.writeString(refundAmount)
        parcel.writeValue(isFullSlotBook)
        parcel.writeValue(isActive)
        parcel.writeValue(isReject)
        parcel.writeString(rejectionNote)
        parcel.writeString(approvedDate)
        parcel.writeString(bookingDate)
        parcel.writeValue(slotBookUserId)
        parcel.writeValue(groundId)
        parcel.writeString(teamName)
        parcel.writeValue(teamId)
        parcel.writeString(contactName)
        parcel.writeString(contactNumber)
        parcel.writeValue(bookingUserId)
        parcel.writeString(bookingStatus)
        parcel.writeString(note)
        parcel.writeString(cancelReason)
        parcel.writeString(profilePhoto)
        parcel.writeString(teamLogo)
        parcel.writeString(ballType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyGroundBookingModel> {
        override fun createFromParcel(parcel: Parcel): MyGroundBookingModel {
            return MyGroundBookingModel(parcel)
        }

        override fun newArray(size: Int): Array<MyGroundBookingModel?> {
            return arrayOfNulls(size)
        }
    }

}
