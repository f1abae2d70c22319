/*
 * Pairs wicket-type graph data with its graph configuration, both parsed by Gson from the data and
 * graph_config keys, and makes the pair Parcelable. Each nested object is written with writeValue
 * and read back with readValue in the same order, data first.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This is data model for fetch types of wicket.
 *
 */
class TypesOfWicketsData() : Parcelable {
    @Expose
    @SerializedName("data")
    var data: PlayerTypeOfWicketGraph? = null

    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    constructor(parcel: Parcel) : this() {
        // Passing each class's own loader lets readValue find the nested class when unparcelling.
        data = parcel.readValue(PlayerTypeOfWicketGraph::class.java.classLoader) as PlayerTypeOfWicketGraph?
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write all properties to be read by the CREATOR. Order should remain the
        // same.
        dest.writeValue(data)
        dest.writeValue(graphConfig)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypesOfWicketsData> = object : Parcelable.Creator<TypesOfWicketsData> {
            override fun createFromParcel(parcel: Parcel): TypesOfWicketsData {
                return TypesOfWicketsData(parcel)
            }

            override fun newArray(size: Int): Array<TypesOfWicketsData?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }
}
