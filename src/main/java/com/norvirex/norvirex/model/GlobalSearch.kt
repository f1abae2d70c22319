/*
 * Gson model for a global search banner: its image, an is_enable flag kept as a raw Int, and a
 * redirection URL.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GlobalSearch {
    @SerializedName("banner_image")
    @Expose
    var bannerImage: String? = null

    @SerializedName("is_enable")
    @Expose
    var isEnable: Int? = null

    @SerializedName("redirection_url")
    @Expose
    var redirectionUrl: String? = null
}
