/*
 * Holds one player's match statistics, mostly as strings, and builds a text summary of batting,
 * bowling and fielding from them. It is Serializable so the whole object can be passed with Java
 * serialization, and all fields are set through setters. getSummary reads the batting values, then
 * the bowling values, then catches and run outs, and logs the result before returning it.
 */
package com.norvirex.norvirex.model;

import com.norvirex.android.util.Utils;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

public class ScoreInfo implements Serializable {

    private String innings;
    private String bowlRun;
    private String batAvg;
    private String bowlInnings;
    private String bowlWicket;
    private String bowlEco;
    private String batRun;
    private String batBall;
    private String batFour;
    private String batSix;
    private String bowlOver;
    private String bowlBalls;
    private String batHighScore;
    private String bowlHeighestWicket;
    private String matchTitle;
    /**
     * The only int statistic; getSummary does not use it.
     */
    private int isOut;
    /**
     * Four fields are declared on one line; the cathches spelling is used by its getter and
     * setter, so renaming it means changing both.
     */
    private String cathches, runOuts, maidenOvers, teamName;
    private String onlyRuns, onlyWickets;
    private String stumpings;
    private String runSaved;
    private String strikeRate;
    private String brilliantCatches;

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getBatRun() {
        return batRun;
    }

    public void setBatRun(String batRun) {
        this.batRun = batRun;
    }

    public String getBatFour() {
        return batFour;
    }

    public void setBatFour(String batFour) {
        this.batFour = batFour;
    }

    public String getBatSix() {
        return batSix;
    }

    public void setBatSix(String batSix) {
        this.batSix = batSix;
    }

    public String getBowlOver() {
        return bowlOver;
    }

    public void setBowlOver(String bowlOver) {
        this.bowlOver = bowlOver;
    }

    public String getBowlRun() {
        return bowlRun;
    }

    public void setBowlRun(String bowlRun) {
        this.bowlRun = bowlRun;
    }

    public String getBowlWicket() {
        return bowlWicket;
    }

    public void setBowlWicket(String bowlWicket) {
        this.bowlWicket = bowlWicket;
    }

    public String getBowlEco() {
        return bowlEco;
    }

    public void setBowlEco(String bowlEco) {
        this.bowlEco = bowlEco;
    }

    public String getCathches() {
        return cathches;
    }

    public void setCathches(String cathches) {
        this.cathches = cathches;
    }

    public String getRunOuts() {
        return runOuts;
    }

    public void setRunOuts(String runOuts) {
        this.runOuts = runOuts;
    }

    public String getMaidenOvers() {
        return maidenOvers;
    }

    public void setMaidenOvers(String maidenOvers) {
        this.maidenOvers = maidenOvers;
    }

    public String getBatBall() {
        return batBall;
    }

    public void setBatBall(String batBall) {
        this.batBall = batBall;
    }

    public String getBowlBalls() {
        return bowlBalls;
    }

    public void setBowlBalls(String bowlBalls) {
        this.bowlBalls = bowlBalls;
    }

    public String getBowlInnings() {
        return bowlInnings;
    }

    public void setBowlInnings(String bowlInnings) {
        this.bowlInnings = bowlInnings;
    }

    public String getBowlHeighestWicket() {
        return bowlHeighestWicket;
    }

    public void setBowlHeighestWicket(String bowlHeighestWicket) {
        this.bowlHeighestWicket = bowlHeighestWicket;
    }

    public String getBatHighScore() {
        return batHighScore;
    }

    public void setBatHighScore(String batHighScore) {
        this.batHighScore = batHighScore;
    }

    public String getBatAvg() {
        return batAvg;
    }

    public void setBatAvg(String batAvg) {
        this.batAvg = batAvg;
    }

    public String getInnings() {
        return innings;
    }

    public void setInnings(String innings) {
        this.innings = innings;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public String getOnlyRuns() {
        return onlyRuns;
    }

    public void setOnlyRuns(String onlyRuns) {
        this.onlyRuns = onlyRuns;
    }

    public String getOnlyWickets() {
        return onlyWickets;
    }

    public void setOnlyWickets(String onlyWickets) {
        this.onlyWickets = onlyWickets;
    }

    public String getStumpings() {
        return stumpings;
    }

    public void setStumpings(String stumpings) {
        this.stumpings = stumpings;
    }

    public String getRunSaved() {
        return runSaved;
    }

    public void setRunSaved(String runSaved) {
        this.runSaved = runSaved;
    }

    public String getBrilliantCatches() {
        return brilliantCatches;
    }

    public void setBrilliantCatches(String brilliantCatches) {
        this.brilliantCatches = brilliantCatches;
    }

    /**
     * Builds three or four lines of text. For batting, each value that Utils.isEmptyString does
     * not report as empty is appended; runs and fours are followed by ", " but sixes are not. For
     * example runs "45", fours "3", sixes "2" give "Bat 45, 3, 2", runs "45" alone gives "Bat 45,
     * ", and no batting values give "Bat  - did not bat".
     */
    public String getSummary() {
        StringBuilder summaryDetail = new StringBuilder();
        summaryDetail.append("Bat ");
        // Records whether any batting value was appended, which decides whether the did-not-bat
        // text is added.
        boolean isDetailExist = false;
        if (!Utils.isEmptyString(getBatRun())) {
            isDetailExist = true;
            summaryDetail.append(getBatRun());
            summaryDetail.append(", ");
        }

        if (!Utils.isEmptyString(getBatFour())) {
            isDetailExist = true;
            summaryDetail.append(getBatFour());
            summaryDetail.append(", ");
        }

        if (!Utils.isEmptyString(getBatSix())) {
            isDetailExist = true;
            summaryDetail.append(getBatSix());
        }

        if (!isDetailExist) {
            summaryDetail.append(" - did not bat");
        }

        // Bowling follows the same rule: overs, runs and wickets are followed by ", " and economy
        // is not, so "4", "30", "2", "7.5" give a line "Bowl 4, 30, 2, 7.5".
        summaryDetail.append("\nBowl ");
        // Reset here so that a batting value cannot suppress the did-not-bowl text.
        isDetailExist = false;
        if (!Utils.isEmptyString(getBowlOver())) {
            isDetailExist = true;
            summaryDetail.append(getBowlOver());
            summaryDetail.append(", ");
        }

        if (!Utils.isEmptyString(getBowlRun())) {
            isDetailExist = true;
            summaryDetail.append(getBowlRun());
            summaryDetail.append(", ");
        }

        if (!Utils.isEmptyString(getBowlWicket())) {
            isDetailExist = true;
            summaryDetail.append(getBowlWicket());
            summaryDetail.append(", ");
        }

        if (!Utils.isEmptyString(getBowlEco())) {
            isDetailExist = true;
            summaryDetail.append(getBowlEco());
        }

        if (!isDetailExist) {
            summaryDetail.append(" - did not bowl");
        }


        // Catches and run outs are appended without an emptiness check; a null value appears as
        // the text null, as StringBuilder.append does for a null String. A full result might read
        // "Bat 45, 3, 2", then "Bowl  - did not bowl", then "Catches 1", then "Run Out 0".
        summaryDetail.append("\nCatches ");
        summaryDetail.append(getCathches());

        summaryDetail.append("\nRun Out ");
        summaryDetail.append(getRunOuts());

        // Logs the finished summary at debug level before it is returned.
        Logger.d(" summary " + summaryDetail.toString());


        return summaryDetail.toString();
    }
}
