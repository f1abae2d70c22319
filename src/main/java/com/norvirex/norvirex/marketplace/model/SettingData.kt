/*
 * Holds marketplace limits and options that come from the server. Gson fills it from the key in
 * each @SerializedName, and it moves between Android components as a Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so a new field must
 * go at the same position in both. Each value passes through writeValue and readValue, which store
 * a type tag, so a null field survives the round trip.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SettingData() : Parcelable {

    /**
     * This defaults to 1, unlike the other limits, which start at 0. Gson builds the object with
     * the no-arg constructor and overwrites only the keys present in the JSON, so a missing key
     * keeps the default.
     */
    @SerializedName("CATEGORY_SELECTION_LIMIT")
    @Expose
    var categoryselectionlimit: Int? = 1

    @SerializedName("PHOTOS_SELECTION_LIMIT")
    @Expose
    var photosselectionlimit: Int? = 0

    @SerializedName("TITLE_CHAR_LIMIT")
    @Expose
    var titlecharlimit: Int? = 0

    @SerializedName("TITLE_MIN_CHAR_LIMIT")
    @Expose
    var titlecharminlimit: Int? = 0

    @SerializedName("DESC_CHAR_LIMIT")
    @Expose
    var desccharlimit: Int? = 0

    @SerializedName("DESC_MIN_CHAR_LIMIT")
    @Expose
    var desccharminlimit: Int? = 0

    @SerializedName("TAG_SELECTION_LIMIT")
    @Expose
    var tagselectionlimit: Int? = 0
    @SerializedName("TAG_SEARCH_CHAR_LIMIT")
    @Expose
    var tagSearchCharLimit: Int? = 0
    @SerializedName("TAG_SEARCH_CHAR_DURATION")
    @Expose
    var tagSearchCharDuration: Int? = 0

    @SerializedName("CITY_SELECTION_LIMIT")
    @Expose
    var citySelectionLimit: Int? = 0

    @SerializedName("SALARY_UNIT")
    @Expose
    var salaryUnit: String? = ""

    /**
     * Gson fills this list from BUYER_CONTACT_TYPE_DATA or from CONTACT_TYPE_DATA, whichever key
     * the JSON contains.
     */
    @SerializedName(value = "BUYER_CONTACT_TYPE_DATA", alternate = ["CONTACT_TYPE_DATA"])
    @Expose
    var buyercontacttypedata: MutableList<BuyerContactTypeData>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        // These reads follow the same sequence as writeToParcel. The final readList appends into
        // the empty ArrayList that the primary constructor created; it does not replace that list.
        categoryselectionlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        photosselectionlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        titlecharlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        titlecharminlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        desccharlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        desccharminlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        tagselectionlimit = parcel.readValue(Int::class.java.classLoader) as Int?
        tagSearchCharLimit = parcel.readValue(Int::class.java.classLoader) as Int?
        tagSearchCharDuration = parcel.readValue(Int::class.java.classLoader) as Int?
        citySelectionLimit = parcel.readValue(Int::class.java.classLoader) as Int?
        salaryUnit = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(buyercontacttypedata as List<*>, BuyerContactTypeData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(categoryselectionlimit)
        parcel.writeValue(photosselectionlimit)
        parcel.writeValue(titlecharlimit)
        parcel.writeValue(titlecharminlimit)
        parcel.writeValue(desccharlimit)
        parcel.writeValue(desccharminlimit)
        parcel.writeValue(tagselectionlimit)
        parcel.writeValue(tagSearchCharLimit)
        parcel.writeValue(tagSearchCharDuration)
        parcel.writeValue(citySelectionLimit)
        parcel.writeValue(salaryUnit)
        // This is written last so that its position matches the final readList in the parcel
        // constructor. Its elements are read back with the BuyerContactTypeData class loader.
        parcel.writeList(buyercontacttypedata)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingData> {
        override fun createFromParcel(parcel: Parcel): SettingData {
            return SettingData(parcel)
        }

        override fun newArray(size: Int): Array<SettingData?> {
            return arrayOfNulls(size)
        }
    }

}
