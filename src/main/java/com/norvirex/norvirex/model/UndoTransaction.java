/*
 * Models a stored record tied to a match, team, inning and ball, carrying a saved row as text and
 * a super-over flag. The Cursor constructor loads every column including the key. The six-argument
 * constructor builds a record without a key. getContentValues turns the record into values for an
 * insert or update.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

/**
 * One row of the undo table. It is built from a Cursor and written back through ContentValues,
 * using the column names in NorviRexContract.
 */
public class UndoTransaction {

    private int pk_ID;
    private int fk_teamID;
    private int fk_matchID;
    private int inning;
    private String ball;
    /**
     * Held as text exactly as stored in the table; this class does not parse it.
     */
    private String table_old_row;
    private int isSuperOver;

    public String getTable_old_row() {
        return table_old_row;
    }

    public void setTable_old_row(String table_old_row) {
        this.table_old_row = table_old_row;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public int getPk_ID() {
        return pk_ID;
    }

    public void setPk_ID(int pk_ID) {
        this.pk_ID = pk_ID;
    }

    public int getFk_teamID() {
        return fk_teamID;
    }

    public void setFk_teamID(int fk_teamID) {
        this.fk_teamID = fk_teamID;
    }

    public int getFk_matchID() {
        return fk_matchID;
    }

    public void setFk_matchID(int fk_matchID) {
        this.fk_matchID = fk_matchID;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getIsSuperOver() {
        return isSuperOver;
    }

    public void setIsSuperOver(int isSuperOver) {
        this.isSuperOver = isSuperOver;
    }

    public UndoTransaction() {
    }

    /**
     * Expects a cursor already moved to a row. getColumnIndex returns -1 for a name that is
     * absent, so every column named here must be in the query's projection.
     */
    public UndoTransaction(Cursor mCursor) {
        setPk_ID(mCursor.getInt(mCursor.getColumnIndex(NorviRexContract.UndoTransaction.C_PK_ID)));
        setFk_matchID(mCursor.getInt(mCursor.getColumnIndex(NorviRexContract.UndoTransaction.C_FK_MATCH_ID)));
        setFk_teamID(mCursor.getInt(mCursor.getColumnIndex(NorviRexContract.UndoTransaction.C_FK_TEAM_ID)));
        setInning(mCursor.getInt(mCursor.getColumnIndex(NorviRexContract.UndoTransaction.C_INNING)));
        setBall(mCursor.getString(mCursor.getColumnIndex(NorviRexContract.UndoTransaction.C_BALL)));
        setTable_old_row(mCursor.getString(mCursor.getColumnIndex(NorviRexContract.UndoTransaction.C_TABLE_OLD_ROW)));
        setIsSuperOver(mCursor.getInt(mCursor.getColumnIndex(NorviRexContract.UndoTransaction.C_ISSUPEROVER)));

    }

    /**
     * pk_ID is left at 0 and changes only through setPk_ID or the Cursor constructor.
     */
    public UndoTransaction(int fk_matchID, int fk_teamID, int inning, String ball, String table_old_row, int isSuperOver) {

        this.fk_matchID = fk_matchID;
        this.fk_teamID = fk_teamID;
        this.ball = ball;
        this.inning = inning;
        this.table_old_row = table_old_row;
        this.isSuperOver = isSuperOver;
    }

    /**
     * Leaves out pk_ID, so these values never write the key column: an update keeps the existing
     * key and an insert leaves it to the table. Ball and the saved row go in as strings, and the
     * rest as ints.
     */
    public ContentValues getContentValues() {


        ContentValues values = new ContentValues();
        values.put(NorviRexContract.UndoTransaction.C_BALL, getBall());
        values.put(NorviRexContract.UndoTransaction.C_FK_MATCH_ID, fk_matchID);
        values.put(NorviRexContract.UndoTransaction.C_FK_TEAM_ID, fk_teamID);
        values.put(NorviRexContract.UndoTransaction.C_INNING, inning);
        values.put(NorviRexContract.UndoTransaction.C_TABLE_OLD_ROW, getTable_old_row());
        values.put(NorviRexContract.UndoTransaction.C_ISSUPEROVER, getIsSuperOver());


        return values;
    }
}
