/*
 * Holds one player's line from a past face-off (boundaries, runs, balls, dot balls, strike rate,
 * economy, and total and out flags) and lets Android pass it between components as a Parcelable.
 * Gson fills it from JSON, writeToParcel flattens it, and CREATOR rebuilds it through the Parcel
 * constructor. The Parcel constructor and writeToParcel must handle the same nine fields in the
 * same order, or values land in the wrong fields.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PastMatchFaceOffData : Parcelable {

    @SerializedName("boundaries")
    @Expose
    var boundaries: String? = null
    @SerializedName("runs")
    @Expose
    var runs: String? = null
    @SerializedName("balls")
    @Expose
    var balls: String? = null
    /**
     * The JSON key "0s" is the count of dot balls, stored here as dots.
     */
    @SerializedName("0s")
    @Expose
    var dots: String? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("sr")
    @Expose
    var sr: String? = null
    @SerializedName("eco")
    @Expose
    var eco: String? = null
    @SerializedName("is_total")
    @Expose
    var isTotal: Int? = null
    @SerializedName("is_out")
    @Expose
    var isOut: Int? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; readValue returns null for a
     * value written as null, so missing fields survive the round trip.
     */
    constructor(parcel: Parcel) {
        boundaries = parcel.readValue(String::class.java.classLoader) as String?
        runs = parcel.readValue(String::class.java.classLoader) as String?
        balls = parcel.readValue(String::class.java.classLoader) as String?
        dots = parcel.readValue(String::class.java.classLoader) as String?
        name = parcel.readValue(String::class.java.classLoader) as String?
        sr = parcel.readValue(String::class.java.classLoader) as String?
        eco = parcel.readValue(String::class.java.classLoader) as String?
        isTotal = parcel.readValue(Int::class.java.classLoader) as Int?
        isOut = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * writeValue tags each value with its type, which lets null strings and Ints be written and
     * read back without a separate presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(boundaries)
        dest.writeValue(runs)
        dest.writeValue(balls)
        dest.writeValue(dots)
        dest.writeValue(name)
        dest.writeValue(sr)
        dest.writeValue(eco)
        dest.writeValue(isTotal)
        dest.writeValue(isOut)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a field named CREATOR to rebuild Parcelable objects, so this companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<PastMatchFaceOffData> {
        override fun createFromParcel(parcel: Parcel): PastMatchFaceOffData {
            return PastMatchFaceOffData(parcel)
        }

        override fun newArray(size: Int): Array<PastMatchFaceOffData?> {
            return arrayOfNulls(size)
        }
    }
}
