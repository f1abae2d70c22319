/*
 * Describes a scorer user that can be built from a JSON object, from explicit values or from a
 * Parcel, and written back to a Parcel. writeToParcel and the Parcel constructor must keep the
 * same field order, with isSelected stored as a single byte.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class ScorerModelKt() : Parcelable {
    var userId: String? = null
    var name: String? = null
    var mobile: String? = null
    /**
     * isSelected is never read from JSON; it starts false and is carried over only through
     * parceling.
     */
    internal var isSelected: Boolean = false
    var profilePhoto: String? = null
    internal var isPlayerPro: Int=0

    /**
     * optString and optInt do not throw on a missing key: a missing user_id becomes an empty
     * string and a missing is_player_pro becomes 0.
     */
    constructor(jsonObject: JSONObject) : this() {
        userId = jsonObject.optString("user_id")
        name = jsonObject.optString("name")
        mobile = jsonObject.optString("mobile")
        profilePhoto = jsonObject.optString("profile_photo")
        isPlayerPro = jsonObject.optInt("is_player_pro")
    }

    constructor(parcel: Parcel) : this() {
        userId = parcel.readString()
        name = parcel.readString()
        mobile = parcel.readString()
        isSelected = parcel.readByte() != 0.toByte()
        profilePhoto = parcel.readString()
        isPlayerPro = parcel.readInt()
    }

    /**
     * Every argument must be non-null, because each !! throws NullPointerException on null.
     */
    constructor(pkPlayerId: String?, name: String?, photo: String?, mobile: String?,isPro: Int?) : this() {
        this.userId = pkPlayerId!!
        this.name = name!!
        this.mobile = mobile!!
        this.profilePhoto = photo!!
        this.isPlayerPro = isPro!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeByte(if (isSelected) 1.toByte() else 0.toByte())
        parcel.writeString(profilePhoto)
        parcel.writeInt(isPlayerPro)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScorerModelKt> {
        override fun createFromParcel(parcel: Parcel): ScorerModelKt {
            return ScorerModelKt(parcel)
        }

        override fun newArray(size: Int): Array<ScorerModelKt?> {
            return arrayOfNulls(size)
        }
    }
}
