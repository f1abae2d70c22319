/*
 * Pairs a tournament id with a JSON array of scorers.
 */
package com.norvirex.norvirex.api.request

import com.google.gson.JsonArray

class AddScorerToTournamentRequestKt(private val scorers:JsonArray, private val tournament_id: String)
