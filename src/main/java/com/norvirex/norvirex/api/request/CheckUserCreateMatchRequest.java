/*
 * Names the two teams and the tournament of a planned match as boxed integer ids, stored straight
 * from the constructor.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that asks whether the user may create a match between two teams.
 */
public class CheckUserCreateMatchRequest {
    @SerializedName("team_a_id")
    public Integer teamAId;
    @SerializedName("team_b_id")
    public Integer teamBId;
    /**
     * Boxed, so passing null leaves the tournament_id key out of the JSON instead of sending 0.
     */
    @SerializedName("tournament_id")
    public Integer tournamentId;

    public CheckUserCreateMatchRequest(Integer teamAId, Integer teamBId, Integer tournamentId) {
        this.teamAId = teamAId;
        this.teamBId = teamBId;
        this.tournamentId = tournamentId;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
