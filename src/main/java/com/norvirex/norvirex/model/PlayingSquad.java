/*
 * Holds one player's entry in a match squad: match, team and player ids, the player's name, role
 * flags kept as ints, a bye-run total and three impact-player flags. An instance is filled either
 * from a JSONObject or from the current row of a database Cursor. It is written back out either as
 * ContentValues for the database or as a JSONObject. All four paths name their keys with the same
 * column constants, statically imported from NorviRexContract.MatchPlayingSquad, so a JSON object
 * and a table row share one set of key names and values copy between them field for field.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import static com.norvirex.norvirex.database.NorviRexContract.MatchPlayingSquad.*;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayingSquad {


    private int pkSquadid;
    private int fkMatchId;
    private int fkTeamId;
    private int fkPlayerId;
    /**
     * The flag fields are plain ints, and nothing here checks or maps their values, so whatever
     * number arrives from JSON or the Cursor is stored and written back unchanged.
     */
    private int isCaptain;
    private int isWicketKeepe;
    private int isSubstitute;
    private int isActiveWicketKeeper;
    /**
     * Stored as received; no method here adds to or computes this total.
     */
    private int totalByeRun;
    private String playerName;
    private int isImpactSubstitute;
    private int isImpactPlayerIn;
    private int isImpactPlayerOut;

    /**
     * Every field except the three impact flags is read with getInt or getString, which throw on a
     * missing or unconvertible key: the JSONException goes to the caller, so no half-filled object
     * is returned.
     */
    public PlayingSquad(JSONObject object) throws JSONException {
        pkSquadid = object.getInt(C_PK_SQUADID);
        fkMatchId = object.getInt(C_FK_MATCHID);
        fkTeamId = object.getInt(C_FK_TEAMID);
        fkPlayerId = object.getInt(C_FK_PLAYERID);
        playerName = object.getString(C_PLAYER_NAME);
        isCaptain = object.getInt(C_ISCAPTAIN);
        isWicketKeepe = object.getInt(C_ISWICKETKEEPER);
        isSubstitute = object.getInt(C_ISSUBSTITUTE);
        isActiveWicketKeeper = object.getInt(C_IS_ACTIVE_WICKETKEEPER);
        totalByeRun = object.getInt(C_TOTAL_BYERUN);
       /* The impact player fields may be missing, so optInt is used
        to default them to 0 instead of throwing.*/
        isImpactSubstitute = object.optInt(C_IS_IMPACT_SUBSTITUTE);
        isImpactPlayerIn = object.optInt(C_IS_IMPACT_PLAYERIN);
        isImpactPlayerOut = object.optInt(C_IS_IMPACT_PLAYEROUT);
    }

    /**
     * Reads the row the Cursor currently points at, so the caller must have moved it onto a row
     * first; this constructor neither moves nor closes the Cursor. Each column is found by name,
     * so the query's column order does not matter. Unlike the JSON constructor, the three impact
     * columns get no default here and must be in the result like every other column.
     */
    public PlayingSquad(Cursor c) {
        // Fields are set through the setters here, while the JSON constructor assigns them
        // directly; both leave the same state because the setters only store the value.
        setPkSquadid(c.getInt(c.getColumnIndex(C_PK_SQUADID)));
        setFkMatchId(c.getInt(c.getColumnIndex(C_FK_MATCHID)));
        setFkTeamId(c.getInt(c.getColumnIndex(C_FK_TEAMID)));
        setFkPlayerId(c.getInt(c.getColumnIndex(C_FK_PLAYERID)));
        setPlayerName(c.getString(c.getColumnIndex(C_PLAYER_NAME)));
        setIsCaptain(c.getInt(c.getColumnIndex(C_ISCAPTAIN)));
        setIsWicketKeepe(c.getInt(c.getColumnIndex(C_ISWICKETKEEPER)));
        setIsSubstitute(c.getInt(c.getColumnIndex(C_ISSUBSTITUTE)));
        setIsActiveWicketKeeper(c.getInt(c.getColumnIndex(C_IS_ACTIVE_WICKETKEEPER)));
        setTotalByeRun(c.getInt(c.getColumnIndex(C_TOTAL_BYERUN)));
        setIsImpactSubstitute(c.getInt(c.getColumnIndex(C_IS_IMPACT_SUBSTITUTE)));
        setIsImpactPlayerIn(c.getInt(c.getColumnIndex(C_IS_IMPACT_PLAYERIN)));
        setIsImpactPlayerOut(c.getInt(c.getColumnIndex(C_IS_IMPACT_PLAYEROUT)));
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public int getPkSquadid() {
        return pkSquadid;
    }

    public void setPkSquadid(int pkSquadid) {
        this.pkSquadid = pkSquadid;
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

    public int getIsWicketKeepe() {
        return isWicketKeepe;
    }

    public void setIsWicketKeepe(int isWicketKeepe) {
        this.isWicketKeepe = isWicketKeepe;
    }

    public int getIsSubstitute() {
        return isSubstitute;
    }

    public void setIsSubstitute(int isSubstitute) {
        this.isSubstitute = isSubstitute;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getIsActiveWicketKeeper() {
        return isActiveWicketKeeper;
    }

    public void setIsActiveWicketKeeper(int isActiveWicketKeeper) {
        this.isActiveWicketKeeper = isActiveWicketKeeper;
    }

    public int getTotalByeRun() {
        return totalByeRun;
    }

    public void setTotalByeRun(int totalByeRun) {
        this.totalByeRun = totalByeRun;
    }

    public int getIsImpactSubstitute() {
        return isImpactSubstitute;
    }

    public void setIsImpactSubstitute(int isImpactSubstitute) {
        this.isImpactSubstitute = isImpactSubstitute;
    }

    public int getIsImpactPlayerIn() {
        return isImpactPlayerIn;
    }

    public void setIsImpactPlayerIn(int isImpactPlayerIn) {
        this.isImpactPlayerIn = isImpactPlayerIn;
    }

    public int getIsImpactPlayerOut() {
        return isImpactPlayerOut;
    }

    public void setIsImpactPlayerOut(int isImpactPlayerOut) {
        this.isImpactPlayerOut = isImpactPlayerOut;
    }

    /**
     * Every field goes in, the primary key included, so a row written with these values carries
     * this object's squad id. A null player name is put as a null value under its key, whereas in
     * toJson that key disappears.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(C_PK_SQUADID, getPkSquadid());
        cv.put(C_FK_MATCHID, getFkMatchId());
        cv.put(C_FK_TEAMID, getFkTeamId());
        cv.put(C_FK_PLAYERID, getFkPlayerId());
        cv.put(C_PLAYER_NAME, getPlayerName());
        cv.put(C_ISCAPTAIN, getIsCaptain());
        cv.put(C_ISWICKETKEEPER, getIsWicketKeepe());
        cv.put(C_ISSUBSTITUTE, getIsSubstitute());
        cv.put(C_IS_ACTIVE_WICKETKEEPER, getIsActiveWicketKeeper());
        cv.put(C_TOTAL_BYERUN, getTotalByeRun());
        cv.put(C_IS_IMPACT_SUBSTITUTE, getIsImpactSubstitute());
        cv.put(C_IS_IMPACT_PLAYERIN, getIsImpactPlayerIn());
        cv.put(C_IS_IMPACT_PLAYEROUT, getIsImpactPlayerOut());
        return cv;
    }

    /**
     * Writes the same keys the JSON constructor reads. A null player name drops its key, since
     * JSONObject.put with null removes the mapping. Reading that JSON back then fails at the name.
     */
    public JSONObject toJson() {
        // Built fresh on each call, so changes to the returned object do not touch this instance.
        JSONObject object = new JSONObject();
        try {
            // Each getter feeds the key its constructor reads. So an object with a non-null name
            // and, say, squad id 7 goes through toJson and back through the JSON constructor with
            // squad id 7 and every other field equal.
            object.put(C_PK_SQUADID, getPkSquadid());
            object.put(C_FK_MATCHID, getFkMatchId());
            object.put(C_FK_TEAMID, getFkTeamId());
            object.put(C_FK_PLAYERID, getFkPlayerId());
            object.put(C_PLAYER_NAME, getPlayerName());
            object.put(C_ISCAPTAIN, getIsCaptain());
            object.put(C_ISWICKETKEEPER, getIsWicketKeepe());
            object.put(C_ISSUBSTITUTE, getIsSubstitute());
            object.put(C_IS_ACTIVE_WICKETKEEPER, getIsActiveWicketKeeper());
            object.put(C_TOTAL_BYERUN, getTotalByeRun());
            object.put(C_IS_IMPACT_SUBSTITUTE, getIsImpactSubstitute());
            object.put(C_IS_IMPACT_PLAYERIN, getIsImpactPlayerIn());
            object.put(C_IS_IMPACT_PLAYEROUT, getIsImpactPlayerOut());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
