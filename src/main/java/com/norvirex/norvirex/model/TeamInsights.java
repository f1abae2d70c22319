package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A team's insights: the graph configs and the types-of-runs data.
 */
public class TeamInsights {

    @SerializedName("insights_graph_config_kt")
    @Expose
    public InsightsGraphConfigKt insightsGraphConfigKt;

    @SerializedName("types_of_runs_given_graph_data")
    @Expose
    public TypesOfRunsGraphData typesOfRunsGivenGraphData;

    @SerializedName("types_of_runs_scored_graph_data")
    @Expose
    public TypesOfRunsGraphData typesOfRunsScoredGraphData;

    public InsightsGraphConfigKt getInsightsGraphConfigKt() {
        return insightsGraphConfigKt;
    }

    public void setInsightsGraphConfigKt(InsightsGraphConfigKt insightsGraphConfigKt) {
        this.insightsGraphConfigKt = insightsGraphConfigKt;
    }

    public TypesOfRunsGraphData getTypesOfRunsGivenGraphData() {
        return typesOfRunsGivenGraphData;
    }

    public void setTypesOfRunsGivenGraphData(TypesOfRunsGraphData typesOfRunsGivenGraphData) {
        this.typesOfRunsGivenGraphData = typesOfRunsGivenGraphData;
    }

    public TypesOfRunsGraphData getTypesOfRunsScoredGraphData() {
        return typesOfRunsScoredGraphData;
    }

    public void setTypesOfRunsScoredGraphData(TypesOfRunsGraphData typesOfRunsScoredGraphData) {
        this.typesOfRunsScoredGraphData = typesOfRunsScoredGraphData;
    }
}
