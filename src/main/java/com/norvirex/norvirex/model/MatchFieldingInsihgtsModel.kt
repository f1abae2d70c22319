/*
 * Holds a fielding-insights block, parsed by Gson and passed around as a Parcelable: a title, help
 * and share content, a lock flag with its texts, and a list of DCDataInning entries. Text fields
 * default to empty strings and the list defaults to an empty mutable list. The Parcel constructor
 * reads fields in a different order from their declarations, but that order matches writeToParcel,
 * and it is the order that must be kept.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchFieldingInsihgtsModel() : Parcelable {

    @SerializedName("is_locked")
    @Expose
    var isLocked: Int =0

    @SerializedName("lock_text")
    @Expose
    var lockText: String? =""

    @SerializedName("lock_button_text")
    @Expose
    var lockButtonText: String? =""


    @SerializedName("title")
    @Expose
    var title: String? =""


    @SerializedName("share_text")
    @Expose
    var shareText: String? =""


    @SerializedName("help_text")
    @Expose
    var helpText: String? =""


    @SerializedName("help_video")
    @Expose
    var helpVideo: String? =""

    @SerializedName("inning")
    @Expose
    var inning: MutableList<DCDataInning>? = mutableListOf()

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        helpText = parcel.readValue(String::class.java.classLoader) as String?
        shareText = parcel.readValue(String::class.java.classLoader) as String?
        helpVideo = parcel.readValue(String::class.java.classLoader) as String?
        inning?.let { parcel.readList(it, DCDataInning::class.java.classLoader) }
        // isLocked is non-null, so it uses the readInt and writeInt pair instead of readValue.
        isLocked = parcel.readInt()
        lockText = parcel.readString()
        lockButtonText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(helpText)
        parcel.writeValue(shareText)
        parcel.writeValue(helpVideo)
        parcel.writeList(inning)
        parcel.writeInt(isLocked)
        parcel.writeString(lockText)
        parcel.writeString(lockButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchFieldingInsihgtsModel> {
        override fun createFromParcel(parcel: Parcel): MatchFieldingInsihgtsModel {
            return MatchFieldingInsihgtsModel(parcel)
        }

        override fun newArray(size: Int): Array<MatchFieldingInsihgtsModel?> {
            return arrayOfNulls(size)
        }
    }
}
