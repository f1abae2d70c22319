/*
 * Holds the tournament id, award id, player id and award text as private values.
 */
package com.norvirex.norvirex.api.request

class SetTournamentAwardRequestKt(private val tournament_id: Int, private val tournament_award_id: Int, private val player_id: Int, private val award_text: String)
