/*
 * Carries a team's identifiers, names, logo, captain details and run counts, and converts between
 * several sources: a database cursor, two JSON shapes (API keys, or TeamMaster column names),
 * plain ids, and an Android Parcel. getContentValue and the Cursor constructor use the same seven
 * TeamMaster columns, so a database round trip keeps only those. The Parcel constructor and
 * writeToParcel handle all twenty-three fields in one fixed order, so an object passed between
 * components arrives complete, including its selection flag.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONObject;

/**
 * Class for Team data
 * this class make team object from different types of jsonobject
 */
public class Team implements Parcelable {

    /**
     * Integer flags such as isActive and isTeamSecured are kept as ints exactly as received; the
     * JSON constructors store whatever optInt returns, which is 0 for a missing key.
     */
    private int pk_teamID;
    private int fk_cityID;
    private int fk_createdBy;
    private int isActive;
    private int fk_captainID;
    private int isCreatorTeamAdmin;
    private int isTeamSecured;
    private int fk_pathID;
    private String name;
    private String teamLogoUrl;
    private String createdDate;
    private String modifiedDate;
    private String teamLogoType;
    private String captainName;
    private String cityName;
    private String captainNumber;
    private String countryCode;
    private int canCaptainAddPlayer;
    private int teamPlayers;
    /**
     * These four fields have package access rather than private. isSelected is set by no
     * constructor except the Parcel one, so it starts false.
     */
    int fours = 0;
    int sixs = 0;
    int isVerified = 0;
    boolean isSelected;

    /**
     * Constructor with parameter to assign values to variable
     *
     * @param pk_teamID       int
     * @param fk_cityID       int
     * @param fk_createdBy    int
     * @param fk_captainID    int
     * @param name            String
     * @param teamLogoUrl     String
     */
    public Team(int pk_teamID, int fk_cityID, int fk_createdBy, int fk_captainID, String name, String teamLogoUrl) {
        // Only these six fields are assigned; every other field keeps its default of 0, null or
        // false.
        this.pk_teamID = pk_teamID;
        this.fk_cityID = fk_cityID;
        this.fk_createdBy = fk_createdBy;
        this.fk_captainID = fk_captainID;
        this.name = name;
        this.teamLogoUrl = teamLogoUrl;
    }

    /**
     * The cursor must be positioned on a row and include all seven columns read here, the same set
     * getContentValue writes. isActive, the dates, isTeamSecured and the API-only fields stay at
     * their defaults.
     */
    public Team(Cursor c) {
        setPk_teamID(c.getInt(c.getColumnIndex(NorviRexContract.TeamMaster.C_PK_TEAMID)));
        setFk_cityID(c.getInt(c.getColumnIndex(NorviRexContract.TeamMaster.C_FK_CITYID)));
        setFk_createdBy(c.getInt(c.getColumnIndex(NorviRexContract.TeamMaster.C_FK_CREATEDBY)));
        setFk_captainID(c.getInt(c.getColumnIndex(NorviRexContract.TeamMaster.C_FK_CAPTAINID)));
        setName(c.getString(c.getColumnIndex(NorviRexContract.TeamMaster.C_NAME)));
        setTeamLogoUrl(c.getString(c.getColumnIndex(NorviRexContract.TeamMaster.C_TEAMLOGO)));
        setIsCreatorTeamAdmin(c.getInt(c.getColumnIndex(NorviRexContract.TeamMaster.C_ISCREATORTEAMADMIN)));

    }

