/*
 * Describes one T-shirt size option by its id, size label and chest size. Gson maps it from JSON,
 * and it is sent through a Parcel as a Parcelable.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TShirtSize() : Parcelable {

    @Expose
    @SerializedName("size_id")
    var sizeId: Int? = null

    @Expose
    @SerializedName("size")
    var size: String? = null

    @Expose
    @SerializedName("chest_size")
    var chestSize: String? = null

    @Expose
    @SerializedName("chest_size_text")
    var chestSizeText: String? = null

    constructor(parcel: Parcel) : this() {
        // Every field goes through readValue, strings included, so nulls survive the round trip.
        // These are hard casts, so a value of another type at that position, such as after the
        // writer's order changes, throws ClassCastException instead of becoming null.
        sizeId = parcel.readValue(Int::class.java.classLoader) as Int?
        size = parcel.readValue(String::class.java.classLoader) as String?
        chestSize = parcel.readValue(String::class.java.classLoader) as String?
        chestSizeText = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(sizeId)
        dest.writeValue(size)
        dest.writeValue(chestSize)
        dest.writeValue(chestSizeText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TShirtSize> {
        override fun createFromParcel(parcel: Parcel): TShirtSize {
            return TShirtSize(parcel)
        }

        override fun newArray(size: Int): Array<TShirtSize?> {
            return arrayOfNulls(size)
        }
    }


}
