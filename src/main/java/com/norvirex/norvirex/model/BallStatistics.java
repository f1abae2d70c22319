/*
 * Holds one ball's row of ball-by-ball match statistics in 40 private fields and converts it
 * between the forms the app moves it through. Rows come in through the Cursor constructor and go
 * out through three ContentValues builders. JSON comes in as text or as an object and goes out
 * through toJSON. Parcels go both ways. Keys in every form are the BallByBallStatistic column
 * constants, so the output of one form can be read back by its constructor. Only the full-argument
 * constructor derives wagonPart from wagonDegrees; every other path stores wagonPart as it was
 * given.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.database.NorviRexContract.BallByBallStatistic;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Parcelable so an instance can travel in an Intent or Bundle and be rebuilt through
 * CREATOR. Every field is a primitive or a String, so the object holds no references to other
 * model objects.
 */
public class BallStatistics implements Parcelable {
    /**
     * The only long field. The JSON constructor fills it from the pk_ballID key when that key is
     * positive, and from the column key otherwise. getContentValues leaves it out, while
     * getContentValuesAll and toJSON include it.
     */
    private long pkMatchStatId;
    private int fkTeamId;
    private int fkMatchId;
    private int fkBowlerPlayerId;
    private int fkSbPlayerId;
    private int fkNsbPlayerId;
    private int fkDismissTypeID;
    private int fkDismissPlayerID;
    private int run;
    private int fkCreatedBy;
    private int fkExtraTypeId;
    private int extraTypeRun;
    private int extraRun;
    /**
     * isOut and the other is-prefixed fields hold flags as plain ints, as their columns do.
     * Nothing in this class checks that they are 0 or 1.
     */
    private int isOut;
    private int currentOver;
    private int isBoundary;
    /**
     * Kept as text rather than as a number. Together with balls, it is one of only two values that
     * getContentValuesForBall writes, and it is a required key in the JSON constructor.
     */
    private String ball;
    private int inning;
    private int isCountBall;
    private String ballType;
    /**
     * Derived from wagonDegrees only in the full-argument constructor. The Cursor, JSON and Parcel
     * paths read it as stored.
     */
    private int wagonPart;
    /**
     * After construction this value and wagonPart are independent: changing it through
     * setWagonDegrees leaves wagonPart as it was.
     */
    private int wagonDegrees;
    private int wagonPercentage;
    private int fkDropPlayerId;
    private int fkRSPlayerId;
    private int savedRuns;
    private int fkRMPlayerId;
    private int missedRuns;
    private int bowlingSide;
    private int fkWKPlayerId;
    /**
     * The explicit 0 equals the int default. The no-argument and full-argument constructors leave
     * it at 0, while the Cursor, JSON and Parcel constructors overwrite it.
     */
    private int isBrilliantCatch = 0;
    /**
     * Both dates are held as text in whatever format the source gave. getContentValues ignores
     * them and writes the value of Utils.getCurrentDateTime instead.
     */
    private String createdDate;
    private String modifiedDate;
    /**
     * Paired with ball; the two together are the whole content of getContentValuesForBall.
     */
    private int balls;
    private int bonusRuns;
    /**
     * Stored under the C_SHOT_TYPE_ID key by every reader and writer in this class, although the
     * field and accessor names differ from that key.
     */
    private int shortTypeID;
    private int isDeclareRun;
    private int isShortRun;
    /**
     * syncLag and syncStatus are carried through every form unchanged; no method here reads them
     * or changes them.
     */
    private int syncLag;
    private int syncStatus;
    /**
     * Leaves every int and long at 0 and every String at null, with isBrilliantCatch explicitly 0.
     * Fields are then filled through the setters. A ball left null here is dropped by toJSON, as
     * described there.
     */
    public BallStatistics() {
    }

