/*
 * Groups a graph's configuration, the match details and the per-over rows in one object, which
 * Gson fills from the graph_config, match_info and graph_data keys.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Boundaries per over of a match, for both teams.
 */
public class BoundariesInOverModel {

    @SerializedName("graph_config")
    @Expose
    public GraphConfig graphConfig;

    @SerializedName("match_info")
    @Expose
    public MatchInfo matchInfo;

    /**
     * Starts as an empty list, so a new object, or a parse where graph_data is absent, gives no
     * rows rather than null. setGraphData can still store null.
     */
    @SerializedName("graph_data")
    @Expose
    public ArrayList<GraphDataBoundariesInOver> graphData = new ArrayList<>();

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public ArrayList<GraphDataBoundariesInOver> getGraphData() {
        return graphData;
    }

    public void setGraphData(ArrayList<GraphDataBoundariesInOver> graphData) {
        this.graphData = graphData;
    }
}
