package com.norvirex.norvirex.tournament;

/**
 * The leaderboard tabs of a tournament, an association and the global leaderboard.
 */
public enum StateType {
    BATTING,
    BOWLING,
    FIELDING,
    MVP
}
