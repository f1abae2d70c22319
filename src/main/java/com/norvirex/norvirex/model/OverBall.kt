/*
 * Models one delivery as Gson reads it from JSON: the ball label, runs and extras, bowler,
 * batsmen, dismissal details, wagon-wheel position and fielding figures. It is also Parcelable, so
 * a ball can be passed between Android components. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, which differs from the order they are declared in.
 * Any new field must be written and read at the same position in both, or every later value
 * shifts.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The primary constructor takes no arguments, so Gson can call it, and the defaults below stay in
 * place for any key missing from the JSON.
 */
class OverBall() : Parcelable {
    @Expose
    @SerializedName("ball")
    var ball: String = ""

    /**
     * The nullable Int fields default to 0 but become null when the JSON has an explicit null.
     * They are parceled with writeValue, which keeps that null.
     */
    @Expose
    @SerializedName("is_out")
    var isOut: Int? = 0

    @Expose
    @SerializedName("current_over")
    var currentOver: Int? = 0

    @Expose
    @SerializedName("is_boundry")
    var isBoundry: Int? = 0

    @Expose
    @SerializedName("extra_type_code")
    var extraTypeCode: String? = ""

    @Expose
    @SerializedName("bowler_playerID")
    var bowlerPlayerID: Int? = 0

    @Expose
    @SerializedName("bowler_name")
    var bowlerName: String? = ""

    @Expose
    @SerializedName("SB_playerID")
    var sbPlayerID: Int? = 0

    @Expose
    @SerializedName("batsman_name")
    var batsmanName: String? = ""

    @Expose
    @SerializedName("NSB_playerID")
    var nsbPlayerID: Int? = 0

    @Expose
    @SerializedName("dismiss_type_id")
    var dismissTypeId: Int? = 0

    @Expose
    @SerializedName("batsman_b_name")
    var batsmanBName: String? = ""

    @Expose
    @SerializedName("match_stat_id")
    var matchStatId: Long? = 0L

    @Expose
    @SerializedName("match_ball_id")
    var matchBallId: Long? = 0L

    @Expose
    @SerializedName("inning")
    var inning: Int? = 0

    @Expose
    @SerializedName("opposite_team_id")
    var oppositeTeamId: Int? = 0

    @Expose
    @SerializedName("wagon_part")
    var wagonPart: Int? = 0

    @Expose
    @SerializedName("wagon_degrees")
    var wagonDegrees: Int? = 0

    @Expose
    @SerializedName("wagon_percentage")
    var wagonPercentage: Int? = 0

    @Expose
    @SerializedName("ball_type")
    var ballType: String? = ""

    @Expose
    @SerializedName("DC_player_id")
    var dcPlayerId: Int? = 0

    @Expose
    @SerializedName("fk_RS_playerID")
    var fkRSPlayerID: Int? = 0

    @Expose
    @SerializedName("savedRuns")
    var savedRuns: Int? = 0

    @Expose
    @SerializedName("fk_RM_playerID")
    var fkRMPlayerID: Int? = 0

    @Expose
    @SerializedName("run")
    var run: Int = 0

    @Expose
    @SerializedName("extra_run")
    var extraRun: Int = 0

    @Expose
    @SerializedName("extra_type_run")
    var extraTypeRun: Int = 0

    @Expose
    @SerializedName("extra_type_id")
    var extraTypeId: Int = 0

    @Expose
    @SerializedName("dap1_player_id")
    var dap1Player: Int = 0

    @Expose
    @SerializedName("dap2_player_id")
    var dap2Player: Int = 0

    @Expose
    @SerializedName("dismiss_player_id")
    var dismissPlayerId: Int = 0

    @Expose
    @SerializedName("team_id")
    var teamId: Int = 0

    @Expose
    @SerializedName("missedRuns")
    var missedRuns: Int = 0

    @Expose
    @SerializedName("isBrilliantCatch")
    var isBrilliantCatch: Int = 0

    var isEdit: Boolean = false

    @Expose
    @SerializedName("isCountBall")
    var isCountBall: Int = 0

