/*
 * Describes one player, with team, role, bowling and batting details and match flags, as parsed by
 * Gson and moved between Android components as a Parcelable. writeToParcel and the parcel
 * constructor share one slot order that differs from declaration order: colorName follows
 * battingHand, isPlayingSquad sits among the match flags, and howToOut and resourceId come near
 * the end. A new field therefore has to be added at the same place in both methods. Two small
 * constructors set only a few fields and leave the rest at their declared defaults: 0 or "" for
 * the first group, null from matchId on.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerDataItem() : Parcelable {

    /**
     * With Gson building through the no-arg constructor, an absent key keeps 0 or "", while an
     * explicit JSON null replaces it.
     */
    @SerializedName("team_id")
    @Expose
    var teamId: Int? = 0
    @SerializedName("player_id")
    @Expose
    var playerId: Int? = 0
    @SerializedName("player_name")
    @Expose
    var playerName: String? = ""
    @SerializedName("player_skill")
    @Expose
    var playerSkill: String? = ""
    @SerializedName("player_role")
    @Expose
    var playerRole: String? = ""
    @SerializedName("playing_role_id")
    @Expose
    var playingRoleId: String? = ""
    @SerializedName("bowling_type")
    @Expose
    var bowlingType: String? = ""
    @SerializedName("bowling_type_id")
    @Expose
    var bowlingTypeId: String? = ""
    @SerializedName("bowling_type_code")
    @Expose
    var bowlingTypeCode: String? = ""
    @SerializedName("batting_hand")
    @Expose
    var battingHand: String? = ""
    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""
    @SerializedName("how_to_out")
    @Expose
    var howToOut: String? = ""
    /**
     * Written and read after isSubstitute, not next to its declaration.
     */
    @SerializedName("is_playing_squad")
    @Expose
    var isPlayingSquad: Int? = 0
    @SerializedName("tag")
    @Expose
    var tag: String? = ""
    @SerializedName("bio")
    @Expose
    var bio: String? = ""
    /**
     * resourceId and colorName have no SerializedName, so they are not tied to JSON keys, yet both
     * are parcelled; resourceId is the last writeValue slot.
     */
    var resourceId: Int? = 0

    var colorName: String? = ""

    /**
     * Unlike the fields above, these start as null, so an instance made by either small
     * constructor leaves them null.
     */
    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null
    @SerializedName("team_name")
    @Expose
    var teamName: String? = null
    @SerializedName("is_captain")
    @Expose
    var isCaptain: Int? = null
    @SerializedName("is_wicketkeeper")
    @Expose
    var isWicketkeeper: Int? = null
    @SerializedName("is_substitute")
    @Expose
    var isSubstitute: Int? = null
    @SerializedName("is_player_pro")
    @Expose
    var isPlayerPro: Int? = null
    @SerializedName("association_tag")
    @Expose
    var associationTag: String? = null
    @SerializedName("suggestion_type")
    @Expose
    var suggestionType: String? = null
    @SerializedName("last_matches_played")
    @Expose
    var lastMatchesPlayed: String? = null
    @SerializedName("color")
    @Expose
    var color: String? = null


    /**
     * Each readValue result is cast with as Int? or as String?, a hard cast: if the two orders
     * drift so a String lands in an Int slot, this throws ClassCastException rather than yielding
     * null.
     */
    constructor(parcel: Parcel) : this() {
        teamId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerName = parcel.readValue(String::class.java.classLoader) as String?
        playerSkill = parcel.readValue(String::class.java.classLoader) as String?
        playerRole = parcel.readValue(String::class.java.classLoader) as String?
        playingRoleId = parcel.readValue(String::class.java.classLoader) as String?
        bowlingType = parcel.readValue(String::class.java.classLoader) as String?
        bowlingTypeId = parcel.readValue(String::class.java.classLoader) as String?
        bowlingTypeCode = parcel.readValue(String::class.java.classLoader) as String?
        battingHand = parcel.readValue(String::class.java.classLoader) as String?
        colorName = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        isCaptain = parcel.readValue(Int::class.java.classLoader) as Int?
        isWicketkeeper = parcel.readValue(Int::class.java.classLoader) as Int?
        isSubstitute = parcel.readValue(Int::class.java.classLoader) as Int?
        isPlayingSquad = parcel.readValue(Int::class.java.classLoader) as Int?
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as Int?
        associationTag = parcel.readValue(String::class.java.classLoader) as String?
        suggestionType = parcel.readValue(String::class.java.classLoader) as String?
        lastMatchesPlayed = parcel.readValue(String::class.java.classLoader) as String?
        color = parcel.readValue(String::class.java.classLoader) as String?
        howToOut = parcel.readValue(String::class.java.classLoader) as String?
        resourceId = parcel.readValue(Int::class.java.classLoader) as Int?
        // tag and bio pair with writeString, not writeValue. writeValue adds a type marker, so
        // each slot must be read with the call that wrote it.
        tag = parcel.readString()
        bio = parcel.readString()
    }

    /**
     * Fills team, id and name only; every other field keeps its declared default.
     */
    constructor(teamId: Int?, playerId: Int?, playerName: String?) : this(){
        this.teamId = teamId
        this.playerId = playerId
        this.playerName = playerName
    }

    /**
     * 25 writeValue slots are followed by 2 writeString slots, 27 in all, matching the 27 reads
     * above one for one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(teamId)
        dest.writeValue(playerId)
        dest.writeValue(playerName)
        dest.writeValue(playerSkill)
        dest.writeValue(playerRole)
        dest.writeValue(playingRoleId)
        dest.writeValue(bowlingType)
        dest.writeValue(bowlingTypeId)
        dest.writeValue(bowlingTypeCode)
        dest.writeValue(battingHand)
        dest.writeValue(colorName)
        dest.writeValue(profilePhoto)
        dest.writeValue(matchId)
        dest.writeValue(teamName)
        dest.writeValue(isCaptain)
        dest.writeValue(isWicketkeeper)
        dest.writeValue(isSubstitute)
        dest.writeValue(isPlayingSquad)
        dest.writeValue(isPlayerPro)
        dest.writeValue(associationTag)
        dest.writeValue(suggestionType)
        dest.writeValue(lastMatchesPlayed)
        dest.writeValue(color)
        dest.writeValue(howToOut)
        dest.writeValue(resourceId)
        dest.writeString(tag)
        dest.writeString(bio)
    }

    /**
     * The color argument is stored in colorName, not in the separate color field that Gson fills
     * from the "color" key.
     */
    constructor(name: String?, color: String?) : this() {
        playerName = name
        colorName = color
    }

    /**
     * 0 says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR yields the static field Android uses to rebuild instances; for
     * example, PlayerBadgesModel's readList uses the same mechanism for PlayerBadgeData.
     */
    companion object CREATOR : Parcelable.Creator<PlayerDataItem> {
        override fun createFromParcel(parcel: Parcel): PlayerDataItem {
            return PlayerDataItem(parcel)
        }

        override fun newArray(size: Int): Array<PlayerDataItem?> {
            return arrayOfNulls(size)
        }
    }


}
