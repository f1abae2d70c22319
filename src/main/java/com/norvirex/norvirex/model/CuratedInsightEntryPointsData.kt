/*
 * Carries two TitleValueModel entries, read from the JSON keys PLAYER_GENERAL_PROFILE and
 * TOURNAMENT_PROFILE_STANDING. It moves them through a Parcel as two tagged values, written and
 * read in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CuratedInsightEntryPointsData() : Parcelable {
    @Expose
    @SerializedName("PLAYER_GENERAL_PROFILE")
    var playerGeneralProfile: TitleValueModel? = TitleValueModel()

    @Expose
    @SerializedName("TOURNAMENT_PROFILE_STANDING")
    var tournamentProfileStanding: TitleValueModel? = TitleValueModel()

    /**
     * The defaults from this() are replaced by whatever the Parcel holds, so a null written by
     * writeToParcel comes back as null. A value of any other type throws ClassCastException at the
     * cast.
     */
    constructor(parcel: Parcel) : this() {
        playerGeneralProfile = parcel.readValue(TitleValueModel::class.java.classLoader) as TitleValueModel?
        tournamentProfileStanding = parcel.readValue(TitleValueModel::class.java.classLoader) as TitleValueModel?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeValue(playerGeneralProfile)
            writeValue(tournamentProfileStanding)
        }
    }

    companion object CREATOR : Parcelable.Creator<CuratedInsightEntryPointsData> {
        override fun createFromParcel(parcel: Parcel): CuratedInsightEntryPointsData {
            return CuratedInsightEntryPointsData(parcel)
        }

        override fun newArray(size: Int): Array<CuratedInsightEntryPointsData?> {
            return arrayOfNulls(size)
        }
    }
}
