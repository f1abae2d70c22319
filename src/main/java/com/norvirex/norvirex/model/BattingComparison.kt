/*
 * Aggregates every section of a two-player batting comparison into one response object that Gson
 * parses and that can be sent through a Parcel. The sections cover statistics, several graph data
 * sets, last matches, badges and awards details. Each section is a nested object passed through
 * writeValue, which tags every value with its type so that readValue can rebuild it with the class
 * loader supplied. The parcel constructor and writeToParcel walk the eleven fields in one fixed
 * order, so a new field must go into the same position in both.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingComparison() : Parcelable {

    @Expose
    @SerializedName("statistics")
    var statistics: Statistics?=null
    @Expose
    @SerializedName("out_type_graph_data")
    var outTypeGraphData:OutTypeGraphData?=null

    @Expose
    @SerializedName("playing_style_graph_data")
    var playingStyleGraphData:BattingComparePlayingStyleGraph?=null
    @Expose
    @SerializedName("last_matches")
    var lastMatches:LastMatches?=null
    @Expose
    @SerializedName("badges_data")
    var badgesData:BadgesData?=null
    @Expose
    @SerializedName("types_of_runs_graph_data")
    var typesOfRunsGraphData:BattingCompareTypesOfRuns?=null
    @Expose
    @SerializedName("playing_position_graph_data")
    var playingPositionGraphData:BattingComparePlayingPositionGraph?=null

    /**
     * Uses the same BadgesData type as badgesData but is filled from the separate awards_details
     * key.
     */
    @Expose
    @SerializedName("awards_details")
    var awardsDetails: BadgesData?=null

    @Expose
    @SerializedName("out_between_graph_data")
    var outBetweenGraphData: OutBetweenGraphData?=null

    /**
     * Uses the same type as outBetweenGraphData but is filled from its own key.
     */
    @Expose
    @SerializedName("out_between_balls_graph_data")
    var outBetweenBallsGraphData: OutBetweenGraphData?=null

    @Expose
    @SerializedName("wagon_wheel_graph_data")
    var compareWagonWheelData: CompareWagonWheelData?=null

    /**
     * Each readValue call passes the class loader for the type expected at that position. The
     * field order here must therefore match writeToParcel exactly, or a value would be cast to
     * another section's type.
     */
    constructor(parcel: Parcel) : this() {
        statistics = parcel.readValue(Statistics::class.java.classLoader) as Statistics?
        outTypeGraphData = parcel.readValue(OutTypeGraphData::class.java.classLoader) as OutTypeGraphData?
        playingStyleGraphData = parcel.readValue(BattingComparePlayingStyleGraph::class.java.classLoader) as BattingComparePlayingStyleGraph?
        lastMatches = parcel.readValue(LastMatches::class.java.classLoader) as LastMatches?
        badgesData = parcel.readValue(BadgesData::class.java.classLoader) as BadgesData?
        typesOfRunsGraphData = parcel.readValue(BattingCompareTypesOfRuns::class.java.classLoader) as BattingCompareTypesOfRuns?
        playingPositionGraphData = parcel.readValue(BattingComparePlayingPositionGraph::class.java.classLoader) as BattingComparePlayingPositionGraph?
        awardsDetails = parcel.readValue(BadgesData::class.java.classLoader) as BadgesData?
        outBetweenGraphData = parcel.readValue(OutBetweenGraphData::class.java.classLoader) as OutBetweenGraphData?
        outBetweenBallsGraphData = parcel.readValue(OutBetweenGraphData::class.java.classLoader) as OutBetweenGraphData?
        compareWagonWheelData = parcel.readValue(CompareWagonWheelData::class.java.classLoader) as CompareWagonWheelData?
    }

    /**
     * A null section is written as a null-tagged value and is read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(statistics)
        parcel.writeValue(outTypeGraphData)
        parcel.writeValue(playingStyleGraphData)
        parcel.writeValue(lastMatches)
        parcel.writeValue(badgesData)
        parcel.writeValue(typesOfRunsGraphData)
        parcel.writeValue(playingPositionGraphData)
        parcel.writeValue(awardsDetails)
        parcel.writeValue(outBetweenGraphData)
        parcel.writeValue(outBetweenBallsGraphData)
        parcel.writeValue(compareWagonWheelData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BattingComparison> = object : Parcelable.Creator<BattingComparison> {
            override fun createFromParcel(parcel: Parcel): BattingComparison {
                return BattingComparison(parcel)
            }

            override fun newArray(size: Int): Array<BattingComparison?> {
                return arrayOfNulls(size)
            }
        }
    }

}