    /**
     * The parameters are positional ints in an order unlike the field order: run comes after
     * fkNsbPlayerId, and the two dismissal ids come after isOut. Swapped arguments therefore
     * compile without error. There is no wagonPart parameter. fkWKPlayerId, isBrilliantCatch,
     * isDeclareRun and isShortRun stay 0, and createdDate and modifiedDate stay null.
     */
    public BallStatistics(long pkMatchStatId, int fkTeamId, int fkMatchId,
                          int fkBowlerPlayerId, int fkSbPlayerId, int fkNsbPlayerId,
                          int run, int fkCreatedBy, int fkExtraTypeId, int extraTypeRun,
                          int extraRun, int isOut,int fkDismissTypeID,int fkDismissPlayerID
            , int currentOver, int isBoundary, String ball
            , int inning, int isCountBall, String ballType,
                          int wagonDegrees, int wagonPercentage,
                          int fkDropPlayerId, int fkRSPlayerId, int savedRuns, int fkRMPlayerId, int missedRuns,
                          int bowlingSide,  int balls,int bonusRuns,int shortTypeID, int syncStatus, int syncLag) {
        // Every parameter is assigned unchanged except wagonDegrees, which also sets wagonPart
        // below.
        this.pkMatchStatId = pkMatchStatId;
        this.fkTeamId = fkTeamId;
        this.fkMatchId = fkMatchId;
        this.fkBowlerPlayerId = fkBowlerPlayerId;
        this.fkSbPlayerId = fkSbPlayerId;
        this.fkNsbPlayerId = fkNsbPlayerId;
        this.run = run;
        this.fkCreatedBy = fkCreatedBy;
        this.fkExtraTypeId = fkExtraTypeId;
        this.extraTypeRun = extraTypeRun;
        this.extraRun = extraRun;
        this.isOut = isOut;
        this.fkDismissTypeID = fkDismissTypeID;
        this.fkDismissPlayerID = fkDismissPlayerID;
        this.currentOver = currentOver;
        this.isBoundary = isBoundary;
        this.ball = ball;
        this.inning = inning;
        this.isCountBall = isCountBall;
        this.ballType = ballType;
        this.wagonDegrees = wagonDegrees;
        this.wagonPercentage = wagonPercentage;
        // wagon wheel split into 45 degree parts, numbered 1 to 8
        wagonPart = wagonDegrees > 0 ? (wagonDegrees / 45) + 1 : 0;
        // With integer division, 10 degrees gives 0+1 = 1, 90 gives 3, and 359 gives 7+1 = 8. An
        // angle of 360 gives 9, which this cap brings back to 8. Zero or any negative angle gives
        // 0.
        if (wagonPart > 8) {
            wagonPart = 8;
        }
        this.fkDropPlayerId = fkDropPlayerId;
        this.fkRSPlayerId = fkRSPlayerId;
        this.savedRuns = savedRuns;
        this.fkRMPlayerId = fkRMPlayerId;
        this.missedRuns = missedRuns;
        this.bowlingSide = bowlingSide;
        this.balls = balls;
        this.bonusRuns = bonusRuns;
        this.shortTypeID = shortTypeID;
        this.syncStatus = syncStatus;
        this.syncLag = syncLag;
    }

