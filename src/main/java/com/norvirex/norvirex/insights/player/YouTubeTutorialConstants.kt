package com.norvirex.norvirex.insights.player

/**
 * Tutorial videos of the player insight cards, as YouTube video ids. Empty until one is
 * configured; an empty id plays nothing.
 */
object YouTubeTutorialConstants {
    const val PLAYER_INSIGHTS_OVERVIEW = ""
    const val PLAYER_INSIGHTS_BOWLING = ""
}
