/*
 * Holds fourteen nullable integer settings that Gson fills from the JSON keys named in
 * @SerializedName, and carries them between Android components as a Parcelable. Every field starts
 * at 0, so a key missing from the JSON leaves 0, while an explicit JSON null stores null.
 * writeToParcel writes the fields in one fixed order, and the parcel constructor reads them back
 * in that same order. CREATOR calls the parcel constructor when the platform rebuilds an instance,
 * so both methods must be changed together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("UNCHECKED_CAST")
class ChartTypes() :Parcelable {

    /**
     * Gson builds the object through the no-argument constructor, so this initializer runs first
     * and survives when the key "out_type" is absent from the JSON.
     */
    @Expose
    @SerializedName("out_type")
    var outType: Int? = 0

    @Expose
    @SerializedName("out_between_runs")
    var outBetweenRuns: Int? = 0

    @Expose
    @SerializedName("types_of_wicket")
    var typesOfWicket: Int? = 0

    @Expose
    @SerializedName("extras")
    var extras: Int? = 0

    @Expose
    @SerializedName("toss")
    var toss: Int? = 0

    @Expose
    @SerializedName("avg_runs")
    var averageRuns: Int? = 0

    @Expose
    @SerializedName("quick_upcoming_insights")
    var quickUpcomingInsights: Int? = 0

    @Expose
    @SerializedName("quick_past_insights")
    var quickPastInsights: Int? = 0

    @Expose
    @SerializedName("attacking_batsmen")
    var attackingBatsmen: Int? = 0

    @Expose
    @SerializedName("wicket_taking_bowler")
    var wicketTakingBowler: Int? = 0

    /**
     * The JSON key is "win_ratio", not the property name, so renaming the property leaves parsing
     * unchanged, and changing the key breaks it.
     */
    @Expose
    @SerializedName("win_ratio")
    var tournamentWinRatio: Int? = 0

    @Expose
    @SerializedName("avg_score")
    var tournamentAvgScore: Int? = 0

    @Expose
    @SerializedName("ground_win_ratio")
    var groundWinRatio: Int? = 0

    @Expose
    @SerializedName("ground_avg_score")
    var groundAvgScore: Int? = 0


    /**
     * Each readValue call consumes the next value in the parcel, so the reads must follow the
     * exact order of writeToParcel. For example, swapping only the extras and toss lines here
     * would put the stored extras number into toss.
     */
    constructor(parcel: Parcel) : this() {
        outType = 0
        outBetweenRuns = 0
        typesOfWicket = 0
        extras = 0
        toss = 0
        averageRuns = 0
        quickUpcomingInsights = 0
        quickPastInsights = 0
        attackingBatsmen = 0
        wicketTakingBowler = 0
        tournamentWinRatio = 0
        tournamentAvgScore = 0
        groundWinRatio = 0
        groundAvgScore = 0
        // readValue restores the boxed integer that writeValue tagged with its type, and the cast
        // turns it back into a Kotlin Int.
        outType = parcel.readValue(Int::class.java.classLoader) as Int
        outBetweenRuns = parcel.readValue(Int::class.java.classLoader) as Int
        typesOfWicket = parcel.readValue(Int::class.java.classLoader) as Int
        extras = parcel.readValue(Int::class.java.classLoader) as Int
        toss = parcel.readValue(Int::class.java.classLoader) as Int
        averageRuns = parcel.readValue(Int::class.java.classLoader) as Int
        quickUpcomingInsights = parcel.readValue(Int::class.java.classLoader) as Int
        quickPastInsights = parcel.readValue(Int::class.java.classLoader) as Int
        attackingBatsmen = parcel.readValue(Int::class.java.classLoader) as Int
        wicketTakingBowler = parcel.readValue(Int::class.java.classLoader) as Int
        tournamentWinRatio = parcel.readValue(Int::class.java.classLoader) as Int
        tournamentAvgScore = parcel.readValue(Int::class.java.classLoader) as Int
        groundWinRatio = parcel.readValue(Int::class.java.classLoader) as Int
        groundAvgScore = parcel.readValue(Int::class.java.classLoader) as Int
    }

    /**
     * writeValue stores a type tag before each number so readValue can rebuild it. Appending a new
     * field means adding it at the same position here and in the parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(outType)
        dest.writeValue(outBetweenRuns)
        dest.writeValue(typesOfWicket)
        dest.writeValue(extras)
        dest.writeValue(toss)
        dest.writeValue(averageRuns)
        dest.writeValue(quickUpcomingInsights)
        dest.writeValue(quickPastInsights)
        dest.writeValue(attackingBatsmen)
        dest.writeValue(wicketTakingBowler)
        dest.writeValue(tournamentWinRatio)
        dest.writeValue(tournamentAvgScore)
        dest.writeValue(groundWinRatio)
        dest.writeValue(groundAvgScore)
    }

    /**
     * Returns 0 because no field holds a file descriptor or any other special object that needs a
     * flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static CREATOR field, and naming the companion CREATOR supplies it.
     * newArray returns an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ChartTypes> {
        override fun createFromParcel(parcel: Parcel): ChartTypes {
            return ChartTypes(parcel)
        }

        override fun newArray(size: Int): Array<ChartTypes?> {
            return arrayOfNulls(size)
        }
    }
}
