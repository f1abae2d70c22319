/*
 * Pairs head-to-head match rows with phases-of-play figures. Gson fills both from the response,
 * and the Parcelable methods copy the list first and the phases object second.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhaseOfPlayGraphData() : Parcelable {
    @SerializedName("head_to_head")
    @Expose
    var pastMatchHeadToHead: List<PastMatchHeadToHead>? = ArrayList()

    @SerializedName("phases_of_play")
    @Expose
    var phasesOfPlayData: YearlyInningsModelDataOne? = null
    constructor(parcel: Parcel) : this() {
        // The !! cannot fail here, because the initializer has just set an empty ArrayList.
        // readList appends the parcelled rows into that list.
        parcel.readList(pastMatchHeadToHead!!, PastMatchHeadToHead::class.java.classLoader)
        phasesOfPlayData = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(pastMatchHeadToHead)
        // phasesOfPlayData defaults to null, so unless a response set it, it is written as a null
        // value and read back as null.
        dest.writeValue(phasesOfPlayData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhaseOfPlayGraphData> {
        override fun createFromParcel(parcel: Parcel): PhaseOfPlayGraphData {
            return PhaseOfPlayGraphData(parcel)
        }

        override fun newArray(size: Int): Array<PhaseOfPlayGraphData?> {
            return arrayOfNulls(size)
        }
    }
}
