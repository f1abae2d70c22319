/*
 * Holds a seller id with a name, city id, mobile, email and website. All are private and have no
 * getters.
 */
package com.norvirex.norvirex.api.request

class UpdateSellerProfileRequest(private val sellerId: Int, private val name: String, private val cityId: String, private val mobile: String, private val email: String,
                                 private val website: String)
