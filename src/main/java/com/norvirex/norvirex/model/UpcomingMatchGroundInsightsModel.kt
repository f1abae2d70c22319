/*
 * Wraps the ground-insights data and a GraphConfig, which Gson fills from the "graph_data" and
 * "graph_config" keys, so both can travel together in one Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchGroundInsightsModel() : Parcelable {

    @Expose
    @SerializedName("graph_data")
    var groundInsightsData: UpcomingMatchGroundInsightsData?=null

    @Expose
    @SerializedName("graph_config")
    var graphConfig:GraphConfig?=null

    /**
     * Each nested object is read with its own class's loader so readValue can rebuild it, and the
     * order must match writeToParcel: first insights, then config.
     */
    constructor(parcel: Parcel) : this() {
        groundInsightsData = parcel.readValue(UpcomingMatchGroundInsightsData::class.java.classLoader) as UpcomingMatchGroundInsightsData?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    /**
     * writeValue records a type tag with each value, so a null field is written and read back as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(groundInsightsData)
        dest.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchGroundInsightsModel> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchGroundInsightsModel {
            return UpcomingMatchGroundInsightsModel(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchGroundInsightsModel?> {
            return arrayOfNulls(size)
        }
    }

}
