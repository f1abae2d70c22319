/*
 * Bundles the state an undo restores, with only public fields and no logic of its own, so whoever
 * builds one decides which fields are filled.
 */
package com.norvirex.norvirex.model;

/**
 * What an undo needs to restore the ball before: the match, both score rows, the players and the
 * ball numbers.
 */
public class UndoRuleData {

    public Match match;

    public MatchScore battingTeamMatchDetail;

    public MatchScore bowlingTeamMatchDetail;

    public Player playerA;

    public Player playerB;

    public Player bowler;

    public Player previousBowler;

    public BallStatistics ballStatistics;

    public BallByBallSuperOver ballStatisticsSuperOver;

    public String currentBall;

    public String previousBall;

    public String currentBallSuperOver;

    public String previousBallSuperOver;

    public UndoRuleData() {
    }

    /**
     * Sets only the match, the two score rows and the three players; previousBowler, both ball
     * statistics fields and the four ball strings stay null until assigned.
     */
    public UndoRuleData(Match match, MatchScore battingTeamMatchDetail, MatchScore bowlingTeamMatchDetail, Player playerA, Player playerB, Player bowler) {
        this.match = match;
        this.battingTeamMatchDetail = battingTeamMatchDetail;
        this.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        this.playerA = playerA;
        this.playerB = playerB;
        this.bowler = bowler;
    }
}
