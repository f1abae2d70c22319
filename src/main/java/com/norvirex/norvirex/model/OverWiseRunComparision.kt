/*
 * Holds a parsed run-comparison response for Gson: chart configuration, match details, graph
 * points and text statements, with both lists starting empty rather than null.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OverWiseRunComparision {
    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null

    @SerializedName("match_info")
    @Expose
    var matchInfo: MatchInfo? = null

    @SerializedName("graph_data")
    @Expose
    var graphData: List<MatchGraphData>

    @SerializedName("statement")
    @Expose
    var statement: List<String>

    /**
     * Lists start empty so callers can iterate even when a response omits these keys.
     */
    init {
        graphData = ArrayList()
        statement = ArrayList()
    }
}
