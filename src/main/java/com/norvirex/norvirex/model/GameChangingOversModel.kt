/*
 * Holds the data for a game-changing-overs graph as Gson reads it from JSON: a graph config, the
 * graph data, and the first innings' overs, each tagged with a type string. It is also Parcelable,
 * so it can be passed in an Intent or Bundle, and writeToParcel and the parcel constructor must
 * handle the three fields in the same order. Each field goes through Parcel.writeValue and
 * readValue, which record a type tag for every value, so the nested innings classes need only be
 * Serializable rather than Parcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameChangingOversModel() : Parcelable {

    /**
     * graph_config
     */
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    /**
     * graph_data
     */
    @SerializedName("graph_data")
    @Expose
    var graphData: GameChangingOversData? = null

    /**
     * game_changing_over_inning_a: the good and bad overs of the first innings.
     */
    @SerializedName("game_changing_over_inning_a")
    @Expose
    var gameChangingOverInningA: GameChangingOverInning? = null

    /**
     * Must read in the same order writeToParcel writes: config, data, then the first innings overs.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        graphData = parcel.readValue(GameChangingOversData::class.java.classLoader) as GameChangingOversData?
        gameChangingOverInningA = parcel.readValue(GameChangingOverInning::class.java.classLoader) as GameChangingOverInning?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type marker with each value, so a null field is written as null and
        // comes back as null on read.
        parcel.writeValue(graphConfig)
        parcel.writeValue(graphData)
        parcel.writeValue(gameChangingOverInningA)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The overs of one innings, each marked good or bad.
     */
    class GameChangingOverInning : Serializable {
        @SerializedName("values")
        @Expose
        var values: List<GameChangingOver>? = null
    }

    class GameChangingOver : Serializable {
        @SerializedName("type")
        @Expose
        var type: String? = null

        @SerializedName("over")
        @Expose
        var over: Int? = null
    }

    /**
     * Android finds this object through the static CREATOR field, and createFromParcel rebuilds
     * the model through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<GameChangingOversModel> {
        override fun createFromParcel(parcel: Parcel): GameChangingOversModel {
            return GameChangingOversModel(parcel)
        }

        override fun newArray(size: Int): Array<GameChangingOversModel?> {
            return arrayOfNulls(size)
        }
    }


}
