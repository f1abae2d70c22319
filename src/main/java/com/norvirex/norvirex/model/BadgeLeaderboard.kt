/*
 * Represents one row of a badge leaderboard list, chosen by itemType. A row is either a ranked
 * player entry read from JSON or a non-player row such as a banner ad or challenges block. The
 * list adapter reads getItemType to decide how to show the row. The Parcel constructor and
 * writeToParcel move the ten data fields in the same order. itemType is not written, so a row
 * rebuilt from a Parcel has DEFAULT.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BadgeLeaderboard() : MultiItemEntity, Parcelable{

    /**
     * Renaming the JVM getter avoids a signature clash between this property's getter and the
     * getItemType override below.
     */
    @get:JvmName("itemTypeValue")
    var itemType: Int=DEFAULT

    override fun getItemType(): Int = itemType

    /**
     * Delegating to this() runs every property initializer first, including those declared further
     * down. So the values read here are not reset to null afterwards.
     */
    constructor(parcel: Parcel) : this() {
        rank = parcel.readValue(Int::class.java.classLoader) as? Int
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        totalValue = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        profilePhoto = parcel.readString()
        cityName = parcel.readString()
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as? Int
        changeRankValue = parcel.readString()
        changeRank = parcel.readValue(Int::class.java.classLoader) as? Int
        challengesData = parcel.readParcelable(ChallengesData::class.java.classLoader)
    }

    var challengesData: ChallengesData? = null

    /**
     * Builds a non-player row, for example type CHALLENGES with its challenges data. The ranking
     * fields stay null.
     */
    constructor(type: Int, challengesData: ChallengesData) : this() {
        this.itemType = type
        this.challengesData = challengesData
    }

    companion object CREATOR : Parcelable.Creator<BadgeLeaderboard> {
        /**
         * DEFAULT is the type every row gets unless the two-argument constructor sets another.
         */
        const val DEFAULT = 1
        const val BANNER_AD = 2
        const val CHALLENGES = 3

        override fun createFromParcel(parcel: Parcel): BadgeLeaderboard {
            return BadgeLeaderboard(parcel)
        }

        override fun newArray(size: Int): Array<BadgeLeaderboard?> {
            return arrayOfNulls(size)
        }

    }
    @SerializedName("rank")
    @Expose
    var rank: Int? = null

    @SerializedName("player_id")
    @Expose
    var playerId: Int? = null

    @SerializedName("total_value")
    @Expose
    var totalValue: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null

    @SerializedName("city_name")
    @Expose
    var cityName: String? = null

    @SerializedName("is_player_pro")
    @Expose
    var isPlayerPro: Int? = null

    @SerializedName("change_rank_value")
    @Expose
    var changeRankValue: String? = null

    @SerializedName("change_rank")
    @Expose
    var changeRank: Int? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(rank)
        parcel.writeValue(playerId)
        parcel.writeValue(totalValue)
        parcel.writeString(name)
        parcel.writeString(profilePhoto)
        parcel.writeString(cityName)
        parcel.writeValue(isPlayerPro)
        parcel.writeString(changeRankValue)
        parcel.writeValue(changeRank)
        parcel.writeParcelable(challengesData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


}
