/*
 * Groups a player's badges under card titles and an unlocked count, parsed by Gson and parcelled
 * together with its list of PlayerBadgeData. The parcel constructor reads the same seven slots
 * that writeToParcel writes, in the same order, and the list is rebuilt through PlayerBadgeData's
 * own CREATOR.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerBadgesModel : Parcelable {



    @SerializedName("player_id")
    @Expose
    var playerId: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * Has no SerializedName, so it is not tied to a JSON key, but it still travels through the
     * parcel.
     */
    var cardTitle: String? = null

    @SerializedName("sub_title")
    @Expose
    var subTitle: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("total_unlocked")
    @Expose
    var totalUnlocked: Int? = null

    @SerializedName("badge_list")
    @Expose
    var badgeList: List<PlayerBadgeData>? = null

    /**
     * cardTitle is read second, before title, to match the write order even though it is declared
     * after title.
     */
    constructor(parcel: Parcel) : this() {
        playerId = parcel.readValue(Int::class.java.classLoader) as Int?
        cardTitle = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        subTitle = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        totalUnlocked = parcel.readValue(Int::class.java.classLoader) as Int?
        // the list is still null here, so read into a fresh one
        val list = ArrayList<PlayerBadgeData>()
        // A null badgeList written by writeList comes back as an empty list, not null, after the
        // round trip.
        parcel.readList(list, PlayerBadgeData::class.java.classLoader)
        badgeList = list
    }

    /**
     * Used by Gson and by the parcel constructor's this() call; every field starts null.
     */
    constructor() {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(playerId)
        dest.writeValue(cardTitle)
        dest.writeValue(title)
        dest.writeValue(subTitle)
        dest.writeValue(type)
        dest.writeValue(totalUnlocked)
        // writeList stores each badge with its class name and calls its writeToParcel, which is
        // why readList needs PlayerBadgeData's class loader.
        dest.writeList(badgeList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerBadgesModel> {
        override fun createFromParcel(parcel: Parcel): PlayerBadgesModel {
            return PlayerBadgesModel(parcel)
        }

        override fun newArray(size: Int): Array<PlayerBadgesModel?> {
            return arrayOfNulls(size)
        }
    }


}
