/*
 * Holds the wagon-wheel screen data for a player, which Gson fills from JSON and which can be
 * passed between Android components as a Parcel. The JSON keys map onto three texts, three lists
 * of statistics and filters, the wheel points, an optional area object, a lock flag and two lock
 * texts. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel holds no field names. The lists go through their element types' CREATORs, and
 * the nested area goes through writeParcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerWagonWheelData() : Parcelable{

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("help_text")
    var helpText: String = ""

    @Expose
    @SerializedName("share_text")
    var shareText: String = ""

    @Expose
    @SerializedName("statistics")
    var statistics: List<StatesModel> = ArrayList()

    @Expose
    @SerializedName("wagon_wheel_data")
    var wagonWheelData: List<WagonWheelDataItem> = ArrayList()

    @Expose
    @SerializedName("wagon_wheel_statistics")
    var wagonWheelStatistics: List<StatesModel> = ArrayList()

    @Expose
    @SerializedName("wagon_wheel_filter")
    var wagonWheelPlayerFilter: List<FilterModel> = ArrayList()

    @Expose
    @SerializedName("lock_text")
    var lockText: String? = ""

    @Expose
    @SerializedName("lock_button_text")
    var lockButtonText: String? = ""

    @Expose
    @SerializedName("wagon_wheel_area")
    var wagonWheelArea: WagonWheelArea? = null

    @Expose
    @SerializedName("is_locked")
    var isLocked:Int=0

    /**
     * Reads fields in the same order writeToParcel writes them, so adding or moving a field on one
     * side only shifts every later read. The three texts come back through readValue, which
     * matches the type tag that writeValue stored, and are cast to non-null String.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String
        helpText = parcel.readValue(String::class.java.classLoader) as String
        shareText = parcel.readValue(String::class.java.classLoader) as String
        // createTypedArrayList rebuilds each list with its element type's CREATOR. The !! holds
        // because these non-null list fields are always written as real lists.
        statistics = parcel.createTypedArrayList(StatesModel.CREATOR)!!
        wagonWheelData = parcel.createTypedArrayList(WagonWheelDataItem.CREATOR)!!
        wagonWheelStatistics = parcel.createTypedArrayList(StatesModel.CREATOR)!!
        wagonWheelPlayerFilter = parcel.createTypedArrayList(FilterModel.CREATOR)!!
        // readParcelable yields null when writeParcelable was given null, which fits this nullable
        // field.
        wagonWheelArea =
            parcel.readParcelable(WagonWheelArea::class.java.classLoader)
        isLocked = parcel.readInt()
        // The lock texts use readString, so a null written by writeString comes back as null, not
        // "".
        lockText = parcel.readString()
        lockButtonText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(helpText)
        parcel.writeValue(shareText)
        parcel.writeTypedList(statistics)
        parcel.writeTypedList(wagonWheelData)
        parcel.writeTypedList(wagonWheelStatistics)
        parcel.writeTypedList(wagonWheelPlayerFilter)
        parcel.writeParcelable(wagonWheelArea, flags)
        parcel.writeInt(isLocked)
        parcel.writeString(lockText)
        parcel.writeString(lockButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerWagonWheelData> {
        override fun createFromParcel(parcel: Parcel): PlayerWagonWheelData {
            return PlayerWagonWheelData(parcel)
        }

        override fun newArray(size: Int): Array<PlayerWagonWheelData?> {
            return arrayOfNulls(size)
        }
    }

}
