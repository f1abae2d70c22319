/*
 * Holds one entry of a leaderboard list that mixes player rows with other card types. getItemType,
 * from the multi-type adapter library's MultiItemEntity interface, tells the adapter which layout
 * to use. An entry is made in one of four ways: Gson fills it through the no-argument constructor
 * and the annotated fields, the JSONObject constructor copies the same keys by hand, the
 * two-argument constructor makes a non-player card, and the Parcel constructor restores an entry
 * written by writeToParcel. Field initializers run on every path, so itemType starts at 1 and
 * matchInfoArrayList starts empty until a later step replaces them. Besides the server stats, it
 * carries row state such as detail text, a progress value and expand flags, which the JSONObject
 * constructor does not read.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One row of a leaderboard (batting, bowling, fielding or MVP), or a challenge card among the
 * rows.
 */
public class LeaderBoardModel implements MultiItemEntity, Parcelable {

    /** 1 a player row (the default), 2 a banner ad, 3 a challenges card. */
    public int itemType = 1;

    /**
     * A primitive, so a missing key leaves 0 under Gson, and optInt gives 0 in the JSONObject
     * constructor. A card built by the two-argument constructor also has 0 here.
     */
    @SerializedName("player_id")
    @Expose
    public int playerId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("profile_photo")
    @Expose
    public String profilePhoto;

    /**
     * A primitive int flag read from is_player_pro; it is 0 when the key is absent.
     */
    @SerializedName("is_player_pro")
    @Expose
    public int isPlayerPro;

    @SerializedName("team_id")
    @Expose
    public int teamId;

    @SerializedName("team_name")
    @Expose
    public String teamName;

    @SerializedName("city_name")
    @Expose
    public String cityName;

    @SerializedName("association_tag")
    @Expose
    public String associationTag;

    /**
     * The rank comes from the server; this class never recomputes it or sorts by it.
     */
    @SerializedName("rank")
    @Expose
    public int rank;

    /**
     * From here through dismissal, the stats are Strings shown as received, so any comparison or
     * sum must parse them first. The JSONObject constructor turns a missing key into an empty
     * string.
     */
    @SerializedName("total_match")
    @Expose
    public String totalMatch;

    @SerializedName("total_innings")
    @Expose
    public String totalInnings;

    @SerializedName("total_runs")
    @Expose
    public String totalRuns;

    @SerializedName("highest_run")
    @Expose
    public String highestRun;

    /**
     * Kept apart from highestRun and stored exactly as the highest_run_with_not_out value arrives.
     */
    @SerializedName("highest_run_with_not_out")
    @Expose
    public String highestRunNotOut;

    @SerializedName("average")
    @Expose
    public String average;

    @SerializedName("strike_rate")
    @Expose
    public String strikeRate;

    @SerializedName("not_out")
    @Expose
    public String notOut;

    @SerializedName("4s")
    @Expose
    public String fours;

    @SerializedName("6s")
    @Expose
    public String sixes;

    @SerializedName("50s")
    @Expose
    public String fifties;

    @SerializedName("100s")
    @Expose
    public String centuries;

    @SerializedName("balls")
    @Expose
    public String balls;

    /**
     * The key is plural and the field name is singular; both the annotation and the JSONObject
     * constructor use maidens.
     */
    @SerializedName("maidens")
    @Expose
    public String maiden;

    @SerializedName("total_wickets")
    @Expose
    public String totalWickets;

    @SerializedName("highest_wicket")
    @Expose
    public String highestWicket;

    @SerializedName("economy")
    @Expose
    public String economy;

    @SerializedName("m3w")
    @Expose
    public String most3Wicket;

    @SerializedName("m5w")
    @Expose
    public String most5Wicket;

    @SerializedName("catches")
    @Expose
    public String catches;

    @SerializedName("caught_behind")
    @Expose
    public String caughtBehind;

    @SerializedName("run_outs")
    @Expose
    public String runOuts;

    @SerializedName("assist_run_outs")
    @Expose
    public String assistRunOuts;

    @SerializedName("stumpings")
    @Expose
    public String stumpings;

