/*
 * Groups four Gson-parsed parts, keyed match_info, graph_config, graph_data and filter_data, and
 * moves them through a Parcel as nested Parcelables. writeToParcel and the Parcel constructor must
 * handle the four in the same order, and CREATOR links the Parcel back to that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FightingTotal() : Parcelable {

    @SerializedName("match_info")
    @Expose
    var matchInfo: MatchInfo? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("graph_data")
    @Expose
    var graphData: GraphDataFightingTotal? = null

    @SerializedName("filter_data")
    @Expose
    var filterData: FightingTotalFilters? = null

    /**
     * readParcelable reads the class name written first and uses it to build the object. It
     * returns null where writeParcelable wrote a null, so an absent part stays null after the
     * round trip.
     */
    constructor(parcel: Parcel) : this() {
        matchInfo = parcel.readParcelable(MatchInfo::class.java.classLoader)
        graphConfig = parcel.readParcelable(GraphConfig::class.java.classLoader)
        graphData = parcel.readParcelable(GraphDataFightingTotal::class.java.classLoader)
        filterData = parcel.readParcelable(FightingTotalFilters::class.java.classLoader)
    }

    /**
     * flags is passed on to each nested writeParcelable, so the children are written with the same
     * flags as this object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(matchInfo, flags)
        parcel.writeParcelable(graphConfig, flags)
        parcel.writeParcelable(graphData, flags)
        parcel.writeParcelable(filterData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FightingTotal> {
        override fun createFromParcel(parcel: Parcel): FightingTotal {
            return FightingTotal(parcel)
        }

        override fun newArray(size: Int): Array<FightingTotal?> {
            return arrayOfNulls(size)
        }
    }


}
