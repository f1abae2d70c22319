/*
 * Holds one titled weekly report with its list of statistics, parsed by Gson. isExpand starts
 * false, and statistics stays null until it is parsed.
 */
package com.norvirex.norvirex.marketplace.model

import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WeeklyReport {
    @SerializedName("statistics")
    @Expose
    var statistics: List<TitleValueModel>? = null

    @SerializedName("title")
    @Expose
    var title: String? = null
    @SerializedName("isExpand")
    @Expose
    var isExpand: Boolean? = false
}
