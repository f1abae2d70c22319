/*
 * Holds fielding-comparison data that Gson fills from the JSON keys given in @SerializedName, and
 * lets it be passed between Android components as a Parcelable. writeToParcel stores values with
 * writeValue, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FieldingComparison() : Parcelable {

    @SerializedName("out_types_graph")
    @Expose
    var outTypeGraphData: OutTypeGraphData? = null

    @SerializedName("badges_data")
    @Expose
    var badgesData: BadgesData? = null

    @SerializedName("matches")
    @Expose
    var matches: Matches? = null

    /**
     * Reads must follow writeToParcel's order. Either value may be null when written, because
     * the reads use nullable casts.
     */
    constructor(parcel: Parcel) : this() {
        outTypeGraphData = parcel.readValue(OutTypeGraphData::class.java.classLoader) as OutTypeGraphData?
        badgesData = parcel.readValue(BadgesData::class.java.classLoader) as BadgesData?
    }

    /**
     * Each writeValue puts a type tag before the value, so the constructor's readValue calls can
     * rebuild it or return null. These two writes must stay in the same order as those reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(outTypeGraphData)
        dest.writeValue(badgesData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldingComparison> = object : Parcelable.Creator<FieldingComparison> {
            override fun createFromParcel(parcel: Parcel): FieldingComparison {
                return FieldingComparison(parcel)
            }

            // Returns an array of nulls that the framework fills when it unparcels arrays of this
            // type.
            override fun newArray(size: Int): Array<FieldingComparison?> {
                return arrayOfNulls(size)
            }
        }
    }

}