    /**
     * Parses the API shape. Any key absent from the object leaves 0 in int fields and an empty
     * string in text fields, because optInt and optString supply those defaults.
     */
    public Team(JSONObject c) {
        setPk_teamID(c.optInt("team_id"));
        // When team_name is missing, optString returns an empty string, so the name is taken from
        // the key held in TeamMaster.C_NAME instead; for example, an object with only that column
        // key still gets a name.
        if (Utils.isEmptyString(c.optString("team_name"))) {
            setName(c.optString(NorviRexContract.TeamMaster.C_NAME));
        } else {
            setName(c.optString("team_name"));
        }
        // Both JSON constructors read the logo from the literal key logo rather than from a
        // contract column.
        setTeamLogoUrl(c.optString("logo"));
        setIsTeamSecured(c.optInt("is_team_secure"));
        setFk_createdBy(c.optInt("created_by"));
        setFk_captainID(c.optInt("captain_id"));
        setFk_cityID(c.optInt("city_id"));
        setIsCreatorTeamAdmin(c.optInt("is_creator_team_admin"));
        // fours and sixs come from total_four and total_six; absent totals count as 0.
        setFours(c.optInt("total_four"));
        setSixs(c.optInt("total_six"));
        setCaptainName(c.optString("captain_name"));
        setCityName(c.optString("city_name"));
        setIsVerified(c.optInt("is_verified"));
        setCanCaptainAddPlayer(c.optInt("captain_can_add_players"));
        setCountryCode(c.optString("country_code"));
        setCaptainNumber(c.optString("captain_number"));
        // Apart from its setter and the Parcel constructor, this is the only place teamPlayers is
        // filled.
        setTeamPlayers(c.optInt("team_players_count"));
    }

    /**
     * Parses the database-column shape, with keys taken from TeamMaster. Unlike the API
     * constructor, this one fills isActive and the created and modified dates, but not the captain
     * name, city name, isTeamSecured or the run counts.
     */
    public Team(JSONObject c, boolean isDatabase) {
        setPk_teamID(c.optInt(NorviRexContract.TeamMaster.C_PK_TEAMID));
        setName(c.optString(NorviRexContract.TeamMaster.C_NAME));
        setFk_cityID(c.optInt(NorviRexContract.TeamMaster.C_FK_CITYID));
        setFk_createdBy(c.optInt(NorviRexContract.TeamMaster.C_FK_CREATEDBY));
        setFk_captainID(c.optInt(NorviRexContract.TeamMaster.C_FK_CAPTAINID));
        setIsCreatorTeamAdmin(c.optInt(NorviRexContract.TeamMaster.C_ISCREATORTEAMADMIN));
        setIsActive(c.optInt(NorviRexContract.TeamMaster.C_ISACTIVE));
        setCreatedDate(c.optString(NorviRexContract.TeamMaster.C_CREATEDDATE));
        setModifiedDate(c.optString(NorviRexContract.TeamMaster.C_MODIFIEDDATE));
        setTeamLogoUrl(c.optString("logo"));

    }


    /**
     * Leaves every field at its default; callers fill it through setters.
     */
    public Team() {
    }

    /**
     * Sets only the id and name; because toString returns name, this is enough for text display.
     */
    public Team(int teamId, String teamName) {
        setPk_teamID(teamId);
        setName(teamName);
    }

    /**
     * Reads the twenty-three values in exactly the order writeToParcel writes them; a mismatch in
     * order or type would shift every later field.
     */
    public Team(Parcel in) {
        pk_teamID = in.readInt();
        fk_cityID = in.readInt();
        fk_createdBy = in.readInt();
        isActive = in.readInt();
        fk_captainID = in.readInt();
        isCreatorTeamAdmin = in.readInt();
        fk_pathID = in.readInt();
        name = in.readString();
        teamLogoUrl = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        teamLogoType = in.readString();
        isTeamSecured = in.readInt();
        fours = in.readInt();
        sixs = in.readInt();
        isVerified = in.readInt();
        // The selection flag travels as a byte, with nonzero meaning true.
        isSelected = in.readByte() != 0;
        captainName = in.readString();
        cityName = in.readString();
        canCaptainAddPlayer = in.readInt();
        captainNumber = in.readString();
        countryCode = in.readString();
        teamPlayers = in.readInt();
    }

    /**
     * Android finds this static field to rebuild Team objects and arrays from a Parcel.
     */
    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    /**
     * Get the {@link ContentValues } for this team.
     */
    public ContentValues getContentValue() {
        // Writes seven columns, matching the Cursor constructor. Fields such as fours, sixs,
        // cityName and isVerified are not stored, so they come back as defaults when the row is
        // read.
        ContentValues values = new ContentValues();

        values.put(NorviRexContract.TeamMaster.C_PK_TEAMID, getPk_teamID());
        values.put(NorviRexContract.TeamMaster.C_FK_CITYID, getFk_cityID());
        values.put(NorviRexContract.TeamMaster.C_FK_CREATEDBY, getFk_createdBy());
        values.put(NorviRexContract.TeamMaster.C_FK_CAPTAINID, getFk_captainID());
        values.put(NorviRexContract.TeamMaster.C_NAME, getName());
        values.put(NorviRexContract.TeamMaster.C_TEAMLOGO, getTeamLogoUrl());
        values.put(NorviRexContract.TeamMaster.C_ISCREATORTEAMADMIN, getIsCreatorTeamAdmin());
        return values;
    }

