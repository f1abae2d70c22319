/*
 * Holds one fall-of-wicket row and converts it between three forms: a database Cursor, a
 * JSONObject, and ContentValues for writing back. All three paths use the same
 * NorviRexContract.FallOfWicket column names as keys, so JSON built by toJSON reads back through
 * the JSON constructor. The Cursor and JSON constructors fill every field. getContentValues omits
 * the primary key when it is not positive, so a new object's insert carries no id.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for FallOfWicket
 */
public class FallOfWicket {

    /**
     * Primary key. The default 0 marks an object that has no stored id, and getContentValues
     * relies on that to skip the column.
     */
    private long pkFallWicketId;
    private int fkMatchId;
    private int fkTeamId;
    private int fkDismissPlayerId;
    private int fkDismissTypeId;
    private int run;
    private int wicket;
    /**
     * Kept as text, unlike the numeric counters, and copied unchanged in every conversion.
     */
    private String overs;
    /**
     * Both dates are plain strings passed through unchanged; no parsing or formatting happens in
     * this class.
     */
    private String createdDate;
    private String modifiedDate;
    private int inning;
    private int balls;

    /**
     * Creates a new instance of object
     */
    public FallOfWicket() {
    }

    /**
     * Populate object from cursor
     *
     * @param cursor cursor contain data
     */
    public FallOfWicket(Cursor cursor) {
        // Each column is looked up by name, so the query's projection must include all twelve
        // columns; their order in the projection does not matter.
        setPkFallWicketId(cursor.getLong(cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_PK_FALLWICKETID)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_FK_MATCHID)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_FK_TEAMID)));
        setFkDismissTypeId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_FK_DIMISSTYPEID)));
        setFkDismissPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_FK_DISMISSPLAYERID)));
        setRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_RUN)));
        setWicket(cursor.getInt(cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_WICKET)));
        setOvers(cursor.getString(cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_OVERS)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_CREATEDDATE)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_MODIFIEDDATE)));
        setInning(cursor.getInt(cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_INNING)));
        setBalls(cursor.getInt(cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_BALLS)));
    }

    /**
     * Uses opt getters, so a missing key never throws: numbers default to 0 and strings to empty.
     * For example, JSON without the primary-key entry leaves pkFallWicketId at 0, which
     * getContentValues then treats as a new object.
     */
    public FallOfWicket(JSONObject json) {
        this.pkFallWicketId = json.optLong(NorviRexContract.FallOfWicket.C_PK_FALLWICKETID);
        this.fkMatchId = json.optInt(NorviRexContract.FallOfWicket.C_FK_MATCHID);
        this.fkTeamId = json.optInt(NorviRexContract.FallOfWicket.C_FK_TEAMID);
        this.fkDismissPlayerId = json.optInt(NorviRexContract.FallOfWicket.C_FK_DISMISSPLAYERID);
        this.fkDismissTypeId = json.optInt(NorviRexContract.FallOfWicket.C_FK_DIMISSTYPEID);
        this.run = json.optInt(NorviRexContract.FallOfWicket.C_RUN);
        this.wicket = json.optInt(NorviRexContract.FallOfWicket.C_WICKET);
        this.overs = json.optString(NorviRexContract.FallOfWicket.C_OVERS);
        this.createdDate = json.optString(NorviRexContract.FallOfWicket.C_CREATEDDATE);
        this.modifiedDate = json.optString(NorviRexContract.FallOfWicket.C_MODIFIEDDATE);
        this.inning = json.optInt(NorviRexContract.FallOfWicket.C_INNING);
        this.balls = json.optInt(NorviRexContract.FallOfWicket.C_BALLS);
    }

    public long getPkFallWicketId() {
        return pkFallWicketId;
    }

    public void setPkFallWicketId(long pkFallWicketId) {
        this.pkFallWicketId = pkFallWicketId;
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

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getWicket() {
        return wicket;
    }

    public void setWicket(int wicket) {
        this.wicket = wicket;
    }

    public int getFkDismissPlayerId() {
        return fkDismissPlayerId;
    }

    public void setFkDismissPlayerId(int fkDismissPlayerId) {
        this.fkDismissPlayerId = fkDismissPlayerId;
    }

    public int getFkDismissTypeId() {
        return fkDismissTypeId;
    }

    public void setFkDismissTypeId(int fkDismissTypeId) {
        this.fkDismissTypeId = fkDismissTypeId;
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

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    /**
     * Convert the model object to JSON object
     *
     * @return {@link JSONObject}
     */
    public JSONObject toJSON() {
        // A null string field such as overs ends up absent here, because JSONObject.put with a
        // null value removes the key. The JSON constructor then reads that key back as an empty
        // string.
        JSONObject json = new JSONObject();

        try {
            json.put(NorviRexContract.FallOfWicket.C_PK_FALLWICKETID, getPkFallWicketId());
            json.put(NorviRexContract.FallOfWicket.C_FK_MATCHID, getFkMatchId());
            json.put(NorviRexContract.FallOfWicket.C_FK_TEAMID, getFkTeamId());
            json.put(NorviRexContract.FallOfWicket.C_FK_DIMISSTYPEID, getFkDismissTypeId());
            json.put(NorviRexContract.FallOfWicket.C_FK_DISMISSPLAYERID, getFkDismissPlayerId());
            json.put(NorviRexContract.FallOfWicket.C_RUN, getRun());
            json.put(NorviRexContract.FallOfWicket.C_WICKET, getWicket());
            json.put(NorviRexContract.FallOfWicket.C_OVERS, getOvers());
            json.put(NorviRexContract.FallOfWicket.C_CREATEDDATE, getCreatedDate());
            json.put(NorviRexContract.FallOfWicket.C_MODIFIEDDATE, getModifiedDate());
            json.put(NorviRexContract.FallOfWicket.C_INNING, getInning());
            json.put(NorviRexContract.FallOfWicket.C_BALLS, getBalls());
        } catch (JSONException e) {
            // Even after an exception, the object filled so far is still returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Create of map object form this object if you are inserting new object then <code>pkFallWicketId</code> will not pass in
     * map by default
     *
     * @return Returns map
     */
    public ContentValues getContentValues() {
        ContentValues map = new ContentValues();
        // A freshly built object has pkFallWicketId 0, so its map has no primary-key entry;
        // negative ids are left out the same way. An object loaded with id 15 includes it.
        if (getPkFallWicketId() > 0) {
            map.put(NorviRexContract.FallOfWicket.C_PK_FALLWICKETID, getPkFallWicketId());
        }
        map.put(NorviRexContract.FallOfWicket.C_FK_MATCHID, getFkMatchId());
        map.put(NorviRexContract.FallOfWicket.C_FK_TEAMID, getFkTeamId());
        map.put(NorviRexContract.FallOfWicket.C_FK_DIMISSTYPEID, getFkDismissTypeId());
        map.put(NorviRexContract.FallOfWicket.C_FK_DISMISSPLAYERID, getFkDismissPlayerId());
        map.put(NorviRexContract.FallOfWicket.C_RUN, getRun());
        map.put(NorviRexContract.FallOfWicket.C_OVERS, getOvers());
        map.put(NorviRexContract.FallOfWicket.C_WICKET, getWicket());
        map.put(NorviRexContract.FallOfWicket.C_CREATEDDATE, getCreatedDate());
        map.put(NorviRexContract.FallOfWicket.C_MODIFIEDDATE, getModifiedDate());
        map.put(NorviRexContract.FallOfWicket.C_INNING, getInning());
        map.put(NorviRexContract.FallOfWicket.C_BALLS, getBalls());
        return map;
    }
}