    /**
     * Reads the row the cursor is currently on and does not move the cursor, so the caller
     * positions it first. getColumnIndex returns -1 for a name not in the result, so the query
     * must select every column read here. Fields are set through the setters, so wagonPart comes
     * from its own column and is not recomputed from degrees.
     */
    public BallStatistics(Cursor cursor) {
        this.setPkMatchStatId(cursor.getLong(cursor.getColumnIndex(BallByBallStatistic.C_PK_MATCHSTATID)));
        this.setFkTeamId(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_TEAMID)));
        this.setFkMatchId(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_MATCHID)));
        this.setFkBowlerPlayerId(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_BOWLER_PLAYERID)));
        this.setFkSbPlayerId(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_SB_PLAYERID)));
        this.setFkNsbPlayerId(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_NSB_PLAYERID)));
        this.setFkCreatedBy(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_CREATEDBY)));
        this.setFkExtraTypeId(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_EXTRATYPEID)));
        this.setExtraTypeRun(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_EXTRATYPERUN)));
        this.setExtraRun(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_EXTRARUN)));
        this.setRun(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_RUN)));
        this.setIsOut(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_ISOUT)));
        this.setFkDismissTypeID(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_DISMISS_TYPEID)));
        this.setFkDismissPlayerID(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_DISMISS_PLAYERID)));
        this.setCurrentOver(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic
                .C_CURRENTOVER)));
        this.setIsBoundary(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_ISBOUNDARY)));
        this.setBall(cursor.getString(cursor.getColumnIndex(BallByBallStatistic.C_BALL)));
        this.setInning(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_INNING)));
        this.setIsCountBall(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_ISCOUNTBALL)));
        this.setBallType(cursor.getString(cursor.getColumnIndex(BallByBallStatistic
                .C_BALL_TYPE)));
        this.setWagonPart(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_WAGON_PART)));
        this.setWagonDegrees(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_WAGON_DEGREES)));
        this.setWagonPercentage(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_WAGON_PERCENTAGE)));
        this.setFkDropPlayerId(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_DROP_PLAYERID)));
        this.setFkRSPlayerId(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_RS_PLAYERID)));
        this.setSavedRuns(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_SAVED_RUNS)));
        this.setFkRMPlayerId(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_RM_PLAYERID)));
        this.setMissedRuns(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_MISSED_RUNS)));
        this.setBowlingSide(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_BOWLING_SIDE)));
        this.setFkWKPlayerId(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_FK_WK_PLAYERID)));
        this.setIsBrilliantCatch(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_IS_BRILLIANT_CATCH)));
        this.setCreatedDate(cursor.getString(cursor.getColumnIndex(BallByBallStatistic.C_CREATEDDATE)));
        this.setModifiedDate(cursor.getString(cursor.getColumnIndex(BallByBallStatistic.C_MODIFIEDDATE)));
        this.setBalls(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_BALLS)));
        this.setBonusRuns(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_BONUS_RUNS)));
        this.setShortTypeID(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_SHOT_TYPE_ID)));
        this.setIsDeclareRun(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_IS_DECLARE_RUN)));
        this.setIsShortRun(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_IS_SHORT_RUN)));
        this.setSyncLag(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_SYNC_LAG)));
        this.setSyncStatus(cursor.getInt(cursor.getColumnIndex(BallByBallStatistic.C_SYNC_STATUS)));
    }

    /**
     * Parses the text and fills fields through the JSONObject constructor. A malformed string
     * throws its JSONException to the caller, so the caller never gets a blank object.
     */
    public BallStatistics(String ballStats) throws JSONException {
        this(new JSONObject(ballStats));
    }

    /**
     * A missing required key throws its JSONException to the caller, and a null argument throws
     * too.
     */
    public BallStatistics(JSONObject jsonStats) throws JSONException {
        // Either of two keys can carry the key value. With pk_ballID set to 12 the result is 12.
        // When pk_ballID is 0 or absent, the C_PK_MATCHSTATID value is used, and if that key is
        // missing too, optLong gives 0 while the required fields below still load.
        if (jsonStats.optInt("pk_ballID") > 0) {
            this.pkMatchStatId = jsonStats.optLong("pk_ballID");
        } else {
            // Also reached when pk_ballID holds a non-numeric value, since optInt then falls back
            // to 0.
            this.pkMatchStatId = jsonStats.optLong(BallByBallStatistic.C_PK_MATCHSTATID);
        }
        // Keys read with getInt or getString, from here down to inning, are required. The
        // first missing or non-numeric one throws to the caller.
        this.fkTeamId = jsonStats.getInt(BallByBallStatistic.C_FK_TEAMID);
        this.fkMatchId = jsonStats.getInt(BallByBallStatistic.C_FK_MATCHID);
        this.fkBowlerPlayerId = jsonStats.getInt(BallByBallStatistic.C_FK_BOWLER_PLAYERID);
        this.fkSbPlayerId = jsonStats.getInt(BallByBallStatistic.C_FK_SB_PLAYERID);
        this.fkNsbPlayerId = jsonStats.getInt(BallByBallStatistic.C_FK_NSB_PLAYERID);
        this.run = jsonStats.getInt(BallByBallStatistic.C_RUN);
        this.fkCreatedBy = jsonStats.getInt(BallByBallStatistic.C_FK_CREATEDBY);
        this.fkExtraTypeId = jsonStats.getInt(BallByBallStatistic.C_FK_EXTRATYPEID);
        this.extraTypeRun = jsonStats.getInt(BallByBallStatistic.C_EXTRATYPERUN);
        this.extraRun = jsonStats.getInt(BallByBallStatistic.C_EXTRARUN);
        this.isOut = jsonStats.getInt(BallByBallStatistic.C_ISOUT);
        this.fkDismissTypeID = jsonStats.getInt(BallByBallStatistic.C_FK_DISMISS_TYPEID);
        this.fkDismissPlayerID = jsonStats.getInt(BallByBallStatistic.C_FK_DISMISS_PLAYERID);
        this.currentOver = jsonStats.getInt(BallByBallStatistic.C_CURRENTOVER);
        this.isBoundary = jsonStats.getInt(BallByBallStatistic.C_ISBOUNDARY);
        this.ball = jsonStats.getString(BallByBallStatistic.C_BALL);
        this.inning = jsonStats.getInt(BallByBallStatistic.C_INNING);
        // From here on the keys are optional. A missing or non-numeric int key gives 0, and a
        // missing string key gives an empty string. So ballType and the dates are never null on an
        // object built from JSON, unlike one built from a cursor row, a Parcel or the no-argument
        // constructor.
        this.isCountBall = jsonStats.optInt(BallByBallStatistic.C_ISCOUNTBALL);
        this.ballType = jsonStats.optString(BallByBallStatistic.C_BALL_TYPE);
        // Taken as sent, not derived from wagonDegrees. JSON with degrees 90 and no wagon part key
        // yields wagonPart 0, where the full-argument constructor would give 3.
        this.wagonPart = jsonStats.optInt(BallByBallStatistic.C_WAGON_PART);
        this.wagonDegrees = jsonStats.optInt(BallByBallStatistic.C_WAGON_DEGREES);
        this.wagonPercentage = jsonStats.optInt(BallByBallStatistic.C_WAGON_PERCENTAGE);
        this.fkDropPlayerId = jsonStats.optInt(BallByBallStatistic.C_FK_DROP_PLAYERID);
        this.fkRSPlayerId = jsonStats.optInt(BallByBallStatistic.C_FK_RS_PLAYERID);
        this.savedRuns = jsonStats.optInt(BallByBallStatistic.C_SAVED_RUNS);
        this.fkRMPlayerId = jsonStats.optInt(BallByBallStatistic.C_FK_RM_PLAYERID);
        this.missedRuns = jsonStats.optInt(BallByBallStatistic.C_MISSED_RUNS);
        this.bowlingSide = jsonStats.optInt(BallByBallStatistic.C_BOWLING_SIDE);
        this.fkWKPlayerId = jsonStats.optInt(BallByBallStatistic.C_FK_WK_PLAYERID);
        this.isBrilliantCatch = jsonStats.optInt(BallByBallStatistic.C_IS_BRILLIANT_CATCH);
        this.createdDate = jsonStats.optString(BallByBallStatistic.C_CREATEDDATE);
        this.modifiedDate = jsonStats.optString(BallByBallStatistic.C_MODIFIEDDATE);
        this.balls = jsonStats.optInt(BallByBallStatistic.C_BALLS);
        this.bonusRuns = jsonStats.optInt(BallByBallStatistic.C_BONUS_RUNS);
        this.shortTypeID = jsonStats.optInt(BallByBallStatistic.C_SHOT_TYPE_ID);
        this.isDeclareRun = jsonStats.optInt(BallByBallStatistic.C_IS_DECLARE_RUN);
        this.isShortRun = jsonStats.optInt(BallByBallStatistic.C_IS_SHORT_RUN);
        this.syncLag = jsonStats.optInt(BallByBallStatistic.C_SYNC_LAG);
        this.syncStatus = jsonStats.optInt(BallByBallStatistic.C_SYNC_STATUS);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them, one read per field. A
     * Parcel has no keys, so a read out of step shifts every later value into the wrong field.
     * readString returns null where a null String was written.
     */
    public BallStatistics(Parcel in) {
        pkMatchStatId = in.readLong();
        fkTeamId = in.readInt();
        fkMatchId = in.readInt();
        fkBowlerPlayerId = in.readInt();
        fkSbPlayerId = in.readInt();
        fkNsbPlayerId = in.readInt();
        fkDismissTypeID = in.readInt();
        fkDismissPlayerID = in.readInt();
        run = in.readInt();
        fkCreatedBy = in.readInt();
        fkExtraTypeId = in.readInt();
        extraTypeRun = in.readInt();
        extraRun = in.readInt();
        isOut = in.readInt();
        currentOver = in.readInt();
        isBoundary = in.readInt();
        ball = in.readString();
        inning = in.readInt();
        isCountBall = in.readInt();
        ballType = in.readString();
        wagonPart = in.readInt();
        wagonDegrees = in.readInt();
        wagonPercentage = in.readInt();
        fkDropPlayerId = in.readInt();
        fkRSPlayerId = in.readInt();
        savedRuns = in.readInt();
        fkRMPlayerId = in.readInt();
        missedRuns = in.readInt();
        bowlingSide = in.readInt();
        fkWKPlayerId = in.readInt();
        isBrilliantCatch = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
        balls = in.readInt();
        bonusRuns = in.readInt();
        shortTypeID = in.readInt();
        isDeclareRun = in.readInt();
        isShortRun = in.readInt();
        syncLag = in.readInt();
        syncStatus = in.readInt();
    }

    /**
     * Writes all 40 fields in the same order the Parcel constructor reads them. Adding a field
     * means adding its write and its read at the same position in both. The flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(pkMatchStatId);
        out.writeInt(fkTeamId);
        out.writeInt(fkMatchId);
        out.writeInt(fkBowlerPlayerId);
        out.writeInt(fkSbPlayerId);
        out.writeInt(fkNsbPlayerId);
        out.writeInt(fkDismissTypeID);
        out.writeInt(fkDismissPlayerID);
        out.writeInt(run);
        out.writeInt(fkCreatedBy);
        out.writeInt(fkExtraTypeId);
        out.writeInt(extraTypeRun);
        out.writeInt(extraRun);
        out.writeInt(isOut);
        out.writeInt(currentOver);
        out.writeInt(isBoundary);
        out.writeString(ball);
        out.writeInt(inning);
        out.writeInt(isCountBall);
        out.writeString(ballType);
        out.writeInt(wagonPart);
        out.writeInt(wagonDegrees);
        out.writeInt(wagonPercentage);
        out.writeInt(fkDropPlayerId);
        out.writeInt(fkRSPlayerId);
        out.writeInt(savedRuns);
        out.writeInt(fkRMPlayerId);
        out.writeInt(missedRuns);
        out.writeInt(bowlingSide);
        out.writeInt(fkWKPlayerId);
        out.writeInt(isBrilliantCatch);
        out.writeString(createdDate);
        out.writeString(modifiedDate);
        out.writeInt(balls);
        out.writeInt(bonusRuns);
        out.writeInt(shortTypeID);
        out.writeInt(isDeclareRun);
        out.writeInt(isShortRun);
        out.writeInt(syncLag);
        out.writeInt(syncStatus);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the written data holds no file descriptors, which holds here
        // because only ints, a long and Strings are written.
        return 0;
    }

    /**
     * Android looks up this public static field by name when it rebuilds the object from a Parcel.
     * createFromParcel hands the Parcel to the Parcel constructor, which reads from the Parcel's
     * current position.
     */
    public static final Creator<BallStatistics> CREATOR = new Creator<BallStatistics>() {
        @Override
        public BallStatistics createFromParcel(Parcel in) {
            return new BallStatistics(in);
        }

        @Override
        public BallStatistics[] newArray(int size) {
            // The new array holds nulls; the caller fills it.
            return new BallStatistics[size];
        }
    };


    /**
     * Getters and setters are plain field access with no range or null checks. The Cursor
     * constructor fills fields through these setters, while the other constructors assign the
     * fields directly.
     */
    public int getFkDismissTypeID() {
        return fkDismissTypeID;
    }

    public void setFkDismissTypeID(int fkDismissTypeID) {
        this.fkDismissTypeID = fkDismissTypeID;
    }

    public long getPkMatchStatId() {
        return pkMatchStatId;
    }

    public void setPkMatchStatId(long pkMatchStatId) {
        this.pkMatchStatId = pkMatchStatId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getFkBowlerPlayerId() {
        return fkBowlerPlayerId;
    }

    public void setFkBowlerPlayerId(int fkBowlerPlayerId) {
        this.fkBowlerPlayerId = fkBowlerPlayerId;
    }

    public int getFkSbPlayerId() {
        return fkSbPlayerId;
    }

    public void setFkSbPlayerId(int fkSbPlayerId) {
        this.fkSbPlayerId = fkSbPlayerId;
    }

    public int getFkNsbPlayerId() {
        return fkNsbPlayerId;
    }

    public void setFkNsbPlayerId(int fkNsbPlayerId) {
        this.fkNsbPlayerId = fkNsbPlayerId;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getFkCreatedBy() {
        return fkCreatedBy;
    }

    public void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
    }

    public int getFkExtraTypeId() {
        return fkExtraTypeId;
    }

    public void setFkExtraTypeId(int fkExtraTypeId) {
        this.fkExtraTypeId = fkExtraTypeId;
    }

    public int getExtraTypeRun() {
        return extraTypeRun;
    }

    public void setExtraTypeRun(int extraTypeRun) {
        this.extraTypeRun = extraTypeRun;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public int getCurrentOver() {
        return currentOver;
    }

    public void setCurrentOver(int currentOver) {
        this.currentOver = currentOver;
    }

    public int getIsBoundary() {
        return isBoundary;
    }

    public void setIsBoundary(int isBoundary) {
        this.isBoundary = isBoundary;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getIsCountBall() {
        return isCountBall;
    }

    public void setIsCountBall(int isCountBall) {
        this.isCountBall = isCountBall;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public int getFkDismissPlayerID() {
        return fkDismissPlayerID;
    }

    public void setFkDismissPlayerID(int fkDismissPlayerID) {
        this.fkDismissPlayerID = fkDismissPlayerID;
    }

    public int getWagonPart() {
        return wagonPart;
    }

    /**
     * Stores the part as given, without checking it against wagonDegrees or against the 1 to 8
     * range the full-argument constructor produces.
     */
    public void setWagonPart(int wagonPart) {
        this.wagonPart = wagonPart;
    }

    public int getWagonDegrees() {
        return wagonDegrees;
    }

    /**
     * Does not recompute wagonPart; only the full-argument constructor derives the part from
     * degrees.
     */
    public void setWagonDegrees(int wagonDegrees) {
        this.wagonDegrees = wagonDegrees;
    }

    public int getWagonPercentage() {
        return wagonPercentage;
    }

    public void setWagonPercentage(int wagonPercentage) {
        this.wagonPercentage = wagonPercentage;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getFkDropPlayerId() {
        return fkDropPlayerId;
    }

    public void setFkDropPlayerId(int fkDropPlayerId) {
        this.fkDropPlayerId = fkDropPlayerId;
    }

    public int getFkRSPlayerId() {
        return fkRSPlayerId;
    }

    public void setFkRSPlayerId(int fkRSPlayerId) {
        this.fkRSPlayerId = fkRSPlayerId;
    }

    public int getSavedRuns() {
        return savedRuns;
    }

    public void setSavedRuns(int savedRuns) {
        this.savedRuns = savedRuns;
    }

    public int getFkRMPlayerId() {
        return fkRMPlayerId;
    }

    public void setFkRMPlayerId(int fkRMPlayerId) {
        this.fkRMPlayerId = fkRMPlayerId;
    }

    public int getMissedRuns() {
        return missedRuns;
    }

    public void setMissedRuns(int missedRuns) {
        this.missedRuns = missedRuns;
    }

    public int getBowlingSide() {
        return bowlingSide;
    }

    public void setBowlingSide(int bowlingSide) {
        this.bowlingSide = bowlingSide;
    }

    public int getFkWKPlayerId() {
        return fkWKPlayerId;
    }

    public void setFkWKPlayerId(int fkWKPlayerId) {
        this.fkWKPlayerId = fkWKPlayerId;
    }

    public int getIsBrilliantCatch() {
        return isBrilliantCatch;
    }

    public void setIsBrilliantCatch(int isBrilliantCatch) {
        this.isBrilliantCatch = isBrilliantCatch;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    public int getShortTypeID() {
        return shortTypeID;
    }

    public void setShortTypeID(int shortTypeID) {
        this.shortTypeID = shortTypeID;
    }

    public int getIsDeclareRun() {
        return isDeclareRun;
    }

    public void setIsDeclareRun(int isDeclareRun) {
        this.isDeclareRun = isDeclareRun;
    }

    public int getIsShortRun() {
        return isShortRun;
    }

    public void setIsShortRun(int isShortRun) {
        this.isShortRun = isShortRun;
    }

    public int getSyncLag() {
        return syncLag;
    }

    public void setSyncLag(int syncLag) {
        this.syncLag = syncLag;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * Initializes content values for inserting a row of the database table,
     * without the primary key and with the current time as created and modified date
     *
     * @return ContentValues for insert
     */
    public ContentValues getContentValues() {

        // Puts 39 columns, every field except pkMatchStatId, so an insert with these values does
        // not set the key column. String fields that are null go in as null values.
        ContentValues statsMap = new ContentValues();

        statsMap.put(BallByBallStatistic.C_FK_TEAMID, getFkTeamId()); // team id
        statsMap.put(BallByBallStatistic.C_FK_MATCHID, getFkMatchId()); //match id
        statsMap.put(BallByBallStatistic.C_FK_BOWLER_PLAYERID, getFkBowlerPlayerId()); // bowler id
        statsMap.put(BallByBallStatistic.C_FK_SB_PLAYERID, getFkSbPlayerId()); //on strike batsmen id
        statsMap.put(BallByBallStatistic.C_FK_NSB_PLAYERID, getFkNsbPlayerId()); //OFF strike batsmen id
        statsMap.put(BallByBallStatistic.C_FK_CREATEDBY, getFkCreatedBy()); // created by scorer id
        statsMap.put(BallByBallStatistic.C_RUN, getRun()); // run scored
        statsMap.put(BallByBallStatistic.C_FK_EXTRATYPEID, getFkExtraTypeId()); // extra type id
        statsMap.put(BallByBallStatistic.C_EXTRATYPERUN, getExtraTypeRun()); // extra type run
        statsMap.put(BallByBallStatistic.C_EXTRARUN, getExtraRun()); // extra run
        statsMap.put(BallByBallStatistic.C_ISOUT, getIsOut()); // is wicket
        statsMap.put(BallByBallStatistic.C_FK_DISMISS_TYPEID, getFkDismissTypeID()); // wicket type id
        statsMap.put(BallByBallStatistic.C_FK_DISMISS_PLAYERID, getFkDismissPlayerID()); // wicket player
        statsMap.put(BallByBallStatistic.C_ISBOUNDARY, getIsBoundary()); //is boundary
        statsMap.put(BallByBallStatistic.C_CURRENTOVER, getCurrentOver()); //current over no
        statsMap.put(BallByBallStatistic.C_BALL, getBall()); //ball string E.x. 0.1,0.2,0.3 etc.
        statsMap.put(BallByBallStatistic.C_INNING, getInning()); //inning 1 or 2
        statsMap.put(BallByBallStatistic.C_ISCOUNTBALL, getIsCountBall()); //is ball count or not
        statsMap.put(BallByBallStatistic.C_BALL_TYPE, getBallType()); //ball type
        statsMap.put(BallByBallStatistic.C_WAGON_PART, getWagonPart()); //ballOnWagon
        statsMap.put(BallByBallStatistic.C_WAGON_DEGREES, getWagonDegrees()); // if bowler or batting team set wagon
        statsMap.put(BallByBallStatistic.C_WAGON_PERCENTAGE, getWagonPercentage());
        statsMap.put(BallByBallStatistic.C_FK_DROP_PLAYERID, getFkDropPlayerId());
        statsMap.put(BallByBallStatistic.C_FK_RS_PLAYERID, getFkRSPlayerId());
        statsMap.put(BallByBallStatistic.C_SAVED_RUNS, getSavedRuns());
        statsMap.put(BallByBallStatistic.C_FK_RM_PLAYERID, getFkRMPlayerId());
        statsMap.put(BallByBallStatistic.C_MISSED_RUNS, getMissedRuns());
        statsMap.put(BallByBallStatistic.C_BOWLING_SIDE, getBowlingSide());
        statsMap.put(BallByBallStatistic.C_FK_WK_PLAYERID, getFkWKPlayerId());
        statsMap.put(BallByBallStatistic.C_IS_BRILLIANT_CATCH, getIsBrilliantCatch());
        // The created and modified dates held on the object are ignored here. Both columns get the
        // value returned by Utils.getCurrentDateTime at the time of the call.
        statsMap.put(BallByBallStatistic.C_CREATEDDATE, Utils.getCurrentDateTime()); // created  date
        statsMap.put(BallByBallStatistic.C_MODIFIEDDATE, Utils.getCurrentDateTime());// modified date
        statsMap.put(BallByBallStatistic.C_BALLS, getBalls());// Ball increase control for no ball free Hit or single run on wide
        statsMap.put(BallByBallStatistic.C_BONUS_RUNS, getBonusRuns()); //bonus runs
        statsMap.put(BallByBallStatistic.C_SHOT_TYPE_ID, getShortTypeID()); //short type id view lockupMasterData
        statsMap.put(BallByBallStatistic.C_IS_DECLARE_RUN, getIsDeclareRun()); //is declare run
        statsMap.put(BallByBallStatistic.C_IS_SHORT_RUN, getIsShortRun()); //is short run on ball
        // The sync fields are written as held, the same way in all three full writers.
        statsMap.put(BallByBallStatistic.C_SYNC_LAG, getSyncLag());
        statsMap.put(BallByBallStatistic.C_SYNC_STATUS, getSyncStatus());

        return statsMap;
    }

    /**
     * Puts the same columns as getContentValues plus pkMatchStatId, 40 in all, and uses the
     * object's stored dates instead of the current time. A row written with these values therefore
     * keeps this object's key and dates. An object whose key was never set writes 0 as the key.
     */
    public ContentValues getContentValuesAll() {

        ContentValues statsMap = new ContentValues();

        statsMap.put(BallByBallStatistic.C_PK_MATCHSTATID, getPkMatchStatId()); // pk
        statsMap.put(BallByBallStatistic.C_FK_TEAMID, getFkTeamId()); // team id
        statsMap.put(BallByBallStatistic.C_FK_MATCHID, getFkMatchId()); //match id
        statsMap.put(BallByBallStatistic.C_FK_BOWLER_PLAYERID, getFkBowlerPlayerId()); // bowler id
        statsMap.put(BallByBallStatistic.C_FK_SB_PLAYERID, getFkSbPlayerId()); //on strike batsmen id
        statsMap.put(BallByBallStatistic.C_FK_NSB_PLAYERID, getFkNsbPlayerId()); //OFF strike batsmen id
        statsMap.put(BallByBallStatistic.C_FK_CREATEDBY, getFkCreatedBy()); // created by scorer id
        statsMap.put(BallByBallStatistic.C_RUN, getRun()); // run scored
        statsMap.put(BallByBallStatistic.C_FK_EXTRATYPEID, getFkExtraTypeId()); // extra type id
        statsMap.put(BallByBallStatistic.C_EXTRATYPERUN, getExtraTypeRun()); // extra type run
        statsMap.put(BallByBallStatistic.C_EXTRARUN, getExtraRun()); // extra run
        statsMap.put(BallByBallStatistic.C_ISOUT, getIsOut()); // is wicket
        statsMap.put(BallByBallStatistic.C_FK_DISMISS_TYPEID, getFkDismissTypeID()); // wicket type id
        statsMap.put(BallByBallStatistic.C_FK_DISMISS_PLAYERID, getFkDismissPlayerID()); // wicket player
        statsMap.put(BallByBallStatistic.C_ISBOUNDARY, getIsBoundary()); //is boundary
        statsMap.put(BallByBallStatistic.C_CURRENTOVER, getCurrentOver()); //current over no
        statsMap.put(BallByBallStatistic.C_BALL, getBall()); //ball string E.x. 0.1,0.2,0.3 etc.
        statsMap.put(BallByBallStatistic.C_INNING, getInning()); //inning 1 or 2
        statsMap.put(BallByBallStatistic.C_ISCOUNTBALL, getIsCountBall()); //is ball count or not
        statsMap.put(BallByBallStatistic.C_BALL_TYPE, getBallType()); //ball type
        statsMap.put(BallByBallStatistic.C_WAGON_PART, getWagonPart()); //ballOnWagon
        statsMap.put(BallByBallStatistic.C_WAGON_DEGREES, getWagonDegrees()); // if bowler or batting team set wagon
        statsMap.put(BallByBallStatistic.C_WAGON_PERCENTAGE, getWagonPercentage());
        statsMap.put(BallByBallStatistic.C_FK_DROP_PLAYERID, getFkDropPlayerId());
        statsMap.put(BallByBallStatistic.C_FK_RS_PLAYERID, getFkRSPlayerId());
        statsMap.put(BallByBallStatistic.C_SAVED_RUNS, getSavedRuns());
        statsMap.put(BallByBallStatistic.C_FK_RM_PLAYERID, getFkRMPlayerId());
        statsMap.put(BallByBallStatistic.C_MISSED_RUNS, getMissedRuns());
        statsMap.put(BallByBallStatistic.C_BOWLING_SIDE, getBowlingSide());
        statsMap.put(BallByBallStatistic.C_FK_WK_PLAYERID, getFkWKPlayerId());
        statsMap.put(BallByBallStatistic.C_IS_BRILLIANT_CATCH, getIsBrilliantCatch());
        // Dates go in as held. On an object from the no-argument or full-argument constructor they
        // are null, which ContentValues stores as a null value.
        statsMap.put(BallByBallStatistic.C_CREATEDDATE, getCreatedDate()); // created  date
        statsMap.put(BallByBallStatistic.C_MODIFIEDDATE, getModifiedDate());// modified date
        statsMap.put(BallByBallStatistic.C_BALLS, getBalls());// Ball increase control for no ball free Hit or single run on wide
        statsMap.put(BallByBallStatistic.C_BONUS_RUNS, getBonusRuns()); //bonus runs
        statsMap.put(BallByBallStatistic.C_SHOT_TYPE_ID, getShortTypeID()); //short type id view lockupMasterData
        statsMap.put(BallByBallStatistic.C_IS_DECLARE_RUN, getIsDeclareRun()); //is declare run
        statsMap.put(BallByBallStatistic.C_IS_SHORT_RUN, getIsShortRun()); //is short run
        statsMap.put(BallByBallStatistic.C_SYNC_LAG, getSyncLag());
        statsMap.put(BallByBallStatistic.C_SYNC_STATUS, getSyncStatus());

        return statsMap;
    }

    public ContentValues getContentValuesForBall() {

        // Only ball and balls are put, so an update with these values changes those two columns
        // and leaves every other column of the row as it was.
        ContentValues statsMap = new ContentValues();
        statsMap.put(BallByBallStatistic.C_BALL, getBall()); //ball string E.x. 0.1,0.2,0.3 etc.
        statsMap.put(BallByBallStatistic.C_BALLS, getBalls());

        return statsMap;
    }

    /**
     * Convert to json
     */
    public JSONObject toJSON() {

        // Uses the same 40 keys as getContentValuesAll. Passing the result to the JSONObject
        // constructor therefore gives back the same field values, except for the null strings
        // noted below.
        JSONObject statsMap = new JSONObject();

        try {
            // The key goes under the column name, not pk_ballID. On read-back, optInt for
            // pk_ballID gives 0, so the constructor's else branch takes the key from this entry; a
            // key of 42 comes back as 42.
            statsMap.put(BallByBallStatistic.C_PK_MATCHSTATID, getPkMatchStatId()); // pk
            statsMap.put(BallByBallStatistic.C_FK_TEAMID, getFkTeamId());
            statsMap.put(BallByBallStatistic.C_FK_MATCHID, getFkMatchId());
            statsMap.put(BallByBallStatistic.C_FK_BOWLER_PLAYERID, getFkBowlerPlayerId());
            statsMap.put(BallByBallStatistic.C_FK_SB_PLAYERID, getFkSbPlayerId());
            statsMap.put(BallByBallStatistic.C_FK_NSB_PLAYERID, getFkNsbPlayerId());
            statsMap.put(BallByBallStatistic.C_FK_CREATEDBY, getFkCreatedBy());
            statsMap.put(BallByBallStatistic.C_FK_EXTRATYPEID, getFkExtraTypeId());
            statsMap.put(BallByBallStatistic.C_EXTRATYPERUN, getExtraTypeRun());
            statsMap.put(BallByBallStatistic.C_EXTRARUN, getExtraRun());
            statsMap.put(BallByBallStatistic.C_RUN, getRun());
            statsMap.put(BallByBallStatistic.C_ISOUT, getIsOut());
            statsMap.put(BallByBallStatistic.C_FK_DISMISS_TYPEID, getFkDismissTypeID()); // wicket type id
            statsMap.put(BallByBallStatistic.C_FK_DISMISS_PLAYERID, getFkDismissPlayerID()); // wicket player
            statsMap.put(BallByBallStatistic.C_ISBOUNDARY, getIsBoundary()); //is boundary
            statsMap.put(BallByBallStatistic.C_CURRENTOVER, getCurrentOver()); //current over no
            // A null ball is not stored, because JSONObject.put removes the key for a null value.
            // Reading such an object back through the JSON constructors then fails at ball and
            // throws a JSONException. Null ballType or dates are
            // also dropped and read back as empty strings.
            statsMap.put(BallByBallStatistic.C_BALL, getBall()); //ball string E.x. 0.1,0.2,0.3 etc.
            statsMap.put(BallByBallStatistic.C_INNING, getInning()); //inning 1 or 2
            statsMap.put(BallByBallStatistic.C_ISCOUNTBALL, getIsCountBall()); //is ball count or not
            statsMap.put(BallByBallStatistic.C_BALL_TYPE, getBallType()); //ball type
            statsMap.put(BallByBallStatistic.C_WAGON_PART, getWagonPart()); //ballOnWagon
            statsMap.put(BallByBallStatistic.C_WAGON_DEGREES, getWagonDegrees()); // if bowler or batting team set wagon
            statsMap.put(BallByBallStatistic.C_WAGON_PERCENTAGE, getWagonPercentage());
            statsMap.put(BallByBallStatistic.C_FK_DROP_PLAYERID, getFkDropPlayerId());
            statsMap.put(BallByBallStatistic.C_FK_RS_PLAYERID, getFkRSPlayerId());
            statsMap.put(BallByBallStatistic.C_SAVED_RUNS, getSavedRuns());
            statsMap.put(BallByBallStatistic.C_FK_RM_PLAYERID, getFkRMPlayerId());
            statsMap.put(BallByBallStatistic.C_MISSED_RUNS, getMissedRuns());
            statsMap.put(BallByBallStatistic.C_BOWLING_SIDE, getBowlingSide());
            statsMap.put(BallByBallStatistic.C_FK_WK_PLAYERID, getFkWKPlayerId());
            statsMap.put(BallByBallStatistic.C_IS_BRILLIANT_CATCH, getIsBrilliantCatch());
            statsMap.put(BallByBallStatistic.C_CREATEDDATE, getCreatedDate()); // created  date
            statsMap.put(BallByBallStatistic.C_MODIFIEDDATE, getModifiedDate());// modified date
            // The balls count travels alongside ball here, as in both ContentValues builders.
            statsMap.put(BallByBallStatistic.C_BALLS, getBalls());// Ball increase control for no ball free Hit or single run on wide
            statsMap.put(BallByBallStatistic.C_BONUS_RUNS, getBonusRuns()); //bonus runs
            statsMap.put(BallByBallStatistic.C_SHOT_TYPE_ID, getShortTypeID()); //short type id view lockupMasterData
            statsMap.put(BallByBallStatistic.C_IS_DECLARE_RUN, getIsDeclareRun()); //is declare run
            statsMap.put(BallByBallStatistic.C_IS_SHORT_RUN, getIsShortRun()); //is short run
            statsMap.put(BallByBallStatistic.C_SYNC_LAG, getSyncLag());
            statsMap.put(BallByBallStatistic.C_SYNC_STATUS, getSyncStatus());

        } catch (JSONException e) {
            // Any exception from put is only printed. The keys already put stay, and the partly
            // filled object is returned instead of null.
            e.printStackTrace();
        }
        return statsMap;
    }
}
