/*
 * Groups suggested players by batting position, with one list per JSON key from first to eleventh
 * plus undefined, filled in by Gson. It implements Parcelable, but parceling carries no data:
 * writeToParcel writes nothing and the Parcel constructor reads nothing. An instance created
 * through CREATOR therefore holds only the default empty lists.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TeamSuggestedBattingOrder() : Parcelable {

    /**
     * Each list defaults to empty, but the type is nullable, so Gson can still store null when a
     * key arrives as JSON null. Callers should check before iterating.
     */
    @Expose
    @SerializedName("first")
    var first: List<SuggestedPlayerData>? = ArrayList()

    @Expose
    @SerializedName("second")
    var second: List<SuggestedPlayerData>? = ArrayList()

    @Expose
    @SerializedName("third")
    var third: List<SuggestedPlayerData>? = ArrayList()

    @Expose
    @SerializedName("fourth")
    var fourth: List<SuggestedPlayerData>? = ArrayList()

    @Expose
    @SerializedName("fifth")
    var fifth: List<SuggestedPlayerData>? = ArrayList()

    @Expose
    @SerializedName("sixth")
    var sixth: List<SuggestedPlayerData>? = ArrayList()

    @Expose
    @SerializedName("seventh")
    var seventh: List<SuggestedPlayerData>? = ArrayList()

    @Expose
    @SerializedName("eighth")
    var eighth: List<SuggestedPlayerData>? = ArrayList()

    @Expose
    @SerializedName("ninth")
    var ninth: List<SuggestedPlayerData>? = ArrayList()

    @Expose
    @SerializedName("tenth")
    var tenth: List<SuggestedPlayerData>? = ArrayList()

    @Expose
    @SerializedName("eleventh")
    var eleventh: List<SuggestedPlayerData>? = ArrayList()

    @Expose
    @SerializedName("undefined")
    var undefined: List<SuggestedPlayerData>? = ArrayList()

    /**
     * Reads nothing, matching writeToParcel, so the parcel's read position is left where it was.
     */
    constructor(parcel: Parcel) : this() {

    }

    // The batting order lists are not written to the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamSuggestedBattingOrder> {
        override fun createFromParcel(parcel: Parcel): TeamSuggestedBattingOrder {
            return TeamSuggestedBattingOrder(parcel)
        }

        override fun newArray(size: Int): Array<TeamSuggestedBattingOrder?> {
            return arrayOfNulls(size)
        }
    }
}
