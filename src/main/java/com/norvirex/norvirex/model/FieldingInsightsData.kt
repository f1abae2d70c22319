/*
 * Carries one player's fielding-insight record as Gson parses it from the JSON keys in
 * @SerializedName, and flattens it into a Parcel so it can move between Android components. All 29
 * properties are nullable but start with non-null defaults. writeToParcel writes each one with
 * writeValue, and the Parcel constructor, reached through the CREATOR companion, reads them back
 * in the same sequence. No value is checked or converted here.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson builds instances through this no-argument constructor. A key missing from the JSON keeps
 * the default set below, while a key sent as JSON null sets the property to null.
 */
class FieldingInsightsData() : Parcelable {

    /**
     * The ids default to -1 and isPro defaults to 0 rather than null, so a reader gets a number
     * even when Gson never set the key. The same holds for bowlerPlayerId and batsmanId.
     */
    @SerializedName("player_id")
    @Expose
    var playerId: Int? = -1

    @SerializedName("player_name")
    @Expose
    var playerName: String? = ""

    @SerializedName("inning_title")
    @Expose
    var inningTitle: String? = ""

    /**
     * isPro is an Int, not a Boolean, and writeValue and readValue carry it as a boxed Integer.
     */
    @SerializedName("is_pro")
    @Expose
    var isPro: Int? = 0

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("dropped_by")
    @Expose
    var droppedBy: String? = ""

    @SerializedName("caught_by")
    @Expose
    var caughtBy: String? = ""

    @SerializedName("lost_by")
    @Expose
    var lostBy: String? = ""

    @SerializedName("runs_saved_by")
    @Expose
    var runsSavedBy: String? = ""

    @SerializedName("region")
    @Expose
    var region: String? = ""

    @SerializedName("bowler_player_id")
    @Expose
    var bowlerPlayerId: Int? = -1

    @SerializedName("bowler_name")
    @Expose
    var bowlerName: String? = ""

    @SerializedName("dropped_at_text")
    @Expose
    var droppedAtText: String? = ""

    /**
     * Overs, scores and run counts are kept as Strings, so a caller must parse them before doing
     * arithmetic. Each defaults to an empty string when its key is absent.
     */
    @SerializedName("dropped_at_overs")
    @Expose
    var droppedAtOvers: String? = ""

    @SerializedName("dropped_at_score")
    @Expose
    var droppedAtScore: String? = ""

    @SerializedName("dropped_at_team_score")
    @Expose
    var droppedAtTeamScore: String? = ""

    @SerializedName("last_at_text")
    @Expose
    var lastAtText: String? = ""

    @SerializedName("last_at_overs")
    @Expose
    var lastAtOvers: String? = ""

    @SerializedName("last_at_score")
    @Expose
    var lastAtScore: String? = ""

    @SerializedName("last_at_team_score")
    @Expose
    var lastAtTeamScore: String? = ""

    @SerializedName("statement")
    @Expose
    var statement: String? = ""

    @SerializedName("lost_at_text")
    @Expose
    var lostAtText: String? = ""

    @SerializedName("lost_at_overs")
    @Expose
    var lostAtOvers: String? = ""

    @SerializedName("runs_lost")
    @Expose
    var runsLost: String? = ""

    @SerializedName("saved_at_text")
    @Expose
    var savedAtText: String? = ""

    @SerializedName("saved_at_overs")
    @Expose
    var savedAtOvers: String? = ""

    @SerializedName("runs_saved")
    @Expose
    var runsSaved: String? = ""

    @SerializedName("batsman_id")
    @Expose
    var batsmanId: Int? = -1

    @SerializedName("batsman_name")
    @Expose
    var batsmanName: String? = ""

