/*
 * Carries the same two Gson-mapped chart values, graph_data and graph_config, under its own
 * property names, and moves them across Android components as a Parcelable. The data property is
 * typed UpcomingMatchLast5MatchesResultData, so it is written and restored the same way as in the
 * last-five-matches model.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchLastPlayingXIModel() : Parcelable {

    @SerializedName("graph_data")
    @Expose
    var groundInsightsData: UpcomingMatchLast5MatchesResultData? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        groundInsightsData =
            parcel.readValue(UpcomingMatchLast5MatchesResultData::class.java.classLoader) as UpcomingMatchLast5MatchesResultData?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This must stay in step with the parcel constructor, which reads groundInsightsData
        // before graphConfig; swapping the order on one side only makes the casts there fail at
        // runtime.
        dest.writeValue(groundInsightsData)
        dest.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchLastPlayingXIModel> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchLastPlayingXIModel {
            return UpcomingMatchLastPlayingXIModel(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchLastPlayingXIModel?> {
            return arrayOfNulls(size)
        }
    }


}
