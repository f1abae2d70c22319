/*
 * Holds one team's details and match statistics. Gson fills it from JSON through the serialized
 * names, and it moves between Android components as a Parcelable. The Parcel constructor reads the
 * fields back in exactly the order that writeToParcel writes them. Adding, removing or reordering
 * a field therefore means changing both methods together. CREATOR is the entry point the framework
 * uses to rebuild instances from a Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ArrangeMatchTeamData() : Parcelable {

    @Expose
    @SerializedName("team_id")
    var teamId: Int? = 0

    @Expose
    @SerializedName("is_verified")
    var isVerified: Int? = 0

    @Expose
    @SerializedName("team_name")
    var teamName: String? = ""

    /**
     * Gson fills this from either the logo key or the team_logo key, so both response shapes land
     * in the same field.
     */
    @Expose
    @SerializedName(value = "logo", alternate = ["team_logo"])
    var logo: String? = ""


    @Expose
    @SerializedName("created_date")
    var createdDate: String? = ""

    /**
     * Counts, dates, percentages and amounts from here down are held as strings, so any arithmetic
     * on them needs parsing first.
     */
    @Expose
    @SerializedName("total_players")
    var totalPlayers: String? = ""

    @Expose
    @SerializedName("ball_types")
    var ballTypes: String? = ""

    @Expose
    @SerializedName("total_individual_matches_played")
    var totalIndividualMatchesPlayed: String? = ""

    @Expose
    @SerializedName("last_played_match_date")
    var lastPlayedMatchDate: String? = ""

    @Expose
    @SerializedName("matches_played")
    var matchesPlayed: String? = ""

    @Expose
    @SerializedName("matches_won")
    var matchesWon: String? = ""

    @Expose
    @SerializedName("matches_loss")
    var matchesLoss: String? = ""

    @Expose
    @SerializedName("won_per")
    var wonPer: String? = ""

    @Expose
    @SerializedName("amount_payable")
    var amountPayable: String? = ""

    @Expose
    @SerializedName("amount_settled")
    var amountSettled: String? = ""


    /**
     * Starts as an empty list so that the Parcel constructor has an existing list to read into.
     */
    @Expose
    @SerializedName("last_match_stat")
    var lastMatchStat: List<String>? = ArrayList()


    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, so a null written there comes back as null; that is why
        // each result is cast to a nullable type.
        teamId = parcel.readValue(Int::class.java.classLoader) as Int?
        isVerified = parcel.readValue(Int::class.java.classLoader) as Int?
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        logo = parcel.readValue(String::class.java.classLoader) as String?
        createdDate = parcel.readValue(String::class.java.classLoader) as String?
        totalPlayers = parcel.readValue(String::class.java.classLoader) as String?
        ballTypes = parcel.readValue(String::class.java.classLoader) as String?
        totalIndividualMatchesPlayed = parcel.readValue(String::class.java.classLoader) as String?
        lastPlayedMatchDate = parcel.readValue(String::class.java.classLoader) as String?
        matchesPlayed = parcel.readValue(String::class.java.classLoader) as String?
        matchesWon = parcel.readValue(String::class.java.classLoader) as String?
        matchesLoss = parcel.readValue(String::class.java.classLoader) as String?
        wonPer = parcel.readValue(String::class.java.classLoader) as String?
        amountPayable = parcel.readValue(String::class.java.classLoader) as String?
        amountSettled = parcel.readValue(String::class.java.classLoader) as String?
        lastMatchStat?.let {
            // readList appends into the list it is given rather than creating one; here that is
            // the empty ArrayList set by the primary constructor, so the parcelled items end up in
            // it.
            parcel.readList(it, String::class.java.classLoader)
        }

    }


    /**
     * Writes the fields in the same sequence the Parcel constructor reads them; flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(teamId)
        dest.writeValue(isVerified)
        dest.writeValue(teamName)
        dest.writeValue(logo)
        dest.writeValue(createdDate)
        dest.writeValue(totalPlayers)
        dest.writeValue(ballTypes)
        dest.writeValue(totalIndividualMatchesPlayed)
        dest.writeValue(lastPlayedMatchDate)
        dest.writeValue(matchesPlayed)
        dest.writeValue(matchesWon)
        dest.writeValue(matchesLoss)
        dest.writeValue(wonPer)
        dest.writeValue(amountPayable)
        dest.writeValue(amountSettled)
        dest.writeList(lastMatchStat)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ArrangeMatchTeamData> {
        override fun createFromParcel(parcel: Parcel): ArrangeMatchTeamData {
            return ArrangeMatchTeamData(parcel)
        }

        override fun newArray(size: Int): Array<ArrangeMatchTeamData?> {
            return arrayOfNulls(size)
        }
    }


}