    /**
     * There are 29 reads, one per property, in exactly the order writeToParcel writes them.
     * Adding, removing or moving a field means editing both lists together, or every later field
     * is read from the wrong slot. A null taken from the JSON reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns Any?, so each nullable cast must name the type that writeValue put in
        // that slot. For example, swapping the playerId and playerName reads would cast a String
        // to Int and throw ClassCastException.
        playerId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerName = parcel.readValue(String::class.java.classLoader) as String?
        inningTitle = parcel.readValue(String::class.java.classLoader) as String?
        isPro = parcel.readValue(Int::class.java.classLoader) as Int?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        droppedBy = parcel.readValue(String::class.java.classLoader) as String?
        caughtBy = parcel.readValue(String::class.java.classLoader) as String?
        lostBy = parcel.readValue(String::class.java.classLoader) as String?
        runsSavedBy = parcel.readValue(String::class.java.classLoader) as String?
        region = parcel.readValue(String::class.java.classLoader) as String?
        bowlerPlayerId = parcel.readValue(Int::class.java.classLoader) as Int?
        bowlerName = parcel.readValue(String::class.java.classLoader) as String?
        droppedAtText = parcel.readValue(String::class.java.classLoader) as String?
        droppedAtOvers = parcel.readValue(String::class.java.classLoader) as String?
        droppedAtScore = parcel.readValue(String::class.java.classLoader) as String?
        droppedAtTeamScore = parcel.readValue(String::class.java.classLoader) as String?
        lastAtText = parcel.readValue(String::class.java.classLoader) as String?
        lastAtOvers = parcel.readValue(String::class.java.classLoader) as String?
        lastAtScore = parcel.readValue(String::class.java.classLoader) as String?
        lastAtTeamScore = parcel.readValue(String::class.java.classLoader) as String?
        statement = parcel.readValue(String::class.java.classLoader) as String?
        lostAtText = parcel.readValue(String::class.java.classLoader) as String?
        lostAtOvers = parcel.readValue(String::class.java.classLoader) as String?
        runsLost = parcel.readValue(String::class.java.classLoader) as String?
        savedAtText = parcel.readValue(String::class.java.classLoader) as String?
        savedAtOvers = parcel.readValue(String::class.java.classLoader) as String?
        runsSaved = parcel.readValue(String::class.java.classLoader) as String?
        batsmanId = parcel.readValue(Int::class.java.classLoader) as Int?
        batsmanName = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Writes 29 values in declaration order. Slots 1, 4, 11 and 28 hold the Ints playerId, isPro,
     * bowlerPlayerId and batsmanId, and the other 25 hold Strings, which is exactly the layout the
     * constructor's casts expect.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null playerId is written as a null tag rather than skipped, so the slot count stays 29
        // whatever the values are.
        dest.writeValue(playerId)
        dest.writeValue(playerName)
        dest.writeValue(inningTitle)
        dest.writeValue(isPro)
        dest.writeValue(profilePhoto)
        dest.writeValue(droppedBy)
        dest.writeValue(caughtBy)
        dest.writeValue(lostBy)
        dest.writeValue(runsSavedBy)
        dest.writeValue(region)
        dest.writeValue(bowlerPlayerId)
        dest.writeValue(bowlerName)
        dest.writeValue(droppedAtText)
        dest.writeValue(droppedAtOvers)
        dest.writeValue(droppedAtScore)
        dest.writeValue(droppedAtTeamScore)
        dest.writeValue(lastAtText)
        dest.writeValue(lastAtOvers)
        dest.writeValue(lastAtScore)
        dest.writeValue(lastAtTeamScore)
        dest.writeValue(statement)
        dest.writeValue(lostAtText)
        dest.writeValue(lostAtOvers)
        dest.writeValue(runsLost)
        dest.writeValue(savedAtText)
        dest.writeValue(savedAtOvers)
        dest.writeValue(runsSaved)
        dest.writeValue(batsmanId)
        dest.writeValue(batsmanName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FieldingInsightsData> {
        override fun createFromParcel(parcel: Parcel): FieldingInsightsData {
            return FieldingInsightsData(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<FieldingInsightsData?> {
            return arrayOfNulls(size)
        }
    }

}
