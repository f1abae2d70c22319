/*
 * Holds the run counts, player ids, over and ball ranges, and timestamps of one batting
 * partnership. It converts them between a database Cursor row, ContentValues for writes and a
 * JSONObject. Besides the plain accessors, updateBalls and updateOvers each advance the record by
 * one delivery. They change separate fields and neither calls the other, so a caller that wants
 * the ball count and the overs string kept in step must call both. getContentValues writes the
 * whole row, while getContentValuesEnd carries only the end time.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One batting partnership in an innings. The same NorviRexContract.Partnership column names are
 * the keys for the Cursor, ContentValues and JSON forms, so a renamed column changes all three.
 */
public class Partnership {

    /**
     * Row key, held as a long. getContentValues leaves it out when it is zero or below, so a new
     * partnership is written without a key column.
     */
    private long pkPartnershipId;
    private int fkMatchId;
    private int fkTeamId;
    private int innings;
    private int runs;
    private int fkAPlayerId;
    private int fkBPlayerId;
    private int playerARuns;
    private int playerBRuns;
    private int playerABalls;
    private int playerBBalls;
    private int fromRun;
    private int toRun;
    private String forWicket;
    private String startDateTime;
    private String endDateTime;
    private String createdDate;
    private String modifiedDate;
    /**
     * Overs text in "overs.balls" form, for example "3.4", advanced one delivery at a time by
     * updateOvers. It may be null or empty before the first delivery.
     */
    private String overs;
    private String duration;
    private String fromOver;
    private String toOver;
    private String runRate;
    /**
     * Delivery counter, raised only by updateBalls or a setter. It is not derived from the overs
     * string.
     */
    private int balls;
    private int fromBall;
    private int toBall;


