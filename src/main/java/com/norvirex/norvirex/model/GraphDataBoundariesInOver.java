/*
 * Groups one over's data for a boundaries chart as Gson reads it: team, innings, total runs, the
 * bowler names, and a list of OverDataHighestRun entries.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An over with boundaries: its balls, total runs and bowlers.
 */
public class GraphDataBoundariesInOver {

    @SerializedName("team_id")
    @Expose
    public Integer teamId;

    @SerializedName("inning")
    @Expose
    public Integer inning;

    @SerializedName("total_runs")
    @Expose
    public Integer totalRuns;

    /**
     * This field has no default list, so bowlerName is null when the JSON has no bowler_name key,
     * unlike overData.
     */
    @SerializedName("bowler_name")
    @Expose
    public ArrayList<String> bowlerName;

    /**
     * Starts as an empty list so it is not null before parsing. When the key is absent Gson leaves
     * this list in place, and when the key is present the parsed list replaces it.
     */
    @SerializedName("over_data")
    @Expose
    public ArrayList<OverDataHighestRun> overData = new ArrayList<>();

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public Integer getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(Integer totalRuns) {
        this.totalRuns = totalRuns;
    }

    public ArrayList<String> getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(ArrayList<String> bowlerName) {
        this.bowlerName = bowlerName;
    }

    public ArrayList<OverDataHighestRun> getOverData() {
        return overData;
    }

    public void setOverData(ArrayList<OverDataHighestRun> overData) {
        this.overData = overData;
    }
}
