/*
 * Represents one commentary entry tied to a match, team, ball and player. It converts that entry
 * between four forms: a database Cursor row, a JSONObject, ContentValues for writing, and an
 * Android Parcel. The Cursor and JSON constructors, toJSON and getContentValues all use the same
 * NorviRexContract column names as keys, so a value written in one form is read back under the
 * same name in another. Parcel writing and reading follow one fixed field order.
 */
package com.norvirex.norvirex.model

import android.content.ContentValues
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.database.NorviRexContract

import org.json.JSONException
import org.json.JSONObject

class BallByBallExtendedCommentary : Parcelable {

    enum class Type {

        NEXT_BATSMAN,
        OUT_BATSMAN,
        NEXT_BOWLER,
        BOWLING_SIDE
    }

    /**
     * Stays 0 in objects made by the no-argument or seven-argument constructor.
     */
    var pkBallByBallExtendedCommentaryId: Int = 0
    var fkMatchId: Int = 0
    var fkTeamId: Int = 0
    var fkBallId: Long = 0
    var fkPlayerId: Int = 0
    var inning: Int = 0
    var bowlingSide: Int = 0
    var commentaryType: String? = null
    var createdDate: String? = null
    var modifiedDate: String? = null


    constructor()

    /**
     * Parameter order differs from field order because inning comes before fkPlayerId. For
     * example, a call such as (5, 2, 1, 17, 903L, type, 0) sets inning to 1 and fkPlayerId to 17.
     * Each timestamp is filled by its own call to Utils.getCurrentDateTime, and the primary key
     * stays 0.
     */
    constructor(
        fkMatchId: Int,
        fkTeamId: Int,
        inning: Int,
        fkPlayerId: Int,
        fkBallId: Long,
        commentaryType: String,
        bowlingSide: Int
    ) {
        this.fkMatchId=fkMatchId
        this.fkTeamId=fkTeamId
        this.fkPlayerId=fkPlayerId
        this.inning=inning
        this.fkBallId=fkBallId
        this.commentaryType=commentaryType
        this.bowlingSide=bowlingSide
        createdDate = Utils.getCurrentDateTime()
        modifiedDate = Utils.getCurrentDateTime()
    }