    @SerializedName("caught_and_bowl")
    @Expose
    public String caughtAndBowled;

    /**
     * Read from total_dismissal, so the field name differs from the key.
     */
    @SerializedName("total_dismissal")
    @Expose
    public String dismissal;

    public String detail;

    public String moreDetails;

    /**
     * An int set only through setProgressRate or the public field; nothing here limits its range.
     */
    public int progressRate;

    public boolean isExpand;

    public boolean isExpandLock;

    /**
     * Filled for challenge cards, either by Gson from challenges_data or by the two-argument
     * constructor. The JSONObject constructor leaves it null.
     */
    @SerializedName("challenges_data")
    @Expose
    public ChallengesData challengesData;

    /**
     * Starts as an empty list on every constructor path, so a new row returns null here only if a
     * later assignment puts null in.
     */
    public ArrayList<LeaderBoardMatchInfo> matchInfoArrayList = new ArrayList<>();

    /**
     * Gson calls this no-argument constructor before it sets fields, so the field initializers
     * still apply.
     */
    public LeaderBoardModel() {
    }

    /**
     * Copies, by hand, the same keys that the annotations name. optInt yields 0 and optString
     * yields an empty string when a key is missing, so no field read here is left null. For
     * example, a JSON object holding only player_id 7 gives playerId 7, rank 0 and an empty
     * totalRuns, while itemType stays 1 and challengesData stays null.
     */
    public LeaderBoardModel(JSONObject json) {
        playerId = json.optInt("player_id");
        name = json.optString("name");
        profilePhoto = json.optString("profile_photo");
        isPlayerPro = json.optInt("is_player_pro");
        teamId = json.optInt("team_id");
        teamName = json.optString("team_name");
        cityName = json.optString("city_name");
        associationTag = json.optString("association_tag");
        rank = json.optInt("rank");
        totalMatch = json.optString("total_match");
        totalInnings = json.optString("total_innings");
        totalRuns = json.optString("total_runs");
        highestRun = json.optString("highest_run");
        highestRunNotOut = json.optString("highest_run_with_not_out");
        average = json.optString("average");
        strikeRate = json.optString("strike_rate");
        notOut = json.optString("not_out");
        // These keys are the literal digit-led strings, matching the @SerializedName values above.
        fours = json.optString("4s");
        sixes = json.optString("6s");
        fifties = json.optString("50s");
        centuries = json.optString("100s");
        balls = json.optString("balls");
        maiden = json.optString("maidens");
        totalWickets = json.optString("total_wickets");
        highestWicket = json.optString("highest_wicket");
        economy = json.optString("economy");
        most3Wicket = json.optString("m3w");
        most5Wicket = json.optString("m5w");
        catches = json.optString("catches");
        caughtBehind = json.optString("caught_behind");
        runOuts = json.optString("run_outs");
        assistRunOuts = json.optString("assist_run_outs");
        stumpings = json.optString("stumpings");
        caughtAndBowled = json.optString("caught_and_bowl");
        dismissal = json.optString("total_dismissal");
    }

