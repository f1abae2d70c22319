/*
 * Holds one chart data point as Gson reads it: the ids of the team, the batting player and the
 * bowling player, plus the runs. There is no constructor logic, so a key absent from the JSON
 * leaves its field at 0, which looks the same as a real 0.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ball of the runs graph: the team, batter, bowler and runs.
 */
public class GraphData {

    @SerializedName("team_id")
    @Expose
    public int teamId;

    @SerializedName("bat_player_id")
    @Expose
    public int batPlayerId;

    @SerializedName("bowl_player_id")
    @Expose
    public int bowlPlayerId;

    @SerializedName("run")
    @Expose
    public int run;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getBatPlayerId() {
        return batPlayerId;
    }

    public void setBatPlayerId(int batPlayerId) {
        this.batPlayerId = batPlayerId;
    }

    public int getBowlPlayerId() {
        return bowlPlayerId;
    }

    public void setBowlPlayerId(int bowlPlayerId) {
        this.bowlPlayerId = bowlPlayerId;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }
}
