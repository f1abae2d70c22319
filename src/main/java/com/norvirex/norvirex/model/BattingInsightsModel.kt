/*
 * Holds the batting insight chart data that Gson fills from the JSON keys named in each
 * SerializedName, and lets the whole bundle pass between Android components as a Parcelable. Every
 * field starts non-null except the playing style and batting position objects, so a response
 * missing a key keeps an empty list or a default config when the no-arg constructor builds the
 * object. The parcel constructor first runs the primary constructor to create those empty lists.
 * It then reads values back in the exact order writeToParcel emits them, appending list contents
 * into the fresh lists and replacing the three single objects.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingInsightsModel() : Parcelable {

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("current_form_graph_data")
    @Expose
    var currentFormGraphData: MutableList<LastMatch>? = mutableListOf()

    @SerializedName("shot_outs_graph_data")
    @Expose
    var shotOutsGraphData: MutableList<ShotType>? = mutableListOf()

    @SerializedName("shot_runs_graph_data")
    @Expose
    var shotRunsGraphData: MutableList<ShotType>? = mutableListOf()

    @SerializedName("wagon_wheel_graph_data")
    @Expose
    var wagonWheelGraphData: MutableList<WagonWheelDataItem>? = mutableListOf()

    @SerializedName("types_of_runs_graph_data")
    @Expose
    var typesOfRunsGraphData: MutableList<BatsmanTypeOfRunsGraph>? = mutableListOf()

    @SerializedName("batting_out_graph_data")
    @Expose
    var outTypeGraphData: MutableList<OutTypeGraph>? = mutableListOf()

    @SerializedName("batting_graph_data")
    @Expose
    var overAllGraphData: List<TitleValueModel>? = mutableListOf()

    @SerializedName("statements")
    @Expose
    var statements: List<TitleValueModel>? = mutableListOf()

    @SerializedName("playing_style_graph_data")
    @Expose
    var playingStyleGraphData: PlayingStyleGraphData? = null

    @SerializedName("batting_position_graph_data")
    @Expose
    var battingPositionGraphData: PlayingPositionGraphData? = null

    /** The shots of the off side (first list) and of the leg side (second list). */
    @SerializedName("shot_analysis_graph_data")
    @Expose
    var shotAnalysisGraphDataList: MutableList<MutableList<ShotType>>? = mutableListOf()

    /**
     * Reads must stay in step with writeToParcel, because swapping two reads would hand one
     * field's data to another field's type. The casts to List<*> only adapt the Kotlin types for
     * readList, which adds items to the list instance each field already holds.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(currentFormGraphData as List<*>, LastMatch::class.java.classLoader)
        playingStyleGraphData =
            parcel.readValue(PlayingStyleGraphData::class.java.classLoader) as PlayingStyleGraphData?
        parcel.readList(shotOutsGraphData as List<*>, ShotType::class.java.classLoader)
        parcel.readList(shotRunsGraphData as List<*>, ShotType::class.java.classLoader)
        parcel.readList(wagonWheelGraphData as List<*>, WagonWheelDataItem::class.java.classLoader)
        parcel.readList(typesOfRunsGraphData as List<*>, BatsmanTypeOfRunsGraph::class.java.classLoader)
        battingPositionGraphData =
            parcel.readValue(PlayingPositionGraphData::class.java.classLoader) as PlayingPositionGraphData?
        parcel.readList(outTypeGraphData as List<*>, OutTypeGraph::class.java.classLoader)
        parcel.readList(overAllGraphData as List<*>, TitleValueModel::class.java.classLoader)
        parcel.readList(statements as List<*>, TitleValueModel::class.java.classLoader)
        // Each element read here is itself a list, off side then leg side. The parcel recreates
        // these from the inner lists that were written as values, and the ShotType loader is used
        // to load their items.
        parcel.readList(shotAnalysisGraphDataList as List<*>, ShotType::class.java.classLoader)
    }

    /**
     * Write order is graph config, current form, playing style, shot outs, shot runs, wagon wheel,
     * types of runs, batting position, out type, overall, statements, then the shot analysis sides. The parcel constructor
     * depends on this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        dest.writeList(currentFormGraphData)
        dest.writeValue(playingStyleGraphData)
        dest.writeList(shotOutsGraphData)
        dest.writeList(shotRunsGraphData)
        dest.writeList(wagonWheelGraphData)
        dest.writeList(typesOfRunsGraphData)
        dest.writeValue(battingPositionGraphData)
        dest.writeList(outTypeGraphData)
        dest.writeList(overAllGraphData)
        dest.writeList(statements)
        dest.writeList(shotAnalysisGraphDataList)
    }

    /**
     * Returns 0 because this class writes no file descriptor itself that would need the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when rebuilding this class from a parcel; newArray supplies null-filled arrays of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<BattingInsightsModel> {
        override fun createFromParcel(parcel: Parcel): BattingInsightsModel {
            return BattingInsightsModel(parcel)
        }

        override fun newArray(size: Int): Array<BattingInsightsModel?> {
            return arrayOfNulls(size)
        }
    }
}
