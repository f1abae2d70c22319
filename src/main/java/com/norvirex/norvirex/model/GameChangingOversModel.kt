package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for the graph_config and graph_data keys; either stays null when its key is absent.
 */
class GameChangingOversModel() : Parcelable {

    /**
     * graph_config
     */
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    /**
     * graph_data
     */
    @SerializedName("graph_data")
    @Expose
    var graphData: GameChangingOversData? = null

    /**
     * Must read in the same order writeToParcel writes: config first, then data.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        graphData = parcel.readValue(GameChangingOversData::class.java.classLoader) as GameChangingOversData?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphConfig)
        parcel.writeValue(graphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<GameChangingOversModel> {
        override fun createFromParcel(parcel: Parcel): GameChangingOversModel {
            return GameChangingOversModel(parcel)
        }

        override fun newArray(size: Int): Array<GameChangingOversModel?> {
            return arrayOfNulls(size)
        }
    }


}
