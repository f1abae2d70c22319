/*
 * Carries wagon wheel data that Gson fills from the keys shown: match info, a share message,
 * player rows, wagon wheel points, graph points, shot points and statement rows. The Parcel
 * constructor reads the six parcelled values in the order writeToParcel writes them. It uses
 * readValue for the two single objects and readList for the four lists.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WagonWheelData() : Parcelable {

    @Expose
    @SerializedName("match_info")
    var matchInfo: MatchInfo? = null

    @Expose
    @SerializedName("share_message")
    var shareMessage: String? = null

    @Expose
    @SerializedName("player_data")
    var playerData: MutableList<PlayerDataItem>? = ArrayList()

    @Expose
    @SerializedName("wagon_wheel_data")
    var wagonWheelData: ArrayList<WagonWheelDataItem>? = ArrayList()

    @Expose
    @SerializedName("graph_data")
    var typeOfRunsGraphData: MutableList<WagonWheelDataItem>? = ArrayList()

    @Expose
    @SerializedName("shot_data")
    var shotData: MutableList<WagonWheelDataItem>? = ArrayList()

    @Expose
    @SerializedName("statements")
    var wagonWheelStatementData: List<TitleValueModel> = ArrayList<TitleValueModel>()

    /**
     * matchInfo and shareMessage may be null when parcelled and are restored as null.
     * wagonWheelStatementData is not parcelled and stays empty.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns Any?, so each result is cast. The cast fails if that parcel position
        // does not hold a MatchInfo or a String, which is why the read order must match
        // writeToParcel.
        matchInfo = parcel.readValue(MatchInfo::class.java.classLoader) as MatchInfo?
        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
        playerData?.let { parcel.readList(it, PlayerDataItem::class.java.classLoader) }
        // readList appends into the lists the primary constructor created empty, so the let blocks
        // always run. A list written as null is read back as an empty list, not as null.
        parcel.readList(wagonWheelData as List<*>, WagonWheelDataItem::class.java.classLoader)
        typeOfRunsGraphData?.let { parcel.readList( it, WagonWheelDataItem::class.java.classLoader) }
        shotData?.let { parcel.readList( it, WagonWheelDataItem::class.java.classLoader) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records a type tag before each value, which lets readValue restore either
        // null or the object.
        dest.writeValue(matchInfo)
        dest.writeValue(shareMessage)
        dest.writeList(playerData)
        dest.writeList(wagonWheelData)
        dest.writeList(typeOfRunsGraphData)
        dest.writeList(shotData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WagonWheelData> {
        override fun createFromParcel(parcel: Parcel): WagonWheelData {
            return WagonWheelData(parcel)
        }

        override fun newArray(size: Int): Array<WagonWheelData?> {
            return arrayOfNulls(size)
        }
    }
}
