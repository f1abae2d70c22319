package com.norvirex.norvirex.scorecard

/**
 * Argument keys of the scorecard's player screens. They match the intent extras the screens read
 * ("match_id", "playerId"), so a value means the same in either place.
 */
object Constants {
    const val KEY_MATCH_ID = "match_id"
    const val KEY_PLAYER_ID = "playerId"
    const val KEY_PLAYER_ROLE = "player_role"
    const val KEY_PLAYER_DETAIL = "player_detail"
}
