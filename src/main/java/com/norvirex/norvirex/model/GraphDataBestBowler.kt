/*
 * Holds a best-bowler graph payload. Gson fills the graph config and both teams' bowler lists from
 * JSON, and the Parcelable methods carry the same three fields between Android components. The
 * parcel constructor reads the fields in the exact order writeToParcel writes them, so changing
 * one side needs the same change on the other.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GraphDataBestBowler() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("team_a")
    @Expose
    var teamA: List<TopBowler>? = null

    @SerializedName("team_b")
    @Expose
    var teamB: List<TopBowler>? = null

    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readParcelable(GraphConfig::class.java.classLoader)
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // teamA or teamB survives the round trip.
        teamA = parcel.createTypedArrayList(TopBowler)
        teamB = parcel.createTypedArrayList(TopBowler)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(graphConfig, flags)
        parcel.writeTypedList(teamA);
        parcel.writeTypedList(teamB);
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraphDataBestBowler> {
        override fun createFromParcel(parcel: Parcel): GraphDataBestBowler {
            return GraphDataBestBowler(parcel)
        }

        override fun newArray(size: Int): Array<GraphDataBestBowler?> {
            return arrayOfNulls(size)
        }
    }
}
