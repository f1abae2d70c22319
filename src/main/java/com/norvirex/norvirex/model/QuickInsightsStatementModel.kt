/*
 * Holds quick-insight data parsed from JSON: head-to-head graph points read from the "graph_data"
 * key, text statements, match info and graph configuration. It is Parcelable: writeToParcel writes
 * the two nested objects with writeValue and then the two lists with writeList, and the Parcel
 * constructor reads them back in that order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class QuickInsightsStatementModel() : Parcelable {


    @SerializedName("graph_data")
    @Expose
    var teamHeadToHeadStats: MutableList<TeamHeadToHeadStat>? = mutableListOf()


    @SerializedName("statements")
    @Expose
    var statements: ArrayList<String>? = arrayListOf()


    @SerializedName("match_info")
    @Expose
    var matchInfo: MatchInfo? = null


    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null


    /**
     * readList appends into the lists the property initializers just created, so they start empty;
     * MatchInfo, GraphConfig and TeamHeadToHeadStat must be types Parcel can marshal, such as
     * Parcelable, or writeToParcel throws.
     */
    constructor(parcel: Parcel) : this() {
        matchInfo = parcel.readValue(MatchInfo::class.java.classLoader) as MatchInfo?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(teamHeadToHeadStats!!, TeamHeadToHeadStat::class.java.classLoader)
        statements?.let { parcel.readList(it, GraphDataBoundaryComparison::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(matchInfo)
        parcel.writeValue(graphConfig)
        parcel.writeList(teamHeadToHeadStats)
        parcel.writeList(statements)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickInsightsStatementModel> {
        override fun createFromParcel(parcel: Parcel): QuickInsightsStatementModel {
            return QuickInsightsStatementModel(parcel)
        }

        override fun newArray(size: Int): Array<QuickInsightsStatementModel?> {
            return arrayOfNulls(size)
        }
    }

}
