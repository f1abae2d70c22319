/*
 * Holds one dismissal type with two counts keyed rhb and lhb, filled by Gson from JSON and passed
 * between components as a Parcelable. The Parcel constructor reads outType, rhb and lhb in the
 * same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BestBowlerOutDataModel() : Parcelable {
    @SerializedName("out_type")
    @Expose
    var outType: String? = ""

    /**
     * Stays -1 when the JSON omits the key, since Gson builds the object through the no-argument
     * constructor; an explicit JSON null sets null instead.
     */
    @SerializedName("rhb")
    @Expose
    var rhb: Int? = -1

    @SerializedName("lhb")
    @Expose
    var lhb: Int? = -1

    constructor(parcel: Parcel) : this() {
        outType = parcel.readValue(String::class.java.classLoader) as String?
        rhb = parcel.readValue(Int::class.java.classLoader) as Int?
        lhb = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(outType)
        dest.writeValue(rhb)
        dest.writeValue(lhb)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BestBowlerOutDataModel> {
        override fun createFromParcel(parcel: Parcel): BestBowlerOutDataModel {
            return BestBowlerOutDataModel(parcel)
        }

        override fun newArray(size: Int): Array<BestBowlerOutDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
