/*
 * Gson-mapped description of one match. It holds the two sides both as nested Team and TeamScore
 * objects and as flat name and logo strings, plus innings counters, overs, venue ids and names,
 * ball type, tournament, start time text, a summary and rrr. UpcomingMatchDetailModel carries it
 * under the "match_detail" key. The accessors only read and write the public fields, and no value
 * is derived from another.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The match a live or upcoming match insights screen is about.
 */
public class UpcomingMatchDetail {

    /**
     * Boxed Integer: null when "match_id" is missing, and unboxing a null throws.
     */
    @SerializedName("match_id")
    @Expose
    public Integer matchId;

    /**
     * The nested teams and the flat teamAName, teamBName, teamALogo and teamBLogo strings come
     * from separate keys. Nothing here fills one from the other, so either may be null while the
     * other is set.
     */
    @SerializedName("team_a")
    @Expose
    public Team teamA;

    @SerializedName("team_b")
    @Expose
    public Team teamB;

    /**
     * Null when the response has no "team_a_score" or "team_b_score" object, so check before
     * reading a TeamScore.
     */
    @SerializedName("team_a_score")
    @Expose
    public TeamScore teamAScore;

    @SerializedName("team_b_score")
    @Expose
    public TeamScore teamBScore;

    @SerializedName("team_a_name")
    @Expose
    public String teamAName;

    @SerializedName("team_b_name")
    @Expose
    public String teamBName;

    @SerializedName("team_a_logo")
    @Expose
    public String teamALogo;

    @SerializedName("team_b_logo")
    @Expose
    public String teamBLogo;

    /**
     * Two separate keys that this class never relates or checks against each other.
     */
    @SerializedName("current_inning")
    @Expose
    public Integer currentInning;

    @SerializedName("match_inning")
    @Expose
    public Integer matchInning;

    /**
     * Primitive int: a missing "overs" key leaves 0, which can't be told apart from an explicit 0.
     */
    @SerializedName("overs")
    @Expose
    public int overs;

    /**
     * An int flag, not a boolean. It too defaults to 0 when absent, so compare it with a number.
     */
    @SerializedName("is_team_test")
    @Expose
    public int isTeamTest;

    @SerializedName("city_id")
    @Expose
    public Integer cityId;

    @SerializedName("ground_id")
    @Expose
    public Integer groundId;

    @SerializedName("city_name")
    @Expose
    public String cityName;

    @SerializedName("ball_type")
    @Expose
    public String ballType;

    @SerializedName("tournament_name")
    @Expose
    public String tournamentName;

    /**
     * Kept as the raw text from the server. Any date parsing or formatting is the reader's job.
     */
    @SerializedName("start_datetime")
    @Expose
    public String startDatetime;

    @SerializedName("match_summary")
    @Expose
    public String matchSummary;

    /**
     * Text as sent; parse it before any calculation.
     */
    @SerializedName("rrr")
    @Expose
    public String rrr;

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Team getTeamA() {
        return teamA;
    }

    public void setTeamA(Team teamA) {
        this.teamA = teamA;
    }

    public Team getTeamB() {
        return teamB;
    }

    public void setTeamB(Team teamB) {
        this.teamB = teamB;
    }

    public TeamScore getTeamAScore() {
        return teamAScore;
    }

    public void setTeamAScore(TeamScore teamAScore) {
        this.teamAScore = teamAScore;
    }

    public TeamScore getTeamBScore() {
        return teamBScore;
    }

    public void setTeamBScore(TeamScore teamBScore) {
        this.teamBScore = teamBScore;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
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

    public Integer getCurrentInning() {
        return currentInning;
    }

    public void setCurrentInning(Integer currentInning) {
        this.currentInning = currentInning;
    }

    public Integer getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(Integer matchInning) {
        this.matchInning = matchInning;
    }

    /**
     * Returns 0 both when the server sent 0 and when the key was missing.
     */
    public int getOvers() {
        return overs;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public int getIsTeamTest() {
        return isTeamTest;
    }

    public void setIsTeamTest(int isTeamTest) {
        this.isTeamTest = isTeamTest;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getGroundId() {
        return groundId;
    }

    public void setGroundId(Integer groundId) {
        this.groundId = groundId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public String getMatchSummary() {
        return matchSummary;
    }

    public void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }

    public String getRrr() {
        return rrr;
    }

    public void setRrr(String rrr) {
        this.rrr = rrr;
    }
}
