/*
 * Holds the text statements for each batting insight section, each a list of title-value items
 * mapped from JSON by Gson, and makes them Parcelable. writeToParcel emits seven of the nine lists
 * in a fixed order. The parcel constructor reads them back in that same order into the empty lists
 * the primary constructor creates, so battingPosition and typesOfRuns come back as empty lists
 * after a round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingInsightsStatements() : Parcelable {

    @SerializedName("current_form")
    @Expose
    var currentForm: MutableList<TitleValueModel>? = mutableListOf()

    @SerializedName("playing_style")
    @Expose
    var playingStyle: List<TitleValueModel>? = mutableListOf()

    @SerializedName("out_type")
    @Expose
    var outType: List<TitleValueModel>? = mutableListOf()

    @SerializedName("out_between_balls")
    @Expose
    var outBetweenBalls: List<TitleValueModel>? = mutableListOf()

    @SerializedName("out_between_runs")
    @Expose
    var outBetweenRuns: List<TitleValueModel>? = mutableListOf()

    @SerializedName("batting_position")
    @Expose
    var battingPosition: List<TitleValueModel>? = mutableListOf()

    @SerializedName("types_of_runs")
    @Expose
    var typesOfRuns: List<TitleValueModel>? = mutableListOf()

    @SerializedName("extras")
    @Expose
    var extras: List<TitleValueModel>? = mutableListOf()

    @SerializedName("wagon_wheel_data")
    @Expose
    var wagonWheelData: List<TitleValueModel>? = mutableListOf()


    /**
     * Runs this() first so every list field is a fresh empty list, and each read then appends the
     * parcelled items into it. The ?.let guards would skip a read only for a null field, which
     * cannot occur here because the initializers have just run.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readList(currentForm as List<*>, TitleValueModel::class.java.classLoader)
        playingStyle?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        outType?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        outBetweenBalls?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        outBetweenRuns?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        extras?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        wagonWheelData?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
    }

    // battingPosition and typesOfRuns are not parcelled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(currentForm)
        dest.writeList(playingStyle)
        dest.writeList(outType)
        dest.writeList(outBetweenBalls)
        dest.writeList(outBetweenRuns)
        dest.writeList(extras)
        dest.writeList(wagonWheelData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through its CREATOR name to rebuild instances, and newArray
     * returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<BattingInsightsStatements> {
        override fun createFromParcel(parcel: Parcel): BattingInsightsStatements {
            return BattingInsightsStatements(parcel)
        }

        override fun newArray(size: Int): Array<BattingInsightsStatements?> {
            return arrayOfNulls(size)
        }
    }
}
