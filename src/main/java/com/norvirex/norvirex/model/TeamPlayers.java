/*
 * Describes one team member for display in a list: identity, contact, flags for captain, admin,
 * verified and pro, skill and category text, plus UI state for selection and highlighting. An
 * instance comes from a joined database cursor, from a server JSON object, or from a Parcel
 * written by writeToParcel; setMemberData later refreshes part of it from JSON. It also implements
 * MultiItemEntity from the adapter library, so the itemType field, DEFAULT unless changed, lets a
 * list adapter show a banner ad row among player rows. Parcel reads and writes must keep the same
 * field order.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONObject;

public class TeamPlayers implements Parcelable, MultiItemEntity {

    /**
     * View-type codes returned by getItemType; DEFAULT marks a player row and BANNER_AD an ad row.
     */
    public static final int DEFAULT = 1;
    public static final int BANNER_AD = 2;

    int playerId;
    int isVerified;
    int isCaptain;
    int isAdmin;
    int isPlayerPro;
    int isPlayedLastMatch;
    String countryCod;
    String countryId;
    String mobile;
    String name;
    String profilePhoto;
    String playerSkills;
    String associationTag;
    /**
     * selected and isHighlight are pure UI state: neither the cursor nor the JSON sets them, but
     * they survive a Parcel round trip.
     */
    private boolean selected;
    private boolean isHighlight;
    long userRegistrationId;
    /**
     * perPersonAmount starts as an empty string, and none of the constructors or setMemberData set
     * it, so it holds "" until setPerPersonAmount is called.
     */
    String registrationId, perPersonAmount = "";
    int schoolId, nationalId;
    int mobileId, associationId, primaryLoginType;
    String email, batterCategory, batterCategoryInfo, bowlerCategory, bowlerCategoryInfo;

    private int itemType = DEFAULT;

    public TeamPlayers() {
    }


    /**
     * Expects a row that joins user, team and team-player-mapping columns, and the query must
     * supply every column read here, including the player's name under the alias userName. Fields
     * this constructor does not touch, such as isPlayerPro, email and the category strings, keep
     * their defaults.
     */
    public TeamPlayers(Cursor curPlayerMaster) {
        setPlayerId(curPlayerMaster.getInt(curPlayerMaster.getColumnIndex(NorviRexContract.UserMaster.C_PK_USERID)));
        setIsVerified(curPlayerMaster.getInt(curPlayerMaster.getColumnIndex(NorviRexContract.UserMaster.C_ISVERIFIED)));
        // The player is captain when their user id equals the team's captain id column.
        if (getPlayerId() == curPlayerMaster.getInt(curPlayerMaster.getColumnIndex(NorviRexContract.TeamMaster.C_FK_CAPTAINID))) {
            setIsCaptain(1);
        } else {
            setIsCaptain(0);
        }
        // The player is admin either as the team's creator while the creator-admin flag is 1, or
        // when their own mapping row has the admin flag set. For player 7 with creator 7 and
        // creator flag 0, the result is 0 unless the mapping flag is 1.
        if ((getPlayerId() == curPlayerMaster.getInt(curPlayerMaster.getColumnIndex(NorviRexContract.TeamMaster.C_FK_CREATEDBY))
                && curPlayerMaster.getInt(curPlayerMaster.getColumnIndex(NorviRexContract.TeamMaster.C_ISCREATORTEAMADMIN)) == 1)
                || curPlayerMaster.getInt(curPlayerMaster.getColumnIndex(NorviRexContract.TeamPlayerMapping.C_ISTEAMADMIN)) == 1) {
            setIsAdmin(1);
        } else {
            setIsAdmin(0);
        }
        setCountryCod(curPlayerMaster.getString(curPlayerMaster.getColumnIndex(NorviRexContract.UserMaster.C_COUNTRYCODE)));
        setMobile(curPlayerMaster.getString(curPlayerMaster.getColumnIndex(NorviRexContract.UserMaster.C_MOBILE)));
        setName(curPlayerMaster.getString(curPlayerMaster.getColumnIndex("userName")));
        setProfilePhoto(curPlayerMaster.getString(curPlayerMaster.getColumnIndex(NorviRexContract.UserMaster.C_PHOTO)));
        setPlayerSkills(curPlayerMaster.getString(curPlayerMaster.getColumnIndex(NorviRexContract.UserMaster.C_PLAYERSKILL)));
        //setting country id
        setCountryId(curPlayerMaster.getInt(curPlayerMaster.getColumnIndex(NorviRexContract.UserMaster.C_FK_COUNTRYID)) + "");
    }

    /**
     * Reads the 29 values in the same sequence writeToParcel writes them, with the two booleans
     * stored as single bytes where any nonzero value means true.
     */
    public TeamPlayers(Parcel in) {
        playerId = in.readInt();
        isVerified = in.readInt();
        isCaptain = in.readInt();
        isAdmin = in.readInt();
        isPlayerPro = in.readInt();
        isPlayedLastMatch = in.readInt();
        countryCod = in.readString();
        countryId = in.readString();
        mobile = in.readString();
        name = in.readString();
        profilePhoto = in.readString();
        playerSkills = in.readString();
        associationTag = in.readString();
        selected = in.readByte() != 0;
        isHighlight = in.readByte() != 0;
        userRegistrationId = in.readLong();
        registrationId = in.readString();
        perPersonAmount = in.readString();
        schoolId = in.readInt();
        nationalId = in.readInt();
        mobileId = in.readInt();
        associationId = in.readInt();
        primaryLoginType = in.readInt();
        email = in.readString();
        batterCategory = in.readString();
        batterCategoryInfo = in.readString();
        bowlerCategory = in.readString();
        bowlerCategoryInfo = in.readString();
        itemType = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<TeamPlayers> CREATOR = new Creator<TeamPlayers>() {
        @Override
        public TeamPlayers createFromParcel(Parcel in) {
            return new TeamPlayers(in);
        }

        @Override
        public TeamPlayers[] newArray(int size) {
            return new TeamPlayers[size];
        }
    };

    /**
     * Every optInt, optLong and optString call without a fallback gives 0 or an empty string for a
     * missing key, so a sparse object never throws. The is_school_id, is_national_id,
     * is_mobile_id, is_association_id and is_primary_login keys fill schoolId, nationalId,
     * mobileId, associationId and primaryLoginType.
     */
    public TeamPlayers(JSONObject teamMemObj) {
        setPlayerId(teamMemObj.optInt("player_id"));
        setIsVerified(teamMemObj.optInt("is_verified"));
        setIsCaptain(teamMemObj.optInt("is_captain"));
        setIsAdmin(teamMemObj.optInt("is_admin"));
        setCountryCod(teamMemObj.optString("country_code"));
        setCountryId(teamMemObj.optString("country_id"));
        setMobile(teamMemObj.optString("mobile"));
        setName(teamMemObj.optString("name"));
        setProfilePhoto(teamMemObj.optString("profile_photo"));
        setPlayerSkills(teamMemObj.optString("player_skill"));
        setIsPlayerPro(teamMemObj.optInt("is_player_pro", 0));
        setIsPlayedLastMatch(teamMemObj.optInt("is_played_last_match", 0));
        setAssociationTag(teamMemObj.optString("association_tag", ""));
        setUserRegistrationId(teamMemObj.optLong("user_registration_id"));
        setRegistrationId(teamMemObj.optString("registration_id"));

        setSchoolId(teamMemObj.optInt("is_school_id"));
        setNationalId(teamMemObj.optInt("is_national_id"));

        setMobileId(teamMemObj.optInt("is_mobile_id"));
        setAssociationId(teamMemObj.optInt("is_association_id"));
        setEmail(teamMemObj.optString("email"));
        setPrimaryLoginType(teamMemObj.optInt("is_primary_login"));

        setBatterCategory(teamMemObj.optString("batter_category"));
        setBatterCategoryInfo(teamMemObj.optString("batter_category_info"));
        setBowlerCategory(teamMemObj.optString("bowler_category"));
        setBowlerCategoryInfo(teamMemObj.optString("bowler_category_info"));
    }


    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getCountryCod() {
        return countryCod;
    }

    public void setCountryCod(String countryCod) {
        this.countryCod = countryCod;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    /**
     * Turns null into "" so callers can treat the skill as text without a null check; the cursor
     * constructor can store null when the column is NULL.
     */
    public String getPlayerSkills() {
        return playerSkills == null ? "" : playerSkills;
    }

    public void setPlayerSkills(String playerSkills) {
        this.playerSkills = playerSkills;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public int getIsPlayedLastMatch() {
        return isPlayedLastMatch;
    }

    public void setIsPlayedLastMatch(int isPlayedLastMatch) {
        this.isPlayedLastMatch = isPlayedLastMatch;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getNationalId() {
        return nationalId;
    }

    public void setNationalId(int nationalId) {
        this.nationalId = nationalId;
    }

    public long getUserRegistrationId() {
        return userRegistrationId;
    }

    public void setUserRegistrationId(long userRegistrationId) {
        this.userRegistrationId = userRegistrationId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getPerPersonAmount() {
        return perPersonAmount;
    }

    public void setPerPersonAmount(String perPersonAmount) {
        this.perPersonAmount = perPersonAmount;
    }

    public int getMobileId() {
        return mobileId;
    }

    public void setMobileId(int mobileId) {
        this.mobileId = mobileId;
    }

    public int getAssociationId() {
        return associationId;
    }

    public void setAssociationId(int associationId) {
        this.associationId = associationId;
    }

    public int getPrimaryLoginType() {
        return primaryLoginType;
    }

    public void setPrimaryLoginType(int primaryLoginType) {
        this.primaryLoginType = primaryLoginType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    public String getBatterCategory() {
        return batterCategory;
    }

    public void setBatterCategory(String batterCategory) {
        this.batterCategory = batterCategory;
    }

    public String getBatterCategoryInfo() {
        return batterCategoryInfo;
    }

    public void setBatterCategoryInfo(String batterCategoryInfo) {
        this.batterCategoryInfo = batterCategoryInfo;
    }

    public String getBowlerCategory() {
        return bowlerCategory;
    }

    public void setBowlerCategory(String bowlerCategory) {
        this.bowlerCategory = bowlerCategory;
    }

    public String getBowlerCategoryInfo() {
        return bowlerCategoryInfo;
    }

    public void setBowlerCategoryInfo(String bowlerCategoryInfo) {
        this.bowlerCategoryInfo = bowlerCategoryInfo;
    }

    /**
     * The order here is the contract the Parcel constructor reads back; both must change together.
     * itemType goes last so a banner item stays a banner after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(playerId);
        dest.writeInt(isVerified);
        dest.writeInt(isCaptain);
        dest.writeInt(isAdmin);
        dest.writeInt(isPlayerPro);
        dest.writeInt(isPlayedLastMatch);
        dest.writeString(countryCod);
        dest.writeString(countryId);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(profilePhoto);
        dest.writeString(playerSkills);
        dest.writeString(associationTag);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (isHighlight ? 1 : 0));
        dest.writeLong(userRegistrationId);
        dest.writeString(registrationId);
        dest.writeString(perPersonAmount);
        dest.writeInt(schoolId);
        dest.writeInt(nationalId);
        dest.writeInt(mobileId);
        dest.writeInt(associationId);
        dest.writeInt(primaryLoginType);
        dest.writeString(email);
        dest.writeString(batterCategory);
        dest.writeString(batterCategoryInfo);
        dest.writeString(bowlerCategory);
        dest.writeString(bowlerCategoryInfo);
        dest.writeInt(itemType);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * Overwrites only the fields named here; countryId, isPlayedLastMatch, registration ids,
     * email, the id flags and the UI state keep their current values. Any named key that is
     * missing resets its field to 0 or "" instead of keeping the old value.
     */
    public void setMemberData(JSONObject teamMemObj) {
        setPlayerId(teamMemObj.optInt("player_id"));
        setCountryCod(teamMemObj.optString("country_code"));
        setMobile(teamMemObj.optString("mobile"));
        setName(teamMemObj.optString("name"));
        setProfilePhoto(teamMemObj.optString("profile_photo"));
        setPlayerSkills(teamMemObj.optString("player_skill"));
        setIsVerified(teamMemObj.optInt("is_verified"));
        setIsCaptain(teamMemObj.optInt("is_captain"));
        setIsAdmin(teamMemObj.optInt("is_admin"));
        setIsPlayerPro(teamMemObj.optInt("is_player_pro"));
        setAssociationTag(teamMemObj.optString("association_tag", ""));
        setBatterCategory(teamMemObj.optString("batter_category", ""));
        setBowlerCategory(teamMemObj.optString("bowler_category", ""));
        setBatterCategoryInfo(teamMemObj.optString("batter_category_info", ""));
        setBowlerCategoryInfo(teamMemObj.optString("bowler_category_info", ""));
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
