/*
 * Holds one cricket highlight record that Gson fills from JSON, which Android can pass between
 * components as a Parcelable and a multi-type list can show as one row. Gson matches each JSON key
 * to a field through @SerializedName, and any key missing from the JSON leaves its field null. The
 * parcel constructor reads the fields back in exactly the order writeToParcel writes them, and
 * CREATOR calls that constructor when a parcel is unpacked. The caller sets itemTypeId to choose
 * which row layout getItemType reports to the list adapter.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor leaves every JSON field null, which is the state Gson and
 * newInstance start from.
 */
class HighlightsPlayerData() : Parcelable, MultiItemEntity {
    /**
     * Returned by getItemType to pick the row layout; it defaults to 0, which matches none of the
     * TYPE_ values 1 to 10, so the caller must set it before the item reaches the adapter.
     */
    var itemTypeId: Int = 0
    /**
     * Neither this nor itemTypeId is written to the parcel, so a copy rebuilt from a parcel has
     * itemTypeId 0 and an empty itemTypeName.
     */
    var itemTypeName: String = ""
    /**
     * These are instance vals rather than companion constants, so code needs an instance to read
     * them; the ten values 1 to 10 are distinct, which lets each one pick its own layout through
     * itemTypeId.
     */
    val TYPE_BATTING = 1
    val TYPE_BOWLING = 2
    val TYPE_DUO = 3
    val TYPE_FASTEST_FIFTY = 4
    val TYPE_FASTEST_CENTURY = 5
    val TYPE_MOST_RUNS_GIVEN = 6
    val TYPE_MOST_RUNS_SCORED = 7
    val TYPE_TEAM_MOST_RUNS_SCORED = 8
    val TYPE_TEAM_FASTEST_FIFTY = 9
    val TYPE_TEAM_FASTEST_CENTURY = 10

    @Expose
    @SerializedName("match_id")
    var matchId: Int? = null

    @Expose
    @SerializedName("player_id")
    var playerId: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("profile_photo")
    var profilePhoto: String? = null

    @Expose
    @SerializedName("logo")
    var logo: String? = null

    @Expose
    @SerializedName("runs")
    var runs: Int? = null

    @Expose
    @SerializedName("balls")
    var balls: Int? = null

    /**
     * Strike rate is kept as the string the JSON sends rather than as a number, so any formatting
     * is done by whoever displays it.
     */
    @Expose
    @SerializedName("SR")
    var sr: String? = null

    @Expose
    @SerializedName("team_id")
    var teamId: Int? = null

    @Expose
    @SerializedName("team_name")
    var teamName: String? = null

    @Expose
    @SerializedName("overs")
    var overs: String? = null

    @Expose
    @SerializedName("wickets")
    var wickets: Int? = null

    @Expose
    @SerializedName("4s")
    var fours: Int? = null

    @Expose
    @SerializedName("6s")
    var sixes: Int? = null

    @Expose
    @SerializedName("maidens")
    var maidens: Int? = null

    /**
     * This is the only Float field, so the parcel constructor must cast it back to Float?; Gson
     * converts a JSON number into it.
     */
    @Expose
    @SerializedName("economy")
    var economy: Float? = null

    @Expose
    @SerializedName("inning")
    var inning: Int? = null

    @Expose
    @SerializedName("for_wicket")
    var forWicket: String? = null

    /**
     * The player A and player B fields describe two players in one record, alongside the
     * single-player fields above, and they stay null when the JSON omits them.
     */
    @Expose
    @SerializedName("player_a_id")
    var playerAId: Int? = null

    @Expose
    @SerializedName("player_b_id")
    var playerBId: Int? = null

    @Expose
    @SerializedName("player_a_name")
    var playerAName: String? = null

    @Expose
    @SerializedName("player_b_name")
    var playerBName: String? = null

    @Expose
    @SerializedName("player_a_runs")
    var playerARuns: Int? = null

    @Expose
    @SerializedName("player_b_runs")
    var playerBRuns: Int? = null

    @Expose
    @SerializedName("player_a_balls")
    var playerABalls: Int? = null

    @Expose
    @SerializedName("player_b_balls")
    var playerBBalls: Int? = null

    @Expose
    @SerializedName("player_a_total_runs")
    var playerATotalRuns: Int? = null

    @Expose
    @SerializedName("player_b_total_runs")
    var playerBTotalRuns: Int? = null

    @Expose
    @SerializedName("player_a_total_balls")
    var playerATotalBalls: Int? = null

