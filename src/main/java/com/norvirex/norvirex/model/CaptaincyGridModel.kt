/*
 * Pairs a GraphConfig with the CaptaincyGridData it describes, mapped from the "graph_config" and
 * "graph_data" JSON keys. Both pass through a Parcel as nullable values that are written and read
 * in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CaptaincyGridModel() : Parcelable {
    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    @Expose
    @SerializedName("graph_data")
    var captaincyGridData: CaptaincyGridData? = null

    /**
     * Parcelable to parcel
     *
     * */
    constructor(parcel: Parcel) : this() {
        // readValue uses the given class loader to resolve each type recorded by writeValue, and
        // yields null where writeToParcel stored a null.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        captaincyGridData = parcel.readValue(CaptaincyGridData::class.java.classLoader) as CaptaincyGridData?
    }

    /**
     *
     * Parcelable to write into parcel
     *
     * */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // graphConfig must stay first to match the read order in the Parcel constructor.
        dest.writeValue(graphConfig)
        dest.writeValue(captaincyGridData)
    }

    /**
     *
     * method implemented as per parcelable class*/
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable to implement
     * */
    companion object CREATOR : Parcelable.Creator<CaptaincyGridModel> {
        override fun createFromParcel(parcel: Parcel): CaptaincyGridModel {
            return CaptaincyGridModel(parcel)
        }

        override fun newArray(size: Int): Array<CaptaincyGridModel?> {
            return arrayOfNulls(size)
        }
    }

}
