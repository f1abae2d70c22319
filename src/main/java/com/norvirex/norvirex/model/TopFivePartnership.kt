/*
 * Holds one batting partnership between players A and B, with their runs and balls, the match and
 * both teams, as Gson fills it and as a Parcelable passed between Android components. Every field
 * starts non-null, so a JSON object missing a key still yields -1 for the player and match ids and
 * zero or an empty string elsewhere. The Parcel constructor and writeToParcel list the same 21
 * fields in the same order, and every value, String or Int, goes through writeValue and readValue.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TopFivePartnership() : Parcelable {
    /**
     * Gson builds the object through the no-argument constructor, so -1 here survives when the key
     * is absent, while an explicit JSON null sets the field to null.
     */
    @Expose
    @SerializedName("player_a_id")
    var playerAId: Int? = -1

    @Expose
    @SerializedName("player_b_id")
    var playerBId: Int? = -1

    @Expose
    @SerializedName("player_a_runs")
    var playerARuns: Int? = 0

    @Expose
    @SerializedName("player_b_runs")
    var playerBRuns: Int? = 0

    @Expose
    @SerializedName("player_a_balls")
    var playerABalls: Int? = 0

    @Expose
    @SerializedName("total_runs")
    var totalRuns: Int? = 0

    @Expose
    @SerializedName("total_balls")
    var totalBalls: Int? = 0

    @Expose
    @SerializedName("player_b_balls")
    var playerBBalls: Int? = 0

    @Expose
    @SerializedName("player_a_name")
    var playerAName: String? = ""

    @Expose
    @SerializedName("player_b_name")
    var playerBName: String? = ""

    /**
     * Defaults to -1 like the player ids, whereas teamAId and teamBId below default to 0.
     */
    @Expose
    @SerializedName("match_id")
    var matchId: Int? = -1

    @Expose
    @SerializedName("match_overs")
    var matchOvers: Int? = 0

    @Expose
    @SerializedName("extras")
    var extras: Int? = 0

    @Expose
    @SerializedName("match_date_time")
    var matchDateTime: String? = ""

    @Expose
    @SerializedName("team_a_name")
    var teamAName: String? = ""

    @Expose
    @SerializedName("team_b_name")
    var teamBName: String? = ""

    @Expose
    @SerializedName("team_a_id")
    var teamAId: Int? = 0

    @Expose
    @SerializedName("team_b_id")
    var teamBId: Int? = 0

    @Expose
    @SerializedName("squad_player_a_team_id")
    var squadPlayerATeamId: Int? = 0

    @Expose
    @SerializedName("squad_player_b_team_id")
    var squadPlayerBTeamId: Int? = 0

    @Expose
    @SerializedName("highlight_team")
    var highlightTeam: String? = ""

    /**
     * Overwrites every default with the parcelled value: a sender holding playerAId = 7 and
     * playerBId = null rebuilds with 7 and null, not -1. The as Int? and as String? casts throw
     * ClassCastException if an entry's type differs, so this order must track writeToParcel field
     * for field.
     */
    constructor(parcel: Parcel) : this() {
        playerAId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerARuns = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        playerABalls = parcel.readValue(Int::class.java.classLoader) as Int?
        totalRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        totalBalls = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBBalls = parcel.readValue(Int::class.java.classLoader) as Int?
        playerAName = parcel.readValue(String::class.java.classLoader) as String?
        playerBName = parcel.readValue(String::class.java.classLoader) as String?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        matchOvers = parcel.readValue(Int::class.java.classLoader) as Int?
        extras = parcel.readValue(Int::class.java.classLoader) as Int?
        matchDateTime = parcel.readValue(String::class.java.classLoader) as String?
        teamAName = parcel.readValue(String::class.java.classLoader) as String?
        teamBName = parcel.readValue(String::class.java.classLoader) as String?
        teamAId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamBId = parcel.readValue(Int::class.java.classLoader) as Int?
        squadPlayerATeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        squadPlayerBTeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        highlightTeam = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue records a type tag before each value, Strings included, which is why the
     * constructor reads every entry back with readValue.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(playerAId)
        parcel.writeValue(playerBId)
        parcel.writeValue(playerARuns)
        parcel.writeValue(playerBRuns)
        parcel.writeValue(playerABalls)
        parcel.writeValue(totalRuns)
        parcel.writeValue(totalBalls)
        parcel.writeValue(playerBBalls)
        parcel.writeValue(playerAName)
        parcel.writeValue(playerBName)
        parcel.writeValue(matchId)
        parcel.writeValue(matchOvers)
        parcel.writeValue(extras)
        parcel.writeValue(matchDateTime)
        parcel.writeValue(teamAName)
        parcel.writeValue(teamBName)
        parcel.writeValue(teamAId)
        parcel.writeValue(teamBId)
        parcel.writeValue(squadPlayerATeamId)
        parcel.writeValue(squadPlayerBTeamId)
        parcel.writeValue(highlightTeam)
    }

    /**
     * Zero: no file descriptors are held in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * As a companion named CREATOR this becomes the static CREATOR field Parcel looks up to
     * rebuild instances and arrays of this class.
     */
    companion object CREATOR : Parcelable.Creator<TopFivePartnership> {
        override fun createFromParcel(parcel: Parcel): TopFivePartnership {
            return TopFivePartnership(parcel)
        }

        override fun newArray(size: Int): Array<TopFivePartnership?> {
            return arrayOfNulls(size)
        }
    }
}
