/*
 * Holds one match record as plain fields and converts it between four forms: a database cursor
 * row, an Android Parcel, a JSON object, and ContentValues for database writes. The Cursor and
 * JSON constructors fill every field through its setter. The Parcel constructor instead assigns
 * fields directly, in the exact order writeToParcel emits them. The getContentValue methods build
 * maps keyed by the MatchMaster contract columns: one covers every column, and smaller ones carry
 * only the columns a particular update changes. toJSON writes the full column set, also keyed by
 * those contract names.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A mutable value object with no validation or defaults of its own. Every setter stores its
 * argument as given, so an object built with the no-arg constructor holds 0 in every int field and
 * null in every String field until something sets them.
 */
public class Match implements Parcelable {

    /**
     * The primary key of the match row. Only getContentValueAll and toJSON include it; the smaller
     * getContentValue maps leave it out, so any write built from them must select the row by some
     * other means, such as a where clause.
     */
    private int pkMatchId;
    private String ballType;
    private String pitchType;
    private String matchType;
    private String matchResult;
    /**
     * Kept as a String, while balls and ballsPerBowler are ints, so any code that does arithmetic
     * with it must parse it first. The JSON constructor leaves it as an empty string when the key
     * is absent.
     */
    private String overs;
    private int fkGroundId;
    private int fkCityId;
    private int fkPOMPlayerId;
    private int fkBBoPlayerId;
    private int fkBBaPlayerId;
    private int fkBFPlayerId;
    private String matchDateTime;
    private int fkCreatedBy;
    private String createdDate;
    private int fkTournamentGroupId;
    private int fkTournamentId;
    private int fkPathId;
    private String winBy;
    private String modifiedDate;
    /**
     * Stored separately from currentInning. Only currentInning is written by
     * getContentValueInning; this value reaches the database only through getContentValueAll.
     */
    private int inning;
    private int currentInning;
    private int fkATeamID;
    private int fkBTeamID;
    private String teamAName;
    private String teamBName;
    private int fkTossWonTeamID;
    private int fkBatFirstTeamID;
    private int fkFieldFirstTeamID;
    private int fkWonTeamID;
    /**
     * An int with no meaning set in this class. It is written together with currentInning by
     * getContentValueInning, so updates built from that map always change both.
     */
    private int type;
    private int fkTournamentRoundID;
    private int isDL;
    /**
     * A String, unlike the int flags around it. It is written by getContentValueForDL alongside
     * isDL, isVJD and isSuperOver.
     */
    private String overReduce;
    private int oversPerBowler;
    private String matchEndDateTime;
    /**
     * isVJD and isSuperOver are stored as int flags rather than booleans, matching how they are
     * read from the cursor and from JSON via getInt and optInt.
     */
    private int isVJD;
    private int isSuperOver;
    private int balls;
    private int ballsPerBowler;
    private int fkHomeTeamId;

    /**
     * Leaves every field at its Java default. If this object is passed straight to
     * getContentValueAll, the row gets 0 for each id and NULL for each text column.
     */
    public Match() {

    }

    /**
     * These three fields are declared after the constructor but take part in every conversion:
     * Cursor, Parcel, JSON, getContentValueAll and toJSON. oversPerPair is also in
     * getContentValue.
     */
    private int oversPerPair;
    private int fkMatchCategoryMasterID;
    private int fkMatchSubCategoryMasterID;


