/*
 * Models one entry of a ranked player list: identity, rank, batting, bowling, fielding and total
 * points, and match statistics come from JSON, while a few public filter values and a
 * ChallengesData payload are set in code. It implements MultiItemEntity, so a multi-type list
 * adapter asks getItemType which layout to use. Player rows keep the default type, and the two-arg
 * constructor builds other rows, such as CHALLENGES, that carry only challengesData. As a
 * Parcelable, writeToParcel and the Parcel constructor walk every field, including the non-JSON
 * ones, in one fixed order that ends with itemType and challengesData.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MVPPLayerModel implements MultiItemEntity, Parcelable {

    /**
     * createFromParcel hands off to the Parcel constructor; newArray only allocates the typed
     * array that the platform then fills.
     */
    public static final Creator<MVPPLayerModel> CREATOR = new Creator<MVPPLayerModel>() {
        @Override
        public MVPPLayerModel createFromParcel(Parcel in) {
            return new MVPPLayerModel(in);
        }

        @Override
        public MVPPLayerModel[] newArray(int size) {
            return new MVPPLayerModel[size];
        }
    };
    /**
     * These are the values getItemType reports. itemType starts at 1, so any row built without the
     * two-arg constructor or setItemType counts as DEFAULT.
     */
    public static final int BANNER_AD = 2;
    public static final int CHALLENGES = 3;
    public static final int DEFAULT = 1;
    @Expose
    @SerializedName("player_id")
    private Integer playerId;

    @Expose
    @SerializedName("rank")
    private Integer rank;

    @Expose
    @SerializedName("is_player_pro")
    private Integer isPlayerPro;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Starts as an empty string so an instance built in code has a non-null team name until one is
     * set; the Parcel constructor overwrites it with whatever was written, which may be null.
     */
    @Expose
    @SerializedName("team_name")
    private String teamName = "";

    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    @Expose
    @SerializedName("batting")
    private String batting;

    @Expose
    @SerializedName("bowling")
    private String bowling;

    @Expose
    @SerializedName("fielding")
    private String fielding;

    @Expose
    @SerializedName("total")
    private String total;

    @Expose
    @SerializedName("association_tag")
    private String associationTag;

    @Expose
    @SerializedName("player_role")
    private String playerRole;

    @Expose
    @SerializedName("bowling_type")
    private String bowlingType;

    @Expose
    @SerializedName("batting_hand")
    private String battingHand;

    /**
     * Starts at 0 rather than null, so getMatchId can be unboxed safely on an instance that never
     * received a match id; a null written to a Parcel is still read back as null.
     */
    @Expose
    @SerializedName("match_id")
    private Integer matchId = 0;

    @Expose
    @SerializedName("ordinal")
    private String ordinal;

    @Expose
    @SerializedName("runs")
    private String runs;

    @Expose
    @SerializedName("balls")
    private String balls;

    @Expose
    @SerializedName("overs")
    private String overs;

    /**
     * The JSON key "SR" differs from the field name, so this mapping depends entirely on the
     * annotation.
     */
    @Expose
    @SerializedName("SR")
    private String strikeRate;

    @Expose
    @SerializedName("economy_rate")
    private String economyRate;

    /**
     * Primitive int fields stay 0 when no value is supplied, unlike the boxed Integer fields
     * above, which stay null.
     */
    @Expose
    @SerializedName("wickets")
    private int wickets;

    @Expose
    @SerializedName("maiden")
    private int maiden;

    /**
     * Java field names cannot start with a digit, so the annotations map the keys "4s" and "6s"
     * onto fours and sixes.
     */
    @Expose
    @SerializedName("4s")
    private int fours;

    @Expose
    @SerializedName("6s")
    private int sixes;

    /**
     * Plain public fields with no JSON annotations, read and written directly by callers; they
     * still go through the Parcel, so they survive being passed between components.
     */
    public int countryId, stateId, cityId, year, weekMonth;

    public String overSlot, ballType;

    private int itemType = 1;

    /**
     * Set only by the two-arg constructor or setChallengesData, so player rows leave it null,
     * which writeParcelable and readParcelable both accept.
     */
    private ChallengesData challengesData;

    public MVPPLayerModel() {

    }

    /**
     * Builds a non-player row: itemType picks the layout, for example CHALLENGES, and
     * challengesData supplies its content, while every player field keeps its default.
     */
    public MVPPLayerModel(int itemType, ChallengesData challengesData) {
        this.itemType = itemType;
        this.challengesData = challengesData;
    }

    /**
     * Must read in exactly the order writeToParcel writes. The int fields are cast to Integer and
     * unboxed, which works because writeValue stored them from non-null ints. If the order drifted
     * so that one of them read a null Integer slot, such as playerId, unboxing would throw a
     * NullPointerException.
     */
    public MVPPLayerModel(Parcel in) {
        playerId = (Integer) in.readValue(Integer.class.getClassLoader());
        rank = (Integer) in.readValue(Integer.class.getClassLoader());
        isPlayerPro = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        teamName = (String) in.readValue(String.class.getClassLoader());
        profilePhoto = (String) in.readValue(String.class.getClassLoader());
        batting = (String) in.readValue(String.class.getClassLoader());
        bowling = (String) in.readValue(String.class.getClassLoader());
        fielding = (String) in.readValue(String.class.getClassLoader());
        total = (String) in.readValue(String.class.getClassLoader());
        associationTag = (String) in.readValue(String.class.getClassLoader());
        playerRole = (String) in.readValue(String.class.getClassLoader());
        bowlingType = (String) in.readValue(String.class.getClassLoader());
        battingHand = (String) in.readValue(String.class.getClassLoader());
        matchId = (Integer) in.readValue(Integer.class.getClassLoader());
        ordinal = (String) in.readValue(String.class.getClassLoader());
        runs = (String) in.readValue(String.class.getClassLoader());
        balls = (String) in.readValue(String.class.getClassLoader());
        overs = (String) in.readValue(String.class.getClassLoader());
        strikeRate = (String) in.readValue(String.class.getClassLoader());
        economyRate = (String) in.readValue(String.class.getClassLoader());
        wickets = (Integer) in.readValue(Integer.class.getClassLoader());
        maiden = (Integer) in.readValue(Integer.class.getClassLoader());
        fours = (Integer) in.readValue(Integer.class.getClassLoader());
        sixes = (Integer) in.readValue(Integer.class.getClassLoader());
        countryId = (Integer) in.readValue(Integer.class.getClassLoader());
        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        year = (Integer) in.readValue(Integer.class.getClassLoader());
        weekMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        overSlot = (String) in.readValue(String.class.getClassLoader());
        ballType = (String) in.readValue(String.class.getClassLoader());
        // itemType and challengesData use the dedicated int and Parcelable calls rather than
        // writeValue, so they must stay last here and in writeToParcel, after the thirty-two
        // writeValue slots.
        itemType = in.readInt();
        // The ChallengesData class loader lets the Parcel instantiate that type; a null stored by
        // writeParcelable comes back as null.
        challengesData = in.readParcelable(ChallengesData.class.getClassLoader());
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBatting() {
        return batting;
    }

    public void setBatting(String batting) {
        this.batting = batting;
    }

    public String getBowling() {
        return bowling;
    }

    public void setBowling(String bowling) {
        this.bowling = bowling;
    }

    public String getFielding() {
        return fielding;
    }

    public void setFielding(String fielding) {
        this.fielding = fielding;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(Integer isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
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

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public int getMaiden() {
        return maiden;
    }

    public void setMaiden(int maiden) {
        this.maiden = maiden;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public int getFours() {
        return fours;
    }

    public void setFours(int fours) {
        this.fours = fours;
    }

    public int getSixes() {
        return sixes;
    }

    public void setSixes(int sixes) {
        this.sixes = sixes;
    }

    public String getEconomyRate() {
        return economyRate;
    }

    public void setEconomyRate(String economyRate) {
        this.economyRate = economyRate;
    }

    public ChallengesData getChallengesData() {
        return challengesData;
    }

    public void setChallengesData(ChallengesData challengesData) {
        this.challengesData = challengesData;
    }

    /**
     * Required by MultiItemEntity, so a multi-item adapter uses this value to pick a row layout;
     * nothing here checks it against the three constants.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them. writeValue boxes the
     * primitive ints, and flags is passed on to challengesData.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(playerId);
        dest.writeValue(rank);
        dest.writeValue(isPlayerPro);
        dest.writeValue(name);
        dest.writeValue(teamName);
        dest.writeValue(profilePhoto);
        dest.writeValue(batting);
        dest.writeValue(bowling);
        dest.writeValue(fielding);
        dest.writeValue(total);
        dest.writeValue(associationTag);
        dest.writeValue(playerRole);
        dest.writeValue(bowlingType);
        dest.writeValue(battingHand);
        dest.writeValue(matchId);
        dest.writeValue(ordinal);
        dest.writeValue(runs);
        dest.writeValue(balls);
        dest.writeValue(overs);
        dest.writeValue(strikeRate);
        dest.writeValue(economyRate);
        dest.writeValue(wickets);
        dest.writeValue(maiden);
        dest.writeValue(fours);
        dest.writeValue(sixes);
        dest.writeValue(countryId);
        dest.writeValue(stateId);
        dest.writeValue(cityId);
        dest.writeValue(year);
        dest.writeValue(weekMonth);
        dest.writeValue(overSlot);
        dest.writeValue(ballType);
        dest.writeInt(itemType);
        dest.writeParcelable(challengesData, flags);
    }

    /**
     * Returns 0 since nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
