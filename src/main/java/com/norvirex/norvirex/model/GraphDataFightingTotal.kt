/*
 * Carries fighting-total figures for two teams and a ground, each a FightingTotalTeamGround that
 * Gson fills from the keys team_a, team_b and ground. Parcelling writes the three objects as
 * nested parcelables, and any of them may be null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GraphDataFightingTotal() : Parcelable {
    @SerializedName("team_a")
    @Expose
    var teamA: FightingTotalTeamGround? = null

    @SerializedName("team_b")
    @Expose
    var teamB: FightingTotalTeamGround? = null

    @SerializedName("ground")
    @Expose
    var ground: FightingTotalTeamGround? = null

    constructor(parcel: Parcel) : this() {
        // Reads ground before the teams because writeToParcel writes it first. The read order must
        // follow the write order, not the order the fields are declared in.
        ground = parcel.readParcelable(FightingTotalTeamGround::class.java.classLoader)
        teamA = parcel.readParcelable(FightingTotalTeamGround::class.java.classLoader)
        teamB = parcel.readParcelable(FightingTotalTeamGround::class.java.classLoader)

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ground, flags)
        parcel.writeParcelable(teamA, flags)
        parcel.writeParcelable(teamB, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraphDataFightingTotal> {
        override fun createFromParcel(parcel: Parcel): GraphDataFightingTotal {
            return GraphDataFightingTotal(parcel)
        }

        override fun newArray(size: Int): Array<GraphDataFightingTotal?> {
            return arrayOfNulls(size)
        }
    }
}
