/*
 * Holds a suggested batting order: match info, graph configuration and per-team graph data, mapped
 * by Gson and passed as a Parcelable. MatchInfo and GraphConfig go through writeParcelable. The
 * graph data goes into the parcel as a presence flag followed by teamA and teamB, and reading
 * rebuilds a new GraphDataSuggestedBatting from those two teams.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuggestedBattingOrder() : Parcelable {
    @Expose
    @SerializedName("match_info")
    var matchInfo: MatchInfo? = null

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    @Expose
    @SerializedName("graph_data")
    var graphDataSuggestedBatting: GraphDataSuggestedBatting? = null

    /**
     * Reads matchInfo, then graphConfig, then graphDataSuggestedBatting's two teams, in the same
     * order writeToParcel writes them. A null written by writeParcelable reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        matchInfo = parcel.readParcelable(MatchInfo::class.java.classLoader)
        graphConfig = parcel.readParcelable(GraphConfig::class.java.classLoader)
        // A flag of 0 leaves graphDataSuggestedBatting null, and no team reads follow. Any other
        // value creates a fresh holder and reads teamA before teamB.
        if (parcel.readInt() != 0) {
            graphDataSuggestedBatting = GraphDataSuggestedBatting().apply {
                teamA = parcel.readParcelable(TeamSuggestedBattingOrder::class.java.classLoader)
                teamB = parcel.readParcelable(TeamSuggestedBattingOrder::class.java.classLoader)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(matchInfo, flags)
        parcel.writeParcelable(graphConfig, flags)
        // GraphDataSuggestedBatting is not Parcelable, so a flag and its two teams are written.
        parcel.writeInt(if (graphDataSuggestedBatting == null) 0 else 1)
        // When the holder is null, nothing follows the 0 flag, which matches the reader skipping
        // the team reads. Only teamA and teamB are carried across the parcel.
        graphDataSuggestedBatting?.let {
            parcel.writeParcelable(it.teamA, flags)
            parcel.writeParcelable(it.teamB, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field and uses it to rebuild the
     * object from its parcel.
     */
    companion object CREATOR : Parcelable.Creator<SuggestedBattingOrder> {
        override fun createFromParcel(parcel: Parcel): SuggestedBattingOrder {
            return SuggestedBattingOrder(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedBattingOrder?> {
            return arrayOfNulls(size)
        }
    }
}
