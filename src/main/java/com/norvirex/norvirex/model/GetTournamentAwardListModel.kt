/*
 * Describes one tournament award entry as it arrives in JSON: which award, which tournament, and
 * the winning player and team with their display details. It implements Parcelable by hand, with
 * ints and strings interleaved in one fixed sequence that the parcel constructor and writeToParcel
 * must both follow.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetTournamentAwardListModel() : Parcelable {
    /**
     * tournament_award_mapping_id
     */
    @SerializedName("tournament_award_mapping_id")
    @Expose
    var tournamentAwardMappingId: Int? =0

    /**
     * tournament_id
     */
    @SerializedName("tournament_id")
    @Expose
    var tournamentId: Int? =0

    /**
     * tournament_award_id
     */
    @SerializedName("tournament_award_id")
    @Expose
    var tournamentAwardId: Int?= 0

    /**
     * player_id
     */
    @SerializedName("player_id")
    @Expose
    var playerId: Int? =0

    /**
     * team_id
     */
    @SerializedName("team_id")
    @Expose
    var teamId: Int? =0

    /*
     * award_type
     * */
    @SerializedName("award_type")
    @Expose
    var awardType: String? =null

    /*
     * award_text
     * */
    @SerializedName("award_text")
    @Expose
    var awardText: String? =null

    /*
     * player_name
     * */
    @SerializedName("player_name")
    @Expose
    var playerName: String? =null

    /*
     * player_mobile
     * */
    @SerializedName("player_mobile")
    @Expose
    var playerMobile: String? =null

    /*
     * profile_photo
     * */
    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? =null

    /*
     * team_name
     * */
    @SerializedName("team_name")
    @Expose
    var teamName: String? =null

    /**
     * Reads the fields in exactly the sequence writeToParcel writes them, not in the order they
     * are declared, and swapping any two reads shifts every later field out of place.
     */
    constructor(parcel: Parcel) : this() {
        tournamentAwardMappingId = parcel.readInt()
        tournamentId = parcel.readInt()
        tournamentAwardId = parcel.readInt()
        awardType = parcel.readString()
        awardText = parcel.readString()
        playerId = parcel.readInt()
        playerName = parcel.readString()
        playerMobile = parcel.readString()
        profilePhoto = parcel.readString()
        teamId = parcel.readInt()
        teamName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Always write every int so the layout matches the parcel constructor
        parcel.writeInt(tournamentAwardMappingId ?: 0)
        parcel.writeInt(tournamentId ?: 0)
        parcel.writeInt(tournamentAwardId ?: 0)
        // writeString accepts null and readString returns it, so null text fields survive the
        // round trip unchanged.
        parcel.writeString(awardType)
        parcel.writeString(awardText)
        // A null id is written as 0, so after a round trip it reads back as 0 and not null; for
        // example, a null playerId becomes 0 on the receiving side.
        parcel.writeInt(playerId ?: 0)
        parcel.writeString(playerName)
        parcel.writeString(playerMobile)
        parcel.writeString(profilePhoto)
        parcel.writeInt(teamId ?: 0)
        parcel.writeString(teamName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR object to rebuild the type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GetTournamentAwardListModel> {
        override fun createFromParcel(parcel: Parcel): GetTournamentAwardListModel {
            return GetTournamentAwardListModel(parcel)
        }

        override fun newArray(size: Int): Array<GetTournamentAwardListModel?> {
            return arrayOfNulls(size)
        }
    }



}
