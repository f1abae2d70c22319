/*
 * Holds every setting of a match as public fields written under snake_case keys. Two constructors
 * fill them: the long one sets every field except matchId, tournamentGroupId and homeTeamId, and
 * the edit one chains to it with fixed values before adding the match and group ids. Most numeric
 * fields are primitive ints, so Gson always writes them, as 0 when unset, while String fields left
 * null are dropped.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that creates a match, or, with a match id, edits the one already created. homeTeamId is
 * set after construction.
 */
public class CreateMatchRequest {
    @SerializedName("match_id")
    public String matchId;
    @SerializedName("team_a_id")
    public String teamAId;
    @SerializedName("team_b_id")
    public String teamBId;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("ground_id")
    public String groundId;
    @SerializedName("ground_name")
    public String groundName;
    @SerializedName("match_start_time")
    public String matchStartTime;
    @SerializedName("overs")
    public int overs;
    @SerializedName("ball_type")
    public String ballType;
    @SerializedName("match_inning")
    public int matchInning;
    @SerializedName("match_type")
    public String matchType;
    @SerializedName("pitch_type")
    public String pitchType;
    @SerializedName("tournament_id")
    public int tournamentId;
    @SerializedName("tournament_round_id")
    public int tournamentRoundId;
    @SerializedName("tournament_group_id")
    public int tournamentGroupId;
    /**
     * The edit constructor writes -1 here and the create constructor writes the value it is given,
     * so this field never comes out null.
     */
    @SerializedName("challenge_match_id")
    public int challengeMatchId;
    @SerializedName("overs_per_bowler")
    public int oversPerBowler;
    @SerializedName("balls")
    public int balls;
    @SerializedName("balls_per_bowler")
    public int ballsPerBowler;
    @SerializedName("overs_per_pair")
    public int oversPerPair;
    @SerializedName("language")
    public String language;
    @SerializedName("is_auto_schedule")
    public int isAutoSchedule;
    @SerializedName("match_category_id")
    public int matchCategoryId;
    @SerializedName("match_sub_category_id")
    public int matchSubCategoryId;
    @SerializedName("scoring_request_id")
    public int scoringRequestId;
    /**
     * Being an int, it goes out as home_team_id 0 whenever the caller does not assign it.
     */
    @SerializedName("home_team_id")
    public int homeTeamId;

    /**
     * Edits the match matchId.
     */
    public CreateMatchRequest(String matchId, String teamAId, String teamBId, String cityId, String groundId,
                              String groundName, String matchStartTime, int overs, String ballType, int matchInning,
                              String matchType, String pitchType, int tournamentId, int tournamentRoundId,
                              int tournamentGroupId, int oversPerBowler, int balls, int ballsPerBowler,
                              int oversPerPair, String language, int matchCategoryId, int matchSubCategoryId) {
        // Chains with challengeMatchId -1, isAutoSchedule 0 and scoringRequestId 0. Every edit
        // therefore sends "challenge_match_id":-1 and "scoring_request_id":0.
        this(teamAId, teamBId, cityId, groundId, groundName, matchStartTime, overs, ballType, matchInning,
                matchType, pitchType, tournamentId, tournamentRoundId, -1, oversPerBowler, balls, ballsPerBowler,
                oversPerPair, language, 0, matchCategoryId, matchSubCategoryId, 0);
        // These are assigned after the chained call because the longer constructor has no
        // parameter for matchId or tournamentGroupId. Without these two lines an edit would send
        // no match_id and a group id of 0.
        this.matchId = matchId;
        this.tournamentGroupId = tournamentGroupId;
    }

    /**
     * Creates a new match. matchId stays null, so match_id is absent from the JSON, and
     * tournamentGroupId stays 0 because no argument sets it.
     */
    public CreateMatchRequest(String teamAId, String teamBId, String cityId, String groundId, String groundName,
                              String matchStartTime, int overs, String ballType, int matchInning, String matchType,
                              String pitchType, int tournamentId, int tournamentRoundId, int challengeMatchId,
                              int oversPerBowler, int balls, int ballsPerBowler, int oversPerPair, String language,
                              int isAutoSchedule, int matchCategoryId, int matchSubCategoryId, int scoringRequestId) {
        this.teamAId = teamAId;
        this.teamBId = teamBId;
        this.cityId = cityId;
        this.groundId = groundId;
        this.groundName = groundName;
        this.matchStartTime = matchStartTime;
        this.overs = overs;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.matchType = matchType;
        this.pitchType = pitchType;
        this.tournamentId = tournamentId;
        this.tournamentRoundId = tournamentRoundId;
        this.challengeMatchId = challengeMatchId;
        this.oversPerBowler = oversPerBowler;
        this.balls = balls;
        this.ballsPerBowler = ballsPerBowler;
        this.oversPerPair = oversPerPair;
        this.language = language;
        this.isAutoSchedule = isAutoSchedule;
        this.matchCategoryId = matchCategoryId;
        this.matchSubCategoryId = matchSubCategoryId;
        this.scoringRequestId = scoringRequestId;
    }

    /**
     * Uses a default Gson, which keeps 0-valued ints but skips null strings, so the text shows
     * exactly which keys a request leaves out.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
