package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the toss: who won it and what they chose (bat or field).
 */
public class UpdateTossDetailsRequest {
    @SerializedName("match_id")
    public Integer matchId;
    @SerializedName("toss_won_team_id")
    public Integer tossWonTeamId;
    @SerializedName("choice")
    public String choice;

    public UpdateTossDetailsRequest(Integer matchId, Integer tossWonTeamId, String choice) {
        this.matchId = matchId;
        this.tossWonTeamId = tossWonTeamId;
        this.choice = choice;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
