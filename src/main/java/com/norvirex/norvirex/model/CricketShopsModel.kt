/*
 * Describes a cricket shop listing read from JSON via the annotated field names, usable both as a
 * Parcelable and as a MultiItemEntity row in a multi-type list adapter. Besides the JSON fields it
 * keeps a local itemType, DEFAULT unless setItemType marks the entry as BANNER_AD, which
 * getItemType hands to the adapter to pick a row kind. The parcel constructor and writeToParcel
 * share one fixed field order ending with itemType, so a parceled entry keeps its row kind.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

class CricketShopsModel() : Parcelable, MultiItemEntity {

    @SerializedName("secondary_mobile")
    var secondaryMobile: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("land_line_no")
    var landLineNo: String? = null

    @SerializedName("pin_code")
    var pinCode: String? = null

    @SerializedName("latitude")
    var latitude: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("primary_mobile")
    var primaryMobile: String? = null

    @SerializedName("media")
    var media: String? = null

    @SerializedName("shop_name")
    var shopName: String? = null

    /**
     * Nullable, unlike the other numbers, so it is parceled with writeValue/readValue, which store
     * a type tag and keep a missing id as null.
     */
    @SerializedName("shop_id")
    var shopId: Int? = null

    @SerializedName("city_name")
    var cityName: String? = null

    @SerializedName("contact_person_name")
    var contactPersonName: String? = null

    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("rating")
    var rating: Double = 0.0

    @SerializedName("total_rating")
    var totalRating: Int = 0

    @SerializedName("is_promote")
    var isPromote: Int = 0

    @SerializedName("distance")
    var distance: String? = null

    @SerializedName("is_partner")
    var isPartner: Int = 0

    @SerializedName("is_active")
    var isActive: Int = 0

    @SerializedName("is_publish")
    var isPublish: Int = 0


    /**
     * Has no SerializedName annotation; it starts at DEFAULT (1) and setItemType changes it.
     */
    private var itemType: Int = DEFAULT

    constructor(parcel: Parcel) : this() {
        secondaryMobile = parcel.readString()
        address = parcel.readString()
        landLineNo = parcel.readString()
        pinCode = parcel.readString()
        latitude = parcel.readString()
        description = parcel.readString()
        primaryMobile = parcel.readString()
        media = parcel.readString()
        shopName = parcel.readString()
        // The as? cast turns a null or non-Int value into null instead of throwing.
        shopId = parcel.readValue(Int::class.java.classLoader) as? Int
        cityName = parcel.readString()
        contactPersonName = parcel.readString()
        longitude = parcel.readString()
        rating = parcel.readDouble()
        totalRating = parcel.readInt()
        isPromote = parcel.readInt()
        distance = parcel.readString()
        isPartner = parcel.readInt()
        isActive = parcel.readInt()
        isPublish = parcel.readInt()
        // Read last to match writeToParcel; any field added on one side must go into the same slot
        // on the other.
        itemType = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(secondaryMobile)
        parcel.writeString(address)
        parcel.writeString(landLineNo)
        parcel.writeString(pinCode)
        parcel.writeString(latitude)
        parcel.writeString(description)
        parcel.writeString(primaryMobile)
        parcel.writeString(media)
        parcel.writeString(shopName)
        parcel.writeValue(shopId)
        parcel.writeString(cityName)
        parcel.writeString(contactPersonName)
        parcel.writeString(longitude)
        parcel.writeDouble(rating)
        parcel.writeInt(totalRating)
        parcel.writeInt(isPromote)
        parcel.writeString(distance)
        parcel.writeInt(isPartner)
        parcel.writeInt(isActive)
        parcel.writeInt(isPublish)
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricketShopsModel> {
        /**
         * Row kinds for getItemType: 1 for an ordinary shop entry, 2 for an entry shown as a
         * banner ad. They sit in the CREATOR companion, so they are reached as
         * CricketShopsModel.DEFAULT and CricketShopsModel.BANNER_AD.
         */
        const val DEFAULT = 1
        const val BANNER_AD = 2

        override fun createFromParcel(parcel: Parcel): CricketShopsModel {
            return CricketShopsModel(parcel)
        }

        override fun newArray(size: Int): Array<CricketShopsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun getItemType(): Int {
        return itemType
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }
}
