/*
 * Holds one delivery of a super over and converts it between server JSON, a SQLite row, explicit
 * arguments and an Android Parcel. Each constructor fills the same public fields from one of these
 * sources. The `contentValues`, `contentValuesAll`, `toJSON` and `writeToParcel` members write
 * those fields back out. The Parcel constructor must read fields in exactly the order
 * `writeToParcel` writes them. The two ContentValues getters differ in two ways: the primary key
 * is left out of `contentValues` and included in `contentValuesAll`, and the dates are either
 * stamped with the current time or taken from the fields.
 */
package com.norvirex.norvirex.model

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_BALL
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_BALLS
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_BALL_TYPE
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_BOWLING_SIDE
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_CREATEDDATE
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_CURRENTOVER
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_EXTRARUN
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_EXTRATYPERUN
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_BOWLER_PLAYERID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_CREATEDBY
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_DAP1_PLAYERID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_DAP2_PLAYERID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_DISMISS_PLAYERID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_DISMISS_TYPEID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_DROP_PLAYERID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_EXTRATYPEID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_MATCHID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_NSB_PLAYERID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_RM_PLAYERID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_RS_PLAYERID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_SB_PLAYERID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_TEAMID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_FK_WK_PLAYERID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_INNING
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_ISBOUNDARY
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_ISCOUNTBALL
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_ISOUT
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_IS_BRILLIANT_CATCH
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_MISSED_RUNS
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_MODIFIEDDATE
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_PK_MATCHSUPEROVERBBID
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_RUN
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_SAVED_RUNS
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_SUPER_OVER_NUMBER
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_WAGON_DEGREES
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_WAGON_HEIGHT
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_WAGON_PART
import com.norvirex.norvirex.database.NorviRexContract.BallByBallSuperOver.C_WAGON_PERCENTAGE

import org.json.JSONException
import org.json.JSONObject

