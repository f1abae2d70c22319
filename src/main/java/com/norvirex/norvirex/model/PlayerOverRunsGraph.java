package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Runs and wickets of a bowler in one over or slot.
 */
public class PlayerOverRunsGraph {

    @SerializedName("over")
    @Expose
    public Integer over;

    @SerializedName("slot")
    @Expose
    public String slot;

    @SerializedName("runs")
    @Expose
    public Integer runs;

    @SerializedName("wickets")
    @Expose
    public Integer wickets;

    public Integer getOver() {
        return over;
    }

    public void setOver(Integer over) {
        this.over = over;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getWickets() {
        return wickets;
    }

    public void setWickets(Integer wickets) {
        this.wickets = wickets;
    }
}
