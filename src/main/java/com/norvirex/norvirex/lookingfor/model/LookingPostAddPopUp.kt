/*
 * Carries the server's popup data after a "looking for" post is added: the message, button texts,
 * icon, colour, the post id and the city and ground ids. It can be parsed from JSON by Gson and
 * passed between Android components as a Parcelable. The parcel constructor and `writeToParcel`
 * must read and write the fields in the same order. That order differs from the declaration order,
 * with `typeId` last. Changing one method without the other would shift every later field.
 */
package com.norvirex.norvirex.lookingfor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets Gson create instances and lets the parcel constructor start
 * from the same defaults.
 */
class LookingPostAddPopUp() : Parcelable {

    @Expose
    @SerializedName("type_id")
    var typeId: String? = null

    /**
     * Non-null and starting empty, so `readList` in the parcel constructor can append the restored
     * ids straight into it.
     */
    @Expose
    @SerializedName("city_id")
    var cityId: MutableList<Int> = ArrayList()

    @Expose
    @SerializedName("ground_id")
    var groundId: MutableList<Int> = ArrayList()

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("_id")
    var postId: String? = null

    @Expose
    @SerializedName("is_relevant")
    var isRelevant: Int? = null

    @Expose
    @SerializedName("is_redirect_bmg")
    var isRedirectBmg: Int? = null

    @Expose
    @SerializedName("icon")
    var icon: String? = null

    @Expose
    @SerializedName("primary_button_text")
    var primaryButtonText: String? = null

    @Expose
    @SerializedName("secondary_button_text")
    var secondaryButtonText: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("color")
    var color: String? = null

    /**
     * Must mirror `writeToParcel` step for step, since a Parcel stores no field names, only the
     * sequence of values.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        postId = parcel.readString()
        // `readValue` restores whatever `writeValue` stored, including null. A plain `readInt`
        // could not represent a missing Int.
        isRelevant = parcel.readValue(Int::class.java.classLoader) as? Int
        isRedirectBmg = parcel.readValue(Int::class.java.classLoader) as? Int
        icon = parcel.readString()
        primaryButtonText = parcel.readString()
        secondaryButtonText = parcel.readString()
        message = parcel.readString()
        color = parcel.readString()
        // Appends to the list created by the field initializer. If the parcel constructor ran on a
        // non-empty list, restored ids would be added after the old ones.
        parcel.readList(cityId, Int::class.java.classLoader)
        parcel.readList(groundId, Int::class.java.classLoader)
        typeId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(postId)
        // `writeValue` records a type tag before the value, so a null Int survives the round trip.
        parcel.writeValue(isRelevant)
        parcel.writeValue(isRedirectBmg)
        parcel.writeString(icon)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
        parcel.writeString(message)
        parcel.writeString(color)
        parcel.writeList(cityId)
        parcel.writeList(groundId)
        parcel.writeString(typeId)

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the object. Naming the companion
     * CREATOR makes Kotlin generate that field.
     */
    companion object CREATOR : Parcelable.Creator<LookingPostAddPopUp> {
        override fun createFromParcel(parcel: Parcel): LookingPostAddPopUp {
            return LookingPostAddPopUp(parcel)
        }

        override fun newArray(size: Int): Array<LookingPostAddPopUp?> {
            return arrayOfNulls(size)
        }
    }

}
