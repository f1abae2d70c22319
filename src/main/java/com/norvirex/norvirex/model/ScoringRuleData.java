package com.norvirex.norvirex.model;

/**
 * The state one scored ball works on: the match, both score rows, the players involved and the
 * ball itself.
 */
public class ScoringRuleData {

    public Match match;

    public MatchScore battingTeamMatchDetail;

    public MatchScore bowlingTeamMatchDetail;

    public Player batsmanA;

    public Player batsmanB;

    public Player bowler;

    public Player prevBowler;

    public Player newBatsman;

    public Player dismissedBatsman;

    public Player dismissAssistantPlayer1;

    public Player dismissAssistantPlayer2;

    public Partnership partnership;

    public BallStatistics currentBall;

    public BallByBallSuperOver currentBallSuperOver;

    public boolean isNotOut;

    public ScoringRuleData() {
    }
}
