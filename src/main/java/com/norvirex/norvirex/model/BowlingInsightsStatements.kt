/*
 * Holds eight lists of title-value statements, one for each bowling insight section, filled by
 * Gson from the matching JSON keys and passed between components as a Parcelable. Every list
 * starts as an empty ArrayList. The Parcel constructor appends each section's items back into its
 * list in the same order writeToParcel writes them, from current form through boundaries.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlingInsightsStatements() : Parcelable {

    @Expose
    @SerializedName("current_form")
    var currentForm: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("bowling_position")
    var bowlingPosition: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("types_of_wicket")
    var typesOfWicket: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("wickets_in_innings")
    var wicketsInInnings: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("types_of_runs")
    var typesOfRuns: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("extras")
    var extras: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("position_wise_wickets")
    var positionWiseWickets: List<TitleValueModel>? = ArrayList()

    @Expose
    @SerializedName("boundaries")
    var boundaries: List<TitleValueModel>? = ArrayList()

    /**
     * Each ?.let reads only into a non-null list. After this(), all eight lists are empty
     * ArrayLists, so every readList runs and the reads stay aligned with the eight writeList
     * calls.
     */
    constructor(parcel: Parcel) : this() {
        currentForm?.let { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        bowlingPosition?.let{parcel.readList(it, TitleValueModel::class.java.classLoader) }
        typesOfWicket?.let{ parcel.readList(it, TitleValueModel::class.java.classLoader) }
        wicketsInInnings?.let{parcel.readList(it, TitleValueModel::class.java.classLoader) }
        typesOfRuns?.let{parcel.readList(it, TitleValueModel::class.java.classLoader) }
        extras?.let{parcel.readList(it, TitleValueModel::class.java.classLoader) }
        positionWiseWickets?.let{ parcel.readList(it, TitleValueModel::class.java.classLoader) }
        boundaries?.let{parcel.readList(it, TitleValueModel::class.java.classLoader) }
    }

    /**
     * These eight writes define the layout the constructor expects. Reordering one side without
     * the other hands each list the items of a neighbouring section.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(currentForm)
        dest.writeList(bowlingPosition)
        dest.writeList(typesOfWicket)
        dest.writeList(wicketsInInnings)
        dest.writeList(typesOfRuns)
        dest.writeList(extras)
        dest.writeList(positionWiseWickets)
        dest.writeList(boundaries)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform finds this object by the required CREATOR name and calls createFromParcel to
     * rebuild an instance from the parcel.
     */
    companion object CREATOR : Parcelable.Creator<BowlingInsightsStatements> {
        override fun createFromParcel(parcel: Parcel): BowlingInsightsStatements {
            return BowlingInsightsStatements(parcel)
        }

        override fun newArray(size: Int): Array<BowlingInsightsStatements?> {
            return arrayOfNulls(size)
        }
    }
}
