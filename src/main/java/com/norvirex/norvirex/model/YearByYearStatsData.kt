/*
 * Holds one row of batting and bowling figures, including a year, as 24 String fields that Gson
 * fills from JSON. Every field defaults to the empty string, so a key missing from the JSON leaves
 * "" rather than null. The Parcel constructor reads the 24 values back in exactly the order
 * writeToParcel writes them. Adding, removing or reordering a field in one method but not the
 * other makes every later field get the wrong value.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearByYearStatsData() : Parcelable {

    @SerializedName("ducks")
    @Expose
    var ducks: String = ""

    /**
     * Keys such as 6s, 4s, 100s, 50s and 30s begin with a digit and cannot be Kotlin names, so
     * SerializedName maps each one to a spelled-out property; for example, the JSON key 6s sets
     * sixes.
     */
    @SerializedName("6s")
    @Expose
    var sixes: String = ""

    @SerializedName("4s")
    @Expose
    var fours: String = ""

    @SerializedName("100s")
    @Expose
    var hundreds: String = ""

    @SerializedName("50s")
    @Expose
    var fifties: String = ""

    @SerializedName("30s")
    @Expose
    var thirties: String = ""

    /**
     * Figures such as the strike rate and average are also kept as text, so any numeric formatting
     * comes from the JSON, and nothing is parsed or rounded here.
     */
    @SerializedName("sr")
    @Expose
    var sr: String = ""

    @SerializedName("average")
    @Expose
    var average: String = ""

    @SerializedName("highest_runs")
    @Expose
    var highestRuns: String = ""

    @SerializedName("runs")
    @Expose
    var runs: String = ""

    @SerializedName("not_out")
    @Expose
    var notOut: String = ""

    @SerializedName("innings")
    @Expose
    var innings: String = ""

    @SerializedName("matches")
    @Expose
    var matches: String = ""

    @SerializedName("year")
    @Expose
    var year: String = ""

    @SerializedName("overs")
    @Expose
    var overs: String = ""

    @SerializedName("maidens")
    @Expose
    var maidens: String = ""

    @SerializedName("wickets")
    @Expose
    var wickets: String = ""

    @SerializedName("best_bowling")
    @Expose
    var bestBowling: String = ""

    /**
     * 3_wickets and 5_wickets likewise start with digits and map to threeWickets and fiveWickets.
     */
    @SerializedName("3_wickets")
    @Expose
    var threeWickets: String = ""

    @SerializedName("5_wickets")
    @Expose
    var fiveWickets: String = ""

    @SerializedName("economy")
    @Expose
    var economy: String = ""

    @SerializedName("wides")
    @Expose
    var wides: String = ""

    @SerializedName("no_balls")
    @Expose
    var noBalls: String = ""

    @SerializedName("dot_balls")
    @Expose
    var dotBalls: String = ""

    constructor(parcel: Parcel) : this() {
        // Each as String cast expects the value written by the matching writeValue call. The first
        // read here pairs with the first write, ducks, and so on down to dotBalls as the
        // twenty-fourth.
        ducks = parcel.readValue(String::class.java.classLoader) as String
        sixes = parcel.readValue(String::class.java.classLoader) as String
        fours = parcel.readValue(String::class.java.classLoader) as String
        hundreds = parcel.readValue(String::class.java.classLoader) as String
        fifties = parcel.readValue(String::class.java.classLoader) as String
        thirties = parcel.readValue(String::class.java.classLoader) as String
        sr = parcel.readValue(String::class.java.classLoader) as String
        average = parcel.readValue(String::class.java.classLoader) as String
        highestRuns = parcel.readValue(String::class.java.classLoader) as String
        runs = parcel.readValue(String::class.java.classLoader) as String
        notOut = parcel.readValue(String::class.java.classLoader) as String
        innings = parcel.readValue(String::class.java.classLoader) as String
        matches = parcel.readValue(String::class.java.classLoader) as String
        year = parcel.readValue(String::class.java.classLoader) as String
        overs = parcel.readValue(String::class.java.classLoader) as String
        maidens = parcel.readValue(String::class.java.classLoader) as String
        wickets = parcel.readValue(String::class.java.classLoader) as String
        bestBowling = parcel.readValue(String::class.java.classLoader) as String
        threeWickets = parcel.readValue(String::class.java.classLoader) as String
        fiveWickets = parcel.readValue(String::class.java.classLoader) as String
        economy = parcel.readValue(String::class.java.classLoader) as String
        wides = parcel.readValue(String::class.java.classLoader) as String
        noBalls = parcel.readValue(String::class.java.classLoader) as String
        dotBalls = parcel.readValue(String::class.java.classLoader) as String
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue writes a type tag before each string, so readValue in the constructor can
        // rebuild it without a separate readString call.
        dest.writeValue(ducks)
        dest.writeValue(sixes)
        dest.writeValue(fours)
        dest.writeValue(hundreds)
        dest.writeValue(fifties)
        dest.writeValue(thirties)
        dest.writeValue(sr)
        dest.writeValue(average)
        dest.writeValue(highestRuns)
        dest.writeValue(runs)
        dest.writeValue(notOut)
        dest.writeValue(innings)
        dest.writeValue(matches)
        dest.writeValue(year)
        dest.writeValue(overs)
        dest.writeValue(maidens)
        dest.writeValue(wickets)
        dest.writeValue(bestBowling)
        dest.writeValue(threeWickets)
        dest.writeValue(fiveWickets)
        dest.writeValue(economy)
        dest.writeValue(wides)
        dest.writeValue(noBalls)
        dest.writeValue(dotBalls)
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances; newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<YearByYearStatsData> {
        override fun createFromParcel(parcel: Parcel): YearByYearStatsData {
            return YearByYearStatsData(parcel)
        }

        override fun newArray(size: Int): Array<YearByYearStatsData?> {
            return arrayOfNulls(size)
        }
    }
}
