/*
 * Describes one over and whether it is a power-play over. It can also carry a power-play number
 * and a disable flag. Every field is a nullable Int, so the parcel format writes one presence byte
 * before each value: 0 means null and no int follows, and 1 means an int follows. Reads and writes
 * take the fields in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PowerPlayOver: Parcelable {
    @SerializedName("over")
    @Expose
    var over: Int? = null

    @SerializedName("is_power_play")
    @Expose
    var isPowerPlay: Int? = null

    @SerializedName("power_play_number")
    @Expose
    var powerPlayNumber: Int? = null

    /**
     * This field has no Gson annotations, so no JSON key is declared for it, but it still travels
     * through the parcel.
     */
    var isDisable: Int? = null

    /**
     * Only sets over and isPowerPlay, so powerPlayNumber and isDisable stay null.
     */
    constructor(over: Int?, isPowerPlay: Int?) {
        this.over = over
        this.isPowerPlay = isPowerPlay
    }


    /**
     * Each field's presence byte decides whether an int is read. Reading an int when a 0 was
     * written would misalign every later field.
     */
    constructor(`in`: Parcel) {
        over = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        isPowerPlay = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        powerPlayNumber = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        isDisable = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, over=5, isPowerPlay=null, powerPlayNumber=1 and isDisable=null write the bytes
     * and ints 1,5, 0, 1,1, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (over == null) {
            dest.writeByte((0).toByte())
        } else {
            dest.writeByte((1).toByte())
            dest.writeInt(over!!)
        }
        if (isPowerPlay == null) {
            dest.writeByte((0).toByte())
        } else {
            dest.writeByte((1).toByte())
            dest.writeInt(isPowerPlay!!)
        }
        if (powerPlayNumber == null) {
            dest.writeByte((0).toByte())
        } else {
            dest.writeByte((1).toByte())
            dest.writeInt(powerPlayNumber!!)
        }
        if (isDisable == null) {
            dest.writeByte((0).toByte())
        } else {
            dest.writeByte((1).toByte())
            dest.writeInt(isDisable!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PowerPlayOver?> =
            object : Parcelable.Creator<PowerPlayOver?> {
                override fun createFromParcel(`in`: Parcel): PowerPlayOver {
                    return PowerPlayOver(`in`)
                }

                override fun newArray(size: Int): Array<PowerPlayOver?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
