/*
 * Wraps the list of recent-match statistics that Gson fills from the "stat_data" key. Parcelable
 * support writes the whole list and reads it back into the same list instance.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForYouLastFiveMatches() : Parcelable {

    /**
     * Starts as an empty list, never null, so readList has a list to fill and callers need no null
     * check.
     */
    @SerializedName("stat_data")
    @Expose
    var statData: ArrayList<ForYouLastFiveMatchesData> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // readList appends to the existing list and uses the item class's loader to rebuild each
        // element.
        parcel.readList(statData, ForYouLastFiveMatchesData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeList writes each element with writeValue.
        parcel.writeList(statData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForYouLastFiveMatches> {
        override fun createFromParcel(parcel: Parcel): ForYouLastFiveMatches {
            return ForYouLastFiveMatches(parcel)
        }

        override fun newArray(size: Int): Array<ForYouLastFiveMatches?> {
            return arrayOfNulls(size)
        }
    }

}
