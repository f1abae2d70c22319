/*
 * Carries the state of a login or sign-up flow (country, user, contact details, login type, an OTP
 * string and several Int flags) as a Parcelable so it can be passed between screens. Unlike the
 * Gson models beside it, it has no JSON annotations. writeToParcel and the Parcel constructor must
 * handle the sixteen fields in the same order and with matching method pairs: readString with
 * writeString, readValue with writeValue, and readParcelable with writeParcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.norvirex.android.util.Utils

class LoginFlowData() : Parcelable {
    var countryCode: String? = null
    var countryId: Int? = null
    var userName: String? = null
    var userId: Int? = null
    var isNewUser: Int? = null
    var email: String? = null
    var mobile: String? = null
    var country: Country? = null
    var cityId: Int? = null
    var loginType: Utils.LoginType? = null
    /**
     * These Int flags default to 0 on a freshly built object. The Parcel constructor overwrites
     * them with whatever was written, including null.
     */
    var isPinForgot: Int? = 0
    var isCampainStart: Int? = 0
    var isPin: Int? = 0
    var otpValue: String? = null
    var isChangeNumber: Int? = 0
    var isTrueCaller: Int? = 0

    /**
     * Strings go through readString to pair with writeString, and the other values go through
     * readValue. The as? casts yield null instead of throwing when the stored value has another
     * type. For example, a null written for userId reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        countryCode = parcel.readString()
        countryId = parcel.readValue(Int::class.java.classLoader) as? Int
        userName = parcel.readString()
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        isNewUser = parcel.readValue(Int::class.java.classLoader) as? Int
        email = parcel.readString()
        mobile = parcel.readString()
        // country uses readParcelable with Country's class loader to match the writeParcelable
        // call in writeToParcel.
        country = parcel.readParcelable(Country::class.java.classLoader)
        cityId = parcel.readValue(Int::class.java.classLoader) as? Int
        loginType = parcel.readValue(Utils.LoginType::class.java.classLoader) as? Utils.LoginType
        isPinForgot = parcel.readValue(Int::class.java.classLoader) as? Int
        isCampainStart = parcel.readValue(Int::class.java.classLoader) as? Int
        isPin = parcel.readValue(Int::class.java.classLoader) as? Int
        otpValue = parcel.readString()
        isChangeNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        isTrueCaller = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeValue(countryId)
        parcel.writeString(userName)
        parcel.writeValue(userId)
        parcel.writeValue(isNewUser)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeParcelable(country, flags)
        parcel.writeValue(cityId)
        parcel.writeValue(loginType)
        parcel.writeValue(isPinForgot)
        parcel.writeValue(isCampainStart)
        parcel.writeValue(isPin)
        parcel.writeString(otpValue)
        parcel.writeValue(isChangeNumber)
        parcel.writeValue(isTrueCaller)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginFlowData> {
        override fun createFromParcel(parcel: Parcel): LoginFlowData {
            return LoginFlowData(parcel)
        }

        override fun newArray(size: Int): Array<LoginFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