    /**
     * Reads the row the cursor is currently positioned on; it neither moves nor closes the cursor,
     * so the caller must position it first and remains its owner. getColumnIndex returns -1 when
     * the query did not select a column, and -1 is not a valid column to read, so the query must
     * include every MatchMaster column named below.
     */
    public Match(Cursor cursor) {
        // Values go through the setters rather than direct assignment, so any logic later added to
        // a setter also applies to rows loaded from the database.
        setPkMatchId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_PK_MACTHID)));
        setMatchType(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_MATCHTYPE)));
        setBallType(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_BALLTYPE)));
        setPitchType(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_PITCHTYPE)));
        setMatchResult(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_MATCHRESULT)));
        setOvers(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_OVERS)));
        setFkGroundId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_GROUNDID)));
        setFkCityId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_CITYID)));
        setFkPOMPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_POM_PLAYERID)));
        setFkBBoPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_BBO_PLAYERID)));
        setFkBBaPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_BBA_PLAYERID)));
        setFkBFPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_BF_PLAYERID)));
        setMatchDateTime(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_MATCHDATETIME)));
        setFkCreatedBy(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_CREATEDBY)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_CREATEDDATE)));
        setFkTournamentGroupId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_TOURNAMENTGROUPID)));
        setFkTournamentId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_TOURNAMENTID)));
        setFkPathId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_PATHID)));
        setWinBy(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_WINBY)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_MODIFIEDDATE)));
        setInning(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_INNING)));
        setCurrentInning(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_CURRENTINNING)));
        setFkATeamID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_A_TEAMID)));
        setFkBTeamID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_B_TEAMID)));
        setTeamAName(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_TEAM_A_NAME)));
        setTeamBName(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_TEAM_B_NAME)));
        setFkTossWonTeamID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_TOSS_WON_TEAMID)));
        setFkBatFirstTeamID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_BAT_FIRST_TEAMID)));
        setFkFieldFirstTeamID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_FIELD_FIRST_TEAMID)));
        setFkWonTeamID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_WON_TEAMID)));
        setType(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_TYPE)));
        setFkTournamentRoundID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_TOURNAMENT_ROUNDID)));
        // Unlike the Parcel constructor, the order of these calls does not matter, because each
        // value is found by column name. overReduce is read before isDL here but after it in the
        // Parcel.
        setOverReduce(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_OVER_REDUCE)));
        setIsDL(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_ISDL)));
        setOversPerBowler(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_OVERSPERBOWLER)));
        setMatchEndDateTime(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_MATCHEND_DATETIME)));
        setIsVJD(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_ISVJD)));
        setIsSuperOver(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_ISSUPEROVER)));
        setBalls(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_BALLS)));
        setBallsPerBowler(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_BALLSPERBOWLER)));
        setOversPerPair(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_OVERS_PER_PAIR)));
        setFkMatchCategoryMasterID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_MATCH_CATEGORY_MASTERID)));
        setFkMatchSubCategoryMasterID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_MATCH_SUBCATEGORY_MASTERID)));
        setFkHomeTeamId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchMaster.C_FK_HOME_TEAM_ID)));
    }


    /**
     * Reads fields in the same sequence writeToParcel writes them. A Parcel carries no field
     * names, so the only link between a value and its field is its position. For example, if a new
     * int were written right after pkMatchId but not read here, fkGroundId would receive that new
     * value, and every later field would shift by one slot.
     */
    public Match(Parcel in) {
        // Fields are assigned directly, bypassing the setters, so setter logic never runs on
        // objects rebuilt from a Parcel.
        pkMatchId = in.readInt();
        fkGroundId = in.readInt();
        fkCityId = in.readInt();
        fkPOMPlayerId = in.readInt();
        fkBBoPlayerId = in.readInt();
        fkBBaPlayerId = in.readInt();
        fkBFPlayerId = in.readInt();
        fkCreatedBy = in.readInt();
        fkTournamentGroupId = in.readInt();
        fkTournamentId = in.readInt();
        fkPathId = in.readInt();
        // After the first eleven ints come nine strings, ending with overs. This grouping follows
        // writeToParcel, not the order in which the fields are declared.
        this.matchType = in.readString();
        this.ballType = in.readString();
        this.pitchType = in.readString();
        this.matchResult = in.readString();
        matchDateTime = in.readString();
        createdDate = in.readString();
        winBy = in.readString();
        modifiedDate = in.readString();
        this.overs = in.readString();
        // Ints resume here. Reading a string slot as an int, or the other way round, would misread
        // every value after it, so the int and string boundaries must match writeToParcel exactly.
        inning = in.readInt();
        currentInning = in.readInt();
        fkATeamID = in.readInt();
        fkBTeamID = in.readInt();
        teamAName = in.readString();
        teamBName = in.readString();
        fkTossWonTeamID = in.readInt();
        fkBatFirstTeamID = in.readInt();
        fkFieldFirstTeamID = in.readInt();
        fkWonTeamID = in.readInt();
        type = in.readInt();
        fkTournamentRoundID = in.readInt();
        isDL = in.readInt();
        overReduce = in.readString();
        oversPerBowler = in.readInt();
        matchEndDateTime = in.readString();
        isVJD = in.readInt();
        isSuperOver = in.readInt();
        balls = in.readInt();
        ballsPerBowler = in.readInt();
        // oversPerPair, the two category ids and fkHomeTeamId are the last slots on both sides.
        // Adding new fields at the end of both methods leaves all earlier positions unchanged.
        oversPerPair = in.readInt();
        fkMatchCategoryMasterID = in.readInt();
        fkMatchSubCategoryMasterID = in.readInt();
        fkHomeTeamId = in.readInt();
    }

    /**
     * Android finds this through the public static field named CREATOR when it unparcels a Match,
     * so both the name and the modifiers are required. createFromParcel simply delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            // Returns an array of the requested length whose elements are all null; the framework
            // fills them in.
            return new Match[size];
        }
    };

    /**
     * Uses optInt and optString, so a missing key never throws. optInt gives 0 when a key is
     * absent or cannot be read as a number, and optString gives an empty string when a key is
     * absent. As a result, text fields built from JSON are empty strings where the no-arg
     * constructor would leave them null, and getContentValueAll then writes empty text instead of
     * NULL.
     */
    public Match(JSONObject jsonObject) {

        // These keys are fixed literals, while toJSON uses the NorviRexContract column constants
        // as keys. Output from toJSON reads back correctly here only for columns whose constant
        // equals the literal used in this constructor. Any other field comes back as 0 or an empty
        // string.
        setPkMatchId(jsonObject.optInt("pk_matchID"));
        setMatchType(jsonObject.optString("matchType"));
        setBallType(jsonObject.optString("ballType"));
        setPitchType(jsonObject.optString("pitchType"));
        setMatchResult(jsonObject.optString("matchResult"));
        setOvers(jsonObject.optString("overs"));
        setFkGroundId(jsonObject.optInt("fk_groundID"));
        setFkCityId(jsonObject.optInt("fk_cityID"));
        setFkPOMPlayerId(jsonObject.optInt("fk_POM_PlayerID"));
        setFkBBoPlayerId(jsonObject.optInt("fk_BBo_PlayerID"));
        setFkBBaPlayerId(jsonObject.optInt("fk_BBa_PlayerID"));
        setFkBFPlayerId(jsonObject.optInt("fk_BF_PlayerID"));
        setMatchDateTime(jsonObject.optString("matchDateTime"));
        setFkCreatedBy(jsonObject.optInt("fk_createdBy"));
        setCreatedDate(jsonObject.optString("createdDate"));
        setFkTournamentGroupId(jsonObject.optInt("fk_tournamentGroupID"));
        setFkTournamentId(jsonObject.optInt("fk_tournamentID"));
        setFkPathId(jsonObject.optInt("fk_pathID"));
        setWinBy(jsonObject.optString("winBy"));
        setModifiedDate(jsonObject.optString("modifiedDate"));
        setInning(jsonObject.optInt("inning"));
        setCurrentInning(jsonObject.optInt("currentInning"));
        setFkATeamID(jsonObject.optInt("fk_A_teamID"));
        setFkBTeamID(jsonObject.optInt("fk_B_teamID"));
        setTeamAName(jsonObject.optString("teamA_Name"));
        setTeamBName(jsonObject.optString("teamB_Name"));
        setFkTossWonTeamID(jsonObject.optInt("fk_tossWonTeamID"));
        setFkBatFirstTeamID(jsonObject.optInt("fk_batFirstTeamID"));
        setFkFieldFirstTeamID(jsonObject.optInt("fk_fieldFirstTeamID"));
        setFkWonTeamID(jsonObject.optInt("fk_wonTeamID"));
        setType(jsonObject.optInt("type"));
        setFkTournamentRoundID(jsonObject.optInt("fk_tournamentRoundID"));
        setOverReduce(jsonObject.optString("overReduce"));
        // As with the cursor constructor, the order of these calls does not matter, because each
        // value is looked up by key.
        setIsDL(jsonObject.optInt("isDL"));
        setOversPerBowler(jsonObject.optInt("oversPerBowler"));
        setMatchEndDateTime(jsonObject.optString("matchEndDateTime"));
        setIsVJD(jsonObject.optInt("isVJD"));
        setIsSuperOver(jsonObject.optInt("isSuperOver"));
        setBalls(jsonObject.optInt("balls"));
        setBallsPerBowler(jsonObject.optInt("ballsPerBowler"));
        setOversPerPair(jsonObject.optInt("oversPerPair"));
        setFkMatchCategoryMasterID(jsonObject.optInt("fk_matchCategoryMasterID"));
        setFkMatchSubCategoryMasterID(jsonObject.optInt("fk_matchSubCategoryMasterID"));
        setFkHomeTeamId(jsonObject.optInt("fk_homeTeamID"));

    }

    /**
     * Writes all 44 fields and ignores flags. It must stay in lockstep with the Parcel
     * constructor: the same fields, the same types and the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first eleven slots are ints, read back by the first eleven readInt calls in the
        // Parcel constructor.
        dest.writeInt(pkMatchId);
        dest.writeInt(fkGroundId);
        dest.writeInt(fkCityId);
        dest.writeInt(fkPOMPlayerId);
        dest.writeInt(fkBBoPlayerId);
        dest.writeInt(fkBBaPlayerId);
        dest.writeInt(fkBFPlayerId);
        dest.writeInt(fkCreatedBy);
        dest.writeInt(fkTournamentGroupId);
        dest.writeInt(fkTournamentId);
        dest.writeInt(fkPathId);
        // writeString accepts null, and the matching readString returns null, so null text fields
        // keep their null value when the object passes through a Parcel.
        dest.writeString(this.matchType);
        dest.writeString(this.ballType);
        dest.writeString(this.pitchType);
        dest.writeString(this.matchResult);
        dest.writeString(matchDateTime);
        dest.writeString(createdDate);
        dest.writeString(winBy);
        dest.writeString(modifiedDate);
        dest.writeString(this.overs);
        dest.writeInt(inning);
        dest.writeInt(currentInning);
        dest.writeInt(fkATeamID);
        dest.writeInt(fkBTeamID);
        dest.writeString(teamAName);
        dest.writeString(teamBName);
        dest.writeInt(fkTossWonTeamID);
        dest.writeInt(fkBatFirstTeamID);
        dest.writeInt(fkFieldFirstTeamID);
        dest.writeInt(fkWonTeamID);
        dest.writeInt(type);
        dest.writeInt(fkTournamentRoundID);
        // isDL is written just before overReduce, so the Parcel constructor must read an int and
        // then a string at this point.
        dest.writeInt(isDL);
        dest.writeString(overReduce);
        dest.writeInt(oversPerBowler);
        dest.writeString(matchEndDateTime);
        dest.writeInt(isVJD);
        dest.writeInt(isSuperOver);
        dest.writeInt(balls);
        dest.writeInt(ballsPerBowler);
        dest.writeInt(oversPerPair);
        dest.writeInt(fkMatchCategoryMasterID);
        dest.writeInt(fkMatchSubCategoryMasterID);
        // The final slot. Any field added later must be appended after this line and read after
        // fkHomeTeamId in the Parcel constructor.
        dest.writeInt(fkHomeTeamId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The accessors below neither validate nor transform values. The cursor and JSON constructors,
     * the ContentValues builders and toJSON all go through them, so a change here affects each of
     * those paths but not the Parcel path.
     */
    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getPitchType() {
        return pitchType;
    }

    public void setPitchType(String pitchType) {
        this.pitchType = pitchType;
    }

    /**
     * Read only by getContentValueAll and toJSON; none of the partial update maps include the
     * primary key.
     */
    public int getPkMatchId() {
        return pkMatchId;
    }

    public void setPkMatchId(int pkMatchId) {
        this.pkMatchId = pkMatchId;
    }

    public int getFkGroundId() {
        return fkGroundId;
    }

    public void setFkGroundId(int fkGroundId) {
        this.fkGroundId = fkGroundId;
    }

    public int getFkPOMPlayerId() {
        return fkPOMPlayerId;
    }

    public void setFkPOMPlayerId(int fkPOMPlayerId) {
        this.fkPOMPlayerId = fkPOMPlayerId;
    }

    public int getFkBBoPlayerId() {
        return fkBBoPlayerId;
    }

    public void setFkBBoPlayerId(int fkBBoPlayerId) {
        this.fkBBoPlayerId = fkBBoPlayerId;
    }

    public int getFkBBaPlayerId() {
        return fkBBaPlayerId;
    }

    public void setFkBBaPlayerId(int fkBBaPlayerId) {
        this.fkBBaPlayerId = fkBBaPlayerId;
    }

    public int getFkBFPlayerId() {
        return fkBFPlayerId;
    }

    public void setFkBFPlayerId(int fkBFPlayerId) {
        this.fkBFPlayerId = fkBFPlayerId;
    }

    public int getFkCreatedBy() {
        return fkCreatedBy;
    }

    public void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
    }

    public int getFkTournamentGroupId() {
        return fkTournamentGroupId;
    }

    public void setFkTournamentGroupId(int fkTournamentGroupId) {
        this.fkTournamentGroupId = fkTournamentGroupId;
    }

    public int getFkTournamentId() {
        return fkTournamentId;
    }

    public void setFkTournamentId(int fkTournamentId) {
        this.fkTournamentId = fkTournamentId;
    }

    public int getFkPathId() {
        return fkPathId;
    }

    public void setFkPathId(int fkPathId) {
        this.fkPathId = fkPathId;
    }

    public String getMatchType() {
        return matchType;
    }

    /**
     * The cursor and JSON constructors call this before setBallType, but the order has no effect
     * because the setters are independent.
     */
    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getWinBy() {
        return winBy;
    }

    public void setWinBy(String winBy) {
        this.winBy = winBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getFkATeamID() {
        return fkATeamID;
    }

    public void setFkATeamID(int fkATeamID) {
        this.fkATeamID = fkATeamID;
    }

    public int getFkBTeamID() {
        return fkBTeamID;
    }

    public void setFkBTeamID(int fkBTeamID) {
        this.fkBTeamID = fkBTeamID;
    }

    public int getFkTossWonTeamID() {
        return fkTossWonTeamID;
    }

    public void setFkTossWonTeamID(int fkTossWonTeamID) {
        this.fkTossWonTeamID = fkTossWonTeamID;
    }

    public int getFkBatFirstTeamID() {
        return fkBatFirstTeamID;
    }

    public void setFkBatFirstTeamID(int fkBatFirstTeamID) {
        this.fkBatFirstTeamID = fkBatFirstTeamID;
    }

    public int getFkFieldFirstTeamID() {
        return fkFieldFirstTeamID;
    }

    public void setFkFieldFirstTeamID(int fkFieldFirstTeamID) {
        this.fkFieldFirstTeamID = fkFieldFirstTeamID;
    }

    /**
     * Written by getContentValue, getContentValueAll and toJSON, so a result update built from
     * getContentValue also changes the stored winning team id.
     */
    public int getFkWonTeamID() {
        return fkWonTeamID;
    }

    public void setFkWonTeamID(int fkWonTeamID) {
        this.fkWonTeamID = fkWonTeamID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFkTournamentRoundID() {
        return fkTournamentRoundID;
    }

    public void setFkTournamentRoundID(int fkTournamentRoundID) {
        this.fkTournamentRoundID = fkTournamentRoundID;
    }

    /**
     * Returns the raw string, which is an empty string when the object came from JSON without an
     * overs key.
     */
    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    /**
     * Feeds getContentValueInning, which writes this value and type, and no other columns.
     */
    public int getCurrentInning() {
        return currentInning;
    }

    public void setCurrentInning(int currentInning) {
        this.currentInning = currentInning;
    }

    /**
     * Read by getContentValueForDL, getContentValueAll and toJSON.
     */
    public int getIsDL() {
        return isDL;
    }

    public void setIsDL(int isDL) {
        this.isDL = isDL;
    }

    /**
     * Can be null for objects built with the no-arg constructor. ContentValues keeps the null, so
     * the column is set to SQL NULL rather than left unchanged.
     */
    public String getOverReduce() {
        return overReduce;
    }

    public void setOverReduce(String overReduce) {
        this.overReduce = overReduce;
    }

    public String getMatchEndDateTime() {
        return matchEndDateTime;
    }

    public void setMatchEndDateTime(String matchEndDateTime) {
        this.matchEndDateTime = matchEndDateTime;
    }

    public int getFkCityId() {
        return fkCityId;
    }

    public void setFkCityId(int fkCityId) {
        this.fkCityId = fkCityId;
    }

    public int getOversPerBowler() {
        return oversPerBowler;
    }

    public void setOversPerBowler(int oversPerBowler) {
        this.oversPerBowler = oversPerBowler;
    }

    public int getIsVJD() {
        return isVJD;
    }

    public void setIsVJD(int isVJD) {
        this.isVJD = isVJD;
    }

    /**
     * This flag appears in four ContentValues maps (getContentValue, getContentValueSuperOver,
     * getContentValueForDL and getContentValueAll) and in toJSON. An update from any of those maps
     * overwrites the stored value.
     */
    public int getIsSuperOver() {
        return isSuperOver;
    }

    public void setIsSuperOver(int isSuperOver) {
        this.isSuperOver = isSuperOver;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getBallsPerBowler() {
        return ballsPerBowler;
    }

    public void setBallsPerBowler(int ballsPerBowler) {
        this.ballsPerBowler = ballsPerBowler;
    }

    /**
     * Written by getContentValue and getContentValueAll; unlike the two category ids after it, it
     * is part of the partial result update.
     */
    public int getOversPerPair() {
        return oversPerPair;
    }

    public void setOversPerPair(int oversPerPair) {
        this.oversPerPair = oversPerPair;
    }

    public int getFkMatchCategoryMasterID() {
        return fkMatchCategoryMasterID;
    }

    public void setFkMatchCategoryMasterID(int fkMatchCategoryMasterID) {
        this.fkMatchCategoryMasterID = fkMatchCategoryMasterID;
    }

    public int getFkMatchSubCategoryMasterID() {
        return fkMatchSubCategoryMasterID;
    }

    public void setFkMatchSubCategoryMasterID(int fkMatchSubCategoryMasterID) {
        this.fkMatchSubCategoryMasterID = fkMatchSubCategoryMasterID;
    }

    /**
     * Like every other getter, used only by the full-row writers, getContentValueAll and toJSON.
     */
    public int getFkHomeTeamId() {
        return fkHomeTeamId;
    }

    public void setFkHomeTeamId(int fkHomeTeamId) {
        this.fkHomeTeamId = fkHomeTeamId;
    }

    /**
     * Builds a nine-column map for an update: result, winBy, winning team id, overs,
     * oversPerBowler, isSuperOver, balls, ballsPerBowler and oversPerPair. An update with this map
     * leaves all other columns as stored. A null String is put as a real null, so it sets the
     * column to NULL instead of skipping it.
     */
    public ContentValues getContentValue() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NorviRexContract.MatchMaster.C_MATCHRESULT, getMatchResult());
        contentValues.put(NorviRexContract.MatchMaster.C_WINBY, getWinBy());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_WON_TEAMID, getFkWonTeamID());
        contentValues.put(NorviRexContract.MatchMaster.C_OVERS, getOvers());
        contentValues.put(NorviRexContract.MatchMaster.C_OVERSPERBOWLER, getOversPerBowler());
        contentValues.put(NorviRexContract.MatchMaster.C_ISSUPEROVER, getIsSuperOver());
        contentValues.put(NorviRexContract.MatchMaster.C_BALLS, getBalls());
        contentValues.put(NorviRexContract.MatchMaster.C_BALLSPERBOWLER, getBallsPerBowler());
        contentValues.put(NorviRexContract.MatchMaster.C_OVERS_PER_PAIR, getOversPerPair());
        return contentValues;
    }

    /**
     * A two-column map that changes only currentInning and type. The primary key is not included,
     * so the caller must select the row.
     */
    public ContentValues getContentValueInning() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NorviRexContract.MatchMaster.C_CURRENTINNING, getCurrentInning());
        contentValues.put(NorviRexContract.MatchMaster.C_TYPE, getType());
        return contentValues;
    }

    /**
     * A single-column map, so an update with it changes only the super-over flag.
     */
    public ContentValues getContentValueSuperOver() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NorviRexContract.MatchMaster.C_ISSUPEROVER, getIsSuperOver());
        return contentValues;
    }

    /**
     * Four columns: isDL, isVJD, overReduce and isSuperOver. isSuperOver is also written by
     * getContentValue and getContentValueSuperOver, so whichever of these updates runs last
     * decides the stored value.
     */
    public ContentValues getContentValueForDL() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NorviRexContract.MatchMaster.C_ISDL, getIsDL());
        contentValues.put(NorviRexContract.MatchMaster.C_ISVJD, getIsVJD());
        contentValues.put(NorviRexContract.MatchMaster.C_OVER_REDUCE, getOverReduce());
        contentValues.put(NorviRexContract.MatchMaster.C_ISSUPEROVER, getIsSuperOver());
        return contentValues;
    }

    /**
     * Puts all 44 columns, including the primary key, so a row written from it fully reflects this
     * object. Fields that were never set go in as 0 or null, or as empty strings when the object
     * came from JSON.
     */
    public ContentValues getContentValueAll() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NorviRexContract.MatchMaster.C_PK_MACTHID, getPkMatchId());
        contentValues.put(NorviRexContract.MatchMaster.C_MATCHTYPE, getMatchType());
        contentValues.put(NorviRexContract.MatchMaster.C_BALLTYPE, getBallType());
        contentValues.put(NorviRexContract.MatchMaster.C_PITCHTYPE, getPitchType());
        contentValues.put(NorviRexContract.MatchMaster.C_MATCHRESULT, getMatchResult());
        contentValues.put(NorviRexContract.MatchMaster.C_OVERS, getOvers());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_GROUNDID, getFkGroundId());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_CITYID, getFkCityId());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_POM_PLAYERID, getFkPOMPlayerId());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_BBO_PLAYERID, getFkBBoPlayerId());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_BBA_PLAYERID, getFkBBaPlayerId());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_BF_PLAYERID, getFkBFPlayerId());
        contentValues.put(NorviRexContract.MatchMaster.C_MATCHDATETIME, getMatchDateTime());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_CREATEDBY, getFkCreatedBy());
        contentValues.put(NorviRexContract.MatchMaster.C_CREATEDDATE, getCreatedDate());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENTGROUPID, getFkTournamentGroupId());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENTID, getFkTournamentId());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_PATHID, getFkPathId());
        contentValues.put(NorviRexContract.MatchMaster.C_WINBY, getWinBy());
        contentValues.put(NorviRexContract.MatchMaster.C_MODIFIEDDATE, getModifiedDate());
        contentValues.put(NorviRexContract.MatchMaster.C_INNING, getInning());
        contentValues.put(NorviRexContract.MatchMaster.C_CURRENTINNING, getCurrentInning());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_A_TEAMID, getFkATeamID());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_B_TEAMID, getFkBTeamID());
        contentValues.put(NorviRexContract.MatchMaster.C_TEAM_A_NAME, getTeamAName());
        contentValues.put(NorviRexContract.MatchMaster.C_TEAM_B_NAME, getTeamBName());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_TOSS_WON_TEAMID, getFkTossWonTeamID());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_BAT_FIRST_TEAMID, getFkBatFirstTeamID());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_FIELD_FIRST_TEAMID, getFkFieldFirstTeamID());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_WON_TEAMID, getFkWonTeamID());
        contentValues.put(NorviRexContract.MatchMaster.C_TYPE, getType());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENT_ROUNDID, getFkTournamentRoundID());
        contentValues.put(NorviRexContract.MatchMaster.C_OVER_REDUCE, getOverReduce());
        contentValues.put(NorviRexContract.MatchMaster.C_ISDL, getIsDL());
        contentValues.put(NorviRexContract.MatchMaster.C_OVERSPERBOWLER, getOversPerBowler());
        contentValues.put(NorviRexContract.MatchMaster.C_MATCHEND_DATETIME, getMatchEndDateTime());
        contentValues.put(NorviRexContract.MatchMaster.C_ISVJD, getIsVJD());
        contentValues.put(NorviRexContract.MatchMaster.C_ISSUPEROVER, getIsSuperOver());
        contentValues.put(NorviRexContract.MatchMaster.C_BALLS, getBalls());
        contentValues.put(NorviRexContract.MatchMaster.C_BALLSPERBOWLER, getBallsPerBowler());
        contentValues.put(NorviRexContract.MatchMaster.C_OVERS_PER_PAIR, getOversPerPair());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_MATCH_CATEGORY_MASTERID, getFkMatchCategoryMasterID());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_MATCH_SUBCATEGORY_MASTERID, getFkMatchSubCategoryMasterID());
        contentValues.put(NorviRexContract.MatchMaster.C_FK_HOME_TEAM_ID, getFkHomeTeamId());
        return contentValues;
    }

    /**
     * Builds a new JSON object on every call, keyed by the same contract column names as
     * getContentValueAll. JSONObject.put with a null value removes the key rather than storing a
     * JSON null, so text fields that are null are missing from the result.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The int getters are stored as JSON numbers. The JSON constructor reads them back
            // with optInt, which also accepts numeric strings.
            jsonObject.put(NorviRexContract.MatchMaster.C_PK_MACTHID, getPkMatchId());
            jsonObject.put(NorviRexContract.MatchMaster.C_MATCHTYPE, getMatchType());
            jsonObject.put(NorviRexContract.MatchMaster.C_BALLTYPE, getBallType());
            jsonObject.put(NorviRexContract.MatchMaster.C_PITCHTYPE, getPitchType());
            jsonObject.put(NorviRexContract.MatchMaster.C_MATCHRESULT, getMatchResult());
            jsonObject.put(NorviRexContract.MatchMaster.C_OVERS, getOvers());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_GROUNDID, getFkGroundId());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_CITYID, getFkCityId());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_POM_PLAYERID, getFkPOMPlayerId());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_BBO_PLAYERID, getFkBBoPlayerId());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_BBA_PLAYERID, getFkBBaPlayerId());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_BF_PLAYERID, getFkBFPlayerId());
            jsonObject.put(NorviRexContract.MatchMaster.C_MATCHDATETIME, getMatchDateTime());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_CREATEDBY, getFkCreatedBy());
            jsonObject.put(NorviRexContract.MatchMaster.C_CREATEDDATE, getCreatedDate());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENTGROUPID, getFkTournamentGroupId());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENTID, getFkTournamentId());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_PATHID, getFkPathId());
            jsonObject.put(NorviRexContract.MatchMaster.C_WINBY, getWinBy());
            jsonObject.put(NorviRexContract.MatchMaster.C_MODIFIEDDATE, getModifiedDate());
            jsonObject.put(NorviRexContract.MatchMaster.C_INNING, getInning());
            jsonObject.put(NorviRexContract.MatchMaster.C_CURRENTINNING, getCurrentInning());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_A_TEAMID, getFkATeamID());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_B_TEAMID, getFkBTeamID());
            jsonObject.put(NorviRexContract.MatchMaster.C_TEAM_A_NAME, getTeamAName());
            jsonObject.put(NorviRexContract.MatchMaster.C_TEAM_B_NAME, getTeamBName());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_TOSS_WON_TEAMID, getFkTossWonTeamID());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_BAT_FIRST_TEAMID, getFkBatFirstTeamID());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_FIELD_FIRST_TEAMID, getFkFieldFirstTeamID());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_WON_TEAMID, getFkWonTeamID());
            jsonObject.put(NorviRexContract.MatchMaster.C_TYPE, getType());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENT_ROUNDID, getFkTournamentRoundID());
            jsonObject.put(NorviRexContract.MatchMaster.C_OVER_REDUCE, getOverReduce());
            jsonObject.put(NorviRexContract.MatchMaster.C_ISDL, getIsDL());
            jsonObject.put(NorviRexContract.MatchMaster.C_OVERSPERBOWLER, getOversPerBowler());
            jsonObject.put(NorviRexContract.MatchMaster.C_MATCHEND_DATETIME, getMatchEndDateTime());
            jsonObject.put(NorviRexContract.MatchMaster.C_ISVJD, getIsVJD());
            jsonObject.put(NorviRexContract.MatchMaster.C_ISSUPEROVER, getIsSuperOver());
            jsonObject.put(NorviRexContract.MatchMaster.C_BALLS, getBalls());
            jsonObject.put(NorviRexContract.MatchMaster.C_BALLSPERBOWLER, getBallsPerBowler());
            jsonObject.put(NorviRexContract.MatchMaster.C_OVERS_PER_PAIR, getOversPerPair());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_MATCH_CATEGORY_MASTERID, getFkMatchCategoryMasterID());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_MATCH_SUBCATEGORY_MASTERID, getFkMatchSubCategoryMasterID());
            jsonObject.put(NorviRexContract.MatchMaster.C_FK_HOME_TEAM_ID, getFkHomeTeamId());
        } catch (JSONException e) {
            // The exception is only printed and the method does not rethrow. The caller gets back
            // whatever keys were added before the failing put, and the later keys are missing.
            e.printStackTrace();
        }

        // A new object is returned each time and nothing is cached, so later changes to this Match
        // do not show up in a JSON object that was already returned.
        return jsonObject;
    }
}
