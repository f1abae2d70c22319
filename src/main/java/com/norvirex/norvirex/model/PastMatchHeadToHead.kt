/*
 * Holds a titled list of team head-to-head stats from JSON and makes it Parcelable. The title is
 * written first and the list second, and the Parcel constructor reads them back in that order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PastMatchHeadToHead() : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("data")
    @Expose
    var teamHeadToHeadStats: MutableList<TeamHeadToHeadStat>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        teamHeadToHeadStats = ArrayList()
        parcel.readList(teamHeadToHeadStats!!, TeamHeadToHeadStat::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        // Each element goes through writeValue, so the stat type must be one that Parcel can
        // write.
        dest.writeList(teamHeadToHeadStats)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PastMatchHeadToHead> {
        override fun createFromParcel(parcel: Parcel): PastMatchHeadToHead {
            return PastMatchHeadToHead(parcel)
        }

        override fun newArray(size: Int): Array<PastMatchHeadToHead?> {
            return arrayOfNulls(size)
        }
    }


}
