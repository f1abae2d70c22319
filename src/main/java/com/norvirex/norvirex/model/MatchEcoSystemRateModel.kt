/*
 * Groups four MatchServices values, for the ground, umpires, scorers and commentators of a match,
 * each parsed by Gson from its own JSON key. The object can be parcelled. The four values are
 * written and read back in the same fixed order, so reordering either side would hand one
 * service's data to another.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchEcoSystemRateModel() : Parcelable {

    @SerializedName("match_ground")
    @Expose
    var matchGround: MatchServices? = null

    @SerializedName("match_umpires")
    @Expose
    var matchUmpires: MatchServices? = null

    @SerializedName("match_scorers")
    @Expose
    var matchScorers: MatchServices? = null

    @SerializedName("match_commentators")
    @Expose
    var matchCommentators: MatchServices? = null

    /**
     * readValue is given the MatchServices class loader so it can resolve the class recorded with
     * each value. A null written for any service comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        matchGround = parcel.readValue(MatchServices::class.java.classLoader) as MatchServices?
        matchUmpires = parcel.readValue(MatchServices::class.java.classLoader) as MatchServices?
        matchScorers = parcel.readValue(MatchServices::class.java.classLoader) as MatchServices?
        matchCommentators = parcel.readValue(MatchServices::class.java.classLoader) as MatchServices?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(matchGround)
        parcel.writeValue(matchUmpires)
        parcel.writeValue(matchScorers)
        parcel.writeValue(matchCommentators)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchEcoSystemRateModel> {
        override fun createFromParcel(parcel: Parcel): MatchEcoSystemRateModel {
            return MatchEcoSystemRateModel(parcel)
        }

        override fun newArray(size: Int): Array<MatchEcoSystemRateModel?> {
            return arrayOfNulls(size)
        }
    }
}