    /**
     * Reads 43 values in exactly the order that writeToParcel writes them. A Parcel has no field
     * names, so any line added, removed or reordered on one side shifts every later value on the
     * other.
     */
    protected LeaderBoardModel(Parcel in) {
        // itemType is read first and replaces the initializer's 1, so ad and challenge cards keep
        // their type across the parcel.
        itemType = in.readInt();
        playerId = in.readInt();
        name = in.readString();
        profilePhoto = in.readString();
        isPlayerPro = in.readInt();
        teamId = in.readInt();
        teamName = in.readString();
        cityName = in.readString();
        associationTag = in.readString();
        rank = in.readInt();
        totalMatch = in.readString();
        totalInnings = in.readString();
        totalRuns = in.readString();
        highestRun = in.readString();
        highestRunNotOut = in.readString();
        average = in.readString();
        strikeRate = in.readString();
        notOut = in.readString();
        fours = in.readString();
        sixes = in.readString();
        fifties = in.readString();
        centuries = in.readString();
        balls = in.readString();
        maiden = in.readString();
        totalWickets = in.readString();
        highestWicket = in.readString();
        economy = in.readString();
        most3Wicket = in.readString();
        most5Wicket = in.readString();
        catches = in.readString();
        caughtBehind = in.readString();
        runOuts = in.readString();
        assistRunOuts = in.readString();
        stumpings = in.readString();
        caughtAndBowled = in.readString();
        dismissal = in.readString();
        detail = in.readString();
        moreDetails = in.readString();
        progressRate = in.readInt();
        isExpand = in.readByte() != 0;
        isExpandLock = in.readByte() != 0;
        // readValue needs a class loader that can see ChallengesData to rebuild the object; a null
        // written by writeValue comes back as null.
        challengesData = (ChallengesData) in.readValue(ChallengesData.class.getClassLoader());
        // The list is rebuilt as an ArrayList, with its elements loaded through the
        // LeaderBoardMatchInfo class loader. An empty list that was written comes back empty, not
        // null.
        matchInfoArrayList = (ArrayList<LeaderBoardMatchInfo>) in.readValue(LeaderBoardMatchInfo.class.getClassLoader());
    }

    /**
     * Part of MultiItemEntity; a multi-type adapter reads it to choose the row layout, using the
     * values listed in the comment on itemType.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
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

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTotalMatch() {
        return totalMatch;
    }

    public void setTotalMatch(String totalMatch) {
        this.totalMatch = totalMatch;
    }

    public String getTotalInnings() {
        return totalInnings;
    }

    public void setTotalInnings(String totalInnings) {
        this.totalInnings = totalInnings;
    }

    public String getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(String totalRuns) {
        this.totalRuns = totalRuns;
    }

    public String getHighestRun() {
        return highestRun;
    }

    public void setHighestRun(String highestRun) {
        this.highestRun = highestRun;
    }

    public String getHighestRunNotOut() {
        return highestRunNotOut;
    }

    public void setHighestRunNotOut(String highestRunNotOut) {
        this.highestRunNotOut = highestRunNotOut;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public String getNotOut() {
        return notOut;
    }

    public void setNotOut(String notOut) {
        this.notOut = notOut;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public String getFifties() {
        return fifties;
    }

    public void setFifties(String fifties) {
        this.fifties = fifties;
    }

    public String getCenturies() {
        return centuries;
    }

    public void setCenturies(String centuries) {
        this.centuries = centuries;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public String getMaiden() {
        return maiden;
    }

    public void setMaiden(String maiden) {
        this.maiden = maiden;
    }

    public String getTotalWickets() {
        return totalWickets;
    }

    public void setTotalWickets(String totalWickets) {
        this.totalWickets = totalWickets;
    }

    public String getHighestWicket() {
        return highestWicket;
    }

    public void setHighestWicket(String highestWicket) {
        this.highestWicket = highestWicket;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public String getMost3Wicket() {
        return most3Wicket;
    }

    public void setMost3Wicket(String most3Wicket) {
        this.most3Wicket = most3Wicket;
    }

    public String getMost5Wicket() {
        return most5Wicket;
    }

    public void setMost5Wicket(String most5Wicket) {
        this.most5Wicket = most5Wicket;
    }

    public String getCatches() {
        return catches;
    }

    public void setCatches(String catches) {
        this.catches = catches;
    }

    public String getCaughtBehind() {
        return caughtBehind;
    }

    public void setCaughtBehind(String caughtBehind) {
        this.caughtBehind = caughtBehind;
    }

    public String getRunOuts() {
        return runOuts;
    }

    public void setRunOuts(String runOuts) {
        this.runOuts = runOuts;
    }

    public String getAssistRunOuts() {
        return assistRunOuts;
    }

    public void setAssistRunOuts(String assistRunOuts) {
        this.assistRunOuts = assistRunOuts;
    }

    public String getStumpings() {
        return stumpings;
    }

    public void setStumpings(String stumpings) {
        this.stumpings = stumpings;
    }

    public String getCaughtAndBowled() {
        return caughtAndBowled;
    }

    public void setCaughtAndBowled(String caughtAndBowled) {
        this.caughtAndBowled = caughtAndBowled;
    }

    public String getDismissal() {
        return dismissal;
    }

    public void setDismissal(String dismissal) {
        this.dismissal = dismissal;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMoreDetails() {
        return moreDetails;
    }

    public void setMoreDetails(String moreDetails) {
        this.moreDetails = moreDetails;
    }

    public int getProgressRate() {
        return progressRate;
    }

    public void setProgressRate(int progressRate) {
        this.progressRate = progressRate;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public boolean isExpandLock() {
        return isExpandLock;
    }

    public void setExpandLock(boolean isExpandLock) {
        this.isExpandLock = isExpandLock;
    }

    public ChallengesData getChallengesData() {
        return challengesData;
    }

    public void setChallengesData(ChallengesData challengesData) {
        this.challengesData = challengesData;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this row.
     */
    public ArrayList<LeaderBoardMatchInfo> getMatchInfoArrayList() {
        return matchInfoArrayList;
    }

