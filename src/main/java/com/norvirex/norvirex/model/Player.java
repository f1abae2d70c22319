/*
 * Holds one cricket player's profile, squad role and match statistics, and moves that data between
 * server JSON, the local SQLite tables, Android parcels and display text. Each JSON constructor
 * reads a different response shape into the same fields, while the Cursor constructor and
 * getContentValue read and write UserMaster columns. The two long score constructors turn batting,
 * bowling and fielding numbers into ScoreInfo objects whose strings carry HTML small tags,
 * choosing branches by isOver, type, endorse_type and the tournament award id set earlier in the
 * same constructor. Equality, hashing and natural order use pkPlayerId alone, while the Comparator
 * orders by playerName. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.database.NorviRexContract;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as a Comparable, ordered by pkPlayerId, and as a Comparator, ordered by playerName, so
 * any Player instance can be handed to a sort as a name comparator. A TreeSet or TreeMap built
 * with that comparator treats two players with the same playerName as one entry even when their
 * ids differ, while hash collections built on equals merge players by id instead.
 */
public class Player implements Parcelable, Comparator<Player>, Comparable<Player> {

    /**
     * Lets Android rebuild Player objects from a Parcel by delegating to the Parcel constructor;
     * newArray only allocates an array of nulls, so newArray(3) gives three empty slots.
     */
    public static final Parcelable.Creator<Player> CREATOR = new Parcelable.Creator<Player>() {
        public Player createFromParcel(Parcel source) {
            return new Player(source);
        }

        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
    Uri imageUri;
    /**
     * Text id set by the String-id constructors and parceled; it stays independent of pkPlayerId
     * except in the three-argument String constructor, which also parses it into pkPlayerId.
     */
    private String id;
    /**
     * Display name kept apart from name: the String constructors, the award and score-card JSON
     * constructors and setPlayerName fill this one, while the Cursor, profile JSON, squad and
     * leaderboard code fill name. toString reads name and compare reads playerName, so a player
     * built by one path can show null through the other.
     */
    public String playerName;
    private int playerImage;
    private int endorse;
    private int isEndorsed;
    private boolean selected;
    private int isInSquad;
    private boolean isSubstitute;
    /**
     * Nested batting and bowling details travel through the parcel as nested Parcelables, and the
     * copy constructor rebuilds them through their own copy constructors instead of sharing the
     * references.
     */
    private PlayerBattingInfo battingInfo;
    private PlayerBowlingInfo bowlingInfo;
    private boolean displayBtnProfileDetails;

    private int pkPlayerId;
    private int fkUserTypeId;
    private int fkBowlingTypeId;
    private int fkCityId;
    private int fkPlayingRoleId;
    private String name;
    private String email;
    private String countryCode;
    private String mobile;
    private String password;
    private String facebookId;
    private String googleId;
    private String playerSkill;
    private String battingHand;
    // Batting hand flag ("0" right hand) and the player's map images, as the insights send them.
    private String rightHand;
    private String skindMap;
    private String skindMapImage;
    private String batSkindMap;
    private String batSkindMapImage;
    private String photo;
    private String DOB;
    private String createdDate;
    private String modifiedDate;
    private String photoType;

    /**
     * The first score constructor stores its type argument here and the heroes constructor stores
     * endorse_type, so what the number means depends on which constructor built the object.
     */
    private int type;
    private int isCaptain;
    private int isWicketKeeper;

    private String teamName;
    private int totalFour;
    private int totalSix;
    private int isFollow;
    private int isBlock;
    private int totalBadgeValues;
    private String badgeIcon;
    private String titleColor;
    private String statsBgColor;
    private String shareText;
    private String oppTeamName;
    private String tournamentName;
    private int resHeroIcon;
    private int teamId;
    /**
     * Starts at 0, and each JSON path that reads is_player_pro also yields 0 when the key is
     * missing, since optInt returns 0 for absent keys.
     */
    private int isPlayerPro = 0;
    private int matches;
    private int runs;
    private int wickets;
    private int followersCount = 0;
    private int countryId;
    private long userRegistrationId;
    private String registrationId;
    private int schoolId;
    private int nationalId;
    private String rank;
    private String ordinal;
    private int fkPathId;
    private String associationTag;
    private int tournamentAwardMappingId;
    private int tournamentAwardId;
    private String awardType;
    private String awardText;
    /**
     * Cards built by the score constructors: the first and second entries of a batting or bowling
     * array go to the 1st and 2nd fields, a single flat-key record goes to the 1st field, and
     * fielding numbers go to scoreInfoField. None of the five is written to the parcel.
     */
    private ScoreInfo scoreInfoBat1st, scoreInfoBat2nd, scoreInfoBowl1st, scoreInfoBowl2nd,
            scoreInfoField;
    /**
     * Kept as text: the detailed profile constructor copies the total key here unchanged, and the
     * parcel carries it as a string.
     */
    private String MVPScore;

    private int primaryLoginType;
    private int isPlayedLastMatch;

    private int isRecentlyAdded;

    private int tournamentMatchCount;

    private String batterCategory, batterCategoryInfo, bowlerCategory, bowlerCategoryInfo;
    /**
     * Impact-player flags; all start at 0, are filled by setSquadData or, when the cursor carries
     * the impact columns, by the Cursor constructor, and all three are parceled.
     */
    private int isImpactSubstitute = 0, isImpactPlayerIn, isImpactPlayerOut;

    /**
     * Returns 0 because the parceled content declares no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSubstitute() {
        return isSubstitute;
    }

    public void setSubstitute(boolean substitute) {
        isSubstitute = substitute;
    }

    public PlayerBattingInfo getBattingInfo() {
        return battingInfo;
    }

    public void setBattingInfo(PlayerBattingInfo battingInfo) {
        this.battingInfo = battingInfo;
    }

    public PlayerBowlingInfo getBowlingInfo() {
        return bowlingInfo;
    }

    public void setBowlingInfo(PlayerBowlingInfo bowlingInfo) {
        this.bowlingInfo = bowlingInfo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDisplayBtnProfileDetails() {
        return displayBtnProfileDetails;
    }

    public void setDisplayBtnProfileDetails(boolean displayBtnProfileDetails) {
        this.displayBtnProfileDetails = displayBtnProfileDetails;
    }

    public int getPkPlayerId() {
        return pkPlayerId;
    }

    public void setPkPlayerId(int pkPlayerId) {
        this.pkPlayerId = pkPlayerId;
    }

    public int getFkUserTypeId() {
        return fkUserTypeId;
    }

    public void setFkUserTypeId(int fkUserTypeId) {
        this.fkUserTypeId = fkUserTypeId;
    }

    public int getFkBowlingTypeId() {
        return fkBowlingTypeId;
    }

    public void setFkBowlingTypeId(int fkBowlingTypeId) {
        this.fkBowlingTypeId = fkBowlingTypeId;
    }

    public int getFkCityId() {
        return fkCityId;
    }

    public void setFkCityId(int fkCityId) {
        this.fkCityId = fkCityId;
    }

    public int getFkPlayingRoleId() {
        return fkPlayingRoleId;
    }

    public void setFkPlayingRoleId(int fkPlayingRoleId) {
        this.fkPlayingRoleId = fkPlayingRoleId;
    }

    private int isActive;
    private int isVerified;

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public int getFkPathId() {
        return fkPathId;
    }

    public void setFkPathId(int fkPathId) {
        this.fkPathId = fkPathId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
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

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    /**
     * Every field starts at its Java default (0, false or null); callers fill it through setters
     * or the set...Data methods.
     */
    public Player() {
    }

    /**
     * Sets pkPlayerId and name only; playerName stays null, so code that sorts with compare needs
     * setPlayerName called separately.
     */
    public Player(int playerId, String playerName) {
        setPkPlayerId(playerId);
        setName(playerName);
    }

    public int getEndorse() {
        return endorse;
    }

    public void setEndorse(int endorse) {
        this.endorse = endorse;
    }

    public ScoreInfo getScoreInfoBat1st() {
        return scoreInfoBat1st;
    }

    public void setScoreInfoBat1st(ScoreInfo scoreInfoBat1st) {
        this.scoreInfoBat1st = scoreInfoBat1st;
    }

    public ScoreInfo getScoreInfoBat2nd() {
        return scoreInfoBat2nd;
    }

    public void setScoreInfoBat2nd(ScoreInfo scoreInfoBat2nd) {
        this.scoreInfoBat2nd = scoreInfoBat2nd;
    }

    public ScoreInfo getScoreInfoBowl2nd() {
        return scoreInfoBowl2nd;
    }

    public void setScoreInfoBowl2nd(ScoreInfo scoreInfoBowl2nd) {
        this.scoreInfoBowl2nd = scoreInfoBowl2nd;
    }

    public ScoreInfo getScoreInfoBowl1st() {
        return scoreInfoBowl1st;
    }

    public void setScoreInfoBowl1st(ScoreInfo scoreInfoBowl1st) {
        this.scoreInfoBowl1st = scoreInfoBowl1st;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(int playerImage) {
        this.playerImage = playerImage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsInSquad() {
        return isInSquad;
    }

    public void setIsInSquad(int isInSquad) {
        this.isInSquad = isInSquad;
    }

    /**
     * Parses playerId with Integer.parseInt, so the id must be a decimal integer such as "42",
     * which gives pkPlayerId 42; null or text like "p42" throws NumberFormatException. It is the
     * only String-id constructor that fills both name fields and the numeric id.
     */
    public Player(String playerId, String playerName, int playerImage) {
        this.id = playerId;
        this.pkPlayerId = Integer.parseInt(playerId);
        this.playerName = playerName;
        this.name = playerName;
        this.playerImage = playerImage;
    }

    /**
     * Leaves pkPlayerId at 0; because equals and hashCode use only pkPlayerId, players built here
     * or by the ScoreInfo variant below all count as equal to one another until setPkPlayerId is
     * called.
     */
    public Player(String playerId, String playerName, int playerImage, boolean displayBtnProfileDetails) {
        this.id = playerId;
        this.playerName = playerName;
        this.playerImage = playerImage;
        this.displayBtnProfileDetails = displayBtnProfileDetails;
    }

    /**
     * Seeds only the first batting card; the other four score cards stay null.
     */
    public Player(String playerId, String playerName, int playerImage, ScoreInfo scoreInfoBat1st) {
        this.id = playerId;
        this.playerName = playerName;

        this.playerImage = playerImage;
        this.scoreInfoBat1st = scoreInfoBat1st;
    }

    public int getIsEndorsed() {
        return isEndorsed;
    }

    public void setIsEndorsed(int isEndorsed) {
        this.isEndorsed = isEndorsed;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public int getIsWicketKeeper() {
        return isWicketKeeper;
    }

    public void setIsWicketKeeper(int isWicketKeeper) {
        this.isWicketKeeper = isWicketKeeper;
    }

    public int getIsSecured() {
        return isSecured;
    }

    public void setIsSecured(int isSecured) {
        this.isSecured = isSecured;
    }

    /**
     * Filled from is_profile_secure only when that key is present in the detailed profile JSON;
     * otherwise it keeps its current value, 0 for a new object.
     */
    private int isSecured;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTotalFour() {
        return totalFour;
    }

    public void setTotalFour(int totalFour) {
        this.totalFour = totalFour;
    }

    public int getTotalSix() {
        return totalSix;
    }

    public void setTotalSix(int totalSix) {
        this.totalSix = totalSix;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(int isBlock) {
        this.isBlock = isBlock;
    }

    public int getTotalBadgeValues() {
        return totalBadgeValues;
    }

    public void setTotalBadgeValues(int totalBadgeValues) {
        this.totalBadgeValues = totalBadgeValues;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getStatsBgColor() {
        return statsBgColor;
    }

    public void setStatsBgColor(String statsBgColor) {
        this.statsBgColor = statsBgColor;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getOppTeamName() {
        return oppTeamName;
    }

    public void setOppTeamName(String oppTeamName) {
        this.oppTeamName = oppTeamName;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public int getMatches() {
        return matches;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public long getUserRegistrationId() {
        return userRegistrationId;
    }

    public void setUserRegistrationId(long userRegistrationId) {
        this.userRegistrationId = userRegistrationId;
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

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }

    /**
     * Returns the name field, not playerName, so a player filled only through playerName, such as
     * one from the score-card constructors or the copy constructor, prints as null.
     */
    @Override
    public String toString() {
        return getName();
    }

    public int getTournamentAwardMappingId() {
        return tournamentAwardMappingId;
    }

    public void setTournamentAwardMappingId(int tournamentAwardMappingId) {
        this.tournamentAwardMappingId = tournamentAwardMappingId;
    }

    public int getTournamentAwardId() {
        return tournamentAwardId;
    }

    public void setTournamentAwardId(int tournamentAwardId) {
        this.tournamentAwardId = tournamentAwardId;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getAwardText() {
        return awardText;
    }

    public void setAwardText(String awardText) {
        this.awardText = awardText;
    }

    public int getIsTournamentAward() {
        return isTournamentAward;
    }

    public void setIsTournamentAward(int isTournamentAward) {
        this.isTournamentAward = isTournamentAward;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public ScoreInfo getScoreInfoField() {
        return scoreInfoField;
    }

    public void setScoreInfoField(ScoreInfo scoreInfoField) {
        this.scoreInfoField = scoreInfoField;
    }

    /**
     * Set from is_tournament_award in the heroes constructor, where the values 0 and 1 select
     * different batting, bowling and fielding branches.
     */
    private int isTournamentAward;

    private String cardTitle;

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public int getTournamentMatchCount() {
        return tournamentMatchCount;
    }

    public void setTournamentMatchCount(int tournamentMatchCount) {
        this.tournamentMatchCount = tournamentMatchCount;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names; changing the order, or adding or removing a field on one side only, shifts
     * every later read. Fields writeToParcel skips, such as isBlock, isEndorsed, titleColor,
     * matchId, the ScoreInfo cards and the heroes lists, come back at their defaults.
     */
    public Player(Parcel in) {

        id = in.readString();
        playerName = in.readString();
        playerImage = in.readInt();
        endorse = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        selected = in.readByte() != 0;
        // Nested Parcelables need the class loader of their own type to be resolved when
        // unmarshalled; a null written on the other side reads back as null.
        battingInfo = in.readParcelable(PlayerBattingInfo.class.getClassLoader());
        bowlingInfo = in.readParcelable(PlayerBowlingInfo.class.getClassLoader());
        displayBtnProfileDetails = in.readByte() != 0;
        isSubstitute = in.readByte() != 0;

        pkPlayerId = in.readInt();
        fkUserTypeId = in.readInt();
        fkBowlingTypeId = in.readInt();
        fkCityId = in.readInt();
        fkPlayingRoleId = in.readInt();
        isActive = in.readInt();
        isVerified = in.readInt();
        fkPathId = in.readInt();
        name = in.readString();
        email = in.readString();
        countryCode = in.readString();
        mobile = in.readString();
        password = in.readString();

        facebookId = in.readString();
        googleId = in.readString();
        playerSkill = in.readString();
        battingHand = in.readString();
        photo = in.readString();
        DOB = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        photoType = in.readString();

        type = in.readInt();
        isInSquad = in.readInt();
        isCaptain = in.readInt();
        isWicketKeeper = in.readInt();
        isSecured = in.readInt();

        teamName = in.readString();
        totalFour = in.readInt();
        totalSix = in.readInt();
        isFollow = in.readInt();
        totalBadgeValues = in.readInt();
        badgeIcon = in.readString();
        oppTeamName = in.readString();
        tournamentName = in.readString();
        resHeroIcon = in.readInt();
        teamId = in.readInt();
        isPlayerPro = in.readInt();
        matches = in.readInt();
        runs = in.readInt();
        wickets = in.readInt();
        followersCount = in.readInt();
        countryId = in.readInt();
        userRegistrationId = in.readLong();
        registrationId = in.readString();
        schoolId = in.readInt();
        nationalId = in.readInt();

        tournamentAwardMappingId = in.readInt();
        tournamentAwardId = in.readInt();
        awardType = in.readString();
        awardText = in.readString();
        isTournamentAward = in.readInt();
        // The Uri goes through writeValue and readValue, which tag the value's type, so a null
        // imageUri also round-trips; the cast expects a Uri or null at this position.
        imageUri = (Uri) in.readValue(Uri.class.getClassLoader());
        cardTitle = in.readString();
        reactionType = in.readString();
        MVPScore = in.readString();
        matchTotalOver = in.readString();
        primaryLoginType = in.readInt();
        isPlayedLastMatch = in.readInt();

        isRecentlyAdded = in.readInt();
        isImpactSubstitute = in.readInt();
        isImpactPlayerIn = in.readInt();
        isImpactPlayerOut = in.readInt();
        tournamentMatchCount = in.readInt();
        rightHand = in.readString();
        skindMap = in.readString();
        skindMapImage = in.readString();
        batSkindMap = in.readString();
        batSkindMapImage = in.readString();
    }

    /**
     * Copies only id, pkPlayerId, playerName, image, endorse count, selection and the
     * profile-button flag, plus new batting and bowling info objects; name, squad flags, other ids
     * and all score cards stay at defaults, so toString of the copy returns null.
     */
    public Player(Player player) {
        this.id = player.getId();
        this.pkPlayerId = player.getPkPlayerId();
        this.playerName = player.getPlayerName();
        this.playerImage = player.getPlayerImage();
        this.endorse = player.getEndorse();
        this.selected = player.isSelected();
        this.battingInfo = new PlayerBattingInfo(player.getBattingInfo());
        this.bowlingInfo = new PlayerBowlingInfo(player.getBowlingInfo());
        this.displayBtnProfileDetails = player.isDisplayBtnProfileDetails();
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them; flags is passed on to the
     * nested Parcelables so they follow the same write mode.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.playerName);
        dest.writeInt(this.playerImage);
        dest.writeInt(this.endorse);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.battingInfo, flags);
        dest.writeParcelable(this.bowlingInfo, flags);
        dest.writeByte(this.displayBtnProfileDetails ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSubstitute ? (byte) 1 : (byte) 0);

        dest.writeInt(this.pkPlayerId);
        dest.writeInt(this.fkUserTypeId);
        dest.writeInt(this.fkBowlingTypeId);
        dest.writeInt(this.fkCityId);
        dest.writeInt(this.fkPlayingRoleId);
        dest.writeInt(this.isActive);
        dest.writeInt(this.isVerified);
        dest.writeInt(this.fkPathId);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.countryCode);
        dest.writeString(this.mobile);
        dest.writeString(this.password);

        dest.writeString(this.facebookId);
        dest.writeString(this.googleId);
        dest.writeString(this.playerSkill);
        dest.writeString(this.battingHand);
        dest.writeString(this.photo);
        dest.writeString(this.DOB);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedDate);
        dest.writeString(this.photoType);

        dest.writeInt(this.type);
        dest.writeInt(this.isInSquad);
        dest.writeInt(this.isCaptain);
        dest.writeInt(this.isWicketKeeper);
        dest.writeInt(this.isSecured);

        dest.writeString(this.teamName);
        dest.writeInt(this.totalFour);
        dest.writeInt(this.totalSix);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.totalBadgeValues);
        dest.writeString(this.badgeIcon);
        dest.writeString(this.oppTeamName);
        dest.writeString(this.tournamentName);
        dest.writeInt(this.resHeroIcon);
        dest.writeInt(this.teamId);
        dest.writeInt(this.isPlayerPro);
        dest.writeInt(this.matches);
        dest.writeInt(this.runs);
        dest.writeInt(this.wickets);
        dest.writeInt(this.followersCount);
        dest.writeInt(this.countryId);
        dest.writeLong(this.userRegistrationId);
        dest.writeString(this.registrationId);
        dest.writeInt(this.schoolId);
        dest.writeInt(this.nationalId);

        dest.writeInt(this.tournamentAwardMappingId);
        dest.writeInt(this.tournamentAwardId);
        dest.writeString(this.awardType);
        dest.writeString(this.awardText);
        dest.writeInt(this.isTournamentAward);

        // From here the writes use bare field names; they still have to match the reads from
        // imageUri through batSkindMapImage in the Parcel constructor, one for one.
        dest.writeValue(imageUri);
        dest.writeString(cardTitle);
        dest.writeString(reactionType);
        dest.writeString(MVPScore);
        dest.writeString(matchTotalOver);
        dest.writeInt(primaryLoginType);

        dest.writeInt(isPlayedLastMatch);
        dest.writeInt(isRecentlyAdded);
        dest.writeInt(isImpactSubstitute);
        dest.writeInt(isImpactPlayerIn);
        dest.writeInt(isImpactPlayerOut);
        dest.writeInt(tournamentMatchCount);
        dest.writeString(this.rightHand);
        dest.writeString(this.skindMap);
        dest.writeString(this.skindMapImage);
        dest.writeString(this.batSkindMap);
        dest.writeString(this.batSkindMapImage);
    }

    /*Create object from Cursor*/
    public Player(Cursor cursor, boolean isSquadTable) {
        // Expects a cursor already positioned on a row; the UserMaster column indexes below are
        // used without checking for -1, so the query's projection must include every one of them.
        setPkPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_PK_USERID)));
        setFkUserTypeId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_FK_USERTYPEID)));
        setName(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_NAME)));
        setEmail(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_EMAIL)));
        setCountryCode(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_COUNTRYCODE)));
        setMobile(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_MOBILE)));
        setPassword(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_PASSWORD)));
        setFacebookId(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_FACEBOOKID)));
        setGoogleId(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_GOOGLEID)));
        setPlayerSkill(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_PLAYERSKILL)));
        setFkBowlingTypeId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_FK_BOWLINGTYPEID)));
        setBattingHand(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_BATTINGHAND)));
        setPhoto(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_PHOTO)));
        setDOB(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_DOB)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_CREATEDDATE)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_MODIFIEDDATE)));
        setFkCityId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_FK_CITYID)));
        setFkPlayingRoleId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_FK_PLAYINGROLEID)));
        setIsActive(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_ISACTIVE)));
        setIsVerified(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_ISVERIFIED)));
        setFkPathId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_FK_PATHID)));
        setPhotoType(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_PHOTOTYPE)));

        // Squad rows add substitute, captain and wicket-keeper columns; substitute becomes true
        // only for a stored 1, and every player read this way gets isInSquad 1 whatever the row
        // says.
        if (isSquadTable) {
            setSubstitute(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE)) == 1);
            setIsCaptain(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN)));
            setIsWicketKeeper(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER)));
            setIsInSquad(1);
        }

        // Only the impact-substitute column is probed; when it exists the impact-in and impact-out
        // columns are read without their own check, so a query must return all three or none.
        if (cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE) >= 0) {
            setIsImpactSubstitute(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE)));
            setIsImpactPlayerIn(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN)));
            setIsImpactPlayerOut(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT)));
        }

        // Country id and primary-login flag are read for squad and non-squad rows alike, so both
        // columns belong in any projection passed here.
        setCountryId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_FK_COUNTRYID)));

        setPrimaryLoginType(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_IS_PRIMARY_LOGIN)));
    }

    /**
     * Reads a user profile where several fields can arrive under two key names: it first sets the
     * plain key, then overrides it when the alternative is present. For example
     * {"pk_userID":5,"player_id":9} ends with pkPlayerId 9, while {"pk_userID":5} ends with 5.
     * Missing integer keys become 0 and missing string keys the empty string through optInt and
     * optString.
     */
    public Player(JSONObject json) {
        setPkPlayerId(json.optInt("pk_userID"));
        if (json.has("player_id")) {
            setPkPlayerId(json.optInt("player_id"));
        }
        setName(json.optString("name"));
        if (json.has("player_name")) {
            setName(json.optString("player_name"));
        }
        setCountryCode(json.optString("countryCode"));
        if (json.has("country_code")) {
            setCountryCode(json.optString("country_code"));
        }
        setMobile(json.optString("mobile"));
        setPlayerSkill(json.optString("playerSkill"));
        setPhoto(json.optString("profile_photo"));
        // A missing is_verified is stored as -1 so it can be told apart from a sent 0;
        // getContentValue later writes that -1 to the database as it is.
        if (json.has("is_verified")) {
            setIsVerified(json.optInt("is_verified"));
        } else {
            setIsVerified(-1);
        }
        setIsFollow(json.optInt("is_follow"));
        setFkCityId(json.optInt("city_id"));
        setBattingHand(json.optString("batting_hand"));
        // These five map fields have no setters; they are filled only here, in the detailed
        // profile constructor and from a parcel.
        rightHand = json.optString("right_hand");
        skindMap = json.optString("skind_map");
        skindMapImage = json.optString("skind_map_image");
        batSkindMap = json.optString("bat_skind_map");
        batSkindMapImage = json.optString("bat_skind_map_image");
        setFkPlayingRoleId(json.optInt("playing_role_id"));
        setFkBowlingTypeId(json.optInt("bowling_type_id"));
        setIsPlayerPro(json.optInt("is_player_pro"));
        setFollowersCount(json.optInt("followers_count"));
        // Prefers fk_countryID and falls back to country_id; with neither key the id is 0.
        if (json.has("fk_countryID")) {
            setCountryId(json.optInt("fk_countryID"));
        } else {
            setCountryId(json.optInt("country_id"));
        }
        // The generic type key is stored in reactionType, not in the type field.
        setReactionType(json.optString("type"));
        // A present playing_role replaces the playerSkill value read above, so the later key wins.
        if (json.has("playing_role")) {
            setPlayerSkill(json.optString("playing_role"));
        }
    }

    /**
     * Reads a tournament award entry: the four award fields change only when their keys exist,
     * while the player and team fields are always assigned, defaulting to 0 or empty. The name
     * goes to playerName, leaving name null.
     */
    public Player(JSONObject json, int type) {
        if (json.has("tournament_award_mapping_id")) {
            setTournamentAwardMappingId(json.optInt("tournament_award_mapping_id"));
        }

        if (json.has("tournament_award_id")) {
            setTournamentAwardId(json.optInt("tournament_award_id"));
        }

        if (json.has("award_type")) {
            setAwardType(json.optString("award_type"));
        }

        if (json.has("award_text")) {
            setAwardText(json.optString("award_text"));
        }

        // Tournament, player and team fields below are read unguarded, so absent keys give 0 or
        // the empty string.
        setTournamentId(json.optInt("tournament_id"));
        setPkPlayerId(json.optInt("player_id"));
        setPlayerName(json.optString("player_name"));
        setMobile(json.optString("player_mobile"));
        setPhoto(json.optString("profile_photo"));
        setTeamId(json.optInt("team_id"));
        setTeamName(json.optString("team_name"));
    }

    /**
     * Reads a fuller profile: player_id is preferred over user_id, and with neither key pkPlayerId
     * keeps 0. Keys guarded by has keep the field's current value when absent, while unguarded
     * keys reset it to 0 or the empty string.
     */
    public Player(JSONObject json, boolean isPlayer) {
        if (json.has("player_id")) {
            setPkPlayerId(json.optInt("player_id"));
        } else if (json.has("user_id")) {
            setPkPlayerId(json.optInt("user_id"));
        }
        setName(json.optString("name"));
        setPhoto(json.optString("profile_photo"));
        if (json.has("country_code")) {
            setCountryCode(json.optString("country_code"));
        }

        if (json.has("match_id")) {
            setMatchId(json.optInt("match_id"));
        }
        if (json.has("mobile")) {
            setMobile(json.optString("mobile"));
        }
        if (json.has("is_follow")) {
            setIsFollow(json.optInt("is_follow"));
        }
        if (json.has("is_block")) {
            setIsBlock(json.optInt("is_block"));
        }
        if (json.has("player_skill")) {
            setPlayerSkill(json.optString("player_skill"));
        }
        // The MVP score arrives under the total key and is stored as text.
        if (json.has("total")) {
            setMVPScore(json.optString("total"));
        }
        if (json.has("team_name")) {
            setTeamName(json.optString("team_name"));
        }
        if (json.has("is_verified")) {
            setIsVerified(json.optInt("is_verified"));
        } else {
            setIsVerified(-1);
        }
        if (json.has("is_profile_secure")) {
            setIsSecured(json.optInt("is_profile_secure"));
        }
        setFkCityId(json.optInt("city_id"));
        setBattingHand(json.optString("batting_hand"));
        rightHand = json.optString("right_hand");
        skindMap = json.optString("skind_map");
        skindMapImage = json.optString("skind_map_image");
        batSkindMap = json.optString("bat_skind_map");
        batSkindMapImage = json.optString("bat_skind_map_image");
        setFkPlayingRoleId(json.optInt("playing_role_id"));
        setFkBowlingTypeId(json.optInt("bowling_type_id"));
        setIsPlayerPro(json.optInt("is_player_pro"));
        setAssociationTag(json.optString("association_tag"));
        setCityName(json.optString("city_name"));

        if (json.has("playing_role")) {
            setPlayerSkill(json.optString("playing_role"));
        }

        // Statistics are read only when the key holds a JSON object; any other value makes
        // optJSONObject return null and leaves matches, runs and wickets at 0.
        if (json.has("statistics")) {
            JSONObject jsonObjStats = json.optJSONObject("statistics");
            if (jsonObjStats != null) {
                setMatches(jsonObjStats.optInt("matches"));
                setRuns(jsonObjStats.optInt("runs"));
                setWickets(jsonObjStats.optInt("wickets"));
            }
        }

        // Same country-id rule as the short profile constructor: fk_countryID first, then
        // country_id.
        if (json.has("fk_countryID")) {
            setCountryId(json.optInt("fk_countryID"));
        } else {
            setCountryId(json.optInt("country_id"));
        }

        // Registration, school and national ids, rank, ordinal, login type, email and match counts
        // are read unguarded, so missing keys give 0, 0L or empty strings.
        setUserRegistrationId(json.optLong("user_registration_id"));
        setRegistrationId(json.optString("registration_id"));
        setSchoolId(json.optInt("is_school_id"));
        setNationalId(json.optInt("is_national_id"));
        setRank(json.optString("rank"));
        setOrdinal(json.optString("ordinal"));
        setPrimaryLoginType(json.optInt("is_primary_login"));
        setEmail(json.optString("email"));
        setIsPlayedLastMatch(json.optInt("is_played_last_match"));
        setTournamentMatchCount(json.optInt("tournament_match_count"));

    }

    /**
     * Builds a player card with batting, bowling and fielding score strings. Batting and bowling
     * each come in one of two shapes: a JSON array of per-innings objects, or flat keys on the
     * record itself, or in a nested batting or bowling object when type is 1 or 4. isOver selects
     * the per-match layout with balls faced and a not-out star; otherwise totals such as high
     * score, innings and average are shown.
     */
    public Player(JSONObject json, String titleName, boolean isOver, int type) {
        // One ScoreInfo is shared by the non-array batting and bowling paths
        ScoreInfo scoreInfo = new ScoreInfo();
        setEndorse(json.optInt("total_endorse_count"));
        setIsEndorsed(json.optInt("is_loggedin_endorse"));
        setBadgeIcon(json.optString("icon"));
        setTitleColor(json.optString("title_color"));
        setStatsBgColor(json.optString("stats_background_color"));
        setShareText(json.optString("share_message"));
        setPkPlayerId(json.optInt("player_id"));

        setMatchId(json.optInt("match_id"));
        setTournamentId(json.optInt("tournament_id"));

        // is_player_pro is read here and again at the end; the last read wins, and both default to
        // 0.
        setIsPlayerPro(json.optInt("is_player_pro", 0));
        setOppositeTeamName(json.optString("opposite_team_name"));
        // Has to stay above the batting and bowling branches, which choose what to build from this
        // id.
        setTournamentAwardId(json.optInt("tournament_award_id"));
        // The overs key fills matchTotalOver as plain text, which is parceled.
        setMatchTotalOver(json.optString("overs"));
        setType(type);
        setCardTitle(titleName);

        // optJSONArray returns null when the key is missing or holds an object, which routes a
        // nested batting or bowling object to the flat-key branch.
        JSONArray jsonArrayBatting = json.optJSONArray("batting");
        JSONArray jsonArrayBowling = json.optJSONArray("bowling");

        // The array branch needs a non-null array that Utils.isEmptyString accepts and that has at
        // least one element; an empty array falls through to the flat-key branch.
        if (jsonArrayBatting != null && !Utils.isEmptyString(jsonArrayBatting.toString()) && jsonArrayBatting.length() > 0) {
            for (int i = 0; i < jsonArrayBatting.length(); i++) {
                try {
                    JSONObject jsonObjBat = jsonArrayBatting.getJSONObject(i);
                    // Each entry gets a new ScoreInfo assigned to the shared variable, so after
                    // the loop scoreInfo points at the last batting card, and the flat-key bowling
                    // branch below writes into that same card.
                    scoreInfo = new ScoreInfo();
                    scoreInfo.setTeamName(json.optString("team_name"));
                    scoreInfo.setMatchTitle(titleName);

                    if (!isOver) {
                        // Each value gets its unit in a small tag, e.g. total_runs "320" becomes
                        // "320<small> R</small>"; a missing key leaves only the tagged unit.
                        // onlyRuns keeps the bare run_scored text.
                        scoreInfo.setBatRun(jsonObjBat.optString("total_runs", "") + getFormattedText(" R"));
                        scoreInfo.setBatHighScore(jsonObjBat.optString("HS", "") + getFormattedText(" HS"));
                        scoreInfo.setBatFour(jsonObjBat.optString("4s", "") + getFormattedText(" 4s"));
                        scoreInfo.setBatSix(jsonObjBat.optString("6s", "") + getFormattedText(" 6s"));
                        scoreInfo.setStrikeRate(jsonObjBat.optString("SR", "") + getFormattedText(" SR"));
                        scoreInfo.setInnings(jsonObjBat.optString("innings", "") + getFormattedText(" Inn"));
                        scoreInfo.setBatAvg(jsonObjBat.optString("average", "") + getFormattedText(" Avg"));
                        scoreInfo.setOnlyRuns(jsonObjBat.optString("run_scored"));
                    } else {
                        // Per-match layout: runs, a star when is_out is 0 or absent, the R label
                        // padded with four non-breaking spaces, then balls faced. For run_scored
                        // "45", is_out 0 and ball_faced "30" the text is "45*
                        // <small>R&#160&#160&#160&#160</small>30<small> B</small>".
                        scoreInfo.setBatRun(jsonObjBat.optString("run_scored", "")
                                + (jsonObjBat.optInt("is_out") == 0 ? "*" : "")
                                + " <small>R&#160&#160&#160&#160</small>"
                                + jsonObjBat.optString("ball_faced", "")
                                + getFormattedText(" B"));
                        scoreInfo.setBatFour(jsonObjBat.optString("4s", "") + getFormattedText(" 4s"));
                        scoreInfo.setBatSix(jsonObjBat.optString("6s", "") + getFormattedText(" 6s"));
                        scoreInfo.setStrikeRate(jsonObjBat.optString("SR", "") + getFormattedText(" SR"));
                        // The inning number defaults to "1" when absent and goes through
                        // Utils.getInnSupText for display.
                        scoreInfo.setInnings(Utils.getInnSupText(jsonObjBat.optString("inning", "1")));
                        scoreInfo.setOnlyRuns(jsonObjBat.optString("run_scored"));
                    }

                    // Only two slots exist: entry 0 fills the first card and each later entry the
                    // second, so with three entries the third overwrites the second.
                    if (i == 0) {
                        setScoreInfoBat1st(scoreInfo);
                    } else {
                        setScoreInfoBat2nd(scoreInfo);
                    }
                } catch (JSONException e) {
                    // A non-object entry makes getJSONObject throw; the exception is printed and
                    // the loop moves on, leaving that slot unchanged.
                    e.printStackTrace();
                }
            }
        } else {
            // Flat-key path: the record itself, or its nested batting object, carries the numbers.
            scoreInfo.setTeamName(json.optString("team_name"));
            scoreInfo.setMatchTitle(titleName);

            // In the per-match layout the card is set only when run_scored exists, so a record
            // without it leaves scoreInfoBat1st null.
            if (isOver) {
                if (json.has("run_scored")) {
                    scoreInfo.setBatRun((json.optString("run_scored", "") + (json.optInt("is_out") == 0 ? "*" : "") + " <small>R&#160&#160&#160&#160</small>" + json.optString("ball_faced", "") + (getFormattedText(" B"))));
                    scoreInfo.setBatFour((json.optString("4s", "") + (getFormattedText(" 4s"))));
                    scoreInfo.setBatSix(json.optString("6s", "") + (getFormattedText(" 6s")));
                    scoreInfo.setStrikeRate(json.optString("SR", "") + (getFormattedText(" SR")));
                    scoreInfo.setOnlyRuns(json.optString("run_scored"));
                    setScoreInfoBat1st(scoreInfo);
                }
            } else {

                JSONObject jsonObjBat;
                // Types 1 and 4 keep batting numbers in a nested batting object; other types read
                // them from the top-level record. A missing nested object leaves the batting card
                // null.
                if (type == 1 || type == 4) {
                    jsonObjBat = json.optJSONObject("batting");
                } else {
                    jsonObjBat = json;
                }

                if (jsonObjBat != null) {
                    // The condition reduces to the award id being 0, 1, 9, 10 or 11, which builds
                    // a batting totals card.
                    if (getTournamentAwardId() == 0 ||
                            ((getTournamentAwardId() > 0) && (getTournamentAwardId() == 1 || getTournamentAwardId() == 9 || getTournamentAwardId() == 10 || getTournamentAwardId() == 11))) {
                        // total_runs is preferred; without it runs is used, so {"runs":"88"} gives
                        // "88<small> R</small>".
                        if (jsonObjBat.has("total_runs")) {
                            scoreInfo.setBatRun((jsonObjBat.optString("total_runs", "") + (getFormattedText(" R"))));
                        } else {
                            scoreInfo.setBatRun((jsonObjBat.optString("runs", "") + (getFormattedText(" R"))));
                        }
                        scoreInfo.setBatHighScore(jsonObjBat.optString("HS", "") + (getFormattedText(" HS")));
                        scoreInfo.setBatFour(jsonObjBat.optString("4s", "") + (getFormattedText(" 4s")));
                        scoreInfo.setBatSix(jsonObjBat.optString("6s", "") + (getFormattedText(" 6s")));
                        scoreInfo.setStrikeRate(jsonObjBat.optString("SR", "") + (getFormattedText(" SR")));
                        scoreInfo.setInnings(jsonObjBat.optString("innings", "") + (getFormattedText(" Inn")));
                        scoreInfo.setBatAvg((jsonObjBat.optString("average", "") + (getFormattedText(" Avg"))));
                        scoreInfo.setOnlyRuns(jsonObjBat.optString("run_scored"));
                        setScoreInfoBat1st(scoreInfo);
                    } else {

                        // Ids 7 and 8 build a fielding card instead, read from the top-level
                        // record even when type chose a nested batting object. Any other id builds
                        // neither a batting nor a fielding card.
                        if (getTournamentAwardId() > 0 && (getTournamentAwardId() == 7
                                || getTournamentAwardId() == 8)) {
                            scoreInfo.setCathches((json.optString("total_catches", "") + (getFormattedText(" Catches"))));
                            scoreInfo.setStumpings((json.optString("stumpings", "") + (getFormattedText(" Stumping"))));
                            scoreInfo.setRunOuts(json.optString("run_outs", "") + (getFormattedText(" Run Outs")));
                            scoreInfo.setRunSaved(json.optString("total_runs_saved", "") + (getFormattedText(" Run Saved")));
                            scoreInfo.setBrilliantCatches((json.optString("total_brilliant_catches", "") + (getFormattedText(" Brilliant Catches"))));
                            setScoreInfoField(scoreInfo);
                        }
                    }
                }
            }
        }

        // Same array rules as batting: non-null, accepted by Utils.isEmptyString and non-empty,
        // else the flat-key branch.
        if (jsonArrayBowling != null && !Utils.isEmptyString(jsonArrayBowling.toString()) && jsonArrayBowling.length() > 0) {
            for (int i = 0; i < jsonArrayBowling.length(); i++) {
                try {
                    JSONObject jsonObjBowl = jsonArrayBowling.getJSONObject(i);
                    ScoreInfo bowl = new ScoreInfo();
                    bowl.setTeamName(json.optString("team_name"));
                    bowl.setMatchTitle(titleName);

                    // Per-match bowling uses economyRate and includes runs conceded; the totals
                    // layout uses economy and highest_wicket and sets no bowling runs. Maidens
                    // default to "0" in both.
                    if (isOver) {
                        bowl.setBowlOver((jsonObjBowl.optString("overs", "") + (getFormattedText(" Ov"))));
                        bowl.setBowlRun((jsonObjBowl.optString("runs", "") + (getFormattedText(" R"))));
                        bowl.setBowlEco((jsonObjBowl.optString("economyRate", "") + (getFormattedText(" E"))));
                        bowl.setBowlWicket((jsonObjBowl.optString("wickets", "") + (getFormattedText(" W"))));
                        bowl.setMaidenOvers((jsonObjBowl.optString("maidens", "0") + (getFormattedText(" M"))));
                        bowl.setInnings(Utils.getInnSupText(jsonObjBowl.optString("inning", "1")));
                        bowl.setOnlyWickets(jsonObjBowl.optString("wickets"));
                    } else {
                        bowl.setBowlOver(jsonObjBowl.optString("overs", "") + (getFormattedText(" Ov")));
                        bowl.setBowlEco(jsonObjBowl.optString("economy", "") + (getFormattedText(" E")));
                        bowl.setBowlWicket(jsonObjBowl.optString("wickets", "") + (getFormattedText(" W")));
                        bowl.setBowlHeighestWicket(jsonObjBowl.optString("highest_wicket", "") + (getFormattedText(" HW")));
                        bowl.setMaidenOvers(jsonObjBowl.optString("maidens", "0") + (getFormattedText(" M")));
                        bowl.setInnings(jsonObjBowl.optString("innings", "") + (getFormattedText(" Inn")));
                        bowl.setOnlyWickets(jsonObjBowl.optString("wickets"));
                    }

                    // Same two-slot rule as batting: entry 0 fills the first bowling card, later
                    // entries overwrite the second.
                    if (i == 0) {
                        setScoreInfoBowl1st(bowl);
                    } else {
                        setScoreInfoBowl2nd(bowl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Rewrites team name and title onto the reused object; when a batting card was set
            // from it, that card and scoreInfoBowl1st end up as one object holding both sets of
            // strings.
            scoreInfo.setTeamName(json.optString("team_name"));
            scoreInfo.setMatchTitle(titleName);

            if (isOver) {
                // Per-match flat bowling fills the card only when overs is present.
                if (json.has("overs")) {
                    scoreInfo.setBowlOver((json.optString("overs", "") + (getFormattedText(" Ov"))));
                    scoreInfo.setBowlRun((json.optString("runs", "") + (getFormattedText(" R"))));
                    scoreInfo.setBowlEco((json.optString("economyRate", "") + (getFormattedText(" E"))));
                    scoreInfo.setBowlWicket((json.optString("wickets", "") + (getFormattedText(" W"))));
                    scoreInfo.setMaidenOvers((json.optString("maidens", "0") + (getFormattedText(" M"))));
                    scoreInfo.setOnlyWickets(json.optString("wickets"));
                    setScoreInfoBowl1st(scoreInfo);
                }

            } else {

                JSONObject jsonObjBowl;
                // Types 1 and 4 read a nested bowling object, other types the top-level record.
                if (type == 1 || type == 4) {
                    jsonObjBowl = json.optJSONObject("bowling");
                } else {
                    jsonObjBowl = json;
                }
                if (jsonObjBowl != null) {
                    // A bowling totals card is built only when the award id is 0, 2 or 12; other
                    // ids leave scoreInfoBowl1st null.
                    if (getTournamentAwardId() == 0
                            || ((getTournamentAwardId() > 0) && (getTournamentAwardId() == 2
                            || getTournamentAwardId() == 12))) {
                        scoreInfo.setBowlOver(jsonObjBowl.optString("overs", "") + (getFormattedText(" Ov")));
                        scoreInfo.setBowlRun(jsonObjBowl.optString("runs", "") + (getFormattedText(" R")));
                        scoreInfo.setBowlEco(jsonObjBowl.optString("economy", "") + (getFormattedText(" E")));
                        scoreInfo.setBowlWicket(jsonObjBowl.optString("wickets", "") + (getFormattedText(" W")));
                        scoreInfo.setMaidenOvers(jsonObjBowl.optString("maidens", "0") + (getFormattedText(" M")));
                        scoreInfo.setOnlyWickets(jsonObjBowl.optString("wickets"));
                        setScoreInfoBowl1st(scoreInfo);
                    }
                }
            }
        }

        // Identity fields are set last for every shape; the name goes to playerName, so getName
        // and toString stay null on these cards.
        setTeamName(json.optString("team_name"));
        setOppTeamName(json.optString("opposition_team_name"));
        setPlayerName(json.optString("player_name"));
        setPhoto(json.optString("profile_photo"));
        setIsPlayerPro(json.optInt("is_player_pro"));

    }


    /**
     * Each card built by the heroes constructor, in order: one entry per array element or one
     * flat-key card. Other constructors leave both lists null.
     */
    private ArrayList<ScoreInfo> heroesBattingInfo, heroesBowlingInfo;

    /**
     * Builds a heroes card with the same two data shapes as the score constructor, but collects
     * every card into the heroes lists and picks flat-key branches by endorse_type and the
     * tournament-award flag rather than by a type argument. isTournamentAward and
     * tournamentAwardId are set before the branches that test them.
     */
    public Player(JSONObject json, String heroesType, boolean isOver) {
        // One ScoreInfo is shared by the non-array batting and bowling paths
        ScoreInfo scoreInfo = new ScoreInfo();

        setEndorse(json.optInt("total_endorse_count"));
        setIsEndorsed(json.optInt("is_loggedin_endorse"));
        setBadgeIcon(json.optString("icon"));
        setTitleColor(json.optString("title_color"));
        setStatsBgColor(json.optString("stats_background_color"));
        setShareText(json.optString("share_message"));
        setPkPlayerId(json.optInt("player_id"));

        setMatchId(json.optInt("match_id"));
        setTournamentId(json.optInt("tournament_id"));

        setIsPlayerPro(json.optInt("is_player_pro", 0));
        setOppositeTeamName(json.optString("opposite_team_name"));
        setIsTournamentAward(json.optInt("is_tournament_award"));
        setTournamentAwardId(json.optInt("tournament_award_id"));
        // The type field holds endorse_type here; the batting and bowling fallbacks below read
        // endorse_type again straight from the JSON.
        setType(json.optInt("endorse_type"));

        setHeroesType(heroesType);

        JSONArray jsonArrayBatting = json.optJSONArray("batting");
        JSONArray jsonArrayBowling = json.optJSONArray("bowling");
        // Both lists are created before the branches, so they are empty rather than null when no
        // card is built.
        heroesBattingInfo = new ArrayList<>();
        heroesBowlingInfo = new ArrayList<>();

        // There is no length check here: an empty array enters this branch, builds nothing and
        // skips every flat-key fallback, leaving the list empty and scoreInfoBat1st null.
        if (jsonArrayBatting != null && !Utils.isEmptyString(jsonArrayBatting.toString())) {
            for (int i = 0; i < jsonArrayBatting.length(); i++) {
                try {
                    JSONObject jsonObjBat = jsonArrayBatting.getJSONObject(i);
                    scoreInfo = new ScoreInfo();
                    // Logs each batting entry at debug level through the Logger library.
                    Logger.d("jsonObjBat " + jsonObjBat);

                    scoreInfo.setTeamName(json.optString("team_name"));

                    if (!isOver) {
                        scoreInfo.setBatRun((jsonObjBat.optString("total_runs", "")
                                + getFormattedText(" R")));
                        scoreInfo.setBatHighScore((jsonObjBat.optString("HS", "") + getFormattedText(" HS")));
                        scoreInfo.setBatFour((jsonObjBat.optString("4s", "") + getFormattedText(" 4s")));
                        scoreInfo.setBatSix(jsonObjBat.optString("6s", "") + getFormattedText(" 6s"));
                        scoreInfo.setStrikeRate(jsonObjBat.optString("SR", "") + getFormattedText(" SR"));
                        scoreInfo.setInnings(jsonObjBat.optString("innings", "")
                                + getFormattedText(" Inn"));
                        scoreInfo.setBatAvg(jsonObjBat.optString("average", "") + getFormattedText(" Avg"));
                        // onlyRuns comes from total_runs here, whereas the score constructor takes
                        // it from run_scored; the per-match layout below sets no onlyRuns.
                        scoreInfo.setOnlyRuns(jsonObjBat.optString("total_runs"));
                    } else {
                        scoreInfo.setBatRun(jsonObjBat.optString("run_scored", "")
                                + (jsonObjBat.optInt("is_out") == 0 ? "*" : "")
                                + " <small>R&#160&#160&#160&#160</small>"
                                + jsonObjBat.optString("ball_faced", "")
                                + getFormattedText(" B"));
                        scoreInfo.setBatFour(jsonObjBat.optString("4s", "")
                                + getFormattedText(" 4s"));
                        scoreInfo.setBatSix(jsonObjBat.optString("6s", "") +
                                getFormattedText(" 6s"));
                        scoreInfo.setStrikeRate(jsonObjBat.optString("SR", "")
                                + getFormattedText(" SR"));
                        scoreInfo.setInnings(Utils.getInnSupText(jsonObjBat.optString("inning", "1")));
                    }

                    // Added before the slot assignment, so the list keeps every entry even when
                    // the second slot is overwritten; three entries give a list of three with
                    // scoreInfoBat2nd holding the third.
                    heroesBattingInfo.add(scoreInfo);

                    if (i == 0) {
                        setScoreInfoBat1st(scoreInfo);
                    } else {
                        setScoreInfoBat2nd(scoreInfo);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (json.optInt("endorse_type") != 6 && getIsTournamentAward() == 0) {
            // Flat batting fallback: reached when there is no batting array, endorse_type is not 6
            // and the card is not a tournament award.
            scoreInfo.setTeamName(json.optString("team_name"));

            if (isOver) {
                // Built without checking that run_scored exists; a missing key gives just the
                // star, the label and the B unit, e.g. "*
                // <small>R&#160&#160&#160&#160</small><small> B</small>".
                scoreInfo.setBatRun((json.optString("run_scored", "") + (json.optInt("is_out") == 0 ? "*" : "") + " <small>R&#160&#160&#160&#160</small>" + json.optString("ball_faced", "") + (getFormattedText(" B"))));
                scoreInfo.setBatFour((json.optString("4s", "") + (getFormattedText(" 4s"))));
                scoreInfo.setBatSix(json.optString("6s", "") + (getFormattedText(" 6s")));
                scoreInfo.setStrikeRate(json.optString("SR", "") + (getFormattedText(" SR")));

            } else {
                // onlyRuns is set only when total_runs exists; the runs fallback leaves it unset.
                if (json.has("total_runs")) {
                    scoreInfo.setBatRun((json.optString("total_runs", "") + (getFormattedText(" R"))));
                    scoreInfo.setOnlyRuns(json.optString("total_runs"));
                } else {
                    scoreInfo.setBatRun((json.optString("runs", "") + (getFormattedText(" R"))));
                }

                scoreInfo.setBatHighScore((json.optString("HS", "") + (getFormattedText(" HS"))));
                scoreInfo.setBatFour((json.optString("4s", "") + (getFormattedText(" 4s"))));
                scoreInfo.setBatSix(json.optString("6s", "") + (getFormattedText(" 6s")));
                scoreInfo.setStrikeRate(json.optString("SR", "") + (getFormattedText(" SR")));
                scoreInfo.setInnings(json.optString("innings", "") + (getFormattedText(" Inn")));
                scoreInfo.setBatAvg(json.optString("average", "") + (getFormattedText(" Avg")));
            }
            heroesBattingInfo.add(scoreInfo);
            setScoreInfoBat1st(scoreInfo);

        } else if (getIsTournamentAward() == 1 && (getTournamentAwardId() == 1
                || getTournamentAwardId() == 9 || getTournamentAwardId() == 10
                || getTournamentAwardId() == 11)) {
            // Tournament-award batting: flag 1 with award id 1, 9, 10 or 11 builds a totals card
            // from the top-level record.
            if (json.has("total_runs")) {
                scoreInfo.setBatRun((json.optString("total_runs", "") + (getFormattedText(" R"))));
                scoreInfo.setOnlyRuns(json.optString("total_runs"));
            } else {
                scoreInfo.setBatRun((json.optString("runs", "") + (getFormattedText(" R"))));
            }
            scoreInfo.setBatHighScore(json.optString("HS", "") + (getFormattedText(" HS")));
            scoreInfo.setBatFour(json.optString("4s", "") + (getFormattedText(" 4s")));
            scoreInfo.setBatSix(json.optString("6s", "") + (getFormattedText(" 6s")));
            scoreInfo.setStrikeRate(json.optString("SR", "") + (getFormattedText(" SR")));
            scoreInfo.setInnings(json.optString("innings", "") + (getFormattedText(" Inn")));
            scoreInfo.setBatAvg(json.optString("average", "") + (getFormattedText(" Avg")));
            heroesBattingInfo.add(scoreInfo);
            setScoreInfoBat1st(scoreInfo);

        } else if (getIsTournamentAward() == 1 && (getTournamentAwardId() == 7
                || getTournamentAwardId() == 8)) {
            // Fielding awards, flag 1 with id 7 or 8, default each missing count to "0", giving
            // "0<small> Catches</small>"; this card goes to scoreInfoField and into neither heroes
            // list.
            scoreInfo.setCathches((json.optString("total_catches", "0") + (getFormattedText(" Catches"))));
            scoreInfo.setStumpings((json.optString("stumpings", "0") + (getFormattedText(" Stumping"))));
            scoreInfo.setRunOuts(json.optString("run_outs", "0") + (getFormattedText(" Run Outs")));
            scoreInfo.setRunSaved(json.optString("total_runs_saved", "0") + (getFormattedText(" Run Saved")));
            scoreInfo.setBrilliantCatches((json.optString("total_brilliant_catches", "0") + (getFormattedText(" Brilliant Catches"))));
            setScoreInfoField(scoreInfo);
        }

        // Same no-length-check rule as batting: an empty bowling array builds nothing and skips
        // the fallbacks below.
        if (jsonArrayBowling != null && !Utils.isEmptyString(jsonArrayBowling.toString())) {
            for (int i = 0; i < jsonArrayBowling.length(); i++) {
                try {
                    JSONObject jsonObjBowl = jsonArrayBowling.getJSONObject(i);
                    ScoreInfo bowl = new ScoreInfo();
                    bowl.setTeamName(json.optString("team_name"));

                    // Here the totals layout is tested first: it uses economy and highest_wicket
                    // without runs, while the per-match layout uses economyRate and runs.
                    if (!isOver) {
                        bowl.setBowlOver((jsonObjBowl.optString("overs", "") + getFormattedText(" Ov")));
                        bowl.setBowlEco(jsonObjBowl.optString("economy", "") + getFormattedText(" E"));
                        bowl.setBowlWicket(jsonObjBowl.optString("wickets", "")
                                + getFormattedText(" W"));
                        bowl.setBowlHeighestWicket(jsonObjBowl.optString("highest_wicket", "")
                                + getFormattedText(" HW"));
                        bowl.setMaidenOvers(jsonObjBowl.optString("maidens", "0")
                                + getFormattedText(" M"));
                        bowl.setInnings((jsonObjBowl.optString("innings", "")
                                + getFormattedText(" Inn")));
                        bowl.setOnlyWickets(jsonObjBowl.optString("wickets"));
                    } else {
                        bowl.setBowlOver((jsonObjBowl.optString("overs", "")
                                + getFormattedText(" Ov")));
                        bowl.setBowlRun(jsonObjBowl.optString("runs", "")
                                + getFormattedText(" R"));
                        bowl.setBowlEco(jsonObjBowl.optString("economyRate", "")
                                + getFormattedText(" E"));
                        bowl.setBowlWicket(jsonObjBowl.optString("wickets", "")
                                + getFormattedText(" W"));
                        bowl.setMaidenOvers(jsonObjBowl.optString("maidens", "0")
                                + getFormattedText(" M"));
                        bowl.setInnings(Utils.getInnSupText(jsonObjBowl.optString("inning", "1")));
                        bowl.setOnlyWickets(jsonObjBowl.optString("wickets"));
                    }
                    heroesBowlingInfo.add(bowl);

                    if (i == 0) {
                        setScoreInfoBowl1st(bowl);
                    } else {
                        setScoreInfoBowl2nd(bowl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (json.optInt("endorse_type") != 5 && getIsTournamentAward() == 0) {
            // Flat bowling fallback when there is no bowling array, endorse_type is not 5 and the
            // card is not a tournament award; if the flat batting fallback also ran, this writes
            // into the same ScoreInfo, which then sits in both heroes lists and both first-card
            // slots.
            scoreInfo.setTeamName(json.optString("team_name"));
            if (isOver) {
                scoreInfo.setBowlOver(json.optString("overs", "") + (getFormattedText(" Ov")));
                scoreInfo.setBowlRun(json.optString("runs", "") + (getFormattedText(" R")));
                scoreInfo.setBowlEco(json.optString("economyRate", "") + (getFormattedText(" E")));
                scoreInfo.setBowlWicket(json.optString("wickets", "") + (getFormattedText(" W")));
                scoreInfo.setMaidenOvers(json.optString("maidens", "0") + (getFormattedText(" M")));
                scoreInfo.setOnlyWickets(json.optString("wickets"));
            } else {
                scoreInfo.setBowlOver(json.optString("overs", "") + (getFormattedText(" Ov")));

                // Bowling runs are set only when Utils.isEmptyString does not flag the runs text,
                // so a missing runs key leaves bowlRun unset.
                if (!Utils.isEmptyString(json.optString("runs", ""))) {
                    scoreInfo.setBowlRun((json.optString("runs", "") + (getFormattedText(" R"))));
                }
                scoreInfo.setBowlEco((json.optString("economy", "") + (getFormattedText(" e"))));
                scoreInfo.setBowlWicket((json.optString("wickets", "") + (getFormattedText(" W"))));
                scoreInfo.setMaidenOvers((json.optString("maidens", "0") + (getFormattedText(" M"))));
                scoreInfo.setOnlyWickets(json.optString("wickets"));
            }
            heroesBowlingInfo.add(scoreInfo);
            setScoreInfoBowl1st(scoreInfo);

        } else if (getIsTournamentAward() == 1 && (getTournamentAwardId() == 2
                || getTournamentAwardId() == 12)) {
            // Tournament-award bowling: flag 1 with id 2 or 12, read from the top-level record.
            scoreInfo.setBowlOver((json.optString("overs", "") + (getFormattedText(" Ov"))));
            if (!Utils.isEmptyString(json.optString("runs", "")))
                scoreInfo.setBowlRun((json.optString("runs", "") + (getFormattedText(" R"))));
            scoreInfo.setBowlEco((json.optString("economy", "") + (getFormattedText(" E"))));
            scoreInfo.setBowlWicket((json.optString("wickets", "") + (getFormattedText(" W"))));
            scoreInfo.setMaidenOvers((json.optString("maidens", "0") + (getFormattedText(" M"))));
            scoreInfo.setOnlyWickets(json.optString("wickets"));
            heroesBowlingInfo.add(scoreInfo);
            setScoreInfoBowl1st(scoreInfo);
        }

        // Identity fields are set last here too, with the name going to playerName and
        // is_player_pro read a second time.
        setTeamName(json.optString("team_name"));
        setOppTeamName(json.optString("opposition_team_name"));
        setPlayerName(json.optString("player_name"));
        setPhoto(json.optString("profile_photo"));
        setIsPlayerPro(json.optInt("is_player_pro"));

    }

    /**
     * Maps the stored profile back to UserMaster columns for an insert or update; it writes 14
     * columns, a subset of those the Cursor constructor reads, so fields such as password, DOB or
     * photo type are not written from here. Keys come from NorviRexContract so names match the
     * cursor reads.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.UserMaster.C_PK_USERID, getPkPlayerId());
        values.put(NorviRexContract.UserMaster.C_NAME, getName());
        values.put(NorviRexContract.UserMaster.C_PHOTO, getPhoto());
        values.put(NorviRexContract.UserMaster.C_COUNTRYCODE, getCountryCode());
        values.put(NorviRexContract.UserMaster.C_MOBILE, getMobile());
        values.put(NorviRexContract.UserMaster.C_ISVERIFIED, getIsVerified());
        values.put(NorviRexContract.UserMaster.C_PLAYERSKILL, getPlayerSkill());
        values.put(NorviRexContract.UserMaster.C_FK_CITYID, getFkCityId());
        values.put(NorviRexContract.UserMaster.C_FK_COUNTRYID, getCountryId());
        values.put(NorviRexContract.UserMaster.C_FK_PLAYINGROLEID, getFkPlayingRoleId());
        values.put(NorviRexContract.UserMaster.C_FK_BOWLINGTYPEID, getFkBowlingTypeId());
        values.put(NorviRexContract.UserMaster.C_BATTINGHAND, getBattingHand());
        values.put(NorviRexContract.UserMaster.C_EMAIL, getEmail());
        values.put(NorviRexContract.UserMaster.C_IS_PRIMARY_LOGIN, getPrimaryLoginType());
        return values;
    }

    /**
     * Overlays squad-list data on an existing object; each key is read unguarded, so a missing key
     * resets its field to 0, false or the empty string. It sets name, not playerName.
     */
    public void setSquadData(JSONObject jsonObjectPlayer) {
        setPkPlayerId(jsonObjectPlayer.optInt("player_id"));
        setPhoto(jsonObjectPlayer.optString("profile_photo"));
        setName(jsonObjectPlayer.optString("player_name"));
        setIsInSquad(jsonObjectPlayer.optInt("is_playing_squad"));
        setIsCaptain(jsonObjectPlayer.optInt("is_captain"));
        setIsWicketKeeper(jsonObjectPlayer.optInt("is_wicketkeeper"));
        // Substitute is true only for is_substitute exactly 1; 0, 2 or a missing key all give
        // false.
        setSubstitute(jsonObjectPlayer.optInt("is_substitute") == 1);
        setIsPlayerPro(jsonObjectPlayer.optInt("is_player_pro", 0));
        setAssociationTag(jsonObjectPlayer.optString("association_tag"));
        setIsFollow(jsonObjectPlayer.optInt("is_follow"));
        setBatterCategory(jsonObjectPlayer.optString("batter_category"));
        setBatterCategoryInfo(jsonObjectPlayer.optString("batter_category_info"));
        setBowlerCategory(jsonObjectPlayer.optString("bowler_category"));
        setBowlerCategoryInfo(jsonObjectPlayer.optString("bowler_category_info"));
        setIsImpactSubstitute(jsonObjectPlayer.optInt("is_impact_substitute"));
        setIsImpactPlayerIn(jsonObjectPlayer.optInt("is_impact_player_in"));
        setIsImpactPlayerOut(jsonObjectPlayer.optInt("is_impact_player_out"));
    }

    /**
     * A null object leaves the player unchanged, as in the sixes variant below; setLastBoundary
     * and setBadgesLeaderboardData have no such check and need a non-null object.
     */
    public void setFoursLeaderboardData(JSONObject jsonObjectBestPlayer) {
        if (jsonObjectBestPlayer != null) {
            setPkPlayerId(jsonObjectBestPlayer.optInt("player_id"));
            setPhoto(jsonObjectBestPlayer.optString("profile_photo"));
            setName(jsonObjectBestPlayer.optString("player_name"));
            setTeamName(jsonObjectBestPlayer.optString("team_name"));
            setTotalFour(jsonObjectBestPlayer.optInt("total_four"));
            setIsPlayerPro(jsonObjectBestPlayer.optInt("is_player_pro", 0));
        }
    }

    /**
     * Same identity fields as the fours variant, with total_six in place of total_four.
     */
    public void setSixLeaderboardData(JSONObject jsonObjectBestPlayer) {
        if (jsonObjectBestPlayer != null) {
            setPkPlayerId(jsonObjectBestPlayer.optInt("player_id"));
            setPhoto(jsonObjectBestPlayer.optString("profile_photo"));
            setName(jsonObjectBestPlayer.optString("player_name"));
            setTeamName(jsonObjectBestPlayer.optString("team_name"));
            setTotalSix(jsonObjectBestPlayer.optInt("total_six"));
            setIsPlayerPro(jsonObjectBestPlayer.optInt("is_player_pro", 0));
        }
    }

    /**
     * Fills the same identity fields as the leaderboard setters but no count.
     */
    public void setLastBoundary(JSONObject jsonObjectBestPlayer) {
        setPkPlayerId(jsonObjectBestPlayer.optInt("player_id"));
        setPhoto(jsonObjectBestPlayer.optString("profile_photo"));
        setName(jsonObjectBestPlayer.optString("player_name"));
        setTeamName(jsonObjectBestPlayer.optString("team_name"));
        setIsPlayerPro(jsonObjectBestPlayer.optInt("is_player_pro", 0));

    }

    /**
     * total_value fills totalBadgeValues and icon fills badgeIcon; missing keys give 0 and the
     * empty string.
     */
    public void setBadgesLeaderboardData(JSONObject jsonObjectBestPlayer) {
        setPkPlayerId(jsonObjectBestPlayer.optInt("player_id"));
        setPhoto(jsonObjectBestPlayer.optString("profile_photo"));
        setName(jsonObjectBestPlayer.optString("player_name"));
        setTotalBadgeValues(jsonObjectBestPlayer.optInt("total_value"));
        setBadgeIcon(jsonObjectBestPlayer.optString("icon"));
        setIsPlayerPro(jsonObjectBestPlayer.optInt("is_player_pro", 0));
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getResHeroIcon() {
        return resHeroIcon;
    }

    public void setResHeroIcon(int resHeroIcon) {
        this.resHeroIcon = resHeroIcon;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public String getHeroesType() {
        return heroesType;
    }

    public void setHeroesType(String heroesType) {
        this.heroesType = heroesType;
    }

    /**
     * Orders by playerName with String.compareTo, which is case-sensitive, so "Zed" sorts before
     * "amy"; both players need a non-null playerName, which the name-only constructors do not set.
     */
    @Override
    public int compare(Player player1, Player player2) {
        return (player1.getPlayerName()).compareTo(player2.getPlayerName());
    }

    /**
     * Wraps text in HTML small tags so the unit shows smaller when the string is displayed as
     * HTML; callers pass a leading space, so " R" gives "<small> R</small>".
     */
    public String getFormattedText(String text) {
        return "<small>" + text + "</small>";
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this player.
     */
    public ArrayList<ScoreInfo> getHeroesBattingInfo() {
        return heroesBattingInfo;
    }

    public void setHeroesBattingInfo(ArrayList<ScoreInfo> heroesBattingInfo) {
        this.heroesBattingInfo = heroesBattingInfo;
    }

    public ArrayList<ScoreInfo> getHeroesBowlingInfo() {
        return heroesBowlingInfo;
    }

    public void setHeroesBowlingInfo(ArrayList<ScoreInfo> heroesBowlingInfo) {
        this.heroesBowlingInfo = heroesBowlingInfo;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getOppositeTeamName() {
        return oppositeTeamName;
    }

    public void setOppositeTeamName(String oppositeTeamName) {
        this.oppositeTeamName = oppositeTeamName;
    }

    /**
     * matchId and tournamentId come from the award, profile, score and heroes constructors and are
     * not parceled. oppositeTeamName, from opposite_team_name, is a separate field from
     * oppTeamName, which reads opposition_team_name.
     */
    private int matchId, tournamentId;
    private String oppositeTeamName, heroesType;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Filled only by the detailed profile constructor from city_name and not parceled.
     */
    private String cityName;

    public String getReactionType() {
        return reactionType;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    /**
     * Filled from the generic type key of the short profile constructor and carried through the
     * parcel.
     */
    private String reactionType;

    public String getMVPScore() {
        return MVPScore;
    }

    public void setMVPScore(String MVPScore) {
        this.MVPScore = MVPScore;
    }

    public String getMatchTotalOver() {
        return matchTotalOver;
    }

    public void setMatchTotalOver(String matchTotalOver) {
        this.matchTotalOver = matchTotalOver;
    }

    /**
     * Filled from overs by the score constructor and carried through the parcel as text.
     */
    private String matchTotalOver;


    public int getPrimaryLoginType() {
        return primaryLoginType;
    }

    public void setPrimaryLoginType(int primaryLoginType) {
        this.primaryLoginType = primaryLoginType;
    }

    public int getIsPlayedLastMatch() {
        return isPlayedLastMatch;
    }

    public void setIsPlayedLastMatch(int isPlayedLastMatch) {
        this.isPlayedLastMatch = isPlayedLastMatch;
    }

    public int getIsRecentlyAdded() {
        return isRecentlyAdded;
    }

    public void setIsRecentlyAdded(int isRecentlyAdded) {
        this.isRecentlyAdded = isRecentlyAdded;
    }

    public String getBatterCategory() {
        return batterCategory;
    }

    public void setBatterCategory(String batterCategory) {
        this.batterCategory = batterCategory;
    }

    public String getBowlerCategory() {
        return bowlerCategory;
    }

    public void setBowlerCategory(String bowlerCategory) {
        this.bowlerCategory = bowlerCategory;
    }

    public String getBatterCategoryInfo() {
        return batterCategoryInfo;
    }

    public void setBatterCategoryInfo(String batterCategoryInfo) {
        this.batterCategoryInfo = batterCategoryInfo;
    }

    public String getBowlerCategoryInfo() {
        return bowlerCategoryInfo;
    }

    public void setBowlerCategoryInfo(String bowlerCategoryInfo) {
        this.bowlerCategoryInfo = bowlerCategoryInfo;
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
     * Natural order by numeric pkPlayerId; Integer.compare avoids the overflow a subtraction could
     * hit with ids near the int limits. It agrees with equals, so a TreeSet in natural order keeps
     * one player per id.
     */
    @Override
    public int compareTo(Player another) {
        return Integer.compare(this.pkPlayerId, another.pkPlayerId);
    }

    /**
     * Two players are equal exactly when their pkPlayerId values match, ignoring names and every
     * other field.
     */
    @Override
    public boolean equals(Object player) {
        if (player == this) {
            return true;
        }
        if (!(player instanceof Player)) {
            return false;
        }

        Player compareWith = (Player) player;

        if (this.pkPlayerId != compareWith.pkPlayerId) {
            return false;
        }
        return true;
    }

    /**
     * Returns the id itself, consistent with equals, so hash-based collections find a player by
     * pkPlayerId alone.
     */
    @Override
    public int hashCode() {
        return pkPlayerId;
    }

    /**
     * The five map getters have no matching setters; the values come only from the profile JSON
     * constructors or a parcel.
     */
    public String getRightHand() {
        return rightHand;
    }

    public String getSkindMap() {
        return skindMap;
    }

    public String getSkindMapImage() {
        return skindMapImage;
    }

    public String getBatSkindMap() {
        return batSkindMap;
    }

    public String getBatSkindMapImage() {
        return batSkindMapImage;
    }
}
