package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.norvirex.android.socialview.autocomplete.Mentionable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class UserMention : Parcelable, Mentionable {

    /**
     * The id of the player this mention refers to.
     */
    @Expose
    @SerializedName("player_id")
    var userId = 0

    /**
     * The name shown for the mention.
     */
    @JvmField
    @Expose
    @SerializedName("name")
    var displayName: String? = null


    @JvmField
    @Expose
    @SerializedName("city_name")
    var cityName: String? = null

    @JvmField
    @Expose
    @SerializedName("profile_photo")
    var avatar: String? = null

    /**
     * Field order must match writeToParcel. userId is a plain Int sent with writeInt, so it is
     * never null.
     */
    constructor(parcel: Parcel) {
        userId = parcel.readInt()
        displayName = parcel.readString()
        cityName = parcel.readString()
        avatar = parcel.readString()
    }


    /**
     * Creates a new instance of `UserMention` from a player json object.
     *
     * @param obj a json object.
     */
    constructor(obj: JSONObject) {
        // Missing keys give 0 and "" rather than null, so a mention built from JSON never has a
        // null name, city or photo.
        userId = obj.optInt("player_id")
        displayName = obj.optString("name")
        avatar = obj.optString("profile_photo")
        cityName = obj.optString("city_name")
    }

    /**
     * Creates a new instance of `UserMention` for the given player.
     *
     * @param userId      the id of the user for which the mention is for.
     * @param displayName the name shown for the mention.
     */
    constructor(userId: Int, displayName: String?) {
        // cityName and avatar stay null with this constructor.
        this.userId = userId
        this.displayName = displayName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(displayName)
        parcel.writeString(cityName)
        parcel.writeString(avatar)
    }

    /**
     * The username with every space removed, e.g. "Star Batter" becomes "StarBatter".
     */
    override fun toString(): String {
        return getUsername().toString().replace(" ", "")
    }

    /**
     * A null displayName gives the text "null" here, not null.
     */
    override fun getUsername(): CharSequence {
        return displayName.toString()
    }

    override fun getCityName(): CharSequence? {
        return cityName
    }

    override fun getAvatar(): String? {
        return avatar
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserMention> {
        override fun createFromParcel(parcel: Parcel): UserMention {
            return UserMention(parcel)
        }

        override fun newArray(size: Int): Array<UserMention?> {
            return arrayOfNulls(size)
        }
    }
}
