/*
 * Bundles a graph configuration with a list of per-bowling-type rows and lets the pair be
 * parcelled. On both write and read the graph config comes first and the list second.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PerformanceAgainstBowlingTypeModel() : Parcelable {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = GraphConfig()

    @SerializedName("graph_data")
    @Expose
    var performanceAgainstBowlingTypeData: MutableList<PerformanceAgainstBowlingTypeData>? = ArrayList()


    /**
     * readList appends into the empty list that the property initializer has just created, so the
     * restored list holds exactly the parcelled rows.
     */
    constructor(parcel: Parcel) : this() {
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        parcel.readList(
            performanceAgainstBowlingTypeData as List<*>,
            PerformanceAgainstBowlingTypeData::class.java.classLoader
        )

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        // writeList stores the size and then each element with writeValue. That is why the reader
        // is given the element class loader to rebuild the rows.
        dest.writeList(performanceAgainstBowlingTypeData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceAgainstBowlingTypeModel> {
        override fun createFromParcel(parcel: Parcel): PerformanceAgainstBowlingTypeModel {
            return PerformanceAgainstBowlingTypeModel(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceAgainstBowlingTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
