/*
 * Describes one highlight section: a title, an optional note, a type string and the player rows
 * under it, mapped from JSON by Gson. It serves as a list item for a multi-type adapter through
 * getItemType. It is parcelled with the three strings first and the player list last.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HighlightsData() : Parcelable, MultiItemEntity {

    @SerializedName("data")
    @Expose
    var data: MutableList<HighlightsPlayerData>? = ArrayList()

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("extra_note")
    @Expose
    var extraNote: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null


    /**
     * These type strings are instance properties, so each object carries its own copy, and none of
     * them is written to the parcel.
     */
    val TYPE_BATTING = "batting"
    val TYPE_BOWLING = "bowling"
    val TYPE_DUO = "duo"

    val TYPE_MOST_RUNS_SCORED = "most_runs_scored"
    val TYPE_FASTEST_CENTURY = "fastest_century"
    val TYPE_FASTEST_FIFTY = "fastest_fifty"
    val TYPE_MOST_RUNS_GIVEN = "most_runs_given"
    val TYPE_TEAM_MOST_RUNS_SCORED = "team_most_runs_scored"
    val TYPE_TEAM_FASTEST_FIFTY = "team_fastest_fifty"
    val TYPE_TEAM_FASTEST_CENTURY = "team_fastest_century"

    private var itemType: Int = 0


    constructor(`in`: Parcel) : this() {
        data = ArrayList()
        // Strings are read before the list to mirror writeToParcel. Swapping the two orders would
        // hand a string's slot to readList.
        title = `in`.readValue(String::class.java.classLoader) as String?
        extraNote = `in`.readValue(String::class.java.classLoader) as String?
        type = `in`.readValue(String::class.java.classLoader) as String?
        if (data != null) {
            `in`.readList(data!!, HighlightsPlayerData::class.java.classLoader)
        }
    }


    companion object {

        fun newInstance(): HighlightsData {
            return HighlightsData()
        }

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<HighlightsData> {
            override fun createFromParcel(`in`: Parcel): HighlightsData {
                return HighlightsData(`in`)
            }

            override fun newArray(size: Int): Array<HighlightsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(extraNote)
        parcel.writeValue(type)
        parcel.writeList(data)
    }

    /**
     * The adapter uses this value to pick a layout. itemType is not part of the parcel, so an
     * unparcelled object returns 0.
     */
    override fun getItemType(): Int {
        return itemType
    }

    override fun describeContents(): Int {
        return 0
    }
}
