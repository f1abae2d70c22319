/*
 * Holds one match's summary, filled by Gson from the JSON keys named in each @SerializedName and
 * copied through a Parcel so it can pass between Android components. writeToParcel and the Parcel
 * constructor must list the thirteen fields in the same order, because writeValue tags each value
 * with its type but not its name.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson and the Parcel constructor both start from the no-arg constructor, so a key missing from
 * the JSON leaves the 0 or empty-string default in place.
 */
class MatchInfo() : Parcelable
{
    @SerializedName("match_id")
    @Expose
    var matchId: Int? = 0

    @SerializedName("overs")
    @Expose
    var overs: Double? = 0.0

    @SerializedName("inning")
    @Expose
    var inning: Int? = 0

    @SerializedName("current_inning")
    @Expose
    var currentInning: Int? = 0

    @SerializedName("team_a_id")
    @Expose
    var teamAId: Int? = 0

    @SerializedName("team_a_name")
    @Expose
    var teamAName: String? = ""

    @SerializedName("team_b_id")
    @Expose
    var teamBId: Int? = 0

    @SerializedName("team_b_name")
    @Expose
    var teamBName: String? = ""

    @SerializedName("team_a_logo")
    @Expose
    var teamALogo: String? = ""

    @SerializedName("team_b_logo")
    @Expose
    var teamBLogo: String? = ""

    @SerializedName("total_matches")
    @Expose
    var totalMatches: Int? = 0

    @SerializedName("total_match_won_batting_first")
    @Expose
    var wonCountBatFirst: Int? = 0

    @SerializedName("total_match_won_bowling_first")
    @Expose
    var wonCountBowlFirst: Int? = 0

    // Reads the values back in the same order writeToParcel wrote them. readValue picks the boxed
    // type from the tag stored with each value, so the class loader argument has no effect on
    // numbers or strings. The cast on each line must match what that slot held; for example, the
    // second slot holds the Double from overs.
    constructor(parcel: Parcel) : this() {
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        overs = parcel.readValue(Int::class.java.classLoader) as Double?
        inning = parcel.readValue(Int::class.java.classLoader) as Int?
        currentInning = parcel.readValue(Int::class.java.classLoader) as Int?
        teamAId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        teamBId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        teamALogo = parcel.readValue(String::class.java.classLoader) as String?
        teamBLogo = parcel.readValue(String::class.java.classLoader) as String?
        totalMatches = parcel.readValue(Float::class.java.classLoader) as Int?
        wonCountBatFirst = parcel.readValue(Float::class.java.classLoader) as Int?
        wonCountBowlFirst = parcel.readValue(Float::class.java.classLoader) as Int?
    }

    // writeValue stores null under its own tag, so a null field comes back as null rather than as
    // 0 or "".
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(matchId)
        dest.writeValue(overs)
        dest.writeValue(inning)
        dest.writeValue(currentInning)
        dest.writeValue(teamAId)
        dest.writeValue(teamAName)
        dest.writeValue(teamBId)
        dest.writeValue(teamBName)
        dest.writeValue(teamALogo)
        dest.writeValue(teamBLogo)
        dest.writeValue(totalMatches)
        dest.writeValue(wonCountBatFirst)
        dest.writeValue(wonCountBowlFirst)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchInfo> = object : Parcelable.Creator<MatchInfo> {
            override fun createFromParcel(parcel: Parcel): MatchInfo {
                return MatchInfo(parcel)
            }

            override fun newArray(size: Int): Array<MatchInfo?> {
                return arrayOfNulls(size)
            }
        }
    }


}
