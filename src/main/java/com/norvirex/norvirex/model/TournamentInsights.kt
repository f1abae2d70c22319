/*
 * Gathers nine tournament insight sections, from spin versus pace data and scores on a ground to
 * wicket types, recent matches, extras and bowling statements, each decoded by Gson from its own
 * JSON key. Every section is nullable and starts null, and a section missing from the JSON stays
 * null. The object crosses Android component boundaries as a Parcelable. Each section is written
 * with writeValue and read back with readValue in one fixed order, so a null section round-trips
 * as null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TournamentInsights : Parcelable {

    @SerializedName("spin_vs_pace_data")
    @Expose
    var spinVsPace: SpinVsPace? = null

    @SerializedName("score_on_ground_data")
    @Expose
    var scoreOnGround: ScoreOnGround? = null

    @SerializedName("total_boundaries")
    @Expose
    var totalBoundaries: TotalBoundaries? = null

    @SerializedName("winning_count")
    @Expose
    var winningCounts: WinningCounts? = null

    @SerializedName("highlights")
    @Expose
    var highlights: Highlights? = null

    @SerializedName("types_of_wicket")
    @Expose
    var typesOfWickets: OutTypesGraphData? = null

    @SerializedName("last_matches")
    @Expose
    var lastMatches: LastMatches? = null

    @SerializedName("extras")
    @Expose
    var extras: Extras? = null

    @SerializedName("statements")
    @Expose
    var bowlingInsightsStatements: BowlingInsightsStatements? = null

    /**
     * Reads nine values in the exact order writeToParcel writes them, from spinVsPace to
     * bowlingInsightsStatements. Adding or moving a field means changing both methods together.
     */
    constructor(parcel: Parcel) {
        // readValue returns the object rebuilt from its type tag, found through the given class
        // loader, and the cast to a nullable type accepts a null that was written.
        spinVsPace = parcel.readValue(SpinVsPace::class.java.classLoader) as SpinVsPace?
        scoreOnGround = parcel.readValue(ScoreOnGround::class.java.classLoader) as ScoreOnGround?
        totalBoundaries = parcel.readValue(TotalBoundaries::class.java.classLoader) as TotalBoundaries?
        winningCounts = parcel.readValue(WinningCounts::class.java.classLoader) as WinningCounts?
        highlights = parcel.readValue(Highlights::class.java.classLoader) as Highlights?
        typesOfWickets = parcel.readValue(OutTypesGraphData::class.java.classLoader) as OutTypesGraphData?
        lastMatches = parcel.readValue(LastMatches::class.java.classLoader) as LastMatches?
        extras = parcel.readValue(Extras::class.java.classLoader) as Extras?
        bowlingInsightsStatements = parcel.readValue(BowlingInsightsStatements::class.java.classLoader) as BowlingInsightsStatements?
    }

    constructor()

    /**
     * Nine writeValue calls, one per field, so every section type must be something
     * Parcel.writeValue accepts, such as a Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(spinVsPace)
        parcel.writeValue(scoreOnGround)
        parcel.writeValue(totalBoundaries)
        parcel.writeValue(winningCounts)
        parcel.writeValue(highlights)
        parcel.writeValue(typesOfWickets)
        parcel.writeValue(lastMatches)
        parcel.writeValue(extras)
        parcel.writeValue(bowlingInsightsStatements)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TournamentInsights> = object : Parcelable.Creator<TournamentInsights> {
            override fun createFromParcel(parcel: Parcel): TournamentInsights {
                return TournamentInsights(parcel)
            }

            override fun newArray(size: Int): Array<TournamentInsights?> {
                return arrayOfNulls(size)
            }
        }
    }


}
