/*
 * Bundles the data for a score chart, filled by Gson and made Parcelable: graph points, grid rows
 * of the same ScoreOnGroundData type, and a GraphConfig. writeList writes the two lists and
 * writeValue writes the config, and the Parcel constructor reads them back in that order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoreOnGround() : Parcelable {

    @SerializedName("graph_data")
    @Expose
    var data: MutableList<ScoreOnGroundData>? = null

    @SerializedName("grid_data")
    @Expose
    var scoreOnGroundGrids: MutableList<ScoreOnGroundData>? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // The lists start out null, so fresh ones are created to read into
        data = ArrayList<ScoreOnGroundData>().also { parcel.readList(it, ScoreOnGroundData::class.java.classLoader) }
        // A list that was null when written comes back as an empty list, because readList adds
        // nothing for a negative length.
        scoreOnGroundGrids = ArrayList<ScoreOnGroundData>().also { parcel.readList(it, ScoreOnGroundData::class.java.classLoader) }
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(data)
        parcel.writeList(scoreOnGroundGrids)
        parcel.writeValue(graphConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreOnGround> = object : Parcelable.Creator<ScoreOnGround> {
            override fun createFromParcel(parcel: Parcel): ScoreOnGround {
                return ScoreOnGround(parcel)
            }

            override fun newArray(size: Int): Array<ScoreOnGround?> {
                return arrayOfNulls(size)
            }
        }
    }
}