    public void setMatchInfoArrayList(ArrayList<LeaderBoardMatchInfo> matchInfoArrayList) {
        this.matchInfoArrayList = matchInfoArrayList;
    }

    /**
     * Builds a non-player card: only itemType and challengesData are set, the ints stay 0, the
     * stat Strings stay null and the match list is empty. Unlike on the JSONObject path, these
     * Strings are null rather than empty.
     */
    public LeaderBoardModel(int itemType, ChallengesData challengesData) {
        this.itemType = itemType;
        this.challengesData = challengesData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and encodings here must mirror the parcel constructor: ints through writeInt,
        // text through writeString, booleans as a byte, and the nested object and list through
        // writeValue so that they may be null.
        dest.writeInt(itemType);
        dest.writeInt(playerId);
        dest.writeString(name);
        dest.writeString(profilePhoto);
        dest.writeInt(isPlayerPro);
        dest.writeInt(teamId);
        dest.writeString(teamName);
        dest.writeString(cityName);
        dest.writeString(associationTag);
        dest.writeInt(rank);
        dest.writeString(totalMatch);
        dest.writeString(totalInnings);
        dest.writeString(totalRuns);
        dest.writeString(highestRun);
        dest.writeString(highestRunNotOut);
        dest.writeString(average);
        dest.writeString(strikeRate);
        dest.writeString(notOut);
        dest.writeString(fours);
        dest.writeString(sixes);
        dest.writeString(fifties);
        dest.writeString(centuries);
        dest.writeString(balls);
        dest.writeString(maiden);
        dest.writeString(totalWickets);
        dest.writeString(highestWicket);
        dest.writeString(economy);
        dest.writeString(most3Wicket);
        dest.writeString(most5Wicket);
        dest.writeString(catches);
        dest.writeString(caughtBehind);
        dest.writeString(runOuts);
        dest.writeString(assistRunOuts);
        dest.writeString(stumpings);
        dest.writeString(caughtAndBowled);
        dest.writeString(dismissal);
        dest.writeString(detail);
        dest.writeString(moreDetails);
        dest.writeInt(progressRate);
        // Each flag becomes one byte, 1 or 0. The parcel constructor reads it back with != 0, so
        // any nonzero byte would mean true.
        dest.writeByte((byte) (isExpand ? 1 : 0));
        dest.writeByte((byte) (isExpandLock ? 1 : 0));
        // writeValue records a type tag before the object, so challengesData may be null; for a
        // non-null value, the tag tells readValue how to rebuild it.
        dest.writeValue(challengesData);
        dest.writeValue(matchInfoArrayList);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this CREATOR by name when unparceling rows, including arrays of them through
     * newArray.
     */
    public static final Creator<LeaderBoardModel> CREATOR = new Creator<LeaderBoardModel>() {
        @Override
        public LeaderBoardModel createFromParcel(Parcel in) {
            return new LeaderBoardModel(in);
        }

        @Override
        public LeaderBoardModel[] newArray(int size) {
            return new LeaderBoardModel[size];
        }
    };
}
