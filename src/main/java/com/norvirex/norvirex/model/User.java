/*
 * The signed-in user's profile and account flags, mapped by Gson from the login JSON. fromJson and
 * toJson convert through Gson's JsonObject tree with the same @SerializedName keys, so an object
 * written by toJson reads back through fromJson with equal field values. getContentValue copies 20
 * of the 23 fields into a ContentValues keyed by NorviRexContract.UserMaster column names.
 * accessToken, playerRole and bowlingType are the three left out of that row.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.database.NorviRexContract;

/**
 * The signed-in user. NorviRex keeps the login JSON in preferences: fromJson reads it, toJson
 * gives it back for loginUser, getContentValue gives the UserMaster row.
 */
public class User {

    /**
     * The int fields default to 0 when their key is missing, so 0 also stands for "not sent".
     */
    @SerializedName("user_id")
    @Expose
    public int userId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("country_code")
    @Expose
    public String countryCode;

    @SerializedName("mobile")
    @Expose
    public String mobile;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("profile_photo")
    @Expose
    public String profilePhoto;

    @SerializedName("city_id")
    @Expose
    public int cityId;

    @SerializedName("country_id")
    @Expose
    public int countryId;

    /**
     * Carried through fromJson and toJson but never put into the UserMaster row by
     * getContentValue.
     */
    @SerializedName("access_token")
    @Expose
    public String accessToken;

    /**
     * The flags isPro, isValidDevice and isPrimaryLogin are ints, not booleans, and the row stores
     * them as ints too.
     */
    @SerializedName("is_pro")
    @Expose
    public int isPro;

    @SerializedName("pro_plan_type")
    @Expose
    public String proPlanType;

    @SerializedName("pro_plan_id")
    @Expose
    public int proPlanId;

    @SerializedName("is_valid_device")
    @Expose
    public int isValidDevice;

    @SerializedName("seller_id")
    @Expose
    public int sellerId;

    @SerializedName("is_primary_login")
    @Expose
    public int isPrimaryLogin;

    @SerializedName("gender")
    @Expose
    public int gender;

    @SerializedName("dob")
    @Expose
    public String dob;

    @SerializedName("player_skill")
    @Expose
    public String playerSkill;

    /**
     * Filled from the "playing_role" key, which differs from the field name. Only the key string
     * controls parsing.
     */
    @SerializedName("playing_role")
    @Expose
    public String playerRole;

    @SerializedName("bowling_type")
    @Expose
    public String bowlingType;

    @SerializedName("batting_hand")
    @Expose
    public String battingHand;

    /**
     * The role and bowling-type ids go into the row as foreign-key columns. Their text names,
     * playerRole and bowlingType, are not stored there.
     */
    @SerializedName("playing_role_id")
    @Expose
    public int pkPlayingRoleId;

    @SerializedName("bowling_type_id")
    @Expose
    public int pkBowlingTypeId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getIsPro() {
        return isPro;
    }

    public void setIsPro(int isPro) {
        this.isPro = isPro;
    }

    public String getProPlanType() {
        return proPlanType;
    }

    public void setProPlanType(String proPlanType) {
        this.proPlanType = proPlanType;
    }

    public int getProPlanId() {
        return proPlanId;
    }

    public void setProPlanId(int proPlanId) {
        this.proPlanId = proPlanId;
    }

    public int getIsValidDevice() {
        return isValidDevice;
    }

    public void setIsValidDevice(int isValidDevice) {
        this.isValidDevice = isValidDevice;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getIsPrimaryLogin() {
        return isPrimaryLogin;
    }

    public void setIsPrimaryLogin(int isPrimaryLogin) {
        this.isPrimaryLogin = isPrimaryLogin;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public String getBowlingType() {
        return bowlingType;
    }

    public void setBowlingType(String bowlingType) {
        this.bowlingType = bowlingType;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public int getPkPlayingRoleId() {
        return pkPlayingRoleId;
    }

    public void setPkPlayingRoleId(int pkPlayingRoleId) {
        this.pkPlayingRoleId = pkPlayingRoleId;
    }

    public int getPkBowlingTypeId() {
        return pkBowlingTypeId;
    }

    public void setPkBowlingTypeId(int pkBowlingTypeId) {
        this.pkBowlingTypeId = pkBowlingTypeId;
    }

    public static User fromJson(JsonObject object) {
        return new Gson().fromJson(object, User.class);
    }

    /**
     * A default Gson skips null fields when serializing, so a null String field is absent from the
     * result, while every int is always written. Passing the result back to fromJson restores the
     * same values.
     */
    public JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

    /**
     * Each put takes the current field value unchanged. Null Strings become null column values,
     * and ints are stored as integers, with 0 for anything that was never sent.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.UserMaster.C_PK_USERID, userId);
        values.put(NorviRexContract.UserMaster.C_NAME, name);
        values.put(NorviRexContract.UserMaster.C_COUNTRYCODE, countryCode);
        values.put(NorviRexContract.UserMaster.C_MOBILE, mobile);
        values.put(NorviRexContract.UserMaster.C_EMAIL, email);
        values.put(NorviRexContract.UserMaster.C_PHOTO, profilePhoto);
        values.put(NorviRexContract.UserMaster.C_FK_CITYID, cityId);
        values.put(NorviRexContract.UserMaster.C_FK_COUNTRYID, countryId);
        values.put(NorviRexContract.UserMaster.C_GENDER, gender);
        values.put(NorviRexContract.UserMaster.C_DOB, dob);
        values.put(NorviRexContract.UserMaster.C_PLAYERSKILL, playerSkill);
        values.put(NorviRexContract.UserMaster.C_BATTINGHAND, battingHand);
        values.put(NorviRexContract.UserMaster.C_FK_PLAYINGROLEID, pkPlayingRoleId);
        values.put(NorviRexContract.UserMaster.C_FK_BOWLINGTYPEID, pkBowlingTypeId);
        values.put(NorviRexContract.UserMaster.C_IS_PRO, isPro);
        values.put(NorviRexContract.UserMaster.C_PRO_PLAN_ID, proPlanId);
        values.put(NorviRexContract.UserMaster.C_PRO_PLAN_TYPE, proPlanType);
        values.put(NorviRexContract.UserMaster.C_IS_PRIMARY_LOGIN, isPrimaryLogin);
        values.put(NorviRexContract.UserMaster.C_IS_VALID_DEVICE, isValidDevice);
        values.put(NorviRexContract.UserMaster.C_SELLER_ID, sellerId);
        return values;
    }
}
