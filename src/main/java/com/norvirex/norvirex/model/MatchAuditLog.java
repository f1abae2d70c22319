/*
 * Represents one audit entry for a match event, holding match, team, innings, over, ball, event
 * text and a timestamp. It maps to and from a database table through columns named in
 * NorviRexContract. A new entry is built with the six-argument constructor, which stamps the
 * current date and time, and is then turned into ContentValues for an insert. Stored rows come
 * back through the Cursor constructor, and toString prints an entry as one readable line.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.database.NorviRexContract;

import java.util.Locale;

public class MatchAuditLog {

    /**
     * Primary key of the stored row; it is 0 on a freshly built entry and is set only by the
     * Cursor constructor or the setter.
     */
    private int pkMatchAuditLogID;

    private int fkMatchId;

    private int fkTeamId;

    private int innings;

    private int over;

    /**
     * Held as text while over is an int, so the ball label is stored exactly as given.
     */
    private String ball;

    private String event;

    private String eventDateTime;


    /**
     * Stamps eventDateTime here, so the timestamp records when the entry object was created, not
     * when it was inserted.
     */
    public MatchAuditLog(int fkMatchId, int fkTeamId, int innings, int over, String ball, String event) {

        this.fkMatchId = fkMatchId;
        this.fkTeamId = fkTeamId;
        this.innings = innings;
        this.over = over;
        this.ball = ball;
        this.event = event;
        this.eventDateTime = Utils.getMyCurrentDateTimeWithYear();
    }

    public int getPkMatchAuditLogID() {
        return pkMatchAuditLogID;
    }

    public void setPkMatchAuditLogID(int pkMatchAuditLogID) {
        this.pkMatchAuditLogID = pkMatchAuditLogID;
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

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEventDateTime() {
        return eventDateTime;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    /**
     * Expects the cursor positioned on a row that holds every listed column, since getColumnIndex
     * returns -1 for a missing column and reading at that index fails. Unlike the other
     * constructor, it keeps the stored timestamp instead of taking the current time.
     */
    public MatchAuditLog(Cursor c) {
        setPkMatchAuditLogID(c.getInt(c.getColumnIndex(NorviRexContract.MatchAuditLog.C_PK_MATCH_AUDIT_LOGID)));
        setFkMatchId(c.getInt(c.getColumnIndex(NorviRexContract.MatchAuditLog.C_FK_MATCHID)));
        setFkTeamId(c.getInt(c.getColumnIndex(NorviRexContract.MatchAuditLog.C_FK_TEAMID)));
        setInnings(c.getInt(c.getColumnIndex(NorviRexContract.MatchAuditLog.C_INNING)));
        setOver(c.getInt(c.getColumnIndex(NorviRexContract.MatchAuditLog.C_OVER)));
        setBall(c.getString(c.getColumnIndex(NorviRexContract.MatchAuditLog.C_BALL)));
        setEvent(c.getString(c.getColumnIndex(NorviRexContract.MatchAuditLog.C_EVENT)));
        setEventDateTime(c.getString(c.getColumnIndex(NorviRexContract.MatchAuditLog.C_EVENT_DATE_TIME)));
    }

    /**
     * Leaves out the primary key so an insert lets the table assign it; these values alone do not
     * identify which row an update should change.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(NorviRexContract.MatchAuditLog.C_FK_MATCHID, getFkMatchId());
        cv.put(NorviRexContract.MatchAuditLog.C_FK_TEAMID, getFkTeamId());
        cv.put(NorviRexContract.MatchAuditLog.C_INNING, getInnings());
        cv.put(NorviRexContract.MatchAuditLog.C_OVER, getOver());
        cv.put(NorviRexContract.MatchAuditLog.C_BALL, getBall());
        cv.put(NorviRexContract.MatchAuditLog.C_EVENT, getEvent());
        cv.put(NorviRexContract.MatchAuditLog.C_EVENT_DATE_TIME, getEventDateTime());

        return cv;
    }

    @Override
    public String toString() {
        // Every argument, ints included, is printed through %s, so each appears in its plain
        // string form.
        return String.format(Locale.getDefault(), "ID: %s | M_ID: %s | Team_ID: %s | Inning: %s | Over %s | Ball %s | Event %s | " +
                        "Date_Time %s ", getPkMatchAuditLogID(), getFkMatchId(), getFkTeamId(), getInnings(), getOver(),
                getBall(), getEvent(), getEventDateTime());

    }

}
