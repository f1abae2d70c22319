/*
 * Holds a chart payload that Gson fills from the JSON keys graph_data and graph_config, and lets
 * Android pass it between components as a Parcelable. writeToParcel sends the two values in a
 * fixed order, and the parcel constructor reads them back in that same order, so both sides must
 * change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchLast5MatchesResultModel() : Parcelable {

    @SerializedName("graph_data")
    @Expose
    var upcomingMatchLast5MatchesResultData: UpcomingMatchLast5MatchesResultData? = null
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        upcomingMatchLast5MatchesResultData =
            parcel.readValue(UpcomingMatchLast5MatchesResultData::class.java.classLoader) as UpcomingMatchLast5MatchesResultData?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Data goes first, then config, because the parcel constructor reads them in that order,
        // and writeValue tags each value's type so a null field comes back as null.
        dest.writeValue(upcomingMatchLast5MatchesResultData)
        dest.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchLast5MatchesResultModel> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchLast5MatchesResultModel {
            return UpcomingMatchLast5MatchesResultModel(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchLast5MatchesResultModel?> {
            return arrayOfNulls(size)
        }
    }


}
