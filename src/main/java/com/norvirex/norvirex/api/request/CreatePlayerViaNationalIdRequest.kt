/*
 * Holds a player's registration id, name, association id and team id, plus the Int flags
 * is_school_id, is_national_id, is_mobile_id and is_association_id.
 */
package com.norvirex.norvirex.api.request

class CreatePlayerViaNationalIdRequestKt(private val registration_id:String, private val player_name:String, private val association_id:Int, private val is_school_id:Int,
                                       private val is_national_id:Int, private val team_id:Int, private val is_mobile_id:Int, private val is_association_id:Int )