    public Partnership() {

    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFromOver() {
        return fromOver;
    }

    public void setFromOver(String fromOver) {
        this.fromOver = fromOver;
    }

    public String getToOver() {
        return toOver;
    }

    public void setToOver(String toOver) {
        this.toOver = toOver;
    }

    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    public long getPkPartnershipId() {
        return pkPartnershipId;
    }

    public void setPkPartnershipId(long pkPartnershipId) {
        this.pkPartnershipId = pkPartnershipId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public int getInnings() {
        return innings;
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getFkAPlayerId() {
        return fkAPlayerId;
    }

    public void setFkAPlayerId(int fkAPlayerId) {
        this.fkAPlayerId = fkAPlayerId;
    }

    public int getFkBPlayerId() {
        return fkBPlayerId;
    }

    public void setFkBPlayerId(int fkBPlayerId) {
        this.fkBPlayerId = fkBPlayerId;
    }

    public int getPlayerARuns() {
        return playerARuns;
    }

    public void setPlayerARuns(int playerARuns) {
        this.playerARuns = playerARuns;
    }

    public int getPlayerBRuns() {
        return playerBRuns;
    }

    public void setPlayerBRuns(int playerBRuns) {
        this.playerBRuns = playerBRuns;
    }

    public int getPlayerABalls() {
        return playerABalls;
    }

    public void setPlayerABalls(int playerABalls) {
        this.playerABalls = playerABalls;
    }

    public int getPlayerBBalls() {
        return playerBBalls;
    }

    public void setPlayerBBalls(int playerBBalls) {
        this.playerBBalls = playerBBalls;
    }

    public int getFromRun() {
        return fromRun;
    }

    public void setFromRun(int fromRun) {
        this.fromRun = fromRun;
    }

    public int getToRun() {
        return toRun;
    }

    public void setToRun(int toRun) {
        this.toRun = toRun;
    }

    public String getForWicket() {
        return forWicket;
    }

    public void setForWicket(String forWicket) {
        this.forWicket = forWicket;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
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

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getFromBall() {
        return fromBall;
    }

    public void setFromBall(int fromBall) {
        this.fromBall = fromBall;
    }

    public int getToBall() {
        return toBall;
    }

    public void setToBall(int toBall) {
        this.toBall = toBall;
    }

    /**
     * Adds one with no upper bound. The overs string is left unchanged.
     */
    public void updateBalls() {
        balls++;
    }

    /**
     * Advances the overs string by one ball of a six-ball over. A null or empty value is first
     * treated as "0", so it becomes "0.1". "2.4" becomes "2.5", "2.5" becomes "3", and "3" becomes
     * "3.1". Both parts go through Integer.parseInt, so text that is not a plain number throws
     * NumberFormatException.
     */
    public void updateOvers() {
        if (Utils.isEmptyString(overs)) {
            overs = "0";
        }

        if (overs.contains(".")) {
            // The dot is escaped because split takes a regular expression, and an unescaped dot
            // would match every character.
            String arr[] = overs.split("\\.");
            int oversCount = Integer.parseInt(arr[0]);
            int ballsCount = Integer.parseInt(arr[1]);

            // A ball count of 5 means the ball being added is the sixth. The over is therefore
            // closed by moving to the next whole number, so "4.5" becomes "5", never "4.6".
            if (ballsCount >= 5) {
                overs = String.valueOf(oversCount + 1);
            } else {
                overs = oversCount + "." + (ballsCount + 1);
            }
        } else {
            // A whole-over value such as "5" starts the next over, giving "5.1".
            overs = overs + ".1";
        }
    }

    /**
     * Fills every field from the row the cursor currently points at, so the cursor must already be
     * moved onto a row. getColumnIndex returns -1 for a column missing from the query's
     * projection, so the projection must include every column read here.
     */
    public Partnership(Cursor cursor) {

        setPkPartnershipId(cursor.getLong(cursor.getColumnIndex(NorviRexContract.Partnership.C_PK_PARTNERSHIPID)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_FK_TEAMID)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_FK_MATCHID)));
        setInnings(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_INNINGS)));
        setRuns(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_RUNS)));
        setFkAPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_FK_A_PLAYERID)));
        setFkBPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_FK_B_PLAYERID)));
        setPlayerARuns(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_PLAYERA_RUNS)));
        setPlayerBRuns(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_PLAYERB_RUNS)));
        setPlayerABalls(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_PLAYERA_BALLS)));
        setPlayerBBalls(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_PLAYERB_BALLS)));
        setFromRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_FROMRUN)));
        setToRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_TORUN)));
        setForWicket(cursor.getString(cursor.getColumnIndex(NorviRexContract.Partnership.C_FORWICKET)));
        setStartDateTime(cursor.getString(cursor.getColumnIndex(NorviRexContract.Partnership.C_STARTDATETIME)));
        setEndDateTime(cursor.getString(cursor.getColumnIndex(NorviRexContract.Partnership.C_ENDDATETIME)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.Partnership.C_CREATEDDATE)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.Partnership.C_MODIFIEDDATE)));
        setOvers(cursor.getString(cursor.getColumnIndex(NorviRexContract.Partnership.C_OVERS)));
        setDuration(cursor.getString(cursor.getColumnIndex(NorviRexContract.Partnership.C_DURATION)));
        setFromOver(cursor.getString(cursor.getColumnIndex(NorviRexContract.Partnership.C_FROMOVER)));
        setToOver(cursor.getString(cursor.getColumnIndex(NorviRexContract.Partnership.C_TOOVER)));
        setRunRate(cursor.getString(cursor.getColumnIndex(NorviRexContract.Partnership.C_RUNRATE)));
        // The three ball counters are read as ints. Like the other numeric columns, a stored SQL
        // NULL is not told apart from a value here.
        setBalls(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_BALLS)));
        setFromBall(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_FROMBALL)));
        setToBall(cursor.getInt(cursor.getColumnIndex(NorviRexContract.Partnership.C_TOBALLS)));
    }

    /**
     * Puts each field under its contract column name, using the same keys as the JSON constructor
     * reads. org.json removes a key whose value is null, so a null string field is simply absent
     * from the result. Read back, that field becomes an empty string, not null.
     */
    public JSONObject toJSON() {

        JSONObject objPartnership = new JSONObject();
        try {
            objPartnership.put(NorviRexContract.Partnership.C_PK_PARTNERSHIPID, getPkPartnershipId());
            objPartnership.put(NorviRexContract.Partnership.C_FK_TEAMID, getFkTeamId());
            objPartnership.put(NorviRexContract.Partnership.C_FK_MATCHID, getFkMatchId());
            objPartnership.put(NorviRexContract.Partnership.C_INNINGS, getInnings());
            objPartnership.put(NorviRexContract.Partnership.C_RUNS, getRuns());
            objPartnership.put(NorviRexContract.Partnership.C_FK_A_PLAYERID, getFkAPlayerId());
            objPartnership.put(NorviRexContract.Partnership.C_FK_B_PLAYERID, getFkBPlayerId());
            objPartnership.put(NorviRexContract.Partnership.C_PLAYERA_RUNS, getPlayerARuns());
            objPartnership.put(NorviRexContract.Partnership.C_PLAYERB_RUNS, getPlayerBRuns());
            objPartnership.put(NorviRexContract.Partnership.C_PLAYERA_BALLS, getPlayerABalls());
            objPartnership.put(NorviRexContract.Partnership.C_PLAYERB_BALLS, getPlayerBBalls());
            objPartnership.put(NorviRexContract.Partnership.C_FROMRUN, getFromRun());
            objPartnership.put(NorviRexContract.Partnership.C_TORUN, getToRun());
            objPartnership.put(NorviRexContract.Partnership.C_FORWICKET, getForWicket());
            objPartnership.put(NorviRexContract.Partnership.C_STARTDATETIME, getStartDateTime());
            objPartnership.put(NorviRexContract.Partnership.C_ENDDATETIME, getEndDateTime());
            objPartnership.put(NorviRexContract.Partnership.C_CREATEDDATE, getCreatedDate());
            objPartnership.put(NorviRexContract.Partnership.C_MODIFIEDDATE, getModifiedDate());
            objPartnership.put(NorviRexContract.Partnership.C_OVERS, getOvers());
            objPartnership.put(NorviRexContract.Partnership.C_DURATION, getDuration());
            objPartnership.put(NorviRexContract.Partnership.C_FROMOVER, getFromOver());
            objPartnership.put(NorviRexContract.Partnership.C_TOOVER, getToOver());
            objPartnership.put(NorviRexContract.Partnership.C_RUNRATE, getRunRate());
            objPartnership.put(NorviRexContract.Partnership.C_BALLS, getBalls());
            objPartnership.put(NorviRexContract.Partnership.C_FROMBALL, getFromBall());
            objPartnership.put(NorviRexContract.Partnership.C_TOBALLS, getToBall());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return objPartnership;
    }

    /**
     * Reads the key, ids and run counts with getLong and getInt, which throw JSONException when a
     * key is missing. The catch then leaves that field and every field after it at its default.
     * For example, a missing C_RUNS leaves runs, the player fields, all strings and the ball
     * counts at 0 or null. Strings after that point come from optString and the ball counts from
     * optInt, which do not throw.
     */
    public Partnership(JSONObject objJSON) {
        try {
            pkPartnershipId = objJSON.getLong(NorviRexContract.Partnership.C_PK_PARTNERSHIPID);
            fkTeamId = objJSON.getInt(NorviRexContract.Partnership.C_FK_TEAMID);
            fkMatchId = objJSON.getInt(NorviRexContract.Partnership.C_FK_MATCHID);
            innings = objJSON.getInt(NorviRexContract.Partnership.C_INNINGS);
            runs = objJSON.getInt(NorviRexContract.Partnership.C_RUNS);
            fkAPlayerId = objJSON.getInt(NorviRexContract.Partnership.C_FK_A_PLAYERID);
            fkBPlayerId = objJSON.getInt(NorviRexContract.Partnership.C_FK_B_PLAYERID);
            playerARuns = objJSON.getInt(NorviRexContract.Partnership.C_PLAYERA_RUNS);
            playerBRuns = objJSON.getInt(NorviRexContract.Partnership.C_PLAYERB_RUNS);
            playerABalls = objJSON.getInt(NorviRexContract.Partnership.C_PLAYERA_BALLS);
            playerBBalls = objJSON.getInt(NorviRexContract.Partnership.C_PLAYERB_BALLS);
            fromRun = objJSON.getInt(NorviRexContract.Partnership.C_FROMRUN);
            toRun = objJSON.getInt(NorviRexContract.Partnership.C_TORUN);
            // optString gives an empty string for an absent key, so these fields are never null
            // once this line is reached.
            forWicket = objJSON.optString(NorviRexContract.Partnership.C_FORWICKET);
            startDateTime = objJSON.optString(NorviRexContract.Partnership.C_STARTDATETIME);
            endDateTime = objJSON.optString(NorviRexContract.Partnership.C_ENDDATETIME);
            createdDate = objJSON.optString(NorviRexContract.Partnership.C_CREATEDDATE);
            modifiedDate = objJSON.optString(NorviRexContract.Partnership.C_MODIFIEDDATE);
            overs = objJSON.optString(NorviRexContract.Partnership.C_OVERS);
            duration = objJSON.optString(NorviRexContract.Partnership.C_DURATION);
            fromOver = objJSON.optString(NorviRexContract.Partnership.C_FROMOVER);
            toOver = objJSON.optString(NorviRexContract.Partnership.C_TOOVER);
            runRate = objJSON.optString(NorviRexContract.Partnership.C_RUNRATE);
            // optInt returns 0 for an absent key, so older JSON without the ball counts still
            // loads.
            balls = objJSON.optInt(NorviRexContract.Partnership.C_BALLS);
            fromBall = objJSON.optInt(NorviRexContract.Partnership.C_FROMBALL);
            toBall = objJSON.optInt(NorviRexContract.Partnership.C_TOBALLS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the values for inserting or updating a full row, keyed by the same column names as
     * the Cursor constructor.
     */
    public ContentValues getContentValues() {

        ContentValues cv = new ContentValues();

        // Only a positive key is included. A record built with the default 0 therefore carries no
        // key column.
        if (getPkPartnershipId() > 0) {
            cv.put(NorviRexContract.Partnership.C_PK_PARTNERSHIPID, getPkPartnershipId());
        }
        cv.put(NorviRexContract.Partnership.C_FK_TEAMID, getFkTeamId());
        cv.put(NorviRexContract.Partnership.C_FK_MATCHID, getFkMatchId());
        cv.put(NorviRexContract.Partnership.C_INNINGS, getInnings());
        cv.put(NorviRexContract.Partnership.C_RUNS, getRuns());
        cv.put(NorviRexContract.Partnership.C_FK_A_PLAYERID, getFkAPlayerId());
        cv.put(NorviRexContract.Partnership.C_FK_B_PLAYERID, getFkBPlayerId());
        cv.put(NorviRexContract.Partnership.C_PLAYERA_RUNS, getPlayerARuns());
        cv.put(NorviRexContract.Partnership.C_PLAYERB_RUNS, getPlayerBRuns());
        cv.put(NorviRexContract.Partnership.C_PLAYERA_BALLS, getPlayerABalls());
        cv.put(NorviRexContract.Partnership.C_PLAYERB_BALLS, getPlayerBBalls());
        cv.put(NorviRexContract.Partnership.C_FROMRUN, getFromRun());
        cv.put(NorviRexContract.Partnership.C_TORUN, getToRun());
        // A null string is still put under its key, so it is written as a NULL column value rather
        // than being skipped.
        cv.put(NorviRexContract.Partnership.C_FORWICKET, getForWicket());
        cv.put(NorviRexContract.Partnership.C_STARTDATETIME, getStartDateTime());
        cv.put(NorviRexContract.Partnership.C_ENDDATETIME, getEndDateTime());
        cv.put(NorviRexContract.Partnership.C_CREATEDDATE, getCreatedDate());
        cv.put(NorviRexContract.Partnership.C_MODIFIEDDATE, getModifiedDate());
        cv.put(NorviRexContract.Partnership.C_OVERS, getOvers());
        cv.put(NorviRexContract.Partnership.C_DURATION, getDuration());
        cv.put(NorviRexContract.Partnership.C_FROMOVER, getFromOver());
        cv.put(NorviRexContract.Partnership.C_TOOVER, getToOver());
        cv.put(NorviRexContract.Partnership.C_RUNRATE, getRunRate());
        cv.put(NorviRexContract.Partnership.C_BALLS, getBalls());
        cv.put(NorviRexContract.Partnership.C_FROMBALL, getFromBall());
        cv.put(NorviRexContract.Partnership.C_TOBALLS, getToBall());

        return cv;
    }

    /**
     * Holds only the end time. An update made with these values changes that one column and leaves
     * the rest of the stored row as it is.
     */
    public ContentValues getContentValuesEnd() {
        ContentValues cv = new ContentValues();
        cv.put(NorviRexContract.Partnership.C_ENDDATETIME, getEndDateTime());
        return cv;
    }

    @Override
    public String toString() {
        // Leaves out the row key, the start, end, created and modified dates, the overs string and
        // the ball counters.
        return "match Id: " + getFkMatchId() + " - team Id: " + getFkTeamId() + " - inning: " + getInnings() + " - Runs: " + getRuns() + " - Player A ID: " + getFkAPlayerId() + " - Player B ID: " + getFkBPlayerId() + " - Player A Runs: " + getPlayerARuns() + " - Player B Runs: " + getPlayerBRuns() + " - Player A Balls: " + getPlayerABalls() + " - Player B Balls: " + getPlayerBBalls() + " - For Wicket: " + getForWicket() + " - From Runs: " + getFromRun() + " - To Runs: " + getToRun() + " - From Overs: " + getFromOver() + " - To Overs: " + getToOver() + " - Duration: " + getDuration() + " - Run rate: " + getRunRate();
    }
}
