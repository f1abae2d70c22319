/*
 * Pairs a tournament id with a JSON array of teams.
 */
package com.norvirex.norvirex.api.request

import com.google.gson.JsonArray

class AddTeamsToTournamentRequestKt(private val teams:JsonArray, private val tournament_id: String)
