/*
 * Holds a round and group identity plus a list of teams and a selection flag, built either from a
 * JSONObject or from a Parcel. Two instances are equal when their groupId matches ignoring case.
 * hashCode is computed to agree with that, so hash-based collections treat differently cased ids
 * as the same group.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class GroupsModelKt() : Parcelable {
    var roundId: Int = 0
    var roundMappingId: Int = 0
    var roundName: String = ""
    var groupId: String = ""
    var groupName: String = ""
    internal var isSelected: Boolean? = false

    internal var teams: MutableList<Team> = ArrayList()

    constructor(parcel: Parcel) : this() {
        roundId = parcel.readInt()
        roundMappingId = parcel.readInt()
        roundName = parcel.readString()!!
        groupId = parcel.readString()!!
        groupName = parcel.readString()!!
        // The flag travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        isSelected = parcel.readByte() != 0.toByte()
        parcel.readList(teams, Team::class.java.classLoader)
    }

    /**
     * Missing keys fall back to 0 from optInt and an empty string from optString.
     */
    constructor(jsonObject: JSONObject) : this() {
        roundId = jsonObject.optInt("round_id")
        roundMappingId = jsonObject.optInt("round_mapping_id")
        roundName = jsonObject.optString("round_name")
        groupId = jsonObject.optString("group_id")
        groupName = jsonObject.optString("group_name")

        val jTeamArray = jsonObject.optJSONArray("teams")
        // A missing teams array leaves teams empty; each entry must be an object, or getJSONObject
        // throws JSONException.
        if (jTeamArray != null)
            (0 until jTeamArray.length()).map { jTeamArray.getJSONObject(it) }
                .map { Team(it) }
                .forEach { teams.add(it) }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roundId)
        parcel.writeInt(roundMappingId)
        parcel.writeString(roundName)
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeByte(if (isSelected!!) 1 else 0)
        parcel.writeList(teams)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupsModelKt) return false

        // Comparison ignores case, so "G1" equals "g1".
        return this.groupId.equals(other.groupId, true)
    }

    override fun hashCode(): Int {
        var result = 0
        // Folding each char upper then lower maps case variants to one char. For example, "A1" and
        // "a1" both give 31*97+49 = 3056, keeping hashCode consistent with equals.
        for (c in groupId) result = 31 * result + Character.toLowerCase(Character.toUpperCase(c)).hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupsModelKt> {
        override fun createFromParcel(parcel: Parcel): GroupsModelKt {
            return GroupsModelKt(parcel)
        }

        override fun newArray(size: Int): Array<GroupsModelKt?> {
            return arrayOfNulls(size)
        }
    }
}
