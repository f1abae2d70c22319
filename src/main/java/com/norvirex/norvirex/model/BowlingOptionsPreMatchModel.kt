/*
 * Carries a list of player graph items and a list of option settings. Both stay null until Gson or
 * the Parcel constructor sets them, and they travel through a Parcel with the options first and
 * the graph data second.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlingOptionsPreMatchModel() : Parcelable {
    @Expose
    @SerializedName("graph_data")
    var graphData: List<PlayerDataItem>? = null

    /**
     * Gson fills this field from the JSON key option_config, even though the field is named
     * titleValueModel.
     */
    @Expose
    @SerializedName("option_config")
    var titleValueModel: List<TitleValueModel>? = null

    constructor(parcel: Parcel) : this() {
        // The lists start out null, so fresh ones are filled from the parcel
        val titleValues = ArrayList<TitleValueModel>()
        parcel.readList(titleValues, TitleValueModel::class.java.classLoader)
        titleValueModel = titleValues
        val graphItems = ArrayList<PlayerDataItem>()
        parcel.readList(graphItems, PlayerDataItem::class.java.classLoader)
        graphData = graphItems
    }

    /**
     * Option config is written before graph data to match the reads in the constructor, which is
     * the reverse of the field declaration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(titleValueModel)
        dest.writeList(graphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BowlingOptionsPreMatchModel> {
        override fun createFromParcel(parcel: Parcel): BowlingOptionsPreMatchModel {
            return BowlingOptionsPreMatchModel(parcel)
        }

        override fun newArray(size: Int): Array<BowlingOptionsPreMatchModel?> {
            return arrayOfNulls(size)
        }
    }
}
