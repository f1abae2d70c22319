/*
 * Holds the score summary of one over of a match, built once from a JSON object: team totals, the
 * two batsmen and the two bowlers, plus the over's text and ball sequence. The constructor reads
 * top-level keys first, then four nested objects, each behind its own null check, so a response
 * with some of those objects missing still fills the rest. After construction the object is only
 * read back or changed through plain getters and setters. None of the setters check or derive
 * anything.
 */
package com.norvirex.norvirex.model;

import org.json.JSONObject;

public class CommentaryMatchOverSummaryModel {

    /**
     * Top-level integer values; they stay 0 when the key is absent or the JSON is empty.
     */
    private int teamId,inning,over,run,wicket;
    /**
     * Batsman run and ball counts, taken from the nested batsman1_data and batsman2_data objects.
     */
    private int bat1DataRun,bat1DataBall,bat2DataRun,bat2DataBall;
    /**
     * Bowler maidens, runs and wickets, taken from the nested bowler1_data and bowler2_data
     * objects.
     */
    private int bowl1DataMaiden,bowl1DataRun,bowl1DataWicket,bowl2DataMaiden,bowl2DataRun,bowl2DataWicket;
    /**
     * Counts of fours and sixes are kept as Strings, unlike runs and balls, so callers get the
     * server's text without parsing it.
     */
    private String teamName,score,runRate,batsMan1Name,batsMan2Name,bat1DataFour,bat1DataSix,bat2DataFour,bat2DataSix;
    /**
     * Bowler overs are Strings, while the team's over is an int, so a bowler's over value is kept
     * as received.
     */
    private String bowl1Name,bowl2Name,bowl1DataOver,bowl2DataOver,overSummary,overBalls;

    /**
     * A null or empty JSON object skips all parsing, leaving every int at 0 and every String at
     * null, not empty.
     */
    public CommentaryMatchOverSummaryModel(JSONObject jsonObject) {
        // length() counts top-level keys, so an object with no keys is treated like null.
        if(jsonObject != null && jsonObject.length() > 0) {

            // optInt and optString return defaults instead of throwing, so a missing or mistyped
            // key never aborts the constructor.
            setTeamId(jsonObject.optInt("team_id"));
            setTeamName(jsonObject.optString("team_name"));
            setInning(jsonObject.optInt("inning"));
            setOver(jsonObject.optInt("over"));
            setRun(jsonObject.optInt("run"));
            setWicket(jsonObject.optInt("wicket"));
            setScore(jsonObject.optString("score"));
            setRunRate( jsonObject.optString("run_rate"));
            setBatsMan1Name( jsonObject.optString("batsman1_name"));

            //set over summary
            setOverSummary(jsonObject.optString("over_summary"));
            setOverBalls(jsonObject.optString("over_balls"));

            // optJSONObject returns null when the key is absent or not an object, which the
            // following check relies on.
            JSONObject js_bat1_data = jsonObject.optJSONObject("batsman1_data");

            // Without batsman1_data, the first batsman's run and ball stay 0 and the four and six
            // texts stay null, while the name is still set.
            if(js_bat1_data != null){
                // The keys "run" and "ball" are looked up in the nested object, not at the top
                // level, so they do not clash with the team's run.
                setBat1DataRun(js_bat1_data.optInt("run"));
                setBat1DataBall(js_bat1_data.optInt("ball"));
                setBat1DataFour(js_bat1_data.optString("four"));
                setBat1DataSix(js_bat1_data.optString("six"));
            }

            setBatsMan2Name( jsonObject.optString("batsman2_name"));

            // Parsed the same way as the first batsman, with its own null check, so either
            // batsman's stats can be missing on their own.
            JSONObject js_bat2_data = jsonObject.optJSONObject("batsman2_data");

            if(js_bat2_data != null){
                setBat2DataRun( js_bat2_data.optInt("run"));
                setBat2DataBall(js_bat2_data.optInt("ball"));
                setBat2DataFour(js_bat2_data.optString("four"));
                setBat2DataSix(js_bat2_data.optString("six"));
            }

            setBowl1Name(jsonObject.optString("bowler1_name"));

            // If bowler1_data is missing, the bowler's name is still set but the over text stays
            // null and the counts stay 0.
            JSONObject js_bowl1_data = jsonObject.optJSONObject("bowler1_data");

            if(js_bowl1_data != null){
                // The nested "over" is read as a String here, while the top-level "over" is read
                // as an int.
                setBowl1DataOver(js_bowl1_data.optString("over"));
                setBowl1DataMaiden(js_bowl1_data.optInt("maiden"));
                setBowl1DataRun( js_bowl1_data.optInt("run"));
                setBowl1DataWicket(js_bowl1_data.optInt("wicket"));
            }

            setBowl2Name(jsonObject.optString("bowler2_name"));

            // Mirrors the first bowler's block; both bowler blocks are independent of the batsman
            // blocks.
            JSONObject js_bowl2_data = jsonObject.optJSONObject("bowler2_data");

            if(js_bowl2_data != null){
                setBowl2DataOver(js_bowl2_data.optString("over"));
                setBowl2DataMaiden(js_bowl2_data.optInt("maiden"));
                setBowl2DataRun( js_bowl2_data.optInt("run"));
                setBowl2DataWicket(js_bowl2_data.optInt("wicket"));
            }
        }
    }

