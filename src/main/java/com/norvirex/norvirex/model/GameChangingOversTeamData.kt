/*
 * Pairs a team name with its list of GraphDataOver entries, which Gson fills from JSON and a
 * Parcel carries between Android components. The parcel constructor reads the name and then the
 * list, in the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GameChangingOversTeamData() : Parcelable {

    /**
     * team_name
     */
    @SerializedName("team_name")
    @Expose
    var teamName: String? = ""

    /**
     * overs
     */
    @SerializedName("overs")
    @Expose
    var oversData: MutableList<GraphDataOver> = mutableListOf()

    constructor(parcel: Parcel) : this() {
        teamName = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(oversData, GraphDataOver::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(teamName)
        // writeList writes each element with writeValue, so every GraphDataOver must be a type
        // Parcel can write, and readList then appends the elements to the empty list the field
        // starts with.
        parcel.writeList(oversData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameChangingOversTeamData> {
        override fun createFromParcel(parcel: Parcel): GameChangingOversTeamData {
            return GameChangingOversTeamData(parcel)
        }

        override fun newArray(size: Int): Array<GameChangingOversTeamData?> {
            return arrayOfNulls(size)
        }
    }

}
