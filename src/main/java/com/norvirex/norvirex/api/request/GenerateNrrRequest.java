/*
 * Packs the inputs of one net run rate calculation as boxed integers: the tournament, team,
 * position, opponent, runs and overs.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the net run rate calculator.
 */
public class GenerateNrrRequest {
    @SerializedName("tournament_id")
    public Integer tournamentId;
    @SerializedName("team_id")
    public Integer teamId;
    @SerializedName("position")
    public Integer position;
    @SerializedName("opponent_team_id")
    public Integer opponentTeamId;
    /**
     * The Java name isMyBy differs from its key is_by. Only the annotation decides what goes on
     * the wire.
     */
    @SerializedName("is_by")
    public Integer isMyBy;
    @SerializedName("runs")
    public Integer runs;
    /**
     * Declared as an Integer, so only whole numbers of overs can be sent.
     */
    @SerializedName("overs")
    public Integer overs;

    public GenerateNrrRequest(Integer tournamentId, Integer teamId, Integer position, Integer opponentTeamId, Integer isMyBy, Integer runs, Integer overs) {
        this.tournamentId = tournamentId;
        this.teamId = teamId;
        this.position = position;
        this.opponentTeamId = opponentTeamId;
        this.isMyBy = isMyBy;
        this.runs = runs;
        this.overs = overs;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
