/*
 * Holds one bowler's figures for an innings and is filled either by Gson from the annotated fields
 * or by the JSONObject constructor, which reads the same keys by hand. Runs, wickets and maidens
 * come as ints, while overs, balls, dot balls, wides and no-balls are kept as strings, and economy
 * is a float. As in the batting model, the constructor turns the nested highlight-video array into
 * PlayerHighlightVideo objects with a fresh Gson instance.
 */
package com.norvirex.norvirex.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One bowler's figures in an innings.
 */
public class InningBowlingDetail {

    @SerializedName("player_id")
    @Expose
    public int plyearId;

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

    /**
     * Overs and balls are held as text, and optString turns a numeric JSON value into its text, so
     * 4 becomes "4". Code that does arithmetic on them must parse them first.
     */
    @SerializedName("overs")
    @Expose
    public String totalOver;

    @SerializedName("balls")
    @Expose
    public String totalBalls;

    /**
     * Runs, wickets and maidens are primitive ints, so a missing key reads as 0 on both the Gson
     * and the JSONObject path.
     */
    @SerializedName("runs")
    @Expose
    public int totalRun;

    @SerializedName("wickets")
    @Expose
    public int totalWkt;

    @SerializedName("maidens")
    @Expose
    public int maiden;

    /**
     * A float stored as received; nothing here derives it from runs and overs.
     */
    @SerializedName("economy")
    @Expose
    public float economy;

    /**
     * The key begins with a digit, which a Java name cannot, so SerializedName maps it to
     * dotBalls. Like wd and nb, it is a string, not an int.
     */
    @SerializedName("0s")
    @Expose
    public String dotBalls;

    @SerializedName("wide")
    @Expose
    public String wd;

    @SerializedName("noball")
    @Expose
    public String nb;

    /**
     * extraRun and the two per-type extra totals are ints, unlike the wide and no-ball counts
     * above, which are strings; both kinds come straight from the JSON.
     */
    @SerializedName("extra_run")
    @Expose
    public int extraRun;

    @SerializedName("extra_type_run_wide")
    @Expose
    public int extraTypeRunWide;

    @SerializedName("extra_type_run_noball")
    @Expose
    public int extraTypeRunNoBall;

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
     * Starts empty, so it is not null after construction when the JSON lacks the array, on either
     * the Gson or the JSONObject path.
     */
    @SerializedName("ch_highlight_videos")
    @Expose
    public ArrayList<PlayerHighlightVideo> chHighLightVideos = new ArrayList<>();

    public InningBowlingDetail() {
    }

    /**
     * optInt and optString fall back to 0 or an empty string for a missing key, so an incomplete
     * object builds without an exception.
     */
    public InningBowlingDetail(JSONObject json) {
        plyearId = json.optInt("player_id");
        playerName = json.optString("player_name");
        teamId = json.optInt("team_id");
        teamName = json.optString("team_name");
        matchId = json.optInt("match_id");
        inning = json.optInt("inning");
        totalOver = json.optString("overs");
        totalBalls = json.optString("balls");
        totalRun = json.optInt("runs");
        totalWkt = json.optInt("wickets");
        maiden = json.optInt("maidens");
        // optDouble with fallback 0 gives 0 when economy is missing or not numeric, and the cast
        // narrows the value to float.
        economy = (float) json.optDouble("economy", 0);
        dotBalls = json.optString("0s");
        wd = json.optString("wide");
        nb = json.optString("noball");
        extraRun = json.optInt("extra_run");
        extraTypeRunWide = json.optInt("extra_type_run_wide");
        extraTypeRunNoBall = json.optInt("extra_type_run_noball");
        bonusRuns = json.optInt("bonus_runs");
        impactPlayerIn = json.optInt("is_impact_player_in");
        impactPlayerOut = json.optInt("is_impact_player_out");
        economy = (float) json.optDouble("economy", 0);
        // optJSONArray gives null for a missing or non-array value, and the field's empty list is
        // then kept.
        if (json.optJSONArray("ch_highlight_videos") != null) {
            // The array is turned back into text and parsed by a default Gson, which ignores
            // Expose. The TypeToken carries the element type, so each entry becomes a
            // PlayerHighlightVideo.
            chHighLightVideos = new Gson().fromJson(json.optJSONArray("ch_highlight_videos").toString(), new TypeToken<ArrayList<PlayerHighlightVideo>>() {}.getType());
        }
    }

    public int getPlyearId() {
        return plyearId;
    }

    public void setPlyearId(int plyearId) {
        this.plyearId = plyearId;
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

    public String getTotalOver() {
        return totalOver;
    }

    public void setTotalOver(String totalOver) {
        this.totalOver = totalOver;
    }

    public String getTotalBalls() {
        return totalBalls;
    }

    public void setTotalBalls(String totalBalls) {
        this.totalBalls = totalBalls;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getTotalWkt() {
        return totalWkt;
    }

    public void setTotalWkt(int totalWkt) {
        this.totalWkt = totalWkt;
    }

    public int getMaiden() {
        return maiden;
    }

    public void setMaiden(int maiden) {
        this.maiden = maiden;
    }

    public float getEconomy() {
        return economy;
    }

    public void setEconomy(float economy) {
        this.economy = economy;
    }

    public String getDotBalls() {
        return dotBalls;
    }

    public void setDotBalls(String dotBalls) {
        this.dotBalls = dotBalls;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getNb() {
        return nb;
    }

    public void setNb(String nb) {
        this.nb = nb;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public int getExtraTypeRunWide() {
        return extraTypeRunWide;
    }

    public void setExtraTypeRunWide(int extraTypeRunWide) {
        this.extraTypeRunWide = extraTypeRunWide;
    }

    public int getExtraTypeRunNoBall() {
        return extraTypeRunNoBall;
    }

    public void setExtraTypeRunNoBall(int extraTypeRunNoBall) {
        this.extraTypeRunNoBall = extraTypeRunNoBall;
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
