/*
 * Carries the settings for generating a tournament match schedule between Android components as a
 * Parcelable: dates, times, durations, weekdays, match format and tournament identifiers. Fields
 * are plain mutable properties with defaults, and the class has no JSON annotations. Serialization
 * is positional, so the Parcel constructor must read values in the same order and with the same
 * kind of call that writeToParcel uses. That order puts the first four ints ahead of the strings
 * rather than following the order in which the fields are declared.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

class AutoScheduleData() : Parcelable {

    var startDate: String? = ""
    var startTime: String? = ""
    var matchDuration: String? = ""
    var breakTime: String? = ""
    var dailyPerGroundMatches: String? = ""
    /**
     * A non-null mutable list; the Parcel constructor fills this same instance rather than
     * assigning a new one.
     */
    var weekDays = arrayListOf<Int>()
    var numberOfTimeTeamPlay: String? = ""

    var matchType: String? = ""
    var ballType: String? = ""
    var pitchType: String? = ""

    var tournamentRoundName: String? = ""
    var tournamentName: String? = ""

    var tournamentFromDate: String? = ""
    var tournamentToDate: String? = ""

    /**
     * The Int fields default to 0 and cannot be null, so they travel with writeInt and readInt;
     * the String fields may be null, which writeString and readString carry through.
     */
    var matchInning = 0


    var tournamentId = 0
    var tournamentRoundId = 0

    var totalTeams = 0

    var matchOvers = 0
    var matchBalls = 0
    var ballsPerBowler = 0
    var oversPerBowler = 0
    var oversPerPair = 0
    var cityId = 0
    /**
     * Reading starts with matchInning, tournamentId, tournamentRoundId and totalTeams because
     * writeToParcel writes those four first; any mismatch here would shift every later value.
     */
    constructor(parcel: Parcel) : this() {
        matchInning = parcel.readInt()

        tournamentId = parcel.readInt()
        tournamentRoundId = parcel.readInt()

        totalTeams = parcel.readInt()

        startDate = parcel.readString()
        startTime = parcel.readString()
        matchDuration = parcel.readString()
        breakTime = parcel.readString()
        dailyPerGroundMatches = parcel.readString()
        // readList adds to the list created at construction, which is empty at this point, so
        // weekDays ends up holding only the parcelled values.
        parcel.readList(weekDays, Int::class.java.classLoader)
        numberOfTimeTeamPlay = parcel.readString()
        matchType = parcel.readString()
        matchOvers = parcel.readInt()

        matchBalls = parcel.readInt()
        ballsPerBowler = parcel.readInt()
        oversPerBowler = parcel.readInt()

        oversPerPair = parcel.readInt()

        cityId = parcel.readInt()

        ballType = parcel.readString()
        pitchType = parcel.readString()
        tournamentRoundName = parcel.readString()
        tournamentName = parcel.readString()

        tournamentFromDate = parcel.readString()
        tournamentToDate = parcel.readString()


    }

    /**
     * This order is the contract with the Parcel constructor; for example, matchType is followed
     * by the six ints matchOvers through cityId, and only then by ballType.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(matchInning)

        parcel.writeInt(tournamentId)

        parcel.writeInt(tournamentRoundId)

        parcel.writeInt(totalTeams)

        parcel.writeString(startDate)
        parcel.writeString(startTime)
        parcel.writeString(matchDuration)
        parcel.writeString(breakTime)
        parcel.writeString(dailyPerGroundMatches)
        parcel.writeList(weekDays)
        parcel.writeString(numberOfTimeTeamPlay)
        parcel.writeString(matchType)
        parcel.writeInt(matchOvers)

        parcel.writeInt(matchBalls)
        parcel.writeInt(ballsPerBowler)
        parcel.writeInt(oversPerBowler)
        parcel.writeInt(oversPerPair)

        parcel.writeInt(cityId)
        parcel.writeString(ballType)
        parcel.writeString(pitchType)
        parcel.writeString(tournamentRoundName)
        parcel.writeString(tournamentName)
        parcel.writeString(tournamentFromDate)
        parcel.writeString(tournamentToDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoScheduleData> {
        override fun createFromParcel(parcel: Parcel): AutoScheduleData {
            return AutoScheduleData(parcel)
        }

        override fun newArray(size: Int): Array<AutoScheduleData?> {
            return arrayOfNulls(size)
        }
    }
}
