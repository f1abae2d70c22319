/*
 * Carries the same fields as SetTournamentAwardRequestKt, plus an Int tournament_award_mapping_id.
 */
package com.norvirex.norvirex.api.request

class UpdateTournamentAwardRequestKt(private val tournament_id: Int, private val tournament_award_mapping_id: Int, private val tournament_award_id: Int, private val player_id: Int, private val award_text: String)
