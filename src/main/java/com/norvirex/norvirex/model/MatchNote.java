/*
 * Each constructor copies every field from its source through the setters, and toJSON and
 * getContentValues write every field back. A note read from the local table can therefore be sent
 * as JSON or stored again without renaming anything. The cursor constructor reads the row at the
 * cursor's current position and never moves the cursor, so the caller must position it first.
 * Adding a column means changing both constructors, toJSON and getContentValues together.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One match note that converts between a database row, a JSON object and ContentValues. All three
 * forms use the same NorviRexContract.MatchNote column names as keys.
 */
public class MatchNote {
    
    /**
     * Primary key of the note; getContentValues copies it as well, so a stored note keeps the id
     * it was built with. A note from JSON lacking this key is stored with 0.
     */
    private int pkMatchNoteID;
    private int fkMatchId;
    private int fkTeamId;
    private int fkPlayerID;
    private int innings;
    private int day;
    private int run;
    /**
     * ball is the one text field among the counters and passes through cursor, JSON and
     * ContentValues without conversion.
     */
    private String ball;
    private int fkMatchNoteTypeID;
    private int isCloseOfPlay;
    private int fkCreatedBy;
    /**
     * data is a free-form string that this class never parses.
     */
    private String data;
    private String createdDate;
    private String modifiedDate;
    
