package com.norvirex.norvirex.insights.player

/** What a shared insight card belongs to. */
object ShareUtils {

    /** The detail level a share belongs to: a player's insight card. */
    enum class ShareDetailLevel {
        PLAYER_INSIGHTS
    }
}