    public int getPk_teamID() {
        return pk_teamID;
    }

    public void setPk_teamID(int pk_teamID) {
        this.pk_teamID = pk_teamID;
    }

    public int getFk_cityID() {
        return fk_cityID;
    }

    public void setFk_cityID(int fk_cityID) {
        this.fk_cityID = fk_cityID;
    }

    public int getFk_createdBy() {
        return fk_createdBy;
    }

    public void setFk_createdBy(int fk_createdBy) {
        this.fk_createdBy = fk_createdBy;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getFk_captainID() {
        return fk_captainID;
    }

    public void setFk_captainID(int fk_captainID) {
        this.fk_captainID = fk_captainID;
    }

    public int getIsCreatorTeamAdmin() {
        return isCreatorTeamAdmin;
    }

    public void setIsCreatorTeamAdmin(int isCreatorTeamAdmin) {
        this.isCreatorTeamAdmin = isCreatorTeamAdmin;
    }

    public int getFk_pathID() {
        return fk_pathID;
    }

    /**
     * No constructor besides the Parcel one sets fk_pathID or teamLogoType, so these setters are
     * their only other source.
     */
    public void setFk_pathID(int fk_pathID) {
        this.fk_pathID = fk_pathID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeamLogoUrl() {
        return teamLogoUrl;
    }

    public void setTeamLogoUrl(String teamLogoUrl) {
        this.teamLogoUrl = teamLogoUrl;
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

    public String getTeamLogoType() {
        return teamLogoType;
    }

    public void setTeamLogoType(String teamLogoType) {
        this.teamLogoType = teamLogoType;
    }

    public int getIsTeamSecured() {
        return isTeamSecured;
    }

    public void setIsTeamSecured(int isTeamSecured) {
        this.isTeamSecured = isTeamSecured;
    }

    public int getFours() {
        return fours;
    }

    public void setFours(int fours) {
        this.fours = fours;
    }

    public int getSixs() {
        return sixs;
    }

    public void setSixs(int sixs) {
        this.sixs = sixs;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }


    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public int getCanCaptainAddPlayer() {
        return canCaptainAddPlayer;
    }

    public void setCanCaptainAddPlayer(int canCaptainAddPlayer) {
        this.canCaptainAddPlayer = canCaptainAddPlayer;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCaptainNumber() {
        return captainNumber;
    }

    public void setCaptainNumber(String captainNumber) {
        this.captainNumber = captainNumber;
    }

    public int getTeamPlayers() {
        return teamPlayers;
    }

    public void setTeamPlayers(int teamPlayers) {
        this.teamPlayers = teamPlayers;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This layout order is shared with the Parcel constructor, so a new field must be added at
        // the same position in both.
        parcel.writeInt(pk_teamID);
        parcel.writeInt(fk_cityID);
        parcel.writeInt(fk_createdBy);
        parcel.writeInt(isActive);
        parcel.writeInt(fk_captainID);
        parcel.writeInt(isCreatorTeamAdmin);
        parcel.writeInt(fk_pathID);
        parcel.writeString(name);
        parcel.writeString(teamLogoUrl);
        parcel.writeString(createdDate);
        parcel.writeString(modifiedDate);
        parcel.writeString(teamLogoType);
        parcel.writeInt(isTeamSecured);
        parcel.writeInt(fours);
        parcel.writeInt(sixs);
        parcel.writeInt(isVerified);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeString(captainName);
        parcel.writeString(cityName);
        parcel.writeInt(canCaptainAddPlayer);
        parcel.writeString(captainNumber);
        parcel.writeString(countryCode);
        parcel.writeInt(teamPlayers);
    }
}
