/*
 * Holds one batting line as strings read by Gson, with getters and no setters, so values come only
 * from deserialization or direct field access.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A batting line: runs, balls, fours, sixes and strike rate.
 */
public class TeamBatting {

    @SerializedName("runs")
    @Expose
    public String runs;

    @SerializedName("ball_faced")
    @Expose
    public String ballFaced;

    /**
     * The JSON keys 4s and 6s cannot be Java identifiers, so SerializedName maps them onto fours
     * and sixes.
     */
    @SerializedName("4s")
    @Expose
    public String fours;

    @SerializedName("6s")
    @Expose
    public String sixes;

    @SerializedName("sr")
    @Expose
    public String strikeRate;

    public String getRuns() {
        return runs;
    }

    public String getBallFaced() {
        return ballFaced;
    }

    public String get4s() {
        return fours;
    }

    public String get6s() {
        return sixes;
    }

    public String getSR() {
        return strikeRate;
    }
}
