/*
 * Holds one team's name, id, net run rate and points as Gson reads them from the team_name,
 * team_id, net_rr and points keys.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A team's row in the points table used to calculate net run rate.
 */
public class StandingTeamModel {

    @SerializedName("team_name")
    @Expose
    public String teamName;

    /**
     * Net run rate arrives as a string, so it must be parsed before any arithmetic.
     */
    @SerializedName("net_rr")
    @Expose
    public String netRr;

    /**
     * A boxed Integer: it stays null when the key is absent, so unboxing it without a check
     * throws.
     */
    @SerializedName("points")
    @Expose
    public Integer points;

    @SerializedName("team_id")
    @Expose
    public int teamId;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getNetRr() {
        return netRr;
    }

    public void setNetRr(String netRr) {
        this.netRr = netRr;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }
}
