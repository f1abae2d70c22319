/*
 * Describes one match for list rows, built from a server JSONObject by the main constructor or by
 * Gson through the @SerializedName keys, and is Serializable rather than Parcelable. The JSON
 * constructor copies the scalar keys, builds each team's innings through the innings helper using
 * the team name read just before, and decodes stream_details with Gson into StreamDetails objects.
 * itemType, sponsor and adsConfigModel have no JSON key and are set only by callers, and
 * getItemType hands itemType to the list adapter to pick a row layout.
 */
package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A match as the match lists show it; built from the server's JSON object.
 */
public class MultipleMatchItem implements MultiItemEntity, Serializable {

    @SerializedName("match_id")
    @Expose
    public int matchId;

    /**
     * The server's type value, separate from itemType; the JSON constructor never copies one into
     * the other.
     */
    @SerializedName("type")
    @Expose
    public int type;

    /**
     * Has no JSON key, so it stays 0 after either constructor until setItemType is called;
     * getItemType returns it for the MultiItemEntity contract.
     */
    public int itemType;

    @SerializedName("match_type")
    @Expose
    public String matchType;

    @SerializedName("overs")
    @Expose
    public int overs;

    @SerializedName("current_inning")
    @Expose
    public int currentInning;

    @SerializedName("match_inning")
    @Expose
    public int matchInning;

    @SerializedName("team_a_id")
    @Expose
    public int teamAId;

    @SerializedName("team_b_id")
    @Expose
    public int teamBId;

    @SerializedName("team_a")
    @Expose
    public String teamA;

    @SerializedName("team_b")
    @Expose
    public String teamB;

    @SerializedName("team_a_logo")
    @Expose
    public String teamALogo;

    @SerializedName("team_b_logo")
    @Expose
    public String teamBLogo;

    @SerializedName("team_a_summary")
    @Expose
    public String teamASummary;

    @SerializedName("team_b_summary")
    @Expose
    public String teamBSummary;

    @SerializedName("bat_first_team_id")
    @Expose
    public int batFirstTeamId;

    @SerializedName("winning_team")
    @Expose
    public String winningTeam;

    @SerializedName("match_result")
    @Expose
    public String matchResult;

    /**
     * Named winby in code but mapped from the win_by key.
     */
    @SerializedName("win_by")
    @Expose
    public String winby;

    @SerializedName("match_summary")
    @Expose
    public String matchSummary;

    @SerializedName("match_event")
    @Expose
    public String matchEvent;

    @SerializedName("match_event_type")
    @Expose
    public String matchEventType;

    @SerializedName("match_start_time")
    @Expose
    public String matchStartTime;

    @SerializedName("ground_name")
    @Expose
    public String groundName;

    @SerializedName("city_name")
    @Expose
    public String cityName;

    @SerializedName("tournament_id")
    @Expose
    public int tournamentId;

    @SerializedName("tournament_name")
    @Expose
    public String tournamentName;

    @SerializedName("tournament_round_id")
    @Expose
    public int tournamentRoundId;

    @SerializedName("tournament_round_name")
    @Expose
    public String tournamentRoundName;

    @SerializedName("match_category_name")
    @Expose
    public String matchCategoryName;

    @SerializedName("followee_name")
    @Expose
    public String followeeName;

    /**
     * This flag and the four below stay the server's ints; a missing key leaves 0, and nothing
     * here converts them to booleans.
     */
    @SerializedName("is_watch_live")
    @Expose
    public int isWatchLive;

    @SerializedName("is_in_review")
    @Expose
    public int isInReview;

    @SerializedName("is_resumeble")
    @Expose
    public int isResumeble;

    @SerializedName("is_home_team_a")
    @Expose
    public int isHomeTeamA;

    @SerializedName("is_home_team_b")
    @Expose
    public int isHomeTeamB;

    /**
     * Both innings lists start empty and carry no JSON annotation; the JSON constructor replaces
     * them with lists built from team_a_innings and team_b_innings, which are empty but not null
     * when an array is missing.
     */
    public ArrayList<MatchInning> teamAInnings = new ArrayList<>();

    public ArrayList<MatchInning> teamBInnings = new ArrayList<>();

    /**
     * Starts empty and keeps that list when the JSON has no stream_details array, so the JSON
     * constructor never leaves it null.
     */
    @SerializedName("stream_details")
    @Expose
    public ArrayList<StreamDetails> streamDetails = new ArrayList<>();