    /**
     * getColumnIndex returns -1 for a column the query did not select, so the cursor must come
     * from a query that includes all fourteen columns. Each row repeats the fourteen name lookups.
     */
    public MatchNote(Cursor cursor) {
        setPkMatchNoteID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchNote.C_PK_MATCH_NOTE_ID)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchNote.C_FK_TEAMID)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchNote.C_FK_MATCHID)));
        setFkPlayerID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchNote.C_FK_PLAYERID)));
        setInnings(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchNote.C_INNING)));
        setDay(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchNote.C_DAY)));
        setRun(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchNote.C_RUN)));
        setBall(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchNote.C_BALL)));
        setFkMatchNoteTypeID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchNote.C_FK_MATCH_NOTE_TYPEID)));
        setFkCreatedBy(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchNote.C_FK_CREATEDBY)));
        setIsCloseOfPlay(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchNote.C_IS_CLOSEOFPLAY)));
        setData(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchNote.C_DATA)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchNote.C_CREATEDDATE)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchNote.C_MODIFIEDDATE)));
    }

    /**
     * Missing keys never throw here: optInt yields 0 and optString yields an empty string, so a
     * sparse object gives a note of zeros and empty strings rather than a failure.
     */
    public MatchNote(JSONObject object) {
        setPkMatchNoteID(object.optInt(NorviRexContract.MatchNote.C_PK_MATCH_NOTE_ID));
        setFkTeamId(object.optInt(NorviRexContract.MatchNote.C_FK_TEAMID));
        setFkMatchId(object.optInt(NorviRexContract.MatchNote.C_FK_MATCHID));
        setFkPlayerID(object.optInt(NorviRexContract.MatchNote.C_FK_PLAYERID));
        setInnings(object.optInt(NorviRexContract.MatchNote.C_INNING));
        setDay(object.optInt(NorviRexContract.MatchNote.C_DAY));
        setRun(object.optInt(NorviRexContract.MatchNote.C_RUN));
        setBall(object.optString(NorviRexContract.MatchNote.C_BALL));
        setFkMatchNoteTypeID(object.optInt(NorviRexContract.MatchNote.C_FK_MATCH_NOTE_TYPEID));
        setFkCreatedBy(object.optInt(NorviRexContract.MatchNote.C_FK_CREATEDBY));
        setIsCloseOfPlay(object.optInt(NorviRexContract.MatchNote.C_IS_CLOSEOFPLAY));
        setData(object.optString(NorviRexContract.MatchNote.C_DATA));
        setCreatedDate(object.optString(NorviRexContract.MatchNote.C_CREATEDDATE));
        setModifiedDate(object.optString(NorviRexContract.MatchNote.C_MODIFIEDDATE));
    }

    public int getPkMatchNoteID() {
        return pkMatchNoteID;
    }

    public void setPkMatchNoteID(int pkMatchNoteID) {
        this.pkMatchNoteID = pkMatchNoteID;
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

    public int getFkPlayerID() {
        return fkPlayerID;
    }

    public void setFkPlayerID(int fkPlayerID) {
        this.fkPlayerID = fkPlayerID;
    }

    public int getInnings() {
        return innings;
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getFkMatchNoteTypeID() {
        return fkMatchNoteTypeID;
    }

    public void setFkMatchNoteTypeID(int fkMatchNoteTypeID) {
        this.fkMatchNoteTypeID = fkMatchNoteTypeID;
    }

    public int getIsCloseOfPlay() {
        return isCloseOfPlay;
    }

    public void setIsCloseOfPlay(int isCloseOfPlay) {
        this.isCloseOfPlay = isCloseOfPlay;
    }

    public int getFkCreatedBy() {
        return fkCreatedBy;
    }

    public void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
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

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    /**
     * Keys match the ones the JSON constructor reads, so the result can be read back. A null
     * string field is left out, because JSONObject.put removes the key when the value is null.
     * Reading that JSON back gives an empty string where the note had null.
     */
    public JSONObject toJSON() {
        JSONObject object = new JSONObject();

        try {
            object.put(NorviRexContract.MatchNote.C_PK_MATCH_NOTE_ID , getPkMatchNoteID());
            object.put(NorviRexContract.MatchNote.C_FK_MATCHID , getFkMatchId());
            object.put(NorviRexContract.MatchNote.C_FK_TEAMID, getFkTeamId());
            object.put(NorviRexContract.MatchNote.C_FK_PLAYERID, getFkPlayerID());
            object.put(NorviRexContract.MatchNote.C_INNING, getInnings());
            object.put(NorviRexContract.MatchNote.C_DAY, getDay());
            object.put(NorviRexContract.MatchNote.C_RUN, getRun());
            object.put(NorviRexContract.MatchNote.C_BALL, getBall());
            object.put(NorviRexContract.MatchNote.C_FK_MATCH_NOTE_TYPEID, getFkMatchNoteTypeID());
            object.put(NorviRexContract.MatchNote.C_FK_CREATEDBY, getFkCreatedBy());
            object.put(NorviRexContract.MatchNote.C_IS_CLOSEOFPLAY, getIsCloseOfPlay());
            object.put(NorviRexContract.MatchNote.C_DATA, getData());
            object.put(NorviRexContract.MatchNote.C_CREATEDDATE, getCreatedDate());
            object.put(NorviRexContract.MatchNote.C_MODIFIEDDATE, getModifiedDate());
        } catch (JSONException e) {
            // Only printed; the method still returns the object with the keys put before the
            // failure.
            e.printStackTrace();
        }

        return object;
    }

    /**
     * Unlike toJSON, ContentValues keeps a null string as an explicit null entry, so a null field
     * is written as NULL instead of being left out.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        // The primary key is included, so the insert or update carries the note's own id value.
        contentValues.put(NorviRexContract.MatchNote.C_PK_MATCH_NOTE_ID, getPkMatchNoteID());
        contentValues.put(NorviRexContract.MatchNote.C_FK_MATCHID, getFkMatchId());
        contentValues.put(NorviRexContract.MatchNote.C_FK_TEAMID, getFkTeamId());
        contentValues.put(NorviRexContract.MatchNote.C_FK_PLAYERID, getFkPlayerID());
        contentValues.put(NorviRexContract.MatchNote.C_INNING, getInnings());
        contentValues.put(NorviRexContract.MatchNote.C_DAY, getDay());
        contentValues.put(NorviRexContract.MatchNote.C_RUN, getRun());
        contentValues.put(NorviRexContract.MatchNote.C_BALL, getBall());
        contentValues.put(NorviRexContract.MatchNote.C_FK_MATCH_NOTE_TYPEID, getFkMatchNoteTypeID());
        contentValues.put(NorviRexContract.MatchNote.C_FK_CREATEDBY, getFkCreatedBy());
        contentValues.put(NorviRexContract.MatchNote.C_IS_CLOSEOFPLAY, getIsCloseOfPlay());
        contentValues.put(NorviRexContract.MatchNote.C_DATA, getData());
        contentValues.put(NorviRexContract.MatchNote.C_CREATEDDATE, getCreatedDate());
        contentValues.put(NorviRexContract.MatchNote.C_MODIFIEDDATE, getModifiedDate());

        return contentValues;
    }

}
