/*
 * Gson target for a partnership graph: two teams' HighlightsPlayerData lists and a GraphConfig,
 * each null until the JSON supplies it.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HighestPartnershipModel {

    @SerializedName("team_a")
    @Expose
    var teamA: ArrayList<HighlightsPlayerData>? =null

    @SerializedName("team_b")
    @Expose
    var teamB: ArrayList<HighlightsPlayerData>? =null

    @SerializedName("graph_config")
    @Expose
    var graphConfig : GraphConfig? =null
}