    /**
     * Reads the row the cursor currently points at, so the cursor must already be moved onto a
     * row. Its projection must contain all ten contract columns, because getColumnIndex returns -1
     * for a column that is not present. A NULL text column comes back as a null string.
     */
    constructor(cursor: Cursor) {
        pkBallByBallExtendedCommentaryId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_PK_BALL_BY_BALL_EXTENDED_COMMENTARY_ID))
        fkMatchId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_FK_MATCHID))
        fkTeamId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_FK_TEAMID))
        fkBallId = cursor.getLong(cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_FK_BALL_ID))
        fkPlayerId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_FK_PLAYER_ID))
        inning = cursor.getInt(cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_INNING))
        bowlingSide = cursor.getInt(cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_BOWLING_SIDE))
        commentaryType = cursor.getString(cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_COMMENTARY_TYPE))
        createdDate = cursor.getString(cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_CREATEDDATE))
        modifiedDate = cursor.getString(cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_MODIFIEDDATE))
    }


    /**
     * For a missing key, optInt and optLong give 0 and optString gives an empty string, so absent
     * fields do not become null here. For example, JSON without the primary key leaves it at 0,
     * and getContentValues then leaves it out.
     */
    constructor(jsonObject: JSONObject) {
        pkBallByBallExtendedCommentaryId = jsonObject.optInt(NorviRexContract.BallByBallExtendedCommentary.C_PK_BALL_BY_BALL_EXTENDED_COMMENTARY_ID)
        fkMatchId = jsonObject.optInt(NorviRexContract.BallByBallExtendedCommentary.C_FK_MATCHID)
        fkTeamId = jsonObject.optInt(NorviRexContract.BallByBallExtendedCommentary.C_FK_TEAMID)
        fkBallId = jsonObject.optLong(NorviRexContract.BallByBallExtendedCommentary.C_FK_BALL_ID)
        fkPlayerId = jsonObject.optInt(NorviRexContract.BallByBallExtendedCommentary.C_FK_PLAYER_ID)
        inning = jsonObject.optInt(NorviRexContract.BallByBallExtendedCommentary.C_INNING)
        bowlingSide = jsonObject.optInt(NorviRexContract.BallByBallExtendedCommentary.C_BOWLING_SIDE)
        commentaryType = jsonObject.optString(NorviRexContract.BallByBallExtendedCommentary.C_COMMENTARY_TYPE)
        createdDate = jsonObject.optString(NorviRexContract.BallByBallExtendedCommentary.C_CREATEDDATE)
        modifiedDate = jsonObject.optString(NorviRexContract.BallByBallExtendedCommentary.C_MODIFIEDDATE)
    }


    /**
     * In org.json, put with a null value removes the key instead of storing it. A null
     * commentaryType or date is therefore absent from the output, and the JSON constructor reads
     * it back as an empty string. If a put throws, the stack trace is printed and the object built
     * up to that point is returned.
     */
    fun toJSON(): JSONObject {
        val jsonObject = JSONObject()
        try {

            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_PK_BALL_BY_BALL_EXTENDED_COMMENTARY_ID, pkBallByBallExtendedCommentaryId)

            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_MATCHID, fkMatchId)
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_TEAMID, fkTeamId)
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_BALL_ID, fkBallId)
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_PLAYER_ID, fkPlayerId)
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_INNING, inning)
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_BOWLING_SIDE, bowlingSide)
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_COMMENTARY_TYPE, commentaryType)
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_CREATEDDATE, createdDate)
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_MODIFIEDDATE, modifiedDate)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Builds the column-to-value map used to write this object to the table. Null strings are kept
     * as null entries rather than skipped.
     */
    fun getContentValues(): ContentValues {
        val values = ContentValues()

        // The primary key is only written once a row id has been assigned
        if (pkBallByBallExtendedCommentaryId > 0)
            values.put(NorviRexContract.BallByBallExtendedCommentary.C_PK_BALL_BY_BALL_EXTENDED_COMMENTARY_ID, pkBallByBallExtendedCommentaryId)

        values.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_MATCHID, fkMatchId)
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_TEAMID, fkTeamId)
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_BALL_ID, fkBallId)
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_PLAYER_ID, fkPlayerId)
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_INNING, inning)
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_BOWLING_SIDE, bowlingSide)
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_COMMENTARY_TYPE, commentaryType)
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_CREATEDDATE, createdDate)
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_MODIFIEDDATE, modifiedDate)

        return values
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with fkBallId as the only long.
     * A change to one method must be mirrored in the other, or every later field is read from the
     * wrong position.
     */
    constructor(parcel: Parcel) {
        pkBallByBallExtendedCommentaryId = parcel.readInt()
        fkMatchId = parcel.readInt()
        fkTeamId = parcel.readInt()
        fkBallId = parcel.readLong()
        fkPlayerId = parcel.readInt()
        inning = parcel.readInt()
        bowlingSide = parcel.readInt()
        commentaryType = parcel.readString()
        createdDate = parcel.readString()
        modifiedDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pkBallByBallExtendedCommentaryId)
        parcel.writeInt(fkMatchId)
        parcel.writeInt(fkTeamId)
        parcel.writeLong(fkBallId)
        parcel.writeInt(fkPlayerId)
        parcel.writeInt(inning)
        parcel.writeInt(bowlingSide)
        parcel.writeString(commentaryType)
        parcel.writeString(createdDate)
        parcel.writeString(modifiedDate)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcel framework can find it as a static field when rebuilding objects.
     * newArray only allocates an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<BallByBallExtendedCommentary> {
        override fun createFromParcel(parcel: Parcel): BallByBallExtendedCommentary {
            return BallByBallExtendedCommentary(parcel)
        }

        override fun newArray(size: Int): Array<BallByBallExtendedCommentary?> {
            return arrayOfNulls(size)
        }
    }
}
