/*
 * Represents one link between a team and a player, with the player's skill, a team-admin flag and
 * a deleted flag, and turns it into ContentValues keyed by the NorviRexContract mapping columns
 * for database writes. It can be built from explicit values or from a JSON object. The three
 * ContentValues builders differ only in which columns they include: four columns without the
 * mapping id or deleted flag, all six, or just skill and admin flag for a narrower update.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONObject;

public class TeamPlayerMapping {

    /**
     * Flags such as isTeamAdmin and isDeleted are kept as ints, as they are in the JSON and the
     * column values, with 1 meaning set in the way this package's other models compare them.
     */
    private int pk_mappingID;
    private int fk_teamID;
    private int fk_playerID;
    private int isTeamAdmin;
    private int isDeleted;
    private String playerSkill;

    /**
     * Sets only the link, admin flag and skill; pk_mappingID and isDeleted stay at their int
     * default of 0.
     */
    public TeamPlayerMapping(int teamID,int playerID,int isTeamAdm,String playerSkl) {
        fk_teamID = teamID;
        fk_playerID = playerID;
        isTeamAdmin = isTeamAdm;
        playerSkill=playerSkl;
    }

    /**
     * optInt yields 0 and optString yields an empty string when a key is missing, so a partial
     * object never throws. For example {"fk_teamID":5,"fk_playerID":9} gives team 5, player 9,
     * mapping id 0, admin 0, deleted 0 and skill "".
     */
    public TeamPlayerMapping(JSONObject teamPlayerMapInfoObj){
        setPk_mappingID(teamPlayerMapInfoObj.optInt("pk_mappingID"));
        setFk_teamID(teamPlayerMapInfoObj.optInt("fk_teamID"));
        setFk_playerID(teamPlayerMapInfoObj.optInt("fk_playerID"));
        setIsTeamAdmin(teamPlayerMapInfoObj.optInt("isTeamAdmin"));
        setPlayerSkill(teamPlayerMapInfoObj.optString("playerSkill"));
        setIsDeleted(teamPlayerMapInfoObj.optInt("isDeleted"));
    }

    public int getPk_mappingID() {
        return pk_mappingID;
    }

    public void setPk_mappingID(int pk_mappingID) {
        this.pk_mappingID = pk_mappingID;
    }

    public int getFk_teamID() {
        return fk_teamID;
    }

    public void setFk_teamID(int fk_teamID) {
        this.fk_teamID = fk_teamID;
    }

    public int getFk_playerID() {
        return fk_playerID;
    }

    public void setFk_playerID(int fk_playerID) {
        this.fk_playerID = fk_playerID;
    }

    public int getIsTeamAdmin() {
        return isTeamAdmin;
    }

    public void setIsTeamAdmin(int isTeamAdmin) {
        this.isTeamAdmin = isTeamAdmin;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    /**
     * Leaves out the mapping id and deleted flag, so a write with these values does not supply
     * those two columns.
     */
    public ContentValues getContentValue(){
        ContentValues teamPlayerMapInfoValue=new ContentValues();
        teamPlayerMapInfoValue.put(NorviRexContract.TeamPlayerMapping.C_FK_TEAMID,getFk_teamID());
        teamPlayerMapInfoValue.put(NorviRexContract.TeamPlayerMapping.C_FK_PLAYERID,getFk_playerID());
        teamPlayerMapInfoValue.put(NorviRexContract.TeamPlayerMapping.C_ISTEAMADMIN,getIsTeamAdmin());
        teamPlayerMapInfoValue.put(NorviRexContract.TeamPlayerMapping.C_PLAYERSKILL,getPlayerSkill());
        return teamPlayerMapInfoValue;
    }

    /**
     * Includes the mapping id as well, so a row written from it keeps the id that came from the
     * source, such as the JSON object.
     */
    public ContentValues getContentValueAll(){
        ContentValues teamPlayerMapInfoValue=new ContentValues();
        teamPlayerMapInfoValue.put(NorviRexContract.TeamPlayerMapping.C_PK_MAPPINGID,getPk_mappingID());
        teamPlayerMapInfoValue.put(NorviRexContract.TeamPlayerMapping.C_FK_TEAMID,getFk_teamID());
        teamPlayerMapInfoValue.put(NorviRexContract.TeamPlayerMapping.C_FK_PLAYERID,getFk_playerID());
        teamPlayerMapInfoValue.put(NorviRexContract.TeamPlayerMapping.C_ISTEAMADMIN,getIsTeamAdmin());
        teamPlayerMapInfoValue.put(NorviRexContract.TeamPlayerMapping.C_PLAYERSKILL,getPlayerSkill());
        teamPlayerMapInfoValue.put(NorviRexContract.TeamPlayerMapping.C_ISDELETED,getIsDeleted());
        return teamPlayerMapInfoValue;
    }

    /**
     * Carries only skill and admin flag, so an update with these values changes those two columns
     * and leaves the team, player, id and deleted columns untouched.
     */
    public ContentValues getContentValueForSkillsAdmin(){
        ContentValues values=new ContentValues();
        values.put(NorviRexContract.TeamPlayerMapping.C_PLAYERSKILL,getPlayerSkill());
        values.put(NorviRexContract.TeamPlayerMapping.C_ISTEAMADMIN,getIsTeamAdmin());
        return values;
    }
}
