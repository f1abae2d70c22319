/*
 * Holds one player's batting and bowling figures as Gson fills them from JSON keys, and lets
 * Android pass the object between components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the same fields in the same order, so the reader consumes exactly what the
 * writer produced. Adding, removing or reordering a field in one must be mirrored in the other.
 * CREATOR is how the framework rebuilds instances. isExpand has no serialized name and is never
 * parcelled.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TopBatsman() : Parcelable {
    /**
     * Not written to the parcel, so a copy rebuilt through CREATOR always starts with false,
     * whatever the sender held.
     */
    var isExpand: Boolean = false

    @SerializedName("team_id")
    @Expose
    var teamId: Int? = null

    @SerializedName("inning")
    @Expose
    var inning: Int? = null

    @SerializedName("player_id")
    @Expose
    var playerId: Int? = null

    @SerializedName("player_name")
    @Expose
    var playerName: String? = null

    @SerializedName("team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null

    @SerializedName("total_runs")
    @Expose
    var totalRuns: Int? = null

    /**
     * Accepts either key: {"total_balls": 24} sets balls to 24 just as {"balls": 24} would, and a
     * missing key leaves null.
     */
    @SerializedName(value = "balls", alternate = ["total_balls"])
    @Expose
    var balls: Int? = null

    @SerializedName("total_match")
    @Expose
    var totalMatch: Int? = null

    /**
     * The alternate names let "fours" and "sixes" feed the same fields as "4s" and "6s"; if a
     * payload carries both spellings, Gson keeps whichever it reads last.
     */
    @SerializedName(value = "4s", alternate = ["fours"])
    @Expose
    var fours: Int? = null

    @SerializedName("0s")
    @Expose
    var dots: Int? = null

    @SerializedName(value = "6s", alternate = ["sixes"])
    @Expose
    var sixes: Int? = null

    @SerializedName("SR")
    @Expose
    var sR: String? = null

    @SerializedName("overs")
    @Expose
    var overs: String? = null

    @SerializedName("is_out")
    @Expose
    var isOut: Int? = null

    @SerializedName("maidens")
    @Expose
    var maidens: Int? = null

    @SerializedName("wickets")
    @Expose
    var wickets: String? = null

    @SerializedName("economy_rate")
    @Expose
    var economyRate: String? = null

    @SerializedName("average")
    @Expose
    var average: String? = null

    @SerializedName("scoring_region")
    @Expose
    var scoringRegion: String? = null

    @SerializedName("batting_hand")
    @Expose
    var battingHand: String? = null

    @SerializedName("bowling_style")
    @Expose
    var bowlingStyle: String? = null

    @SerializedName("most_productive_shot")
    @Expose
    var mostProductiveShot: String? = null

    @SerializedName("is_player_pro")
    @Expose
    var isPlayerPro: Int? = null

    @SerializedName("is_playing_squad")
    @Expose
    var isPlayingSquad: Int? = null

    /**
     * Starts as an empty list so the Parcel constructor below has a list to read into.
     */
    @SerializedName("table_data")
    @Expose
    var outDataList: ArrayList<BestBowlerOutDataModel>? = ArrayList()

    /**
     * Reads fields in exactly the order writeToParcel writes them; readValue gives null for a
     * value written as null, and each as? cast turns a value of another type into null instead of
     * throwing.
     */
    constructor(parcel: Parcel) : this() {
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        inning = parcel.readValue(Int::class.java.classLoader) as? Int
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        playerName = parcel.readString()
        teamName = parcel.readString()
        profilePhoto = parcel.readString()
        totalRuns = parcel.readValue(Int::class.java.classLoader) as? Int
        balls = parcel.readValue(Int::class.java.classLoader) as? Int
        totalMatch = parcel.readValue(Int::class.java.classLoader) as? Int
        fours = parcel.readValue(Int::class.java.classLoader) as? Int
        dots = parcel.readValue(Int::class.java.classLoader) as? Int
        sixes = parcel.readValue(Int::class.java.classLoader) as? Int
        sR = parcel.readString()
        overs = parcel.readString()
        isOut = parcel.readValue(Int::class.java.classLoader) as? Int
        maidens = parcel.readValue(Int::class.java.classLoader) as? Int
        wickets = parcel.readString()
        economyRate = parcel.readString()
        average = parcel.readString()
        scoringRegion = parcel.readString()
        battingHand = parcel.readString()
        bowlingStyle = parcel.readString()
        mostProductiveShot = parcel.readString()
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as? Int
        isPlayingSquad = parcel.readValue(Int::class.java.classLoader) as? Int
        // readList appends into the existing outDataList rather than replacing it, so this depends
        // on the empty list from the field initializer; the class loader resolves the classes of
        // the stored items.
        parcel.readList(outDataList as List<*>, TopFivePartnership::class.java.classLoader)
    }

    // Accessors named after the serialized keys "4s", "6s" and "0s"
    fun get4s(): Int? {
        return fours
    }

    fun set4s(_4s: Int?) {
        fours = _4s
    }

    fun get6s(): Int? {
        return sixes
    }

    fun set6s(_6s: Int?) {
        sixes = _6s
    }

    /**
     * get_0s and set_0s share storage with dots, so a write through either is seen by both.
     */
    fun get_0s(): Int? {
        return dots
    }

    fun set_0s(_0s: Int?) {
        dots = _0s
    }

    /**
     * Ints go through writeValue so each carries a type tag and null survives the round trip,
     * while Strings use writeString, which the constructor pairs with readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamId)
        parcel.writeValue(inning)
        parcel.writeValue(playerId)
        parcel.writeString(playerName)
        parcel.writeString(teamName)
        parcel.writeString(profilePhoto)
        parcel.writeValue(totalRuns)
        parcel.writeValue(balls)
        parcel.writeValue(totalMatch)
        parcel.writeValue(fours)
        parcel.writeValue(dots)
        parcel.writeValue(sixes)
        parcel.writeString(sR)
        parcel.writeString(overs)
        parcel.writeValue(isOut)
        parcel.writeValue(maidens)
        parcel.writeString(wickets)
        parcel.writeString(economyRate)
        parcel.writeString(average)
        parcel.writeString(scoringRegion)
        parcel.writeString(battingHand)
        parcel.writeString(bowlingStyle)
        parcel.writeString(mostProductiveShot)
        parcel.writeValue(isPlayerPro)
        parcel.writeValue(isPlayingSquad)
        parcel.writeList(outDataList)
    }

    /**
     * Zero: no file descriptors are held in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
     * when unparcelling TopBatsman.
     */
    companion object CREATOR : Parcelable.Creator<TopBatsman> {
        override fun createFromParcel(parcel: Parcel): TopBatsman {
            return TopBatsman(parcel)
        }

        override fun newArray(size: Int): Array<TopBatsman?> {
            return arrayOfNulls(size)
        }
    }
}
