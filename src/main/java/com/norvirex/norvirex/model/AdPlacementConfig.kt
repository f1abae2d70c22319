/*
 * Holds one ad placement's settings, filled by Gson from JSON, from a database Cursor row, or from
 * a Parcel. It is written back out as ContentValues or to a Parcel. In the database the banner
 * positions are a single comma-joined string, and they are parsed back only for the LISTING unit
 * type. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.content.ContentValues
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.database.NorviRexContract
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdPlacementConfig : Parcelable {

    /**
     * Starts as an empty list because the Parcel constructor appends into this same instance with
     * !!.
     */
    @SerializedName("listing_banner_positions")
    @Expose
    var listingBannerPositions: List<Int>? = arrayListOf()

    @SerializedName("placement_name")
    @Expose
    var placementName: String? = null


    @SerializedName("placement_config_name")
    @Expose
    var placementConfigName: String? = null


    @SerializedName("ad_size")
    @Expose
    var adSize: String? = null

    @SerializedName("placement_unit_type")
    @Expose
    var placementUnitType: String? = null


    @SerializedName("placement_medium")
    @Expose
    var placementMedium: String? = null


    @SerializedName("placement_id")
    @Expose
    var placementId: String? = null

    constructor()
    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if the query's projection lacks any of
     * these columns.
     */
    constructor(cursor: Cursor) {
        placementName = cursor.getString(
            cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_PLACEMENT_NAME),
        )
        placementConfigName = cursor.getString(
            cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_PLACEMENT_CONFIG_NAME),
        )

        adSize = cursor.getString(
            cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_AD_SIZE),
        )

        placementUnitType = cursor.getString(
            cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_PLACEMENT_UNIT_TYPE),
        )

        placementMedium = cursor.getString(
            cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_PLACEMENT_MEDIUM),
        )

        placementId = cursor.getString(
            cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_PLACEMENT_ID),
        )

        val listingBannerPositionString = cursor.getString(
            cursor.getColumnIndexOrThrow(NorviRexContract.AdPlacementConfig.C_LISTING_BANNER_POSITIONS),
        )
        // Banner positions are stored as a comma separated list
        if (placementUnitType.equals("LISTING") and !listingBannerPositionString.isNullOrEmpty()) {
            listingBannerPositions = listingBannerPositionString?.split(",")?.map { it.toInt() }
        }
    }

    fun getContentValue(): ContentValues {
        return ContentValues().also {
            it.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_NAME, placementName)
            it.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_CONFIG_NAME, placementConfigName)
            it.put(NorviRexContract.AdPlacementConfig.C_AD_SIZE, adSize)
            it.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_UNIT_TYPE, placementUnitType)
            it.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_MEDIUM, placementMedium)
            it.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_ID, placementId)
            // The positions are sorted before joining, so [12, 3, 7] is stored as "3,7,12". A null
            // list stores null, and an empty list stores "", which the Cursor constructor skips
            // when it reads the row back.
            it.put(NorviRexContract.AdPlacementConfig.C_LISTING_BANNER_POSITIONS, listingBannerPositions?.sorted()?.joinToString(separator = ","));
        }
    }


    /**
     * Fields are read in the same order that writeToParcel writes them. readList appends into the
     * default empty list, so it relies on that initializer having run.
     */
    constructor(parcel: Parcel) {
        placementName = parcel.readValue(String::class.java.classLoader) as String?
        placementConfigName = parcel.readValue(String::class.java.classLoader) as String?
        adSize = parcel.readValue(String::class.java.classLoader) as String?
        placementUnitType = parcel.readValue(String::class.java.classLoader) as String?
        placementMedium = parcel.readValue(String::class.java.classLoader) as String?
        placementId = parcel.readValue(String::class.java.classLoader) as String?

        parcel.readList(listingBannerPositions!!, Int::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(placementName)
        dest.writeValue(placementConfigName)
        dest.writeValue(adSize)
        dest.writeValue(placementUnitType)
        dest.writeValue(placementMedium)
        dest.writeValue(placementId)

        dest.writeList(listingBannerPositions)
    }

    /**
     * The banner positions are left out of this string.
     */
    override fun toString(): String {
        return "AdPlacementConfig(placementName=$placementName, placementConfigName=$placementConfigName, adSize=$adSize, placementUnitType=$placementUnitType, placementMedium=$placementMedium, placementId=$placementId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdPlacementConfig> {
        override fun createFromParcel(parcel: Parcel): AdPlacementConfig {
            return AdPlacementConfig(parcel)
        }

        override fun newArray(size: Int): Array<AdPlacementConfig?> {
            return arrayOfNulls(size)
        }
    }
}
