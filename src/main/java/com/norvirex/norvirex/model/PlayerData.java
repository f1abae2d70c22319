/*
 * Gson maps a player's profile JSON onto public fields, one per key named in each annotation. A
 * getter and setter for each field let a screen read values and write edits back. No field is
 * derived from another: age beside dob, and each id beside its text, are stored as received. Ids
 * and flags are plain ints, so Gson leaves 0 when the key is absent, while absent strings stay
 * null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A player's profile as the profile screen shows and edits it.
 */
public class PlayerData {

    @SerializedName("player_id")
    @Expose
    public String playerId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("profile_photo")
    @Expose
    public String profilePhoto;

    @SerializedName("dob")
    @Expose
    public String dob;

    /**
     * Kept as text next to dob; changing dob through setDob does not update it, so an edit to one
     * has to be mirrored in the other by the caller.
     */
    @SerializedName("age")
    @Expose
    public String age;

    /**
     * An int code, not text; an absent key leaves 0, which cannot be told apart from a 0 the
     * server sent.
     */
    @SerializedName("gender")
    @Expose
    public int gender;

    @SerializedName("city_name")
    @Expose
    public String cityName;

    @SerializedName("country_id")
    @Expose
    public String countryId;

    @SerializedName("playing_role")
    @Expose
    public String playingRole;

    /**
     * Stored separately from playingRole, and nothing here keeps the two in step; setting one
     * leaves the other unchanged.
     */
    @SerializedName("playing_role_id")
    @Expose
    public int playingRoleId;

    @SerializedName("batting_hand")
    @Expose
    public String battingHand;

    @SerializedName("bowling_style")
    @Expose
    public String bowlingStyle;

    /**
     * As with the role, bowlingTypeId, bowlingTypeCode and bowlingStyle are three independent
     * fields, and each setter changes only its own.
     */
    @SerializedName("bowling_type_id")
    @Expose
    public int bowlingTypeId;

    @SerializedName("bowling_type_code")
    @Expose
    public String bowlingTypeCode;

    @SerializedName("player_skill")
    @Expose
    public String playerSkill;

    /**
     * Read as an int rather than a boolean, so any check has to test the number; 0 when the key is
     * absent.
     */
    @SerializedName("is_primary_login")
    @Expose
    public int isPrimaryLogin;

    /**
     * Also an int flag that is 0 when the key is missing.
     */
    @SerializedName("is_player_pro")
    @Expose
    public int isPlayerPro;

    /**
     * Career figures arrive as strings and are returned unparsed, so any arithmetic on them needs
     * the caller to parse them first.
     */
    @SerializedName("matches")
    @Expose
    public String matches;

    @SerializedName("runs")
    @Expose
    public String runs;

    @SerializedName("wickets")
    @Expose
    public String wickets;

    @SerializedName("catches")
    @Expose
    public String catches;

    /**
     * An explicit no-arg constructor that Gson can use to create the object before it fills the
     * fields.
     */
    public PlayerData() {
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Stores the code as given; no range is checked here.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getPlayingRole() {
        return playingRole;
    }

    public void setPlayingRole(String playingRole) {
        this.playingRole = playingRole;
    }

    public int getPlayingRoleId() {
        return playingRoleId;
    }

    public void setPlayingRoleId(int playingRoleId) {
        this.playingRoleId = playingRoleId;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public int getBowlingTypeId() {
        return bowlingTypeId;
    }

    public void setBowlingTypeId(int bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public String getBowlingTypeCode() {
        return bowlingTypeCode;
    }

    public void setBowlingTypeCode(String bowlingTypeCode) {
        this.bowlingTypeCode = bowlingTypeCode;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    public int getIsPrimaryLogin() {
        return isPrimaryLogin;
    }

    public void setIsPrimaryLogin(int isPrimaryLogin) {
        this.isPrimaryLogin = isPrimaryLogin;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public String getMatches() {
        return matches;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getCatches() {
        return catches;
    }

    public void setCatches(String catches) {
        this.catches = catches;
    }
}