    constructor(parcel: Parcel) : this() {
        // ball is declared non-null and is written as is, so the !! fails only on a parcel that
        // writeToParcel did not produce.
        ball = parcel.readString()!!
        run = parcel.readInt()
        extraRun = parcel.readInt()
        extraTypeRun = parcel.readInt()
        // readValue returns whatever boxed type was written, and as? turns a null or mismatched
        // value into null instead of throwing.
        isOut = parcel.readValue(Int::class.java.classLoader) as? Int
        currentOver = parcel.readValue(Int::class.java.classLoader) as? Int
        isBoundry = parcel.readValue(Int::class.java.classLoader) as? Int
        extraTypeId = parcel.readInt()
        extraTypeCode = parcel.readString()
        bowlerPlayerID = parcel.readValue(Int::class.java.classLoader) as? Int
        bowlerName = parcel.readString()
        sbPlayerID = parcel.readValue(Int::class.java.classLoader) as? Int
        batsmanName = parcel.readString()
        nsbPlayerID = parcel.readValue(Int::class.java.classLoader) as? Int
        dismissTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        batsmanBName = parcel.readString()
        // The id fields are Long, so readValue returns the Long that writeValue stored and the
        // cast succeeds.
        matchStatId = parcel.readValue(Long::class.java.classLoader) as? Long
        matchBallId = parcel.readValue(Long::class.java.classLoader) as? Long
        inning = parcel.readValue(Int::class.java.classLoader) as? Int
        dap1Player = parcel.readInt()
        dap2Player = parcel.readInt()
        dismissPlayerId = parcel.readInt()
        teamId = parcel.readInt()
        oppositeTeamId = parcel.readValue(Int::class.java.classLoader) as? Int
        wagonPart = parcel.readValue(Int::class.java.classLoader) as? Int
        wagonDegrees = parcel.readValue(Int::class.java.classLoader) as? Int
        wagonPercentage = parcel.readValue(Int::class.java.classLoader) as? Int
        ballType = parcel.readString()
        dcPlayerId = parcel.readValue(Int::class.java.classLoader) as? Int
        fkRSPlayerID = parcel.readValue(Int::class.java.classLoader) as? Int
        savedRuns = parcel.readValue(Int::class.java.classLoader) as? Int
        fkRMPlayerID = parcel.readValue(Int::class.java.classLoader) as? Int
        missedRuns = parcel.readInt()
        isBrilliantCatch = parcel.readInt()
        // isEdit is stored as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        isEdit = parcel.readByte() != 0.toByte()
        isCountBall = parcel.readInt()
    }

    /**
     * The order here is the wire format: non-null Ints use writeInt, nullable ones use writeValue
     * and strings use writeString, matching the read call at each position in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ball)
        parcel.writeInt(run)
        parcel.writeInt(extraRun)
        parcel.writeInt(extraTypeRun)
        // writeValue records a type tag before the value, so a null Int is written and restored as
        // null rather than as 0.
        parcel.writeValue(isOut)
        parcel.writeValue(currentOver)
        parcel.writeValue(isBoundry)
        parcel.writeInt(extraTypeId)
        parcel.writeString(extraTypeCode)
        parcel.writeValue(bowlerPlayerID)
        parcel.writeString(bowlerName)
        parcel.writeValue(sbPlayerID)
        parcel.writeString(batsmanName)
        parcel.writeValue(nsbPlayerID)
        parcel.writeValue(dismissTypeId)
        parcel.writeString(batsmanBName)
        parcel.writeValue(matchStatId)
        parcel.writeValue(matchBallId)
        parcel.writeValue(inning)
        parcel.writeInt(dap1Player)
        parcel.writeInt(dap2Player)
        parcel.writeInt(dismissPlayerId)
        parcel.writeInt(teamId)
        parcel.writeValue(oppositeTeamId)
        parcel.writeValue(wagonPart)
        parcel.writeValue(wagonDegrees)
        parcel.writeValue(wagonPercentage)
        parcel.writeString(ballType)
        parcel.writeValue(dcPlayerId)
        parcel.writeValue(fkRSPlayerID)
        parcel.writeValue(savedRuns)
        parcel.writeValue(fkRMPlayerID)
        parcel.writeInt(missedRuns)
        parcel.writeInt(isBrilliantCatch)
        parcel.writeByte(if (isEdit) 1 else 0)
        parcel.writeInt(isCountBall)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class a static CREATOR field, which Android looks up
     * to rebuild OverBall instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<OverBall> {
        override fun createFromParcel(parcel: Parcel): OverBall {
            return OverBall(parcel)
        }

        override fun newArray(size: Int): Array<OverBall?> {
            return arrayOfNulls(size)
        }
    }

}
