/*
 * A plain Gson model of a team's toss record: ten counts kept as strings and one percentage kept
 * as a Float. Nothing in the class computes or cross-checks these values; the getters and setters
 * only read and write the public fields.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Toss results of a team: tosses and matches won or lost, batting or fielding first.
 */
public class TossInsights {

    /**
     * The counts are stored as the server sends them, so any arithmetic or comparison needs a
     * parse first, and a missing key leaves the field null rather than zero.
     */
    @SerializedName("won_toss")
    @Expose
    public String wonToss;

    @SerializedName("won_matches")
    @Expose
    public String wonMatches;

    @SerializedName("won_bat_first")
    @Expose
    public String wonBatFirst;

    @SerializedName("won_field_first")
    @Expose
    public String wonFieldFirst;

    @SerializedName("win")
    @Expose
    public String win;

    @SerializedName("lost_toss")
    @Expose
    public String lostToss;

    @SerializedName("lost_matches")
    @Expose
    public String lostMatches;

    @SerializedName("lost_bat_first")
    @Expose
    public String lostBatFirst;

    @SerializedName("lost_field_first")
    @Expose
    public String lostFieldFirst;

    @SerializedName("loss")
    @Expose
    public String loss;

    /**
     * A boxed Float, so an absent "winning_bat_first_perc" stays null; code that unboxes it must
     * check for null first or it throws a NullPointerException.
     */
    @SerializedName("winning_bat_first_perc")
    @Expose
    public Float winningBatFirstPerc;

    public String getWonToss() {
        return wonToss;
    }

    public void setWonToss(String wonToss) {
        this.wonToss = wonToss;
    }

    public String getWonMatches() {
        return wonMatches;
    }

    public void setWonMatches(String wonMatches) {
        this.wonMatches = wonMatches;
    }

    public String getWonBatFirst() {
        return wonBatFirst;
    }

    public void setWonBatFirst(String wonBatFirst) {
        this.wonBatFirst = wonBatFirst;
    }

    public String getWonFieldFirst() {
        return wonFieldFirst;
    }

    public void setWonFieldFirst(String wonFieldFirst) {
        this.wonFieldFirst = wonFieldFirst;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getLostToss() {
        return lostToss;
    }

    public void setLostToss(String lostToss) {
        this.lostToss = lostToss;
    }

    public String getLostMatches() {
        return lostMatches;
    }

    public void setLostMatches(String lostMatches) {
        this.lostMatches = lostMatches;
    }

    public String getLostBatFirst() {
        return lostBatFirst;
    }

    public void setLostBatFirst(String lostBatFirst) {
        this.lostBatFirst = lostBatFirst;
    }

    public String getLostFieldFirst() {
        return lostFieldFirst;
    }

    public void setLostFieldFirst(String lostFieldFirst) {
        this.lostFieldFirst = lostFieldFirst;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    /**
     * Returns the Float as stored, possibly null; the class does not derive it from the won and
     * lost counts.
     */
    public Float getWinningBatFirstPerc() {
        return winningBatFirstPerc;
    }

    public void setWinningBatFirstPerc(Float winningBatFirstPerc) {
        this.winningBatFirstPerc = winningBatFirstPerc;
    }
}
