/*
 * Gson model for the texts, image and pro plan shown on a gift-pro landing screen, plus the
 * messages for a player who is already pro or cannot be found. It has no parcel support, and each
 * field stays null when its key is missing from the JSON.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GiftProLandingDetail {
    /**
     * screen_header_title
     */
    @SerializedName("screen_header_title")
    @Expose
    var screenHeaderTitle: String? = null

    /**
     * screen_title
     */
    @SerializedName("screen_title")
    @Expose
    var screenTitle: String? = null

    /**
     * screen_body
     */
    @SerializedName("screen_body")
    @Expose
    var screenBody: String? = null

    /**
     * screen_footer_text
     */
    @SerializedName("screen_footer_text")
    @Expose
    var screenFooterText: String? = null

    /**
     * screen_image is kept as the raw string from the JSON, and nothing here checks or loads it.
     */
    @SerializedName("screen_image")
    @Expose
    var screenImage: String? = null

    @SerializedName("screen_footer_button_text")
    @Expose
    var screenFooterButtonText: String? = null
    /**
     * pro_plan_android_id
     */
    @SerializedName("pro_plan_android_id")
    @Expose
    var planId: Int? = null
    /**
     * pro_plan_android_price
     */
    @SerializedName("pro_plan_android_price")
    @Expose
    var planPrice: String? = null

    @SerializedName("already_player_pro_message")
    @Expose
    var alreadyPlayerProMessage: String? = null

    @SerializedName("no_player_found_message")
    @Expose
    var noPlayerFoundMessage: String? = null
}