    /**
     * Returns 0 when the JSON lacked team_id or the constructor skipped parsing.
     */
    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getWicket() {
        return wicket;
    }

    public void setWicket(int wicket) {
        this.wicket = wicket;
    }

    /**
     * Returns null, not an empty string, when the constructor skipped parsing.
     */
    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    public String getBatsMan1Name() {
        return batsMan1Name;
    }

    public void setBatsMan1Name(String batsMan1Name) {
        this.batsMan1Name = batsMan1Name;
    }

    public String getBatsMan2Name() {
        return batsMan2Name;
    }

    public void setBatsMan2Name(String batsMan2Name) {
        this.batsMan2Name = batsMan2Name;
    }

    public int getBat1DataRun() {
        return bat1DataRun;
    }

    public void setBat1DataRun(int bat1DataRun) {
        this.bat1DataRun = bat1DataRun;
    }

    public int getBat1DataBall() {
        return bat1DataBall;
    }

    public void setBat1DataBall(int bat1DataBall) {
        this.bat1DataBall = bat1DataBall;
    }

    public int getBat2DataRun() {
        return bat2DataRun;
    }

    public void setBat2DataRun(int bat2DataRun) {
        this.bat2DataRun = bat2DataRun;
    }

    public int getBat2DataBall() {
        return bat2DataBall;
    }

    public void setBat2DataBall(int bat2DataBall) {
        this.bat2DataBall = bat2DataBall;
    }

    /**
     * Null when batsman1_data was missing, even if the rest of the summary parsed.
     */
    public String getBat1DataFour() {
        return bat1DataFour;
    }

    public void setBat1DataFour(String bat1DataFour) {
        this.bat1DataFour = bat1DataFour;
    }

    public String getBat1DataSix() {
        return bat1DataSix;
    }

    public void setBat1DataSix(String bat1DataSix) {
        this.bat1DataSix = bat1DataSix;
    }

    public String getBat2DataFour() {
        return bat2DataFour;
    }

    public void setBat2DataFour(String bat2DataFour) {
        this.bat2DataFour = bat2DataFour;
    }

    public String getBat2DataSix() {
        return bat2DataSix;
    }

    public void setBat2DataSix(String bat2DataSix) {
        this.bat2DataSix = bat2DataSix;
    }

    public String getBowl1Name() {
        return bowl1Name;
    }

    public void setBowl1Name(String bowl1Name) {
        this.bowl1Name = bowl1Name;
    }

    public String getBowl2Name() {
        return bowl2Name;
    }

    public void setBowl2Name(String bowl2Name) {
        this.bowl2Name = bowl2Name;
    }

    /**
     * Holds the bowler's over text exactly as received, or null when bowler1_data was missing.
     */
    public String getBowl1DataOver() {
        return bowl1DataOver;
    }

    public void setBowl1DataOver(String bowl1DataOver) {
        this.bowl1DataOver = bowl1DataOver;
    }

    public String getBowl2DataOver() {
        return bowl2DataOver;
    }

    public void setBowl2DataOver(String bowl2DataOver) {
        this.bowl2DataOver = bowl2DataOver;
    }

    public int getBowl1DataMaiden() {
        return bowl1DataMaiden;
    }

    public void setBowl1DataMaiden(int bowl1DataMaiden) {
        this.bowl1DataMaiden = bowl1DataMaiden;
    }

    public int getBowl1DataRun() {
        return bowl1DataRun;
    }

    public void setBowl1DataRun(int bowl1DataRun) {
        this.bowl1DataRun = bowl1DataRun;
    }

    public int getBowl1DataWicket() {
        return bowl1DataWicket;
    }

    public void setBowl1DataWicket(int bowl1DataWicket) {
        this.bowl1DataWicket = bowl1DataWicket;
    }

    public int getBowl2DataMaiden() {
        return bowl2DataMaiden;
    }

    public void setBowl2DataMaiden(int bowl2DataMaiden) {
        this.bowl2DataMaiden = bowl2DataMaiden;
    }

    public int getBowl2DataRun() {
        return bowl2DataRun;
    }

    public void setBowl2DataRun(int bowl2DataRun) {
        this.bowl2DataRun = bowl2DataRun;
    }

    public int getBowl2DataWicket() {
        return bowl2DataWicket;
    }

    public void setBowl2DataWicket(int bowl2DataWicket) {
        this.bowl2DataWicket = bowl2DataWicket;
    }

    /**
     * Set from the top-level over_summary key, independently of the nested player objects.
     */
    public String getOverSummary() {
        return overSummary;
    }

    public void setOverSummary(String overSummary) {
        this.overSummary = overSummary;
    }

    /**
     * Holds the over_balls text as received; no per-ball parsing happens in this class.
     */
    public String getOverBalls() {
        return overBalls;
    }

    public void setOverBalls(String overBalls) {
        this.overBalls = overBalls;
    }
}
