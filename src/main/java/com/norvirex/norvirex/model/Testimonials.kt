/*
 * Holds one testimonial entry (player id, rating values, text, name, photo and a pro flag) read
 * from JSON by Gson and passed between Android components as a Parcelable. Every field is nullable
 * and is parceled with writeValue and readValue, which tag each value with its type so that nulls
 * round-trip. The seven reads must follow the seven writes in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Testimonials() : Parcelable {

    @Expose
    @SerializedName("player_id")
    var playerId: Int? = null

    /**
     * ratting and rating map to two separate JSON keys and are parceled independently, so each
     * keeps its own value.
     */
    @Expose
    @SerializedName("ratting")
    var ratting: Int? = null

    @Expose
    @SerializedName("rating")
    var rating: Int? = null

    @Expose
    @SerializedName("body_content")
    var bodyContent: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("profile_photo")
    var profilePhoto: String? = null

    @Expose
    @SerializedName("is_player_pro")
    var isPlayerPro:Int? =null

    constructor(parcel: Parcel) : this() {
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        ratting = parcel.readValue(Int::class.java.classLoader) as? Int
        rating = parcel.readValue(Int::class.java.classLoader) as? Int
        // Strings also go through readValue rather than readString, matching writeValue on the
        // write side. Mixing the two would misread the type tags.
        bodyContent = parcel.readValue(String::class.java.classLoader) as? String
        name = parcel.readValue(String::class.java.classLoader) as? String
        profilePhoto = parcel.readValue(String::class.java.classLoader) as? String
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(playerId)
        parcel.writeValue(ratting)
        parcel.writeValue(rating)
        parcel.writeValue(bodyContent)
        parcel.writeValue(name)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(isPlayerPro)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Testimonials> {
        override fun createFromParcel(parcel: Parcel): Testimonials {
            return Testimonials(parcel)
        }

        override fun newArray(size: Int): Array<Testimonials?> {
            return arrayOfNulls(size)
        }
    }
}
