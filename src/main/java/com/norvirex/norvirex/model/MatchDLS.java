/*
 * Holds one row of the match DLS table and moves it between four forms: a database Cursor, a
 * Parcel, a JSONObject, and direct values for a new record. The same contract constants name both
 * the database columns and the JSON keys, so the JSON and table shapes share every key. The record
 * goes back out through writeToParcel, toJSON and getContentValues. The Parcel constructor and
 * writeToParcel must keep the same field order, because a Parcel carries no names.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import static com.norvirex.norvirex.database.NorviRexContract.MatchDLS.*;

public class MatchDLS implements Parcelable {
    /**
     * Row id: the Cursor, Parcel and JSON constructors fill it, but the value constructor leaves
     * it at 0 and getContentValues never writes it.
     */
    int pkMatchDLSId;
    int fkMatchId;
    int fkTeamId;
    int inning;
    int totalRuns;
    int totalWicket;
    /**
     * Overs are kept as text and passed through unchanged; nothing in this class parses them as
     * numbers.
     */
    String overPlayed;
    String overLost;
    String createdDate;
    String modifiedDate;


    /**
     * Looks up every column by name, so column order in the query does not matter, but all ten
     * columns must be present, because getColumnIndex returns -1 for a missing one and the read
     * then fails. The cursor must already sit on a row; it is not moved here.
     */
    public MatchDLS(Cursor cursor) {
        setPkMatchDLSId(cursor.getInt(cursor.getColumnIndex(C_PK_MATCH_DLSID)));
        setFkMatchId(cursor.getInt(cursor.getColumnIndex(C_FK_MATCHID)));
        setFkTeamId(cursor.getInt(cursor.getColumnIndex(C_FK_TEAMID)));
        setInning(cursor.getInt(cursor.getColumnIndex(C_INNING)));
        setTotalRuns(cursor.getInt(cursor.getColumnIndex(C_TOTAL_RUNS)));
        setTotalWicket(cursor.getInt(cursor.getColumnIndex(C_TOTAL_WICKETS)));
        setOverPlayed(cursor.getString(cursor.getColumnIndex(C_OVER_PLAYED)));
        setOverLost(cursor.getString(cursor.getColumnIndex(C_OVER_LOST)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(C_CREATEDDATE)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(C_MODIFIEDDATE)));
    }

    /**
     * Reads six ints and then four strings, in the exact order writeToParcel writes them;
     * reordering either side shifts every later field.
     */
    public MatchDLS(Parcel in) {
        pkMatchDLSId = in.readInt();
        fkMatchId = in.readInt();
        fkTeamId = in.readInt();
        inning = in.readInt();
        totalRuns = in.readInt();
        totalWicket = in.readInt();
        overPlayed = in.readString();
        overLost = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
    }

    /**
     * Missing keys do not throw: optInt gives 0 and optString gives an empty string, so
     * {"inning":2} yields inning 2, totalRuns 0 and overPlayed "".
     */
    public MatchDLS(JSONObject json) {
        setPkMatchDLSId(json.optInt(C_PK_MATCH_DLSID));
        setFkMatchId(json.optInt(C_FK_MATCHID));
        setFkTeamId(json.optInt(C_FK_TEAMID));
        setInning(json.optInt(C_INNING));
        setTotalRuns(json.optInt(C_TOTAL_RUNS));
        setTotalWicket(json.optInt(C_TOTAL_WICKETS));
        setOverPlayed(json.optString(C_OVER_PLAYED));
        setOverLost(json.optString(C_OVER_LOST));
        setCreatedDate(json.optString(C_CREATEDDATE));
        setModifiedDate(json.optString(C_MODIFIEDDATE));
    }

    /**
     * Builds a record that is not yet stored, so pkMatchDLSId keeps its default of 0. The created
     * and modified stamps come from two separate calls to Utils.getCurrentDateTime().
     */
    public MatchDLS(int fkMatchId, int fkTeamId, int inning, int totalRuns, int totalWicket, String overPlayed, String overLost) {

        setFkMatchId(fkMatchId);
        setFkTeamId(fkTeamId);
        setInning(inning);
        setTotalRuns(totalRuns);
        setTotalWicket(totalWicket);
        setOverPlayed(overPlayed);
        setOverLost(overLost);
        setCreatedDate(Utils.getCurrentDateTime());
        setModifiedDate(Utils.getCurrentDateTime());
    }

    public int getPkMatchDLSId() {
        return pkMatchDLSId;
    }

    public void setPkMatchDLSId(int pkMatchDLSId) {
        this.pkMatchDLSId = pkMatchDLSId;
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

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(int totalRuns) {
        this.totalRuns = totalRuns;
    }

    public int getTotalWicket() {
        return totalWicket;
    }

    public void setTotalWicket(int totalWicket) {
        this.totalWicket = totalWicket;
    }

    public String getOverPlayed() {
        return overPlayed;
    }

    public void setOverPlayed(String overPlayed) {
        this.overPlayed = overPlayed;
    }

    public String getOverLost() {
        return overLost;
    }

    public void setOverLost(String overLost) {
        this.overLost = overLost;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format that CREATOR reads back through the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pkMatchDLSId);
        dest.writeInt(fkMatchId);
        dest.writeInt(fkTeamId);
        dest.writeInt(inning);
        dest.writeInt(totalRuns);
        dest.writeInt(totalWicket);
        dest.writeString(overPlayed);
        dest.writeString(overLost);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel; both methods only
     * delegate.
     */
    public static final Creator<MatchDLS> CREATOR = new Creator<MatchDLS>() {
        @Override
        public MatchDLS createFromParcel(Parcel in) {
            return new MatchDLS(in);
        }

        @Override
        public MatchDLS[] newArray(int size) {
            return new MatchDLS[size];
        }
    };

    /**
     * Unlike getContentValues, this includes the primary key. Android's JSONObject.put drops the
     * key when the value is null, so a null overPlayed is absent here and comes back as "" through
     * the JSON constructor. A JSONException is only printed, and the object is returned with
     * whatever fields were already put.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put(C_PK_MATCH_DLSID, getPkMatchDLSId());
            json.put(C_FK_MATCHID, getFkMatchId());
            json.put(C_FK_TEAMID, getFkTeamId());
            json.put(C_INNING, getInning());
            json.put(C_TOTAL_RUNS, getTotalRuns());
            json.put(C_TOTAL_WICKETS, getTotalWicket());
            json.put(C_OVER_PLAYED, getOverPlayed());
            json.put(C_OVER_LOST, getOverLost());
            json.put(C_CREATEDDATE, getCreatedDate());
            json.put(C_MODIFIEDDATE, getModifiedDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Puts nine of the ten columns and leaves out the primary key; a null string field becomes a
     * null column value.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        values.put(C_FK_MATCHID, getFkMatchId());
        values.put(C_FK_TEAMID, getFkTeamId());
        values.put(C_INNING, getInning());
        values.put(C_TOTAL_RUNS, getTotalRuns());
        values.put(C_TOTAL_WICKETS, getTotalWicket());
        values.put(C_OVER_PLAYED, getOverPlayed());
        values.put(C_OVER_LOST, getOverLost());
        values.put(C_CREATEDDATE, getCreatedDate());
        values.put(C_MODIFIEDDATE, getModifiedDate());
        return values;
    }
}
