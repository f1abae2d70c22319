/*
 * Gson data holder for one player's pre-match analysis: who the player is, batter and bowler
 * categories, aggregate figures, short text notes on strengths, and a list of PlayerHighlight
 * clips. Gson fills the public fields from the JSON keys named in @SerializedName. The getters and
 * setters only read and write those same fields, so callers may use either route. Nothing here
 * computes or checks a value, so any field whose key is missing or null in the JSON stays null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A batter's or bowler's form before an upcoming match, with highlight clips.
 */
public class UpcomingMatchAnalyseBattersData {

    /**
     * Boxed Integer rather than int, so a missing "player_id" leaves null instead of 0. Unboxing
     * it into an int throws a NullPointerException; matchCount below behaves the same way.
     */
    @SerializedName("player_id")
    @Expose
    public Integer playerId;

    @SerializedName("name")
    @Expose
    public String name;

    /**
     * Both category fields live on the same object, and nothing here says which one the server
     * fills. Code reading the object should null-check each of them.
     */
    @SerializedName("batter_category")
    @Expose
    public String batterCategory;

    @SerializedName("bowler_category")
    @Expose
    public String bowlerCategory;

    /**
     * The figures from runs down to eco are Strings, not numbers. Gson stores a JSON number or
     * string as text, so a caller must parse the value before doing any arithmetic or comparing
     * magnitudes.
     */
    @SerializedName("runs")
    @Expose
    public String runs;

    @SerializedName("wickets")
    @Expose
    public String wickets;

    @SerializedName("avg")
    @Expose
    public String avg;

    @SerializedName("sr")
    @Expose
    public String sr;

    @SerializedName("eco")
    @Expose
    public String eco;

    /**
     * Also text, like the other figures, even though it reads like a count.
     */
    @SerializedName("not_out")
    @Expose
    public String notOut;

    @SerializedName("match_count")
    @Expose
    public Integer matchCount;

    /**
     * From here down to mostEffectiveIn the fields are free text shown as received. No field is
     * derived from the numeric figures above.
     */
    @SerializedName("most_productive_shot")
    @Expose
    public String mostProductiveShot;

    @SerializedName("best_bowling_option")
    @Expose
    public String bestBowlingOption;

    /**
     * The field name follows its JSON key "week_against". Renaming the Java field leaves parsing
     * unchanged, but editing the key string breaks it.
     */
    @SerializedName("week_against")
    @Expose
    public String weekAgainst;

    @SerializedName("sr_against_pace")
    @Expose
    public String srAgainstPace;

    @SerializedName("sr_against_spin")
    @Expose
    public String srAgainstSpin;

    @SerializedName("most_runs_at_region")
    @Expose
    public String mostRunsAtRegion;

    @SerializedName("good_option_for")
    @Expose
    public String goodOptionFor;

    @SerializedName("strong_against")
    @Expose
    public String strongAgainst;

    @SerializedName("most_effective_in")
    @Expose
    public String mostEffectiveIn;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList directly. When the key is absent the
     * field is null rather than an empty list, so check it before iterating.
     */
    @SerializedName("highlights")
    @Expose
    public ArrayList<PlayerHighlight> highlights;

    /**
     * The plain accessors below add no checks. They return or store exactly what the public field
     * holds.
     */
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

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public String getEco() {
        return eco;
    }

    public void setEco(String eco) {
        this.eco = eco;
    }

    public String getNotOut() {
        return notOut;
    }

    public void setNotOut(String notOut) {
        this.notOut = notOut;
    }

    public Integer getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(Integer matchCount) {
        this.matchCount = matchCount;
    }

    public String getMostProductiveShot() {
        return mostProductiveShot;
    }

    public void setMostProductiveShot(String mostProductiveShot) {
        this.mostProductiveShot = mostProductiveShot;
    }

    public String getBestBowlingOption() {
        return bestBowlingOption;
    }

    public void setBestBowlingOption(String bestBowlingOption) {
        this.bestBowlingOption = bestBowlingOption;
    }

    public String getWeekAgainst() {
        return weekAgainst;
    }

    public void setWeekAgainst(String weekAgainst) {
        this.weekAgainst = weekAgainst;
    }

    public String getSrAgainstPace() {
        return srAgainstPace;
    }

    public void setSrAgainstPace(String srAgainstPace) {
        this.srAgainstPace = srAgainstPace;
    }

    public String getSrAgainstSpin() {
        return srAgainstSpin;
    }

    public void setSrAgainstSpin(String srAgainstSpin) {
        this.srAgainstSpin = srAgainstSpin;
    }

    public String getMostRunsAtRegion() {
        return mostRunsAtRegion;
    }

    public void setMostRunsAtRegion(String mostRunsAtRegion) {
        this.mostRunsAtRegion = mostRunsAtRegion;
    }

    public String getGoodOptionFor() {
        return goodOptionFor;
    }

    public void setGoodOptionFor(String goodOptionFor) {
        this.goodOptionFor = goodOptionFor;
    }

    public String getStrongAgainst() {
        return strongAgainst;
    }

    public void setStrongAgainst(String strongAgainst) {
        this.strongAgainst = strongAgainst;
    }

    public String getMostEffectiveIn() {
        return mostEffectiveIn;
    }

    public void setMostEffectiveIn(String mostEffectiveIn) {
        this.mostEffectiveIn = mostEffectiveIn;
    }

    public ArrayList<PlayerHighlight> getHighlights() {
        return highlights;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible through
     * getHighlights.
     */
    public void setHighlights(ArrayList<PlayerHighlight> highlights) {
        this.highlights = highlights;
    }
}
