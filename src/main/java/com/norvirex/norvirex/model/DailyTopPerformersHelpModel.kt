/*
 * Holds a title, an icon string, two help texts, a share message and separate tennis and leather
 * string lists parsed by Gson, and moves them through a Parcel. The Parcel order is title, icon,
 * helpText1, helpText2, shareMessage, then the two lists. This differs from the declaration order,
 * and the Parcel constructor and writeToParcel must keep the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DailyTopPerformersHelpModel() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("share_message")
    var shareMessage: String? = ""

    @Expose
    @SerializedName("icon")
    var icon: String? = ""

    @Expose
    @SerializedName("help_text_1")
    var helpText1: String? = ""

    @Expose
    @SerializedName("help_text_2")
    var helpText2: String? = ""

    @Expose
    @SerializedName("tennis")
    var tennis: MutableList<String>? = arrayListOf()

    @Expose
    @SerializedName("leather")
    var leather: MutableList<String>? = arrayListOf()

    /**
     * The two lists are filled by readList, which appends into the empty lists from this(): tennis
     * first and leather second, exactly as writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String
        icon = parcel.readValue(String::class.java.classLoader) as String
        helpText1 = parcel.readValue(String::class.java.classLoader) as String
        helpText2 = parcel.readValue(String::class.java.classLoader) as String
        shareMessage = parcel.readValue(String::class.java.classLoader) as String
        this.tennis?.let { parcel.readList(it, String::class.java.classLoader) }
        this.leather?.let { parcel.readList(it, String::class.java.classLoader) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * shareMessage is written fifth, after the help texts, to match the read side rather than the
     * field order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeValue(title)
            writeValue(icon)
            writeValue(helpText1)
            writeValue(helpText2)
            writeValue(shareMessage)
            writeList(tennis)
            writeList(leather)
        }
    }

    companion object CREATOR : Parcelable.Creator<DailyTopPerformersHelpModel> {
        override fun createFromParcel(parcel: Parcel): DailyTopPerformersHelpModel {
            return DailyTopPerformersHelpModel(parcel)
        }

        override fun newArray(size: Int): Array<DailyTopPerformersHelpModel?> {
            return arrayOfNulls(size)
        }
    }
}
