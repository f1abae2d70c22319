/*
 * Describes how one graph is labelled and configured, as filled by Gson: name, help and share
 * texts, axis labels, colours, titles, keys, option rows and lock state. It also moves that
 * configuration across Android Parcels. The Parcel constructor reads every field in the same order
 * writeToParcel writes it, so a new field must go in at the matching spot on both sides. Titles
 * travel as JSON text, while option rows use TitleValueModel's own Parcelable CREATOR.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class GraphConfig() : Parcelable {

    @Expose
    @SerializedName("name")
   var name: String? = ""

    @Expose
    @SerializedName("help_text")
    var helpText: String? = ""

    @Expose
    @SerializedName("share_text")
    var shareText: String? = ""

    @Expose
    @SerializedName("x_axis_text")
    var xAxisText: String? = ""

    @Expose
    @SerializedName("y_axis_text")
   var yAxisText: String? = ""

    @Expose
    @SerializedName("y_axis_text_1")
    var yAxisTextOne: String? = ""

    @Expose
    @SerializedName("y_axis_text_2")
    var yAxisTextTwo: String? = ""

    @Expose
    @SerializedName("y_axis_text_3")
    var yAxisTextThree: String? = ""

    @JvmField
    @Expose
    @SerializedName("color")
   var color: MutableList<String>? = mutableListOf()

    @Expose
    @SerializedName("axis_text")
    var axisText: MutableList<String>? = mutableListOf()

    @Expose
    @SerializedName("titles")
    var titles: MutableList<TitleBattingOrder>? = mutableListOf()

    /**
     * The element type allows null strings; writeStringList and createStringArrayList carry such
     * entries as null.
     */
    @Expose
    @SerializedName("keys")
    var keys: MutableList<String?>? = mutableListOf()

    @Expose
    @SerializedName("option_config")
    var optionConfig: List<TitleValueModel>? = mutableListOf()

    @Expose
    @SerializedName("help_video")
    var helpVideo: String? = ""

    @Expose
    @SerializedName("lock_text")
    var lockText: String? = ""

    @Expose
    @SerializedName("lock_button_text")
    var lockButtonText: String? = ""

    /**
     * A non-null int that defaults to 0. It is parceled with writeInt, so unlike the String fields
     * it cannot come back null.
     */
    @Expose
    @SerializedName("is_locked")
    var isLocked: Int = 0

    /**
     * A null list written by writeStringList or writeTypedList comes back null here, not as the
     * initializer's empty list.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        helpText = parcel.readString()
        shareText = parcel.readString()
        xAxisText = parcel.readString()
        yAxisText = parcel.readString()
        yAxisTextOne = parcel.readString()
        yAxisTextTwo = parcel.readString()
        yAxisTextThree = parcel.readString()
        color = parcel.createStringArrayList()
        axisText = parcel.createStringArrayList()
        // TitleBattingOrder is no Parcelable, so titles goes across as a Gson JSON string.
        titles = Gson().fromJson(parcel.readString(), object : TypeToken<MutableList<TitleBattingOrder>>() {}.type)

        keys = parcel.createStringArrayList()

        optionConfig = parcel.createTypedArrayList(TitleValueModel.CREATOR)

        helpVideo = parcel.readString()
        // isLocked sits between helpVideo and lockText on both sides, out of declaration order,
        // and must stay there in both methods.
        isLocked = parcel.readInt()
        lockText = parcel.readString()
        lockButtonText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(helpText)
        parcel.writeString(shareText)
        parcel.writeString(xAxisText)
        parcel.writeString(yAxisText)
        parcel.writeString(yAxisTextOne)
        parcel.writeString(yAxisTextTwo)
        parcel.writeString(yAxisTextThree)
        parcel.writeStringList(color)

        parcel.writeStringList(axisText)
        // An empty titles list becomes the text [] and reads back as an empty list. A null list
        // becomes the text null, which Gson reads back as null.
        parcel.writeString(Gson().toJson(titles))
        parcel.writeStringList(keys)
        parcel.writeTypedList(optionConfig)
        parcel.writeString(helpVideo)
        parcel.writeInt(isLocked)
        parcel.writeString(lockText)
        parcel.writeString(lockButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android, including readParcelable in GraphDataBestBatsman, can find it
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<GraphConfig> {
        override fun createFromParcel(parcel: Parcel): GraphConfig {
            return GraphConfig(parcel)
        }

        override fun newArray(size: Int): Array<GraphConfig?> {
            return arrayOfNulls(size)
        }
    }
}