    @Expose
    @SerializedName("player_b_total_balls")
    var playerBTotalBalls: Int? = null

    @Expose
    @SerializedName("player_a_profile_photo")
    var playerAProfilePhoto: String? = null

    @Expose
    @SerializedName("player_b_profile_photo")
    var playerBProfilePhoto: String? = null

    /**
     * Pro status arrives as a nullable Int rather than a Boolean, so readers compare the number
     * themselves and must handle null.
     */
    @Expose
    @SerializedName("is_player_a_pro")
    var isPlayerAPro: Int? = null

    @Expose
    @SerializedName("is_player_b_pro")
    var isPlayerBPro: Int? = null

    @Expose
    @SerializedName("from_run")
    var fromRun: String? = null

    @Expose
    @SerializedName("to_run")
    var toRun: String? = null

    @Expose
    @SerializedName("from_over")
    var fromOver: String? = null

    @Expose
    @SerializedName("to_over")
    var toOver: String? = null

    @Expose
    @SerializedName("match_over")
    var matchOver: String? = null

    @Expose
    @SerializedName("team_a_name")
    var teamAName: String? = null

    @Expose
    @SerializedName("team_b_name")
    var teamBName: String? = null

    @Expose
    @SerializedName("is_player_pro")
    var isPlayerPro: Int? = null

    @Expose
    @SerializedName("extras")
    var extras: String? = null

    @Expose
    @SerializedName("scoring_region")
    var scoringRegion: String? = null

    @Expose
    @SerializedName("batting_hand")
    var battingHand: String? = null

    @Expose
    @SerializedName("bowling_style")
    var bowlingStyle: String? = null

    @Expose
    @SerializedName("wicket_type")
    var wicketType: String? = null

    var title: String? = null
    var extraNote: String? = null

