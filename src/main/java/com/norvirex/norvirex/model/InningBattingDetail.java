/*
 * Holds one batter's line in a scorecard and can be filled two ways: by Gson from the annotated
 * fields, or by the JSONObject constructor, which reads the same keys by hand. The constructor
 * also parses the nested highlight-video array into PlayerHighlightVideo objects with a fresh Gson
 * instance. Several yes/no values, such as isOut and the impact-player markers, stay ints as the
 * server sends them, and the strike rate is a float.
 */
package com.norvirex.norvirex.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One batter's innings: runs, balls, boundaries and how the batter got out.
 */
public class InningBattingDetail {

    @SerializedName("player_id")
    @Expose
    public int playerId;

    @SerializedName("player_name")
    @Expose
    public String playerName;

    @SerializedName("team_id")
    @Expose
    public int teamId;

    @SerializedName("team_name")
    @Expose
    public String teamName;

    @SerializedName("match_id")
    @Expose
    public int matchId;

    @SerializedName("inning")
    @Expose
    public int inning;

    @SerializedName("runs")
    @Expose
    public int totalRun;

    @SerializedName("balls")
    @Expose
    public int totalBall;

    /**
     * These JSON keys start with a digit, which Java names cannot, so SerializedName maps them to
     * fourRun and sixRun.
     */
    @SerializedName("4s")
    @Expose
    public int fourRun;

    @SerializedName("6s")
    @Expose
    public int sixRun;

    @SerializedName("minutes")
    @Expose
    public int minutes;

    /**
     * A float taken from the server as it is; nothing here computes it from runs and balls.
     */
    @SerializedName("strike_rate")
    @Expose
    public float strick;

    @SerializedName("how_to_out")
    @Expose
    public String outType;

    /**
     * Kept as an int flag from the server; nothing here converts it to a boolean.
     */
    @SerializedName("is_out")
    @Expose
    public int isOut;

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("pair")
    @Expose
    public int pair;

    @SerializedName("how_many_time_out")
    @Expose
    public int howManyTimeOut;

    @SerializedName("bonus_runs")
    @Expose
    public int bonusRuns;

    /**
     * The impact-player markers are ints copied as sent, one for coming in and one for going out.
     */
    @SerializedName("is_impact_player_in")
    @Expose
    public int impactPlayerIn;

    @SerializedName("is_impact_player_out")
    @Expose
    public int impactPlayerOut;

    /**
     * Starts as an empty list, so it is not null after construction when the JSON has no
     * ch_highlight_videos array, on either the Gson or the JSONObject path.
     */
    @SerializedName("ch_highlight_videos")
    @Expose
    public ArrayList<PlayerHighlightVideo> chHighLightVideos = new ArrayList<>();

    public InningBattingDetail() {
    }

    /**
     * Each optInt and optString call falls back to 0 or an empty string when its key is missing,
     * so a partial object builds without throwing and the missing fields keep those defaults.
     */
    public InningBattingDetail(JSONObject json) {
        playerId = json.optInt("player_id");
        playerName = json.optString("player_name");
        teamId = json.optInt("team_id");
        teamName = json.optString("team_name");
        matchId = json.optInt("match_id");
        inning = json.optInt("inning");
        totalRun = json.optInt("runs");
        totalBall = json.optInt("balls");
        fourRun = json.optInt("4s");
        sixRun = json.optInt("6s");
        minutes = json.optInt("minutes");
        // optDouble with fallback 0 gives 0 when strike_rate is missing or not a number. The
        // double is then narrowed to float, so a value like 133.33333 keeps only float precision.
        strick = (float) json.optDouble("strike_rate", 0);
        outType = json.optString("how_to_out");
        isOut = json.optInt("is_out");
        status = json.optString("status");
        pair = json.optInt("pair");
        howManyTimeOut = json.optInt("how_many_time_out");
        bonusRuns = json.optInt("bonus_runs");
        impactPlayerIn = json.optInt("is_impact_player_in");
        impactPlayerOut = json.optInt("is_impact_player_out");
        // optJSONArray returns null when the key is missing or holds something other than an
        // array; in that case the empty list from the field initializer is kept.
        if (json.optJSONArray("ch_highlight_videos") != null) {
            // The array is turned back into text and parsed by a plain new Gson, which does not
            // apply the Expose filter. The TypeToken carries the element type, so each entry
            // becomes a PlayerHighlightVideo rather than a map.
            chHighLightVideos = new Gson().fromJson(json.optJSONArray("ch_highlight_videos").toString(), new TypeToken<ArrayList<PlayerHighlightVideo>>() {}.getType());
        }
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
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

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getTotalBall() {
        return totalBall;
    }

    public void setTotalBall(int totalBall) {
        this.totalBall = totalBall;
    }

    public int getFourRun() {
        return fourRun;
    }

    public void setFourRun(int fourRun) {
        this.fourRun = fourRun;
    }

    public int getSixRun() {
        return sixRun;
    }

    public void setSixRun(int sixRun) {
        this.sixRun = sixRun;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public float getStrick() {
        return strick;
    }

    public void setStrick(float strick) {
        this.strick = strick;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPair() {
        return pair;
    }

    public void setPair(int pair) {
        this.pair = pair;
    }

    public int getHowManyTimeOut() {
        return howManyTimeOut;
    }

    public void setHowManyTimeOut(int howManyTimeOut) {
        this.howManyTimeOut = howManyTimeOut;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    public int getImpactPlayerIn() {
        return impactPlayerIn;
    }

    public void setImpactPlayerIn(int impactPlayerIn) {
        this.impactPlayerIn = impactPlayerIn;
    }

    public int getImpactPlayerOut() {
        return impactPlayerOut;
    }

    public void setImpactPlayerOut(int impactPlayerOut) {
        this.impactPlayerOut = impactPlayerOut;
    }

    public ArrayList<PlayerHighlightVideo> getChHighLightVideos() {
        return chHighLightVideos;
    }

    public void setChHighLightVideos(ArrayList<PlayerHighlightVideo> chHighLightVideos) {
        this.chHighLightVideos = chHighLightVideos;
    }
}
