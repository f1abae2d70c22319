/*
 * Gson model for one side menu section: a title, an integer is_expand flag that defaults to 0, and
 * its scoring options.
 */
package com.norvirex.norvirex.model.scoring

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ScoringSideMenu {
    @Expose
    @SerializedName("is_expand")
    var isExpand: Int = 0

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("options")
    var options = ArrayList<ScoringOption>()
}
