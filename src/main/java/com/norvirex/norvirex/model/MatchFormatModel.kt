/*
 * Describes one match format option as Gson reads it from JSON: an id, a category id, display
 * text, a match inning value and a match type id. All five fields are nullable and are parcelled
 * with writeValue and readValue in the same order, so nulls survive the round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchFormatModel() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("match_category_id")
    @Expose
    var matchCategoryId: Int? = null

    @SerializedName("text")
    @Expose
    var text: String? =null

    @SerializedName("match_inning")
    @Expose
    var matchInning: Int? = null

    @SerializedName("match_type_id")
    @Expose
    var matchTypeId: Int? = null

    /**
     * Reading order must stay id, matchCategoryId, text, matchInning, matchTypeId to mirror
     * writeToParcel. Swapping two of the Int fields would raise no error but would silently
     * exchange their values.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        matchCategoryId = parcel.readValue(Int::class.java.classLoader) as Int?
        text = parcel.readValue(String::class.java.classLoader) as String?
        matchInning = parcel.readValue(Int::class.java.classLoader) as Int?
        matchTypeId = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(matchCategoryId)
        parcel.writeValue(text)
        parcel.writeValue(matchInning)
        parcel.writeValue(matchTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchFormatModel> {
        override fun createFromParcel(parcel: Parcel): MatchFormatModel {
            return MatchFormatModel(parcel)
        }

        override fun newArray(size: Int): Array<MatchFormatModel?> {
            return arrayOfNulls(size)
        }
    }
}
