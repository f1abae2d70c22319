/*
 * Represents one batting stint of a player in a given match, team and inning, with start and end
 * times kept as strings, and converts it between a JSON object, a database Cursor row and
 * ContentValues. All four conversions use the same NorviRexContract.BattingDurations column names
 * as keys, so a record produced by getContentValues or toJSON is read back by the matching
 * constructor. The JSON constructor and toJSON catch JSONException and only print it, so a caller
 * gets a partly filled result rather than an error.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

public class BattingDuration {
    private int fkTeamId;
    private int fkMatchId;
    private int fkPlayerId;
    private String startDateTime;
    private String endDateTIme;
    private int inning;
    /**
     * The primary key is a long, read with getLong and written back as a long in both outputs,
     * while the foreign keys and inning are ints.
     */
    private long pk_batDurID;


    /**
     * Numeric keys use getInt or getLong, which throw when a key is missing or not numeric; the
     * catch then skips the remaining setters, so fields after the failing one keep 0 or null.
     * Times use optString, so a missing time becomes an empty string instead of an error.
     */
    public BattingDuration(JSONObject jo) {
        try {
            setPk_batDurID(jo.getLong(NorviRexContract.BattingDurations.C_PK_BATDURID));
            setFkMatchId(jo.getInt(NorviRexContract.BattingDurations.C_FK_MATCHID));
            setFkTeamId(jo.getInt(NorviRexContract.BattingDurations.C_FK_TEAMID));
            setFkPlayerId(jo.getInt(NorviRexContract.BattingDurations.C_FK_PLAYERID));
            setStartDateTime(jo.optString(NorviRexContract.BattingDurations.C_STARTDATETIME));
            setEndDateTIme(jo.optString(NorviRexContract.BattingDurations.C_ENDDATETIME));
            setInning(jo.getInt(NorviRexContract.BattingDurations.C_INNING));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the row the cursor currently points at, so the caller must move it to a row first, and
     * the query must select all seven columns looked up here by name.
     */
    public BattingDuration(Cursor cursor) {
        setPk_batDurID(cursor.getLong(cursor.getColumnIndex(NorviRexContract.BattingDurations.C_PK_BATDURID)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.BattingDurations.C_FK_MATCHID)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.BattingDurations.C_FK_TEAMID)));
        setFkPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.BattingDurations.C_FK_PLAYERID)));
        setStartDateTime(cursor.getString(cursor.getColumnIndex(NorviRexContract.BattingDurations.C_STARTDATETIME)));
        setEndDateTIme(cursor.getString(cursor.getColumnIndex(NorviRexContract.BattingDurations.C_ENDDATETIME)));
        setInning(cursor.getInt(cursor.getColumnIndex(NorviRexContract.BattingDurations.C_INNING)));
    }

    public long getPk_batDurID() {
        return pk_batDurID;
    }

    public void setPk_batDurID(long pk_batDurID) {
        this.pk_batDurID = pk_batDurID;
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

    public int getFkPlayerId() {
        return fkPlayerId;
    }

    public void setFkPlayerId(int fkPlayerId) {
        this.fkPlayerId = fkPlayerId;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTIme() {
        return endDateTIme;
    }

    public void setEndDateTIme(String endDateTIme) {
        this.endDateTIme = endDateTIme;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    /**
     * Packs every field, primary key included, into ContentValues under the contract's column
     * names; a null start or end time is stored as SQL NULL.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();

        cv.put(NorviRexContract.BattingDurations.C_PK_BATDURID, getPk_batDurID());
        cv.put(NorviRexContract.BattingDurations.C_FK_MATCHID, getFkMatchId());
        cv.put(NorviRexContract.BattingDurations.C_FK_TEAMID, getFkTeamId());
        cv.put(NorviRexContract.BattingDurations.C_FK_PLAYERID, getFkPlayerId());
        cv.put(NorviRexContract.BattingDurations.C_STARTDATETIME, getStartDateTime());
        cv.put(NorviRexContract.BattingDurations.C_ENDDATETIME, getEndDateTIme());
        cv.put(NorviRexContract.BattingDurations.C_INNING, getInning());

        return cv;
    }

    /**
     * Uses the same keys the JSON constructor reads. JSONObject.put with a null value removes the
     * key, so a null start or end time is left out and comes back as an empty string through
     * optString.
     */
    public JSONObject toJSON() {
        JSONObject jo = new JSONObject();

        try {
            jo.put(NorviRexContract.BattingDurations.C_PK_BATDURID, getPk_batDurID());
            jo.put(NorviRexContract.BattingDurations.C_FK_MATCHID, getFkMatchId());
            jo.put(NorviRexContract.BattingDurations.C_FK_TEAMID, getFkTeamId());
            jo.put(NorviRexContract.BattingDurations.C_FK_PLAYERID, getFkPlayerId());
            jo.put(NorviRexContract.BattingDurations.C_STARTDATETIME, getStartDateTime());
            jo.put(NorviRexContract.BattingDurations.C_ENDDATETIME, getEndDateTIme());
            jo.put(NorviRexContract.BattingDurations.C_INNING, getInning());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }
}
