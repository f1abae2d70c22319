/*
 * Holds one partnership row as Gson reads it, with names, photos, runs and balls for both batters
 * and the range of runs and overs the partnership covered. Only batsmanA, batsmanB, runs and balls
 * have getters and setters; the other fields are read directly as public fields.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A partnership of the best-partnership graph.
 */
public class GraphDataBestPartnership {

    @SerializedName("batsman_a")
    @Expose
    public String batsmanA;

    @SerializedName("batsman_b")
    @Expose
    public String batsmanB;

    /**
     * Boxed Integers stay null when the JSON lacks their key, so code that unboxes them into int
     * must check for null first.
     */
    @SerializedName("runs")
    @Expose
    public Integer runs;

    @SerializedName("balls")
    @Expose
    public Integer balls;

    @SerializedName("player_a_name")
    @Expose
    public String playerAName;

    @SerializedName("player_b_name")
    @Expose
    public String playerBName;

    @SerializedName("player_a_profile_photo")
    @Expose
    public String playerAProfilePhoto;

    @SerializedName("player_b_profile_photo")
    @Expose
    public String playerBProfilePhoto;

    @SerializedName("player_a_runs")
    @Expose
    public Integer playerARuns;

    @SerializedName("player_b_runs")
    @Expose
    public Integer playerBRuns;

    @SerializedName("player_a_balls")
    @Expose
    public Integer playerABalls;

    @SerializedName("player_b_balls")
    @Expose
    public Integer playerBBalls;

    @SerializedName("for_wicket")
    @Expose
    public Integer forWicket;

    /**
     * The pro flags stay Integer values exactly as the server sends them; what 1 or 0 means is
     * left to the code that reads them.
     */
    @SerializedName("is_player_a_pro")
    @Expose
    public Integer isPlayerAPro;

    @SerializedName("is_player_b_pro")
    @Expose
    public Integer isPlayerBPro;

    /**
     * The run and over bounds are held as text, and Gson also accepts a numeric JSON value here,
     * storing its text.
     */
    @SerializedName("from_run")
    @Expose
    public String fromRun;

    @SerializedName("to_run")
    @Expose
    public String toRun;

    @SerializedName("from_over")
    @Expose
    public String fromOver;

    @SerializedName("to_over")
    @Expose
    public String toOver;

    @SerializedName("team_id")
    @Expose
    public Integer teamId;

    public String getBatsmanA() {
        return batsmanA;
    }

    public void setBatsmanA(String batsmanA) {
        this.batsmanA = batsmanA;
    }

    public String getBatsmanB() {
        return batsmanB;
    }

    public void setBatsmanB(String batsmanB) {
        this.batsmanB = batsmanB;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getBalls() {
        return balls;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }
}
