/*
 * Holds one row of figures for SpinVsPace, mapped by Gson from JSON keys such as innings, overs
 * and SR, and copied through a Parcel as seven string values. Every figure is kept as text, and
 * nothing here parses it as a number. The Parcel constructor reads the values in the same order
 * writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpinVsPaceData() : Parcelable {
    @SerializedName("innings")
    @Expose
    var innings: String? = null

    @SerializedName("overs")
    @Expose
    var overs: String? = null

    @SerializedName("wickets")
    @Expose
    var wickets: String? = null

    @SerializedName("avg")
    @Expose
    var avg: String? = null

    /**
     * The JSON key is upper-case SR while the field is sR; Gson matches on the annotation, not on
     * the field name.
     */
    @SerializedName("SR")
    @Expose
    var sR: String? = null

    @SerializedName("economy")
    @Expose
    var economy: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    /**
     * Every field defaults to null, and a null written by writeValue comes back as null, so
     * callers must handle a missing value for any figure.
     */
    constructor(parcel: Parcel) : this() {
        innings = parcel.readValue(String::class.java.classLoader) as String?
        overs = parcel.readValue(String::class.java.classLoader) as String?
        wickets = parcel.readValue(String::class.java.classLoader) as String?
        avg = parcel.readValue(String::class.java.classLoader) as String?
        sR = parcel.readValue(String::class.java.classLoader) as String?
        economy = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(innings)
        parcel.writeValue(overs)
        parcel.writeValue(wickets)
        parcel.writeValue(avg)
        parcel.writeValue(sR)
        parcel.writeValue(economy)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpinVsPaceData> = object : Parcelable.Creator<SpinVsPaceData> {
            override fun createFromParcel(parcel: Parcel): SpinVsPaceData {
                return SpinVsPaceData(parcel)
            }

            override fun newArray(size: Int): Array<SpinVsPaceData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
