package com.norvirex.norvirex.insights.player

/**
 * What an insight detail opened from a card is about (player, tournament and team) and what its
 * share carries.
 */
data class PlayerNavigationDetails(
    val playerId: Int?,
    val tournamentId: Int,
    val teamId: Int,
    val shareText: String?,
    val shareTitle: String = "",
    val shareMessage: String = "",
    val insightsName: String = "",
    val isFromBattingComparison: Boolean = false,
    val playerNo: Int = 0,
    val pitchTypes: String? = null,
    val selectedFilterType: String? = null
)
