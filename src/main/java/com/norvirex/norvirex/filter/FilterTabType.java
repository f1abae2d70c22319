package com.norvirex.norvirex.filter;

/**
 * Kinds of filter tab; the profile fragment reads one from its arguments and handles twelve of
 * them.
 */
public enum FilterTabType {
    TOURNAMENT, TEAMS, LOCATION, MATCH_TYPE, OTHERS, BALL_TYPE, INNINGS,
    YEARS, CATEGORY, GROUND, OVERS, STATUS, TOURNAMENT_CATEGORY, CHILD_ASSOCIATION, ASSOCIATIONS, MATCH_CATEGORY, WIN_PER, OPPONENT_TEAM, PITCH_TYPE, GROUP, DATE_TIME, PRICES, SLOTS
}
