/*
 * Gson model mapping the banner_image, is_enable and redirection_url keys to nullable fields; a
 * missing key leaves its field null.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserProfile {
    @Expose
    @SerializedName("banner_image")
    var bannerImage: String? = null

    @Expose
    @SerializedName("is_enable")
    var isEnable: Int? = null

    @Expose
    @SerializedName("redirection_url")
    var redirectionUrl: String? = null
}