    /**
     * Java serialization writes every non-transient field, so SponsorPromotion, AdPlacementConfig,
     * MatchInning and StreamDetails must all be Serializable when a filled instance is serialized;
     * this field stays null until a caller sets it.
     */
    public SponsorPromotion sponsor;

    public AdPlacementConfig adsConfigModel;

    /**
     * Gson builds instances through this constructor, so the field initializers leave the three
     * lists empty until keys overwrite them.
     */
    public MultipleMatchItem() {
    }

    /**
     * Missing scalar keys give 0 or an empty string. For {"match_id": 9, "team_a": "X",
     * "team_a_innings": [{...}, {...}]} the result has matchId 9, two innings for team A each
     * given the name X, no innings for team B and an empty stream list.
     */
    public MultipleMatchItem(JSONObject json) {
        matchId = json.optInt("match_id");
        type = json.optInt("type");
        matchType = json.optString("match_type");
        overs = json.optInt("overs");
        currentInning = json.optInt("current_inning");
        matchInning = json.optInt("match_inning");
        teamAId = json.optInt("team_a_id");
        teamBId = json.optInt("team_b_id");
        // teamA and teamB must be read before the innings lines below, which pass these names to
        // each MatchInning; moving those lines up would hand them null.
        teamA = json.optString("team_a");
        teamB = json.optString("team_b");
        teamALogo = json.optString("team_a_logo");
        teamBLogo = json.optString("team_b_logo");
        teamASummary = json.optString("team_a_summary");
        teamBSummary = json.optString("team_b_summary");
        batFirstTeamId = json.optInt("bat_first_team_id");
        winningTeam = json.optString("winning_team");
        matchResult = json.optString("match_result");
        winby = json.optString("win_by");
        matchSummary = json.optString("match_summary");
        matchEvent = json.optString("match_event");
        matchEventType = json.optString("match_event_type");
        matchStartTime = json.optString("match_start_time");
        groundName = json.optString("ground_name");
        cityName = json.optString("city_name");
        tournamentId = json.optInt("tournament_id");
        tournamentName = json.optString("tournament_name");
        tournamentRoundId = json.optInt("tournament_round_id");
        tournamentRoundName = json.optString("tournament_round_name");
        matchCategoryName = json.optString("match_category_name");
        followeeName = json.optString("followee_name");
        isWatchLive = json.optInt("is_watch_live");
        isInReview = json.optInt("is_in_review");
        isResumeble = json.optInt("is_resumeble");
        isHomeTeamA = json.optInt("is_home_team_a");
        isHomeTeamB = json.optInt("is_home_team_b");
        teamAInnings = innings(json.optJSONArray("team_a_innings"), teamA);
        teamBInnings = innings(json.optJSONArray("team_b_innings"), teamB);
        // The array is looked up twice, once to check it and once to decode it; without the check,
        // toString would be called on null.
        if (json.optJSONArray("stream_details") != null) {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<StreamDetails>
            // that erasure would drop, so Gson builds StreamDetails elements; the org.json array
            // is turned back into text because Gson parses JSON text, not org.json objects.
            streamDetails = new Gson().fromJson(json.optJSONArray("stream_details").toString(), new TypeToken<ArrayList<StreamDetails>>() {}.getType());
        }
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the caller-set itemType, never type, so the row type comes only from setItemType.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public int getOvers() {
        return overs;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public int getCurrentInning() {
        return currentInning;
    }

    public void setCurrentInning(int currentInning) {
        this.currentInning = currentInning;
    }

    public int getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(int matchInning) {
        this.matchInning = matchInning;
    }

    public int getTeamAId() {
        return teamAId;
    }

    public void setTeamAId(int teamAId) {
        this.teamAId = teamAId;
    }

    public int getTeamBId() {
        return teamBId;
    }

    public void setTeamBId(int teamBId) {
        this.teamBId = teamBId;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getTeamALogo() {
        return teamALogo;
    }

    public void setTeamALogo(String teamALogo) {
        this.teamALogo = teamALogo;
    }

    public String getTeamBLogo() {
        return teamBLogo;
    }

    public void setTeamBLogo(String teamBLogo) {
        this.teamBLogo = teamBLogo;
    }

    public String getTeamASummary() {
        return teamASummary;
    }

    public void setTeamASummary(String teamASummary) {
        this.teamASummary = teamASummary;
    }

    public String getTeamBSummary() {
        return teamBSummary;
    }

    public void setTeamBSummary(String teamBSummary) {
        this.teamBSummary = teamBSummary;
    }

    public int getBatFirstTeamId() {
        return batFirstTeamId;
    }

    public void setBatFirstTeamId(int batFirstTeamId) {
        this.batFirstTeamId = batFirstTeamId;
    }

    public String getWinningTeam() {
        return winningTeam;
    }

    public void setWinningTeam(String winningTeam) {
        this.winningTeam = winningTeam;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getWinby() {
        return winby;
    }

    public void setWinby(String winby) {
        this.winby = winby;
    }

    public String getMatchSummary() {
        return matchSummary;
    }

    public void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }

    public String getMatchEvent() {
        return matchEvent;
    }

    public void setMatchEvent(String matchEvent) {
        this.matchEvent = matchEvent;
    }

    public String getMatchEventType() {
        return matchEventType;
    }

    public void setMatchEventType(String matchEventType) {
        this.matchEventType = matchEventType;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public int getTournamentRoundId() {
        return tournamentRoundId;
    }

    public void setTournamentRoundId(int tournamentRoundId) {
        this.tournamentRoundId = tournamentRoundId;
    }

    public String getTournamentRoundName() {
        return tournamentRoundName;
    }

    public void setTournamentRoundName(String tournamentRoundName) {
        this.tournamentRoundName = tournamentRoundName;
    }

    public String getMatchCategoryName() {
        return matchCategoryName;
    }

    public void setMatchCategoryName(String matchCategoryName) {
        this.matchCategoryName = matchCategoryName;
    }

    public String getFolloweeName() {
        return followeeName;
    }

    public void setFolloweeName(String followeeName) {
        this.followeeName = followeeName;
    }

    public int getIsWatchLive() {
        return isWatchLive;
    }

    public void setIsWatchLive(int isWatchLive) {
        this.isWatchLive = isWatchLive;
    }

    public int getIsInReview() {
        return isInReview;
    }

    public void setIsInReview(int isInReview) {
        this.isInReview = isInReview;
    }

    public int getIsResumeble() {
        return isResumeble;
    }

    public void setIsResumeble(int isResumeble) {
        this.isResumeble = isResumeble;
    }

    public int getIsHomeTeamA() {
        return isHomeTeamA;
    }

    public void setIsHomeTeamA(int isHomeTeamA) {
        this.isHomeTeamA = isHomeTeamA;
    }

    public int getIsHomeTeamB() {
        return isHomeTeamB;
    }

    public void setIsHomeTeamB(int isHomeTeamB) {
        this.isHomeTeamB = isHomeTeamB;
    }

    /**
     * Returns the held list itself, not a copy, so changes a caller makes show in this item.
     */
    public ArrayList<MatchInning> getTeamAInnings() {
        return teamAInnings;
    }

    public void setTeamAInnings(ArrayList<MatchInning> teamAInnings) {
        this.teamAInnings = teamAInnings;
    }

    public ArrayList<MatchInning> getTeamBInnings() {
        return teamBInnings;
    }

    public void setTeamBInnings(ArrayList<MatchInning> teamBInnings) {
        this.teamBInnings = teamBInnings;
    }

    public ArrayList<StreamDetails> getStreamDetails() {
        return streamDetails;
    }

    public void setStreamDetails(ArrayList<StreamDetails> streamDetails) {
        this.streamDetails = streamDetails;
    }

    public SponsorPromotion getSponsor() {
        return sponsor;
    }

    public void setSponsor(SponsorPromotion sponsor) {
        this.sponsor = sponsor;
    }

    public AdPlacementConfig getAdsConfigModel() {
        return adsConfigModel;
    }

    public void setAdsConfigModel(AdPlacementConfig adsConfigModel) {
        this.adsConfigModel = adsConfigModel;
    }

    /**
     * Turns one team's innings array into a list of MatchInning, giving each the team's name. A
     * null array yields an empty list, so both innings fields are never null after the JSON
     * constructor.
     */
    private static ArrayList<MatchInning> innings(JSONArray array, String teamName) {
        ArrayList<MatchInning> list = new ArrayList<>();
        // The null check sits in the loop condition, so a null array runs zero times; an array of
        // three entries yields three innings in array order.
        for (int i = 0; array != null && i < array.length(); i++) {
            // optJSONObject gives null for an entry that is not an object, and that null is passed
            // on to MatchInning unchanged.
            list.add(new MatchInning(array.optJSONObject(i), teamName));
        }
        return list;
    }
}
