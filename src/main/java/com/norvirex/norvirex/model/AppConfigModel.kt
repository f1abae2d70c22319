/*
 * Carries app-wide settings: seven integer flags and counts plus a nested
 * CuratedInsightEntryPointsData. Gson fills them from the configuration JSON keys, and they pass
 * between Android components as a Parcelable. writeToParcel and the parcel constructor handle the
 * eight fields in one fixed order, so a new field must go in the same position in both.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppConfigModel() : Parcelable {

    /**
     * The integer fields default to 0, not null. When Gson builds the object through the
     * no-argument constructor, a missing key leaves its field at 0; for example, an absent
     * road_block_ads_per_day gives 0.
     */
    @Expose
    @SerializedName("is_brand_promotion_enable")
    var isBrandPromotionEnable: Int? = 0

    @Expose
    @SerializedName("road_block_ads_per_day")
    var roadBlockAdsPerDay: Int? = 0

    @Expose
    @SerializedName("road_block_ads_per_session")
    var roadBlockAdsPerSession: Int? = 0

    @Expose
    @SerializedName("is_curated_insight_in_player_general_profile")
    var isCuratedInsightInPlayerGeneralProfile: Int? = 0

    @Expose
    @SerializedName("is_curated_insight_in_tournament_standing")
    var isCuratedInsightInTournamentStanding: Int? = 0

    @Expose
    @SerializedName("screen_recording_blocked")
    var screenRecordingBlocked: Int? = 0

    @Expose
    @SerializedName("is_share_insights_with_image")
    var isShareInsightsWithImage: Int? = 0

    @Expose
    @SerializedName("curated_insight_entry_points_data")
    var curatedInsightEntryPointsData: CuratedInsightEntryPointsData = CuratedInsightEntryPointsData()

    /**
     * Values come back in the order they were written. The last read is cast to a non-null type,
     * so it needs writeToParcel to have written a CuratedInsightEntryPointsData, which the
     * non-null property ensures.
     */
    constructor(parcel: Parcel) : this() {
        isBrandPromotionEnable = parcel.readValue(Int::class.java.classLoader) as Int?
        roadBlockAdsPerDay = parcel.readValue(Int::class.java.classLoader) as Int?
        roadBlockAdsPerSession = parcel.readValue(Int::class.java.classLoader) as Int?
        isCuratedInsightInPlayerGeneralProfile = parcel.readValue(Int::class.java.classLoader) as Int?
        isCuratedInsightInTournamentStanding = parcel.readValue(Int::class.java.classLoader) as Int?
        screenRecordingBlocked = parcel.readValue(Int::class.java.classLoader) as Int?
        isShareInsightsWithImage = parcel.readValue(Int::class.java.classLoader) as Int?
        curatedInsightEntryPointsData = parcel.readValue(CuratedInsightEntryPointsData::class.java.classLoader)
                as CuratedInsightEntryPointsData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isBrandPromotionEnable)
        parcel.writeValue(roadBlockAdsPerDay)
        parcel.writeValue(roadBlockAdsPerSession)
        parcel.writeValue(isCuratedInsightInPlayerGeneralProfile)
        parcel.writeValue(isCuratedInsightInTournamentStanding)
        parcel.writeValue(screenRecordingBlocked)
        parcel.writeValue(isShareInsightsWithImage)
        parcel.writeValue(curatedInsightEntryPointsData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because this companion is named CREATOR, it becomes the static CREATOR field that Android
     * looks up to rebuild the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AppConfigModel> {
        override fun createFromParcel(parcel: Parcel): AppConfigModel {
            return AppConfigModel(parcel)
        }

        override fun newArray(size: Int): Array<AppConfigModel?> {
            return arrayOfNulls(size)
        }
    }

}
