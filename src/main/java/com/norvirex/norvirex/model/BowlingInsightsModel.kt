/*
 * Holds the bowling insights payload that Gson fills from the JSON keys named in each
 * @SerializedName, and carries it between Android components as a Parcelable. The list fields
 * start as empty ArrayLists, and graphConfig starts as a fresh GraphConfig; the other nested graph
 * objects start null. writeToParcel and the Parcel constructor walk the same fourteen fields in
 * the same order, and that order differs from the declaration order. CREATOR connects the two
 * halves when the platform rebuilds an instance from a Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlingInsightsModel() : Parcelable {

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = GraphConfig()

    @Expose
    @SerializedName("current_form_graph_data")
    var currentFormGraphData: List<LastMatch>? = ArrayList()

    @Expose
    @SerializedName("shot_outs_graph_data")
    var shotOutsGraphData: List<ShotType>? = ArrayList()

    @Expose
    @SerializedName("shot_runs_graph_data")
    var shotRunsGraphData: List<ShotType>? = ArrayList()

    @Expose
    @SerializedName("wagon_wheel_graph_data")
    var wagonWheelGraphData: List<WagonWheelDataItem>? = ArrayList()

    /**
     * Gson maps the JSON key bowling_stats_graph_data to this field, so the key and the Kotlin
     * name do not match.
     */
    @Expose
    @SerializedName("bowling_stats_graph_data")
    var overAllGraphData: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("statements")
    var statements: List<TitleValueModel>? = ArrayList()

    /**
     * The over-wise and slot-wise graphs share the BowlingPositionGraphData type and are parceled
     * next to each other, with over-wise first.
     */
    @Expose
    @SerializedName("over_wise_graph_data")
    var bowlingPositionOverWiseGraphData: BowlingPositionGraphData? = null

    @Expose
    @SerializedName("slot_wise_graph_data")
    var bowlingPositionSlotWiseGraphData: BowlingPositionGraphData? = null

    @Expose
    @SerializedName("type_of_wickets_graph_data")
    var typesOfWicketGraphData: PlayerTypeOfWicketGraph? = null

    @Expose
    @SerializedName("batting_position_wise_wicket_graph_data")
    var positionWiseWicketGraphData: PlayingPositionGraphData? = null

    @Expose
    @SerializedName("bowler_wickets_in_inning_graph_data")
    var wicketsInInningsGraphData: WicketsInMatchGraphData? = null

    @Expose
    @SerializedName("type_of_runs_graph_data")
    var typesOfRunsGraphData: TypesOfRunsGraphData? = null

    @Expose
    @SerializedName("extras_graph_data")
    var extrasGraphData: ExtrasGraphData? = null

    /**
     * Reads back in exactly the order writeToParcel wrote. Each readValue returns a type-tagged
     * value that may be null. Each readList appends items into the empty ArrayList left by this().
     * If one method adds or moves a field and the other does not, every later read is shifted.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(currentFormGraphData as List<*>, LastMatch::class.java.classLoader)
        bowlingPositionOverWiseGraphData = parcel.readValue(BowlingPositionGraphData::class.java.classLoader) as BowlingPositionGraphData?
        bowlingPositionSlotWiseGraphData = parcel.readValue(BowlingPositionGraphData::class.java.classLoader) as BowlingPositionGraphData?
        typesOfWicketGraphData = parcel.readValue(PlayerTypeOfWicketGraph::class.java.classLoader) as PlayerTypeOfWicketGraph?
        parcel.readList(shotOutsGraphData as List<*>, ShotType::class.java.classLoader)
        parcel.readList(shotRunsGraphData as List<*>, ShotType::class.java.classLoader)
        positionWiseWicketGraphData = parcel.readValue(PlayingPositionGraphData::class.java.classLoader) as PlayingPositionGraphData?
        wicketsInInningsGraphData = parcel.readValue(WicketsInMatchGraphData::class.java.classLoader) as WicketsInMatchGraphData?
        typesOfRunsGraphData = parcel.readValue(TypesOfRunsGraphData::class.java.classLoader) as TypesOfRunsGraphData?
        parcel.readList(wagonWheelGraphData as List<*>, WagonWheelDataItem::class.java.classLoader)
        extrasGraphData = parcel.readValue(ExtrasGraphData::class.java.classLoader) as ExtrasGraphData?
        parcel.readList(overAllGraphData as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(statements as List<*>, TitleValueModel::class.java.classLoader)

    }

    /**
     * This sequence is the wire layout: config, current form, over-wise, slot-wise, wicket types,
     * shot outs, shot runs, position-wise wickets, wickets in innings, run types, wagon wheel,
     * extras, overall stats, statements.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(currentFormGraphData)
        dest.writeValue(bowlingPositionOverWiseGraphData)
        dest.writeValue(bowlingPositionSlotWiseGraphData)
        dest.writeValue(typesOfWicketGraphData)
        dest.writeList(shotOutsGraphData)
        dest.writeList(shotRunsGraphData)
        dest.writeValue(positionWiseWicketGraphData)
        dest.writeValue(wicketsInInningsGraphData)
        dest.writeValue(typesOfRunsGraphData)
        dest.writeList(wagonWheelGraphData)
        dest.writeValue(extrasGraphData)
        dest.writeList(overAllGraphData)
        dest.writeList(statements)

    }

    /**
     * Zero declares that the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform looks up this object by the CREATOR name. It rebuilds instances through
     * createFromParcel, and newArray supplies null-filled arrays for typed array unparceling.
     */
    companion object CREATOR : Parcelable.Creator<BowlingInsightsModel> {
        override fun createFromParcel(parcel: Parcel): BowlingInsightsModel {
            return BowlingInsightsModel(parcel)
        }

        override fun newArray(size: Int): Array<BowlingInsightsModel?> {
            return arrayOfNulls(size)
        }
    }
}
