package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Runs and wickets for one batting position or over.
 */
public class PlayingPositionGraph {

    @SerializedName("over")
    @Expose
    public Integer over;

    @SerializedName("runs")
    @Expose
    public Integer runs;

    @SerializedName("total_wickets")
    @Expose
    public Integer totalWickets;

    public Integer getOver() {
        return over;
    }

    public void setOver(Integer over) {
        this.over = over;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getTotalWickets() {
        return totalWickets;
    }

    public void setTotalWickets(Integer totalWickets) {
        this.totalWickets = totalWickets;
    }
}
