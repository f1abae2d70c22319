/*
 * Groups a title with a list of MatchServicesData, filled by Gson from the title and data keys or
 * copied through a Parcel. The list travels as a parcel list whose entries are stored as
 * Parcelables and read back with MatchServicesData's class loader.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchServices() : Parcelable
{
    @SerializedName("title")
    @Expose
    var title:String?=null

    @SerializedName("data")
    @Expose
    var data:List<MatchServicesData>?=ArrayList()


    // data is reset to a fresh list first, so readList appends into an empty, non-null list.
    constructor(parcel: Parcel) : this() {
        data= arrayListOf()
        title = parcel.readValue(String::class.java.classLoader) as String?
        data?.let { parcel.readList(it, MatchServicesData::class.java.classLoader) }
    }

    // writeList writes each entry through writeValue, so every MatchServicesData is stored as a
    // Parcelable and must be readable through its CREATOR.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchServices> {
        override fun createFromParcel(parcel: Parcel): MatchServices {
            return MatchServices(parcel)
        }

        override fun newArray(size: Int): Array<MatchServices?> {
            return arrayOfNulls(size)
        }
    }

}
