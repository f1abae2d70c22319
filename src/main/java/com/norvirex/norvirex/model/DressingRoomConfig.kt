/*
 * Gson maps the JSON keys global_search, user_profile and side_menu onto three optional sections,
 * each null until parsed data sets it.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DressingRoomConfig {
    @SerializedName("global_search")
    @Expose
    var globalSearch: GlobalSearch? = null

    @SerializedName("user_profile")
    @Expose
    var userProfile: UserProfile? = null

    @SerializedName("side_menu")
    @Expose
    var sideMenu: SideMenu? = null
}
