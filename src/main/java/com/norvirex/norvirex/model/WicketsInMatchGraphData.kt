/*
 * Holds five lists of WicketMatchInfoGraph items, read by Gson from the JSON keys all, one, two,
 * three and four, and lets them be written to and read from a Parcel. writeToParcel writes the
 * lists in a fixed order, and the Parcel constructor reads them back in that same order, so the
 * two methods must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WicketsInMatchGraphData() : Parcelable {

    @SerializedName("all")
    @Expose
    var all: List<WicketMatchInfoGraph>? = arrayListOf()

    @SerializedName("one")
    @Expose
    var one: List<WicketMatchInfoGraph>? = arrayListOf()

    @SerializedName("two")
    @Expose
    var two: List<WicketMatchInfoGraph>? = arrayListOf()

    @SerializedName("three")
    @Expose
    var three: List<WicketMatchInfoGraph>? = arrayListOf()

    @SerializedName("four")
    @Expose
    var four: List<WicketMatchInfoGraph>? = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // Each read appends into the empty ArrayList the field already holds. The let never skips
        // here because every default is non-null, and a skipped read would put every later list
        // out of step.
        all?.let { parcel.readList(it, WicketMatchInfoGraph::class.java.classLoader) }
        one?.let { parcel.readList(it, WicketMatchInfoGraph::class.java.classLoader) }
        two?.let { parcel.readList(it, WicketMatchInfoGraph::class.java.classLoader) }
        three?.let { parcel.readList(it, WicketMatchInfoGraph::class.java.classLoader) }
        four?.let { parcel.readList(it, WicketMatchInfoGraph::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(all)
        dest.writeList(one)
        dest.writeList(two)
        dest.writeList(three)
        dest.writeList(four)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WicketsInMatchGraphData> {
        override fun createFromParcel(parcel: Parcel): WicketsInMatchGraphData {
            return WicketsInMatchGraphData(parcel)
        }

        override fun newArray(size: Int): Array<WicketsInMatchGraphData?> {
            return arrayOfNulls(size)
        }
    }
}
