/*
 * Holds one dismissal or bowling-type count row for a graph. It can be filled by Gson from JSON,
 * by the six-argument constructor, or from a Parcel. Nullable Ints go through writeValue and
 * readValue so null survives the round trip. The non-null counts use writeInt and readInt, and
 * text uses writeString and readString. The Parcel constructor reads all fifteen fields in the
 * order writeToParcel writes them, so the two must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutTypeGraph() : Parcelable {

    @SerializedName("team_id")
    @Expose
    var teamId: Int? = null

    @SerializedName("inning")
    @Expose
    var inning: Int? = null

    @SerializedName("player_id")
    @Expose
    var playerId: Int? = null

    @SerializedName("dismiss_type_id")
    @Expose
    var dismissTypeId: Int? = null

    @SerializedName("dismiss_id")
    @Expose
    var dismissId: Int? = null

    @SerializedName("dismiss_type")
    @Expose
    var dismissType: String? = null

    /**
     * Non-null with a default of 0, so a JSON row without this key reads as 0 instead of null.
     */
    @SerializedName("total_count")
    @Expose
    var totalCount: Int = 0

    @SerializedName("dismisstype_type")
    @Expose
    var dismisstypeType: String? = null

    @SerializedName("total_wickets")
    @Expose
    var totalWickets: Int = 0

    @SerializedName("player_a_total_count")
    @Expose
    var totalCountPlayerA: Int = 0

    @SerializedName("player_b_total_count")
    @Expose
    var totalCountPlayerB: Int = 0

    @SerializedName("fielding_type")
    @Expose
    var fieldingType: String? = null

    @SerializedName("bowling_type_id")
    @Expose
    var bowlingTypeId: String? = null

    @SerializedName("bowling_type_name")
    @Expose
    var bowlingTypeName: String? = null

    @SerializedName("bowling_type_code")
    @Expose
    var bowlingTypeCode: String? = null

    /**
     * Where null was written, readValue returns null and the safe casts keep it. readInt has no
     * null case, which suits the non-null count fields.
     */
    constructor(parcel: Parcel) : this() {
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        inning = parcel.readValue(Int::class.java.classLoader) as? Int
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        dismissTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        dismissId = parcel.readValue(Int::class.java.classLoader) as? Int
        dismissType = parcel.readString()
        totalCount = parcel.readInt()
        dismisstypeType = parcel.readString()
        totalWickets = parcel.readInt()
        totalCountPlayerA = parcel.readInt()
        totalCountPlayerB = parcel.readInt()
        fieldingType = parcel.readString()
        bowlingTypeId = parcel.readString()
        bowlingTypeName = parcel.readString()
        bowlingTypeCode = parcel.readString()
    }

    /**
     * Builds a row locally from six values. teamId, playerId, dismissTypeId, dismisstypeType,
     * fieldingType and bowlingTypeCode stay null, while totalWickets and both player totals stay
     * 0.
     */
    constructor(
        inning: Int?,
        dismissId: Int?,
        dismissType: String?,
        totalCount: Int,
        bowlingTypeId: String?,
        bowlingTypeName: String?
    ) : this() {
        this.inning = inning
        this.dismissId = dismissId
        this.dismissType = dismissType
        this.totalCount = totalCount
        this.bowlingTypeId = bowlingTypeId
        this.bowlingTypeName = bowlingTypeName
    }

    /**
     * Writes the five nullable ids first, then strings and ints interleaved exactly as the Parcel
     * constructor reads them. writeString accepts null, and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamId)
        parcel.writeValue(inning)
        parcel.writeValue(playerId)
        parcel.writeValue(dismissTypeId)
        parcel.writeValue(dismissId)
        parcel.writeString(dismissType)
        parcel.writeInt(totalCount)
        parcel.writeString(dismisstypeType)
        parcel.writeInt(totalWickets)
        parcel.writeInt(totalCountPlayerA)
        parcel.writeInt(totalCountPlayerB)
        parcel.writeString(fieldingType)
        parcel.writeString(bowlingTypeId)
        parcel.writeString(bowlingTypeName)
        parcel.writeString(bowlingTypeCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel through createFromParcel.
     */
    companion object CREATOR : Parcelable.Creator<OutTypeGraph> {
        override fun createFromParcel(parcel: Parcel): OutTypeGraph {
            return OutTypeGraph(parcel)
        }

        override fun newArray(size: Int): Array<OutTypeGraph?> {
            return arrayOfNulls(size)
        }
    }
}
