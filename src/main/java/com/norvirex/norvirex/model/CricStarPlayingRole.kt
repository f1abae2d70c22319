/*
 * Links a playing-role name to sample cricket-star video entries, parsed by Gson and parcelled as
 * the role string followed by a typed list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CricStarPlayingRole() : Parcelable {
    @SerializedName(value = "role")
    @Expose
    var role: String? = null

    @SerializedName(value = "sample_data")
    @Expose
    var sampleData: List<CricketStarVideosModel>? = null

    constructor(parcel: Parcel) : this() {
        role = parcel.readString()
        // createTypedArrayList returns null when a null list was written, so a null sampleData
        // stays null after the round trip. A written list comes back as an ArrayList built with
        // the element type's CREATOR.
        sampleData = parcel.createTypedArrayList(CricketStarVideosModel.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(role)
        parcel.writeTypedList(sampleData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricStarPlayingRole> {
        override fun createFromParcel(parcel: Parcel): CricStarPlayingRole {
            return CricStarPlayingRole(parcel)
        }

        override fun newArray(size: Int): Array<CricStarPlayingRole?> {
            return arrayOfNulls(size)
        }
    }

}
