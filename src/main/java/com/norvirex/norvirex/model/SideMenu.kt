/*
 * Holds a side menu's enabled flag and redirect URL, both mapped by Gson.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SideMenu {
    @SerializedName("is_enable")
    @Expose
    var isEnable: Int? = null

    @SerializedName("redirection_url")
    @Expose
    var redirectionUrl: String? = null
}
