/*
 * Collects a team's insights into one object read by Gson: graph configuration, types-of-runs data
 * for runs given and scored, statistics and boundary lists, last matches, toss insights, players,
 * over-range graphs, top batters and bowlers, player-of-the-match entries, extra graphs and
 * statements. Only the graph config and the two types-of-runs fields have accessors; the rest are
 * read as public fields.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A team's insights: the graph configs and the types-of-runs data.
 */
public class TeamInsights {

    @SerializedName("insights_graph_config_kt")
    @Expose
    public InsightsGraphConfigKt insightsGraphConfigKt;

    /**
     * Given and scored data share the TypesOfRunsGraphData type; only the JSON key tells them
     * apart.
     */
    @SerializedName("types_of_runs_given_graph_data")
    @Expose
    public TypesOfRunsGraphData typesOfRunsGivenGraphData;

    @SerializedName("types_of_runs_scored_graph_data")
    @Expose
    public TypesOfRunsGraphData typesOfRunsScoredGraphData;

    /**
     * Lists stay null when their key is missing from the response, so check before iterating.
     */
    @SerializedName("statistics")
    @Expose
    public ArrayList<TitleValueModel> statistics;

    @SerializedName("last_matches")
    @Expose
    public ArrayList<TeamLastMatches> lastMatches;

    @SerializedName("toss_insights")
    @Expose
    public TossInsights tossInsights;

    @SerializedName("overall_insights")
    @Expose
    public ArrayList<TitleValueModel> overallInsights;

    @SerializedName("total_boundaries")
    @Expose
    public ArrayList<TitleValueModel> totalBoundaries;

    @SerializedName("players")
    @Expose
    public ArrayList<TeamPlayerCombination> players;

    /**
     * Both runs graphs reuse TeamRunsGivenGraph, so the scored list is parsed with the same fields
     * as the given one.
     */
    @SerializedName("team_runs_given_graph")
    @Expose
    public ArrayList<TeamRunsGivenGraph> teamRunsGivenGraph;

    @SerializedName("team_runs_scored_graph")
    @Expose
    public ArrayList<TeamRunsGivenGraph> teamRunsScoredGraph;

    @SerializedName("top_batsmans")
    @Expose
    public ArrayList<TopBatsman> topBatsmans;

    @SerializedName("top_bowlers")
    @Expose
    public ArrayList<TopBowler> topBowlers;

    @SerializedName("player_of_the_match")
    @Expose
    public ArrayList<PlayerOfTheMatch> playerOfTheMatch;

    @SerializedName("extra_graph_model_list")
    @Expose
    public ArrayList<ExtraGraphModel> extraGraphModelList;

    @SerializedName("statements")
    @Expose
    public BattingInsightsStatements statements;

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
