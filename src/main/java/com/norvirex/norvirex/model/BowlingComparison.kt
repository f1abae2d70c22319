/*
 * Aggregates one bowling comparison response, which Gson fills from the annotated JSON keys:
 * statistics, wicket breakdowns, recent matches, badges and several graph datasets, including a
 * nested BowlingCompareTypesOfRuns. As a Parcelable it round-trips ten nullable fields, each
 * through writeValue on the way out and readValue on the way back, in one fixed order. Each nested
 * object must itself be a type writeValue accepts, such as a Parcelable. Otherwise writing throws
 * at runtime.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlingComparison : Parcelable {

    @SerializedName("statistics")
    @Expose
    var statistics: Statistics? = null

    @SerializedName("type_of_wicket_graph_data")
    @Expose
    var typesOfWickets: TypesOfWicketsData? = null

    @SerializedName("wicket_match_info_graph_data")
    @Expose
    var wicketMatchInfoGraphGraphData: WicketMatchInfoGraphGraphData? = null

    @SerializedName("last_matches")
    @Expose
    var lastMatches: LastMatches? = null

    @SerializedName("badges_data")
    @Expose
    var badgesData: BadgesData? = null

    /**
     * The JSON key and the property name differ, so Gson binds by the SerializedName string:
     * renaming the property is harmless, but changing the string breaks parsing.
     */
    @SerializedName("types_of_runs_given_graph_data")
    @Expose
    var typesOfRunsGraphData: BowlingCompareTypesOfRuns? = null

    /**
     * Bowling over-runs data reuses the batting playing-position graph type, so both share one
     * JSON shape.
     */
    @SerializedName("player_over_runs_graph_data")
    @Expose
    var bowlingPositionGraphData: BattingComparePlayingPositionGraph? = null

    @SerializedName("extras_graph_data")
    @Expose
    var extrasGraphData: ExtrasCompareGraphData? = null

    @SerializedName("out_between_balls_graph_data")
    @Expose
    var outBetweenBallsGraphData: OutBetweenGraphData? = null

    @SerializedName("wagon_wheel_graph_data")
    @Expose
    var compareWagonWheelData: CompareWagonWheelData? = null

    constructor()

    /**
     * Reads mirror writeToParcel field for field. readValue uses the given class loader to rebuild
     * the nested object, and a null written by writeValue comes back as null, which the nullable
     * casts accept.
     */
    constructor(parcel: Parcel) {
        statistics = parcel.readValue(Statistics::class.java.classLoader) as Statistics?
        typesOfWickets = parcel.readValue(TypesOfWicketsData::class.java.classLoader) as TypesOfWicketsData?
        wicketMatchInfoGraphGraphData = parcel.readValue(WicketMatchInfoGraphGraphData::class.java.classLoader) as WicketMatchInfoGraphGraphData?
        lastMatches = parcel.readValue(LastMatches::class.java.classLoader) as LastMatches?
        badgesData = parcel.readValue(BadgesData::class.java.classLoader) as BadgesData?
        typesOfRunsGraphData = parcel.readValue(BowlingCompareTypesOfRuns::class.java.classLoader) as BowlingCompareTypesOfRuns?
        bowlingPositionGraphData = parcel.readValue(BattingComparePlayingPositionGraph::class.java.classLoader) as BattingComparePlayingPositionGraph?
        extrasGraphData = parcel.readValue(OutBetweenGraphData::class.java.classLoader) as ExtrasCompareGraphData?
        outBetweenBallsGraphData = parcel.readValue(OutBetweenGraphData::class.java.classLoader) as OutBetweenGraphData?
        compareWagonWheelData = parcel.readValue(CompareWagonWheelData::class.java.classLoader) as CompareWagonWheelData?
    }

    /**
     * Adding a field means adding it at the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(statistics)
        dest.writeValue(typesOfWickets)
        dest.writeValue(wicketMatchInfoGraphGraphData)
        dest.writeValue(lastMatches)
        dest.writeValue(badgesData)
        dest.writeValue(typesOfRunsGraphData)
        dest.writeValue(bowlingPositionGraphData)
        dest.writeValue(extrasGraphData)
        dest.writeValue(outBetweenBallsGraphData)
        dest.writeValue(compareWagonWheelData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BowlingComparison> = object : Parcelable.Creator<BowlingComparison> {
            override fun createFromParcel(parcel: Parcel): BowlingComparison {
                return BowlingComparison(parcel)
            }

            // Returns an all-null array of the requested size, which the framework fills when
            // reading arrays of this type.
            override fun newArray(size: Int): Array<BowlingComparison?> {
                return arrayOfNulls(size)
            }
        }
    }
}
