/*
 * Groups statement strings, match info, graph config and phase-of-play graph data for one
 * response, decoded by Gson and parcelled. The three object fields are written and read with
 * writeValue and readValue first, and the statement list comes last. That order is fixed on both
 * sides. Only statements starts non-null, so the other three round-trip as null unless Gson has
 * set them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhasesOfPlayModel() : Parcelable {
    @SerializedName("statements")
    @Expose
    var statements: ArrayList<String>? = ArrayList<String>()

    @SerializedName("match_info")
    @Expose
    var matchInfo: MatchInfo? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("graph_data")
    @Expose
    var graphData: PhaseOfPlayGraphData? = null

    constructor(parcel: Parcel) : this() {
        matchInfo = parcel.readValue(MatchInfo::class.java.classLoader) as MatchInfo?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        graphData = parcel.readValue(PhaseOfPlayGraphData::class.java.classLoader) as PhaseOfPlayGraphData?
        statements?.let {
            // statements was just initialized to an empty list, so this block always runs. The
            // parcelled strings are appended to that list in their written order.
            parcel.readList(
                it,
                GraphDataBoundaryComparison::class.java.classLoader
            )
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(matchInfo)
        dest.writeValue(graphConfig)
        dest.writeValue(graphData)
        dest.writeList(statements)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhasesOfPlayModel> {
        override fun createFromParcel(parcel: Parcel): PhasesOfPlayModel {
            return PhasesOfPlayModel(parcel)
        }

        override fun newArray(size: Int): Array<PhasesOfPlayModel?> {
            return arrayOfNulls(size)
        }
    }
}
