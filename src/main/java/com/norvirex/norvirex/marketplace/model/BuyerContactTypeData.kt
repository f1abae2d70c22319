/*
 * Holds one buyer contact option parsed by Gson from JSON, namely a title, photo, key, action
 * buttons and required keys, along with selection fields. It implements Parcelable so it can be
 * carried in Intents or Bundles. Parcel values carry no names, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The two lists are written with writeList
 * and read back into the existing list objects. The CREATOR companion rebuilds instances through
 * the Parcel constructor.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuyerContactTypeData() : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("photo")
    @Expose
    var photo: String? = ""

    @SerializedName("key")
    @Expose
    var key: String? = ""

    /**
     * Starts as an empty mutable list so that readList in the Parcel constructor has a list to
     * append into.
     */
    @SerializedName("action_buttons")
    @Expose
    var actionButtons: List<String>? = mutableListOf()

    /**
     * Private and read-only, so other classes cannot reach it, yet Gson still fills it and it is
     * still parcelled.
     */
    @SerializedName("requireKeys")
    @Expose
    private val requireKeys: List<RequireKey>? = mutableListOf()

    @Expose
    var isSelected: Boolean? = false

    @Expose
    var selectedActionIndex: Int? = 0

    @Expose
    var selectionData: String? = ""

    @Expose
    var countryCode: String? = ""

    /**
     * Reads in the order writeToParcel writes: three strings, two lists, a Boolean, an Int, then
     * countryCode before selectionData.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        photo = parcel.readValue(String::class.java.classLoader) as String?
        key = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(actionButtons as List<*>, String::class.java.classLoader)
        // readList appends into the existing field lists; the casts need them non-null, which the
        // default initializers run by this() provide.
        parcel.readList(requireKeys as List<*>, RequireKey::class.java.classLoader)
        // readValue paired with writeValue keeps nulls, so a null isSelected comes back null, not
        // false.
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        selectedActionIndex = parcel.readValue(Int::class.java.classLoader) as Int?
        countryCode = parcel.readValue(String::class.java.classLoader) as String?
        selectionData = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(photo)
        dest.writeValue(key)
        dest.writeList(actionButtons)
        dest.writeList(requireKeys)
        dest.writeValue(isSelected)
        dest.writeValue(selectedActionIndex)
        dest.writeValue(countryCode)
        dest.writeValue(selectionData)
    }

    /**
     * 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<BuyerContactTypeData> {
        override fun createFromParcel(parcel: Parcel): BuyerContactTypeData {
            return BuyerContactTypeData(parcel)
        }

        override fun newArray(size: Int): Array<BuyerContactTypeData?> {
            return arrayOfNulls(size)
        }
    }


}