class BallByBallSuperOver : Parcelable {
    /**
     * The only Long field, so it is written with `writeLong` and read with `readLong`, and the
     * argument constructor widens an Int into it. It is 0 until a source supplies it.
     */
    var pkMatchSuperOverBBID: Long = 0
    var fkTeamId = 0
    var fkMatchId = 0
    var fkBowlerPlayerId = 0
    var fkSbPlayerId = 0
    var fkNsbPlayerId = 0
    var run = 0
    var fkCreatedBy = 0
    var fkExtraTypeId = 0
    var extraTypeRun = 0
    var extraRun = 0
    /**
     * Stored as an Int, not a Boolean, so the raw number passes unchanged through the Cursor,
     * ContentValues, JSON and Parcel paths.
     */
    var isOut = 0
    var fkDismissTypeID = 0
    var fkDismissPlayerID = 0
    var currentOver = 0
    var isBoundary = 0
    /**
     * Nullable because a Cursor returns null for a NULL column. The JSON constructor requires the
     * key, while the Parcel path can carry null.
     */
    var ball: String? = null
    var inning = 0
    var isCountBall = 0
    var ballType: String? = null
    /**
     * The argument constructor derives `wagonPart` from this value. Every other constructor reads
     * `wagonPart` as stored, so assigning this property later does not update `wagonPart`.
     */
    var wagonDegrees = 0
    var wagonPercentage = 0
    var wagonPart = 0
    var fkDropPlayerId = 0
    var fkRSPlayerId = 0
    var savedRuns = 0
    var fkRMPlayerId = 0
    var missedRuns = 0
    var bowlingSide = 0
    var superOverNumber = 0
    /**
     * A separate Int column next to the String `ball`. Every writer puts both values and every
     * reader reads both back.
     */
    var balls = 0
    var wagonHeight = 0
    var fkWKPlayerId = 0
    var fkDAP1PlayerId = 0
    var fkDAP2PlayerId = 0
    /**
     * The argument constructor never sets this field, nor `wagonHeight`, `fkWKPlayerId`,
     * `fkDAP1PlayerId` or `fkDAP2PlayerId`, so they stay 0 on that path.
     */
    var isBrilliantCatch = 0
    /**
     * The JSON constructor sets this to an empty string when the key is missing, because
     * `optString` never returns null. The Cursor and Parcel paths may leave it null, and the
     * argument constructor leaves it null. Only `contentValuesAll` and `toJSON` read it.
     */
    var createdDate: String? = null
    var modifiedDate: String? = null

    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) {

        // Prefers the alternate key "pk_ballID" when it holds a positive number and otherwise uses
        // the column-named key. For example, {"pk_ballID": 12} gives 12, while {"pk_ballID": 0}
        // with the column key set to 7 gives 7. With neither key present, `optLong` yields 0.
        pkMatchSuperOverBBID = if (jsonObject.optInt("pk_ballID") > 0) {
            jsonObject.optLong("pk_ballID")
        } else {
            jsonObject.optLong(C_PK_MATCHSUPEROVERBBID)
        }
        // Fields read with getInt/getString up to balls and inning are required: a missing or
        // non-numeric key throws to the caller.
        fkTeamId = jsonObject.getInt(C_FK_TEAMID)
        fkMatchId = jsonObject.getInt(C_FK_MATCHID)
        superOverNumber = jsonObject.getInt(C_SUPER_OVER_NUMBER)
        fkBowlerPlayerId = jsonObject.getInt(C_FK_BOWLER_PLAYERID)
        fkSbPlayerId = jsonObject.getInt(C_FK_SB_PLAYERID)
        fkNsbPlayerId = jsonObject.getInt(C_FK_NSB_PLAYERID)
        run = jsonObject.getInt(C_RUN)
        fkCreatedBy = jsonObject.getInt(C_FK_CREATEDBY)
        fkExtraTypeId = jsonObject.getInt(C_FK_EXTRATYPEID)
        extraTypeRun = jsonObject.getInt(C_EXTRATYPERUN)
        extraRun = jsonObject.getInt(C_EXTRARUN)
        isOut = jsonObject.getInt(C_ISOUT)
        fkDismissTypeID = jsonObject.getInt(C_FK_DISMISS_TYPEID)
        fkDismissPlayerID = jsonObject.getInt(C_FK_DISMISS_PLAYERID)
        currentOver = jsonObject.getInt(C_CURRENTOVER)
        isBoundary = jsonObject.getInt(C_ISBOUNDARY)
        ball = jsonObject.getString(C_BALL)
        balls = jsonObject.getInt(C_BALLS)
        inning = jsonObject.getInt(C_INNING)
        // From here on, `opt` reads never throw. A missing Int key becomes 0 and a missing String
        // key becomes an empty string, so a sparse payload still builds an object.
        isCountBall = jsonObject.optInt(C_ISCOUNTBALL)
        ballType = jsonObject.optString(C_BALL_TYPE)
        wagonPart = jsonObject.optInt(C_WAGON_PART)
        wagonDegrees = jsonObject.optInt(C_WAGON_DEGREES)
        wagonPercentage = jsonObject.optInt(C_WAGON_PERCENTAGE)
        wagonHeight = jsonObject.optInt(C_WAGON_HEIGHT)
        fkDropPlayerId = jsonObject.optInt(C_FK_DROP_PLAYERID)
        fkRSPlayerId = jsonObject.optInt(C_FK_RS_PLAYERID)
        savedRuns = jsonObject.optInt(C_SAVED_RUNS)
        fkRMPlayerId = jsonObject.optInt(C_FK_RM_PLAYERID)
        missedRuns = jsonObject.optInt(C_MISSED_RUNS)
        bowlingSide = jsonObject.optInt(C_BOWLING_SIDE)
        fkWKPlayerId = jsonObject.optInt(C_FK_WK_PLAYERID)
        fkDAP1PlayerId = jsonObject.optInt(C_FK_DAP1_PLAYERID)
        fkDAP2PlayerId = jsonObject.optInt(C_FK_DAP2_PLAYERID)
        isBrilliantCatch = jsonObject.optInt(C_IS_BRILLIANT_CATCH)
        createdDate = jsonObject.optString(C_CREATEDDATE)
        modifiedDate = jsonObject.optString(C_MODIFIEDDATE)
    }

    /**
     * Lint warns that `getColumnIndex` can return -1. The annotation silences that warning, so the
     * cursor must already be positioned on a row and include every column listed below.
     */
    @SuppressLint("Range")
    constructor(cursor: Cursor) {
        pkMatchSuperOverBBID = cursor.getLong(cursor.getColumnIndex(C_PK_MATCHSUPEROVERBBID))
        fkTeamId = cursor.getInt(cursor.getColumnIndex(C_FK_TEAMID))
        fkMatchId = cursor.getInt(cursor.getColumnIndex(C_FK_MATCHID))
        superOverNumber = cursor.getInt(cursor.getColumnIndex(C_SUPER_OVER_NUMBER))
        fkBowlerPlayerId = cursor.getInt(cursor.getColumnIndex(C_FK_BOWLER_PLAYERID))
        fkSbPlayerId = cursor.getInt(cursor.getColumnIndex(C_FK_SB_PLAYERID))
        fkNsbPlayerId = cursor.getInt(cursor.getColumnIndex(C_FK_NSB_PLAYERID))
        fkCreatedBy = cursor.getInt(cursor.getColumnIndex(C_FK_CREATEDBY))
        fkExtraTypeId = cursor.getInt(cursor.getColumnIndex(C_FK_EXTRATYPEID))
        extraTypeRun = cursor.getInt(cursor.getColumnIndex(C_EXTRATYPERUN))
        extraRun = cursor.getInt(cursor.getColumnIndex(C_EXTRARUN))
        run = cursor.getInt(cursor.getColumnIndex(C_RUN))
        isOut = cursor.getInt(cursor.getColumnIndex(C_ISOUT))
        fkDismissTypeID = cursor.getInt(cursor.getColumnIndex(C_FK_DISMISS_TYPEID))
        fkDismissPlayerID = cursor.getInt(cursor.getColumnIndex(C_FK_DISMISS_PLAYERID))
        currentOver = cursor.getInt(cursor.getColumnIndex(C_CURRENTOVER))
        isBoundary = cursor.getInt(cursor.getColumnIndex(C_ISBOUNDARY))
        // `getString` returns null for a NULL column, so `ball`, `ballType` and the two dates can
        // come back null from this path.
        ball = cursor.getString(cursor.getColumnIndex(C_BALL))
        balls = cursor.getInt(cursor.getColumnIndex(C_BALLS))
        inning = cursor.getInt(cursor.getColumnIndex(C_INNING))
        isCountBall = cursor.getInt(cursor.getColumnIndex(C_ISCOUNTBALL))
        ballType = cursor.getString(cursor.getColumnIndex(C_BALL_TYPE))
        wagonPart = cursor.getInt(cursor.getColumnIndex(C_WAGON_PART))
        wagonDegrees = cursor.getInt(cursor.getColumnIndex(C_WAGON_DEGREES))
        wagonPercentage = cursor.getInt(cursor.getColumnIndex(C_WAGON_PERCENTAGE))
        wagonHeight = cursor.getInt(cursor.getColumnIndex(C_WAGON_HEIGHT))
        fkDropPlayerId = cursor.getInt(cursor.getColumnIndex(C_FK_DROP_PLAYERID))
        fkRSPlayerId = cursor.getInt(cursor.getColumnIndex(C_FK_RS_PLAYERID))
        savedRuns = cursor.getInt(cursor.getColumnIndex(C_SAVED_RUNS))
        fkRMPlayerId = cursor.getInt(cursor.getColumnIndex(C_FK_RM_PLAYERID))
        missedRuns = cursor.getInt(cursor.getColumnIndex(C_MISSED_RUNS))
        bowlingSide = cursor.getInt(cursor.getColumnIndex(C_BOWLING_SIDE))
        fkWKPlayerId = cursor.getInt(cursor.getColumnIndex(C_FK_WK_PLAYERID))
        fkDAP1PlayerId = cursor.getInt(cursor.getColumnIndex(C_FK_DAP1_PLAYERID))
        fkDAP2PlayerId = cursor.getInt(cursor.getColumnIndex(C_FK_DAP2_PLAYERID))
        isBrilliantCatch = cursor.getInt(cursor.getColumnIndex(C_IS_BRILLIANT_CATCH))
        createdDate = cursor.getString(cursor.getColumnIndex(C_CREATEDDATE))
        modifiedDate = cursor.getString(cursor.getColumnIndex(C_MODIFIEDDATE))
    }

    /**
     * Several parameters feed fields with different names: `isCoutBall` sets `isCountBall`,
     * `angle` sets `wagonDegrees`, `percentage` sets `wagonPercentage`, `dcPlayerId` sets
     * `fkDropPlayerId` and `powerPlayNumber` sets `superOverNumber`. Argument order therefore
     * matters more than the names at call sites.
     */
    constructor(pkMatchSuperOverBBID: Int, fkTeamId: Int, fkMatchId: Int, fkBowlerPlayerId: Int, fkSbPlayerId: Int, fkNsbPlayerId: Int, run: Int, fkCreatedBy: Int, fkExtraTypeId: Int, extraTypeRun: Int, extraRun: Int, isOut: Int, fkDismissTypeID: Int, fkDismissPlayerID: Int, currentOver: Int, isBoundary: Int, ball: String?, inning: Int, isCoutBall: Int, ballType: String?, angle: Int, percentage: Int, dcPlayerId: Int, fkRSPlayerId: Int, savedRuns: Int, fkRMPlayerId: Int, missedRuns: Int, bowlingSide: Int, powerPlayNumber: Int, balls: Int) {
        this.pkMatchSuperOverBBID = pkMatchSuperOverBBID.toLong()
        this.fkTeamId = fkTeamId
        this.fkMatchId = fkMatchId
        this.fkBowlerPlayerId = fkBowlerPlayerId
        this.fkSbPlayerId = fkSbPlayerId
        this.fkNsbPlayerId = fkNsbPlayerId
        this.run = run
        this.fkCreatedBy = fkCreatedBy
        this.fkExtraTypeId = fkExtraTypeId
        this.extraTypeRun = extraTypeRun
        this.extraRun = extraRun
        this.isOut = isOut
        this.fkDismissTypeID = fkDismissTypeID
        this.fkDismissPlayerID = fkDismissPlayerID
        this.currentOver = currentOver
        this.isBoundary = isBoundary
        this.ball = ball
        this.inning = inning
        isCountBall = isCoutBall
        this.ballType = ballType
        wagonDegrees = angle
        wagonPercentage = percentage
        // 45-degree wagon wheel sectors, capped at 8
        wagonPart = if (angle > 0) angle / 45 + 1 else 0
        // Worked values: an angle of 44 gives 0+1 = 1 and 90 gives 2+1 = 3. An angle of 359 gives
        // 7+1 = 8, while 360 gives 9, which this check lowers to 8. Zero or a negative angle skips
        // the division and leaves 0.
        if (wagonPart > 8) {
            wagonPart = 8
        }
        fkDropPlayerId = dcPlayerId
        this.fkRSPlayerId = fkRSPlayerId
        this.savedRuns = savedRuns
        this.fkRMPlayerId = fkRMPlayerId
        this.missedRuns = missedRuns
        this.bowlingSide = bowlingSide
        superOverNumber = powerPlayNumber
        this.balls = balls
    }

    /**
     * Builds a row map without the primary key. Both date columns are filled from
     * `Utils.getCurrentDateTime()`, so the object's own `createdDate` and `modifiedDate` are
     * ignored here.
     */
    val contentValues: ContentValues
        get() {
            val cv = ContentValues()
            cv.put(C_FK_TEAMID, fkTeamId)
            cv.put(C_FK_MATCHID, fkMatchId)
            cv.put(C_SUPER_OVER_NUMBER, superOverNumber)
            cv.put(C_FK_BOWLER_PLAYERID, fkBowlerPlayerId)
            cv.put(C_FK_SB_PLAYERID, fkSbPlayerId)
            cv.put(C_FK_NSB_PLAYERID, fkNsbPlayerId)
            cv.put(C_FK_CREATEDBY, fkCreatedBy)
            cv.put(C_RUN, run)
            cv.put(C_FK_EXTRATYPEID, fkExtraTypeId)
            cv.put(C_EXTRATYPERUN, extraTypeRun)
            cv.put(C_EXTRARUN, extraRun)
            cv.put(C_ISOUT, isOut)
            cv.put(C_FK_DISMISS_TYPEID, fkDismissTypeID)
            cv.put(C_FK_DISMISS_PLAYERID, fkDismissPlayerID)
            cv.put(C_ISBOUNDARY, isBoundary)
            cv.put(C_CURRENTOVER, currentOver)
            cv.put(C_BALL, ball)
            cv.put(C_BALLS, balls)
            cv.put(C_INNING, inning)
            cv.put(C_ISCOUNTBALL, isCountBall)
            cv.put(C_BALL_TYPE, ballType)
            cv.put(C_WAGON_PART, wagonPart)
            cv.put(C_WAGON_DEGREES, wagonDegrees)
            cv.put(C_WAGON_PERCENTAGE, wagonPercentage)
            cv.put(C_WAGON_HEIGHT, wagonHeight)
            cv.put(C_FK_DROP_PLAYERID, fkDropPlayerId)
            cv.put(C_FK_RS_PLAYERID, fkRSPlayerId)
            cv.put(C_SAVED_RUNS, savedRuns)
            cv.put(C_FK_RM_PLAYERID, fkRMPlayerId)
            cv.put(C_MISSED_RUNS, missedRuns)
            cv.put(C_BOWLING_SIDE, bowlingSide)
            cv.put(C_FK_WK_PLAYERID, fkWKPlayerId)
            cv.put(C_FK_DAP1_PLAYERID, fkDAP1PlayerId)
            cv.put(C_FK_DAP2_PLAYERID, fkDAP2PlayerId)
            cv.put(C_IS_BRILLIANT_CATCH, isBrilliantCatch)
            // Created and modified times come from two separate calls, not one shared value.
            cv.put(C_CREATEDDATE, Utils.getCurrentDateTime())
            cv.put(C_MODIFIEDDATE, Utils.getCurrentDateTime())
            return cv
        }

    /**
     * Unlike `contentValues`, this map carries the primary key and the stored dates unchanged. A
     * null date is put as a null value.
     */
    val contentValuesAll: ContentValues
        get() {
            val cv = ContentValues()
            // The Long key is put as-is. A value of 0 from an unset object is written as 0, not
            // omitted.
            cv.put(C_PK_MATCHSUPEROVERBBID, pkMatchSuperOverBBID)
            cv.put(C_FK_TEAMID, fkTeamId)
            cv.put(C_SUPER_OVER_NUMBER, superOverNumber)
            cv.put(C_FK_MATCHID, fkMatchId)
            cv.put(C_FK_BOWLER_PLAYERID, fkBowlerPlayerId)
            cv.put(C_FK_SB_PLAYERID, fkSbPlayerId)
            cv.put(C_FK_NSB_PLAYERID, fkNsbPlayerId)
            cv.put(C_FK_CREATEDBY, fkCreatedBy)
            cv.put(C_RUN, run)
            cv.put(C_FK_EXTRATYPEID, fkExtraTypeId)
            cv.put(C_EXTRATYPERUN, extraTypeRun)
            cv.put(C_EXTRARUN, extraRun)
            cv.put(C_ISOUT, isOut)
            cv.put(C_FK_DISMISS_TYPEID, fkDismissTypeID)
            cv.put(C_FK_DISMISS_PLAYERID, fkDismissPlayerID)
            cv.put(C_ISBOUNDARY, isBoundary)
            cv.put(C_CURRENTOVER, currentOver)
            cv.put(C_BALL, ball)
            cv.put(C_BALLS, balls)
            cv.put(C_INNING, inning)
            cv.put(C_ISCOUNTBALL, isCountBall)
            cv.put(C_BALL_TYPE, ballType)
            cv.put(C_WAGON_PART, wagonPart)
            cv.put(C_WAGON_DEGREES, wagonDegrees)
            cv.put(C_WAGON_PERCENTAGE, wagonPercentage)
            cv.put(C_WAGON_HEIGHT, wagonHeight)
            cv.put(C_FK_DROP_PLAYERID, fkDropPlayerId)
            cv.put(C_FK_RS_PLAYERID, fkRSPlayerId)
            cv.put(C_SAVED_RUNS, savedRuns)
            cv.put(C_FK_RM_PLAYERID, fkRMPlayerId)
            cv.put(C_MISSED_RUNS, missedRuns)
            cv.put(C_BOWLING_SIDE, bowlingSide)
            cv.put(C_FK_WK_PLAYERID, fkWKPlayerId)
            cv.put(C_FK_DAP1_PLAYERID, fkDAP1PlayerId)
            cv.put(C_FK_DAP2_PLAYERID, fkDAP2PlayerId)
            cv.put(C_IS_BRILLIANT_CATCH, isBrilliantCatch)
            cv.put(C_CREATEDDATE, createdDate)
            cv.put(C_MODIFIEDDATE, modifiedDate)
            return cv
        }

    /**
     * Reads fields strictly in the order `writeToParcel` wrote them, which is not the declaration
     * order. For example, the dismissal ids come before `run`, and `superOverNumber` and
     * `wagonHeight` come near the end. Adding a field means inserting the read and the write at
     * the same position, or every later value shifts.
     */
    constructor(`in`: Parcel) {
        pkMatchSuperOverBBID = `in`.readLong()
        fkTeamId = `in`.readInt()
        fkMatchId = `in`.readInt()
        fkBowlerPlayerId = `in`.readInt()
        fkSbPlayerId = `in`.readInt()
        fkNsbPlayerId = `in`.readInt()
        fkDismissTypeID = `in`.readInt()
        fkDismissPlayerID = `in`.readInt()
        run = `in`.readInt()
        fkCreatedBy = `in`.readInt()
        fkExtraTypeId = `in`.readInt()
        extraTypeRun = `in`.readInt()
        extraRun = `in`.readInt()
        isOut = `in`.readInt()
        currentOver = `in`.readInt()
        isBoundary = `in`.readInt()
        inning = `in`.readInt()
        isCountBall = `in`.readInt()
        wagonPart = `in`.readInt()
        wagonDegrees = `in`.readInt()
        wagonPercentage = `in`.readInt()
        fkDropPlayerId = `in`.readInt()
        fkRSPlayerId = `in`.readInt()
        savedRuns = `in`.readInt()
        fkRMPlayerId = `in`.readInt()
        missedRuns = `in`.readInt()
        bowlingSide = `in`.readInt()
        fkWKPlayerId = `in`.readInt()
        isBrilliantCatch = `in`.readInt()
        fkDAP1PlayerId = `in`.readInt()
        fkDAP2PlayerId = `in`.readInt()
        superOverNumber = `in`.readInt()
        wagonHeight = `in`.readInt()
        // The String `ball` is read before the Int `balls`, matching the write sequence. Swapping
        // these two lines would misread the rest of the parcel.
        ball = `in`.readString()
        balls = `in`.readInt()
        ballType = `in`.readString()
        createdDate = `in`.readString()
        modifiedDate = `in`.readString()
    }

    /**
     * Writes the key under the column-named key, not "pk_ballID". The JSON constructor therefore
     * reads it back through its fallback branch.
     */
    fun toJSON(): JSONObject {

        val jsonObject = JSONObject()

        // A JSONException from any `put` is logged, and the object filled so far is still returned
        // instead of failing the call.
        try {
            jsonObject.put(C_PK_MATCHSUPEROVERBBID, pkMatchSuperOverBBID)
            jsonObject.put(C_FK_TEAMID, fkTeamId)
            jsonObject.put(C_FK_MATCHID, fkMatchId)
            jsonObject.put(C_SUPER_OVER_NUMBER, superOverNumber)
            jsonObject.put(C_FK_BOWLER_PLAYERID, fkBowlerPlayerId)
            jsonObject.put(C_FK_SB_PLAYERID, fkSbPlayerId)
            jsonObject.put(C_FK_NSB_PLAYERID, fkNsbPlayerId)
            jsonObject.put(C_FK_CREATEDBY, fkCreatedBy)
            jsonObject.put(C_FK_EXTRATYPEID, fkExtraTypeId)
            jsonObject.put(C_EXTRATYPERUN, extraTypeRun)
            jsonObject.put(C_EXTRARUN, extraRun)
            jsonObject.put(C_RUN, run)
            jsonObject.put(C_ISOUT, isOut)
            jsonObject.put(C_FK_DISMISS_TYPEID, fkDismissTypeID)
            jsonObject.put(C_FK_DISMISS_PLAYERID, fkDismissPlayerID)
            jsonObject.put(C_ISBOUNDARY, isBoundary)
            jsonObject.put(C_CURRENTOVER, currentOver)
            // `JSONObject.put` with a null value removes the key. A null `ball` therefore leaves
            // C_BALL absent, and the JSON constructor's required `getString` would then throw on
            // that output.
            jsonObject.put(C_BALL, ball)
            jsonObject.put(C_BALLS, balls)
            jsonObject.put(C_INNING, inning)
            jsonObject.put(C_ISCOUNTBALL, isCountBall)
            // The same removal applies to a null `ballType`, `createdDate` or `modifiedDate`. The
            // JSON constructor reads those with `optString`, so they come back as empty strings
            // rather than null.
            jsonObject.put(C_BALL_TYPE, ballType)
            jsonObject.put(C_WAGON_PART, wagonPart)
            jsonObject.put(C_WAGON_DEGREES, wagonDegrees)
            jsonObject.put(C_WAGON_PERCENTAGE, wagonPercentage)
            jsonObject.put(C_WAGON_HEIGHT, wagonHeight)
            jsonObject.put(C_FK_DROP_PLAYERID, fkDropPlayerId)
            jsonObject.put(C_FK_RS_PLAYERID, fkRSPlayerId)
            jsonObject.put(C_SAVED_RUNS, savedRuns)
            jsonObject.put(C_FK_RM_PLAYERID, fkRMPlayerId)
            jsonObject.put(C_MISSED_RUNS, missedRuns)
            jsonObject.put(C_BOWLING_SIDE, bowlingSide)
            jsonObject.put(C_FK_WK_PLAYERID, fkWKPlayerId)
            jsonObject.put(C_FK_DAP1_PLAYERID, fkDAP1PlayerId)
            jsonObject.put(C_FK_DAP2_PLAYERID, fkDAP2PlayerId)
            jsonObject.put(C_IS_BRILLIANT_CATCH, isBrilliantCatch)
            jsonObject.put(C_CREATEDDATE, createdDate)
            jsonObject.put(C_MODIFIEDDATE, modifiedDate)


        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    /**
     * The write order here defines the wire format that the Parcel constructor mirrors. The key
     * comes first as a Long, then Ints, with the Strings `ball`, `ballType` and the two dates
     * interleaved near the end.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(pkMatchSuperOverBBID)
        dest.writeInt(fkTeamId)
        dest.writeInt(fkMatchId)
        dest.writeInt(fkBowlerPlayerId)
        dest.writeInt(fkSbPlayerId)
        dest.writeInt(fkNsbPlayerId)
        dest.writeInt(fkDismissTypeID)
        dest.writeInt(fkDismissPlayerID)
        dest.writeInt(run)
        dest.writeInt(fkCreatedBy)
        dest.writeInt(fkExtraTypeId)
        dest.writeInt(extraTypeRun)
        dest.writeInt(extraRun)
        dest.writeInt(isOut)
        dest.writeInt(currentOver)
        dest.writeInt(isBoundary)
        dest.writeInt(inning)
        dest.writeInt(isCountBall)
        dest.writeInt(wagonPart)
        dest.writeInt(wagonDegrees)
        dest.writeInt(wagonPercentage)
        dest.writeInt(fkDropPlayerId)
        dest.writeInt(fkRSPlayerId)
        dest.writeInt(savedRuns)
        dest.writeInt(fkRMPlayerId)
        dest.writeInt(missedRuns)
        dest.writeInt(bowlingSide)
        dest.writeInt(fkWKPlayerId)
        dest.writeInt(isBrilliantCatch)
        dest.writeInt(fkDAP1PlayerId)
        dest.writeInt(fkDAP2PlayerId)
        dest.writeInt(superOverNumber)
        dest.writeInt(wagonHeight)
        // `writeString` accepts null, and `readString` returns null for it, so nullable strings
        // survive the parcel round trip.
        dest.writeString(ball)
        dest.writeInt(balls)
        dest.writeString(ballType)
        dest.writeString(createdDate)
        dest.writeString(modifiedDate)
    }

    /**
     * Returns 0 because no field holds a file descriptor or any other special object that needs a
     * content flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up a static field named CREATOR to rebuild parcelled objects.
     * Naming the companion object CREATOR exposes it under that name.
     */
    companion object CREATOR : Parcelable.Creator<BallByBallSuperOver> {
        /**
         * Delegates to the Parcel constructor, which depends on the matching read order.
         */
        override fun createFromParcel(`in`: Parcel): BallByBallSuperOver {
            return BallByBallSuperOver(`in`)
        }

        /**
         * Returns an array of nulls of the requested size, which the framework fills itself when
         * unparcelling typed arrays.
         */
        override fun newArray(size: Int): Array<BallByBallSuperOver?> {
            return arrayOfNulls(size)
        }
    }
}
