/*
 * Pairs a tournament id with a JSON array of rounds.
 */
package com.norvirex.norvirex.api.request

import com.google.gson.JsonArray

class AddRoundsToTournamentRequestKt(private val rounds:JsonArray, private val tournament_id: String)