    /**
     * Must read the same fields, in the same order and with the same types, as writeToParcel
     * writes them. Adding, removing or reordering a field on only one side shifts every later
     * value and makes a cast fail or land in the wrong field.
     */
    constructor(`in`: Parcel) : this() {
        // readValue reads the type tag that writeValue wrote, so a null comes back as null and a
        // number as a boxed value. For example, runs = 45 followed by a null sr reads back as 45
        // and null.
        matchId = `in`.readValue(Int::class.java.classLoader) as Int?
        playerId = `in`.readValue(Int::class.java.classLoader) as Int?
        name = `in`.readValue(String::class.java.classLoader) as String?
        profilePhoto = `in`.readValue(String::class.java.classLoader) as String?
        logo = `in`.readValue(String::class.java.classLoader) as String?
        runs = `in`.readValue(Int::class.java.classLoader) as Int?
        balls = `in`.readValue(Int::class.java.classLoader) as Int?
        sr = `in`.readValue(String::class.java.classLoader) as String?
        teamId = `in`.readValue(Int::class.java.classLoader) as Int?
        teamName = `in`.readValue(String::class.java.classLoader) as String?
        overs = `in`.readValue(String::class.java.classLoader) as String?
        wickets = `in`.readValue(Int::class.java.classLoader) as Int?
        fours = `in`.readValue(Int::class.java.classLoader) as Int?
        sixes = `in`.readValue(Int::class.java.classLoader) as Int?
        maidens = `in`.readValue(Int::class.java.classLoader) as Int?
        economy = `in`.readValue(Float::class.java.classLoader) as Float?
        inning = `in`.readValue(Int::class.java.classLoader) as Int?
        forWicket = `in`.readValue(String::class.java.classLoader) as String?
        playerAId = `in`.readValue(Int::class.java.classLoader) as Int?
        playerBId = `in`.readValue(Int::class.java.classLoader) as Int?
        playerAName = `in`.readValue(String::class.java.classLoader) as String?
        playerBName = `in`.readValue(String::class.java.classLoader) as String?
        playerARuns = `in`.readValue(Int::class.java.classLoader) as Int?
        playerBRuns = `in`.readValue(Int::class.java.classLoader) as Int?
        playerABalls = `in`.readValue(Int::class.java.classLoader) as Int?
        playerBBalls = `in`.readValue(Int::class.java.classLoader) as Int?
        playerATotalRuns = `in`.readValue(Int::class.java.classLoader) as Int?
        playerBTotalRuns = `in`.readValue(Int::class.java.classLoader) as Int?
        playerATotalBalls = `in`.readValue(Int::class.java.classLoader) as Int?
        playerBTotalBalls = `in`.readValue(Int::class.java.classLoader) as Int?
        playerAProfilePhoto = `in`.readValue(String::class.java.classLoader) as String?
        playerBProfilePhoto = `in`.readValue(String::class.java.classLoader) as String?
        isPlayerAPro = `in`.readValue(Int::class.java.classLoader) as Int?
        isPlayerBPro = `in`.readValue(Int::class.java.classLoader) as Int?
        fromRun = `in`.readValue(String::class.java.classLoader) as String?
        toRun = `in`.readValue(String::class.java.classLoader) as String?
        fromOver = `in`.readValue(String::class.java.classLoader) as String?
        toOver = `in`.readValue(String::class.java.classLoader) as String?
        matchOver = `in`.readValue(String::class.java.classLoader) as String?
        teamAName = `in`.readValue(String::class.java.classLoader) as String?
        teamBName = `in`.readValue(String::class.java.classLoader) as String?
        isPlayerPro = `in`.readValue(Int::class.java.classLoader) as Int?
        extras = `in`.readValue(String::class.java.classLoader) as String?
        scoringRegion = `in`.readValue(String::class.java.classLoader) as String?
        battingHand = `in`.readValue(String::class.java.classLoader) as String?
        bowlingStyle = `in`.readValue(String::class.java.classLoader) as String?
        wicketType = `in`.readValue(String::class.java.classLoader) as String?
        title = `in`.readValue(String::class.java.classLoader) as String?
        extraNote = `in`.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Writes the 49 fields with writeValue, which records a type tag before each value so nullable
     * numbers and strings survive the round trip. itemTypeId and itemTypeName are not included.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(matchId)
        dest.writeValue(playerId)
        dest.writeValue(name)
        dest.writeValue(profilePhoto)
        dest.writeValue(logo)
        dest.writeValue(runs)
        dest.writeValue(balls)
        dest.writeValue(sr)
        dest.writeValue(teamId)
        dest.writeValue(teamName)
        dest.writeValue(overs)
        dest.writeValue(wickets)
        dest.writeValue(fours)
        dest.writeValue(sixes)
        dest.writeValue(maidens)
        // writeValue stores this as a Float, so the reader's Float? cast matches it.
        dest.writeValue(economy)
        dest.writeValue(inning)
        dest.writeValue(forWicket)
        dest.writeValue(playerAId)
        dest.writeValue(playerBId)
        dest.writeValue(playerAName)
        dest.writeValue(playerBName)
        dest.writeValue(playerARuns)
        dest.writeValue(playerBRuns)
        dest.writeValue(playerABalls)
        dest.writeValue(playerBBalls)
        dest.writeValue(playerATotalRuns)
        dest.writeValue(playerBTotalRuns)
        dest.writeValue(playerATotalBalls)
        dest.writeValue(playerBTotalBalls)
        dest.writeValue(playerAProfilePhoto)
        dest.writeValue(playerBProfilePhoto)
        dest.writeValue(isPlayerAPro)
        dest.writeValue(isPlayerBPro)
        dest.writeValue(fromRun)
        dest.writeValue(toRun)
        dest.writeValue(fromOver)
        dest.writeValue(toOver)
        dest.writeValue(matchOver)
        dest.writeValue(teamAName)
        dest.writeValue(teamBName)
        dest.writeValue(isPlayerPro)
        dest.writeValue(extras)
        dest.writeValue(scoringRegion)
        dest.writeValue(battingHand)
        dest.writeValue(bowlingStyle)
        dest.writeValue(wicketType)
        // title and extraNote come last, after all the JSON fields, so the constructor reads them
        // last as well.
        dest.writeValue(title)
        dest.writeValue(extraNote)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * MultiItemEntity asks for this value so the adapter can choose a layout per row; it simply
     * returns whatever itemTypeId holds.
     */
    override fun getItemType(): Int = itemTypeId

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HighlightsPlayerData> = object : Parcelable.Creator<HighlightsPlayerData> {


            // Delegates to the parcel constructor, which restores the fields in written order.
            override fun createFromParcel(`in`: Parcel): HighlightsPlayerData {
                return HighlightsPlayerData(`in`)
            }

            // Returns an array of the requested size filled with nulls, which Android uses when it
            // unpacks arrays of this type.
            override fun newArray(size: Int): Array<HighlightsPlayerData?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Gives the same all-null record as the no-argument constructor; the caller then sets
         * itemTypeId and any fields it needs.
         */
        fun newInstance(): HighlightsPlayerData {
            return HighlightsPlayerData()
        }
    }



}
