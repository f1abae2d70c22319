/*
 * Gson model for the scoring menu: an optional bottom menu, a list of side menu sections, and
 * calling_number and whatsapp_number strings that stay null when missing.
 */
package com.norvirex.norvirex.model.scoring

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ScoringMenu {
    @Expose
    @SerializedName("bottom_menu")
    var bottomMenu: BottomMenu? = null

    @Expose
    @SerializedName("side_menu")
    var sideMenu = ArrayList<ScoringSideMenu>()

    @Expose
    @SerializedName("calling_number")
    var callingNumber: String? = null

    @Expose
    @SerializedName("whatsapp_number")
    var whatsappNumber: String? = null
}
