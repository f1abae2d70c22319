/*
 * Holds one over's totals as Gson reads them from a server response, matching each JSON key to a
 * field through its SerializedName annotation. Gson reads and writes the fields directly, and the
 * getters and setters expose the same values to other code.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Totals of one over: legal balls, runs off the bat and extras.
 */
public class EndOverSummary {

    @SerializedName("balls")
    @Expose
    public int balls;

    @SerializedName("runs")
    @Expose
    public int runs;

    /**
     * Extras are kept apart from runs. There is no constructor logic, so a key missing from the
     * JSON leaves its int at 0.
     */
    @SerializedName("extra_run")
    @Expose
    public int extraRun;

    @SerializedName("extra_type_runs")
    @Expose
    public int extraTypeRuns;

    public EndOverSummary() {
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public int getExtraTypeRuns() {
        return extraTypeRuns;
    }

    public void setExtraTypeRuns(int extraTypeRuns) {
        this.extraTypeRuns = extraTypeRuns;
    }
}
