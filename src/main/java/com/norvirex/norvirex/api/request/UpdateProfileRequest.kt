package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body that updates the user's profile. The profile screen sends skills, promo code, PIN and the
 * WhatsApp opt-in; the payment screen sends playing role, batting hand, bowling type and birth date.
 * A null field is left out of the JSON.
 */
class UpdateProfileRequest(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("city_id") val userHomeCityId: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("playing_role_id") val playingRoleId: String? = null,
    @SerializedName("batting_hand") val battingHand: String? = null,
    @SerializedName("bowling_type_id") val bowlingTypeId: String? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("gender") val gender: Int? = null
) {
    @SerializedName("skills") var skills: String? = null
    @SerializedName("promo_code") var promoCode: String? = null
    @SerializedName("pin") var pin: String? = null
    @SerializedName("is_whatsapp_update") var isWhatsappUpdate: Int? = null

    constructor(userId: Int, name: String?, userHomeCityId: String?, skills: String?, gender: Int, email: String?,
                promoCode: String?, pin: String?, isWhatsappUpdate: Int) :
            this(userId, name, userHomeCityId, email, gender = gender) {
        this.skills = skills
        this.promoCode = promoCode
        this.pin = pin
        this.isWhatsappUpdate = isWhatsappUpdate
    }
}
