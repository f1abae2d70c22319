/*
 * Bundles a tournament id, a round id, a group name and id, and that group's teams as a JSON array
 * into one request object.
 */
package com.norvirex.norvirex.api.request

import com.google.gson.JsonArray

class AddGroupToTournamentRequestKt(private val tournament_id:Int, private val round_id:Int, private val group_name:String, private val group_id:String, private val teams:JsonArray)
