/*
 * Represents a phone contact that can be invited. It is built from a name, mobile and country
 * code, from a JSON object, or from a parcel. isSelected is set only from outside or from a
 * parcel, because neither the JSON constructor nor the three-string constructor touches it, so it
 * starts false.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class ContactInviteModel() : Parcelable {
    var contactName: String? = null
    var mobile: String? = null
    var countryCode: String? = null
    var isInvite: Boolean = false
    var isSelected: Boolean = false

    constructor(parcel: Parcel) : this() {
        contactName = parcel.readString()
        mobile = parcel.readString()
        countryCode = parcel.readString()
        // Booleans are stored as single bytes, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        isInvite = parcel.readByte() != 0.toByte()
        isSelected = parcel.readByte() != 0.toByte()
    }

    constructor(contactName: String?, mobile: String?, countryCode: String?) : this() {
        this.contactName = contactName
        this.mobile = mobile
        this.countryCode = countryCode
    }

    constructor(jsonObject: JSONObject) : this() {
        // optString gives an empty string rather than null when a key is missing, so contacts
        // built from JSON never hold null in these three fields.
        this.contactName = jsonObject.optString("name")
        this.mobile = jsonObject.optString("mobile")
        this.countryCode = jsonObject.optString("countryCode")
        // Only an exact 1 marks the contact as invited. An is_invite of 0 or 2, or a missing key
        // (optInt gives 0), leaves isInvite false.
        this.isInvite = jsonObject.optInt("is_invite") == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactName)
        parcel.writeString(mobile)
        parcel.writeString(countryCode)
        parcel.writeByte(if (isInvite) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactInviteModel> {
        override fun createFromParcel(parcel: Parcel): ContactInviteModel {
            return ContactInviteModel(parcel)
        }

        override fun newArray(size: Int): Array<ContactInviteModel?> {
            return arrayOfNulls(size)
        }
    }
}
