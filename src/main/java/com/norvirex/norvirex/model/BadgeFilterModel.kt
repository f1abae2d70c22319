/*
 * Describes one badge filter option: ids, match type, badge type, name, description and a default
 * flag. Gson maps it from JSON keys, and it is carried between Android components as a Parcelable.
 * The Parcel constructor reads the seven fields in exactly the order writeToParcel writes them, so
 * adding or reordering a field means changing both.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BadgeFilterModel : Parcelable {

    @SerializedName("id")
    @Expose
    var id: Int? = 0

    @SerializedName("match_type_id")
    @Expose
    var matchTypeId: Int? = 0

    @SerializedName("match_type")
    @Expose
    var matchType: String? = ""

    @SerializedName("badge_type")
    @Expose
    var badgeType: String? = ""

    @SerializedName("badge_name")
    @Expose
    var badgeName: String? = ""

    @SerializedName("description")
    @Expose
    var description: String? = ""

    @SerializedName("is_default")
    @Expose
    var isDefault: Int? = 0


    /**
     * This is the only declared constructor, and it takes a Parcel. The initial 0 and empty-string
     * values are replaced by whatever was written, including null.
     */
    constructor(parcel: Parcel) {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        matchTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        matchType = parcel.readString()
        badgeType = parcel.readString()
        badgeName = parcel.readString()
        description = parcel.readString()
        isDefault = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(matchTypeId)
        parcel.writeString(matchType)
        parcel.writeString(badgeType)
        parcel.writeString(badgeName)
        parcel.writeString(description)
        parcel.writeValue(isDefault)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BadgeFilterModel> {
        override fun createFromParcel(parcel: Parcel): BadgeFilterModel {
            return BadgeFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<BadgeFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
