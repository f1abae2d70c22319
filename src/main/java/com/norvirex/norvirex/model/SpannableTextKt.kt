/*
 * Carries a string together with a text colour and size through a Parcel. An instance is built
 * either empty or from all three values at once. It has no Gson annotations, and the Parcel
 * constructor reads the values in the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class SpannableTextKt() : Parcelable {
    var textColor: Int = 0
    var textSize: Float = 1F
    var titleData: String = ""

    /**
     * Takes the text first even though the fields are declared colour, size, text, so callers must
     * pass arguments in this constructor's order.
     */
    constructor(titleData: String, textColor: Int, textSize: Float) : this() {
        this.textColor = textColor
        this.textSize = textSize
        this.titleData = titleData
    }

    constructor(parcel: Parcel) : this() {
        textColor = parcel.readValue(Int::class.java.classLoader) as Int
        textSize = parcel.readValue(Float::class.java.classLoader) as Float
        titleData = parcel.readValue(String::class.java.classLoader) as String
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(textColor)
        parcel.writeValue(textSize)
        parcel.writeValue(titleData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpannableTextKt> = object : Parcelable.Creator<SpannableTextKt> {
            override fun createFromParcel(parcel: Parcel): SpannableTextKt {
                return SpannableTextKt(parcel)
            }

            override fun newArray(size: Int): Array<SpannableTextKt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
