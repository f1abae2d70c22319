/*
 * Describes one team's side of an upcoming match as Gson parses it: name, logo, a win/loss string
 * list, two win counts, recent matches and a playing squad. writeToParcel writes all seven
 * properties in a fixed order, and the parcel constructor reads them back in exactly that order.
 * Any added property has to go into the same position on both sides. Single values go through
 * writeValue and the three lists through writeList.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingMatchListData() : Parcelable {

    @SerializedName("team_name")
    @Expose
    var teamName: String? = null

    @SerializedName("logo")
    @Expose
    var logo: String? = null

    @SerializedName("win_lost")
    @Expose
    var winLost: List<String>? = null

    @SerializedName("team_a_won_count")
    @Expose
    var teamAWonCount: Int? = null

    @SerializedName("team_b_won_count")
    @Expose
    var teamBWonCount: Int? = null

    @SerializedName("match_list")
    @Expose
    var matchList: ArrayList<UpcomingMatchLast5MatchData>? = null

    @SerializedName("playing_squad")
    @Expose
    var playingSquad: ArrayList<PlayerDataItem>? = null

    constructor(parcel: Parcel) : this() {
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        logo = parcel.readValue(String::class.java.classLoader) as String?
        // Lists start out null, so each one is created before being filled from the parcel
        winLost = ArrayList<String>().also { parcel.readList(it, String::class.java.classLoader) }
        // The class loader of the primitive int class is null, and readValue still restores the
        // boxed Integer, or null, that writeValue stored.
        teamAWonCount = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        teamBWonCount = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
        matchList = ArrayList<UpcomingMatchLast5MatchData>().also { parcel.readList(it, UpcomingMatchLast5MatchData::class.java.classLoader) }
        playingSquad = ArrayList<PlayerDataItem>().also { parcel.readList(it, PlayerDataItem::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(teamName)
        dest.writeValue(logo)
        dest.writeList(winLost)
        dest.writeValue(teamAWonCount)
        dest.writeValue(teamBWonCount)
        // The elements are written by writeList too, so UpcomingMatchLast5MatchData and
        // PlayerDataItem must be types a Parcel can write.
        dest.writeList(matchList)
        dest.writeList(playingSquad)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingMatchListData> {
        override fun createFromParcel(parcel: Parcel): UpcomingMatchListData {
            return UpcomingMatchListData(parcel)
        }

        override fun newArray(size: Int): Array<UpcomingMatchListData?> {
            return arrayOfNulls(size)
        }
    }


}
