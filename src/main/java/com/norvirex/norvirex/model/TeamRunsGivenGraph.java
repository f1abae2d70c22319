/*
 * Holds one point of an overs graph: single-team runs, average wickets and over, plus gap and
 * maximum strings, and a second set of slot and per-team runs and wickets fields. All numbers are
 * boxed Floats that stay null when Gson finds no matching key, so any of them may be null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Average runs and wickets of a range of overs.
 */
public class TeamRunsGivenGraph {

    @SerializedName("runs")
    @Expose
    public Float runs;

    @SerializedName("avg_wickets")
    @Expose
    public Float avgWickets;

    /**
     * over has no getter or setter; it is read as a public field, like the slot and per-team
     * fields below.
     */
    @SerializedName("over")
    @Expose
    public Float over;

    @SerializedName("gap")
    @Expose
    public String gap;

    /**
     * The gap and maximum values arrive as strings and need parsing before use as numbers.
     */
    @SerializedName("maximum")
    @Expose
    public String maximum;

    /**
     * Team comparison: the range of overs and each team's average runs and wickets in it.
     */
    @SerializedName("slot")
    @Expose
    public String slot;

    @SerializedName("team_a_runs")
    @Expose
    public Float teamARuns;

    @SerializedName("team_a_wickets")
    @Expose
    public Float teamAWickets;

    @SerializedName("team_b_runs")
    @Expose
    public Float teamBRuns;

    @SerializedName("team_b_wickets")
    @Expose
    public Float teamBWickets;

    public TeamRunsGivenGraph() {
    }

    public Float getRuns() {
        return runs;
    }

    public void setRuns(Float runs) {
        this.runs = runs;
    }

    public Float getAvgWickets() {
        return avgWickets;
    }

    public void setAvgWickets(Float avgWickets) {
        this.avgWickets = avgWickets;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getMaximum() {
        return maximum;
    }

    public void setMaximum(String maximum) {
        this.maximum = maximum;
    }
}
