/*
 * Holds one team or ground summary of matches, wins by batting or bowling first, highest innings
 * runs and win percentages, filled by Gson from the snake_case JSON keys given in each
 * SerializedName. It also passes between Android components as a Parcelable. writeToParcel writes
 * the twelve fields in a fixed order, the Parcel constructor reads them back in that same order,
 * and CREATOR is the entry point Android calls.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HighestScoreData() : Parcelable {

    @SerializedName("team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("ground_name")
    @Expose
    var groundName: String? = null

    @SerializedName("overs")
    @Expose
    var overs: String? = null

    /**
     * Unlike the neighbouring counts kept as strings, these three counts are nullable Ints, so a
     * missing JSON key leaves them null rather than 0.
     */
    @SerializedName("no_of_matches")
    @Expose
    var noOfMatches: Int? = null

    @SerializedName("bat_first_and_won")
    @Expose
    var batFirstAndWon: Int? = null

    @SerializedName("bowl_first_and_won")
    @Expose
    var bowlFirstAndWon: Int? = null

    @SerializedName("highest_runs_in_first_inning")
    @Expose
    var highestRunsInFirstInning: String? = null

    @SerializedName("highest_runs_in_sec_inning")
    @Expose
    var highestRunsInSecInning: String? = null

    @SerializedName("bat_first_and_won_percentage")
    @Expose
    var batFirstAndWonPercentage: String? = null

    @SerializedName("bowl_first_and_won_percentage")
    @Expose
    var bowlFirstAndWonPercentage: String? = null

    @SerializedName("total_matches")
    @Expose
    var totalMatches: String? = null

    constructor(parcel: Parcel) : this() {
        // Reads must follow the exact order of writeToParcel. If noOfMatches were read one slot
        // early it would receive the overs string, and the cast to Int? would throw
        // ClassCastException.
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        groundName = parcel.readValue(String::class.java.classLoader) as String?
        overs = parcel.readValue(String::class.java.classLoader) as String?
        noOfMatches = parcel.readValue(Int::class.java.classLoader) as Int?
        batFirstAndWon = parcel.readValue(Int::class.java.classLoader) as Int?
        bowlFirstAndWon = parcel.readValue(Int::class.java.classLoader) as Int?
        highestRunsInFirstInning = parcel.readValue(String::class.java.classLoader) as String?
        highestRunsInSecInning = parcel.readValue(String::class.java.classLoader) as String?
        batFirstAndWonPercentage = parcel.readValue(String::class.java.classLoader) as String?
        bowlFirstAndWonPercentage = parcel.readValue(String::class.java.classLoader) as String?
        totalMatches = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue writes a type tag before each value, so null survives the round trip for both
        // the String and the Int fields.
        parcel.writeValue(teamName)
        parcel.writeValue(title)
        parcel.writeValue(groundName)
        parcel.writeValue(overs)
        parcel.writeValue(noOfMatches)
        parcel.writeValue(batFirstAndWon)
        parcel.writeValue(bowlFirstAndWon)
        parcel.writeValue(highestRunsInFirstInning)
        parcel.writeValue(highestRunsInSecInning)
        parcel.writeValue(batFirstAndWonPercentage)
        parcel.writeValue(bowlFirstAndWonPercentage)
        parcel.writeValue(totalMatches)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HighestScoreData> {
        override fun createFromParcel(parcel: Parcel): HighestScoreData {
            return HighestScoreData(parcel)
        }

        override fun newArray(size: Int): Array<HighestScoreData?> {
            return arrayOfNulls(size)
        }
    }

}
