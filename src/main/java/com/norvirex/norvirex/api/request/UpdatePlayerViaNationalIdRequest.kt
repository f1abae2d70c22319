/*
 * Holds the same player fields as CreatePlayerViaNationalIdRequestKt, plus a Long
 * user_registration_id and an Int user_id. All of them are private constructor values with no
 * accessors.
 */
package com.norvirex.norvirex.api.request

class UpdatePlayerViaNationalIdRequest(private val user_registration_id:Long, private val user_id:Int, private val registration_id:String, private val player_name:String, private val association_id:Int, private val is_school_id:Int,
                                       private val is_national_id:Int, private val team_id:Int, private val is_mobile_id:Int, private val is_association_id:Int )
