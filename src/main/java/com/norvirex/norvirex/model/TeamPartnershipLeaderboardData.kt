/*
 * Describes one batting partnership in a match: the combined balls, runs and overs plus each of
 * the two players' name, photo, runs and balls, along with an is_broken value and a wicket label.
 * Gson fills it from the keys named in @SerializedName, keeping the zero or empty defaults for
 * missing keys, and the Parcelable methods copy all fourteen fields in one shared order. CREATOR
 * turns a parcel back into an instance through the parcel constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamPartnershipLeaderboardData() : Parcelable {

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = 0

    @SerializedName("balls")
    @Expose
    var balls: Int? = 0

    @SerializedName("runs")
    @Expose
    var runs: Int? = 0

    /**
     * overs is the only Double here, so writeValue stores it with a double tag and the reader must
     * cast to Double?; changing its type means changing both parcel methods.
     */
    @SerializedName("overs")
    @Expose
    var overs: Double? = 0.0

    @SerializedName("player_a_name")
    @Expose
    var playerAName: String? = ""

    @SerializedName("player_a_profile_photo")
    @Expose
    var playerAProfilePhoto: String? = ""

    @SerializedName("player_a_runs")
    @Expose
    var playerARuns: Int? = 0

    @SerializedName("player_a_balls")
    @Expose
    var playerABalls: Int? = 0

    @SerializedName("player_b_name")
    @Expose
    var playerBName: String? = ""

    @SerializedName("player_b_profile_photo")
    @Expose
    var playerBProfilePhoto: String? = ""

    @SerializedName("player_b_runs")
    @Expose
    var playerBRuns: Int? = 0

    @SerializedName("player_b_balls")
    @Expose
    var playerBBalls: Int? = 0

    @SerializedName("is_broken")
    @Expose
    var isBroken: Int? = 0

    @SerializedName("for_wicket")
    @Expose
    var forWicket: String? = ""

    constructor(parcel: Parcel) : this() {
        // Each read consumes the next tagged value, so this sequence must mirror writeToParcel
        // line for line; one mismatch shifts every later field and can fail a cast.
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        balls = parcel.readValue(Int::class.java.classLoader) as Int?
        runs = parcel.readValue(Int::class.java.classLoader) as Int?
        overs = parcel.readValue(Double::class.java.classLoader) as Double?
        playerAName = parcel.readValue(String::class.java.classLoader) as String?
        playerAProfilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        playerARuns = parcel.readValue(Int::class.java.classLoader) as Int?
        playerABalls = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBName = parcel.readValue(String::class.java.classLoader) as String?
        playerBProfilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        playerBRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        playerBBalls = parcel.readValue(Int::class.java.classLoader) as Int?
        isBroken = parcel.readValue(Int::class.java.classLoader) as Int?
        forWicket = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(matchId)
        parcel.writeValue(balls)
        parcel.writeValue(runs)
        parcel.writeValue(overs)
        parcel.writeValue(playerAName)
        parcel.writeValue(playerAProfilePhoto)
        parcel.writeValue(playerARuns)
        parcel.writeValue(playerABalls)
        parcel.writeValue(playerBName)
        parcel.writeValue(playerBProfilePhoto)
        parcel.writeValue(playerBRuns)
        parcel.writeValue(playerBBalls)
        parcel.writeValue(isBroken)
        parcel.writeValue(forWicket)
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamPartnershipLeaderboardData> {
        override fun createFromParcel(parcel: Parcel): TeamPartnershipLeaderboardData {
            return TeamPartnershipLeaderboardData(parcel)
        }

        override fun newArray(size: Int): Array<TeamPartnershipLeaderboardData?> {
            return arrayOfNulls(size)
        }
    }
}
