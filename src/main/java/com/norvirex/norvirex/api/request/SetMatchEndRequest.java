/*
 * Holds the match id, a result string, a winBy string and the winning team id, all strings copied
 * from the constructor.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that ends a match with its result.
 */
public class SetMatchEndRequest {
    @SerializedName("match_id")
    public String matchId;
    @SerializedName("result")
    public String result;
    @SerializedName("win_by")
    public String winBy;
    /**
     * A null id drops won_team_id from the JSON.
     */
    @SerializedName("won_team_id")
    public String wonTeamId;

    public SetMatchEndRequest(String matchId, String result, String winBy, String wonTeamId) {
        this.matchId = matchId;
        this.result = result;
        this.winBy = winBy;
        this.wonTeamId = wonTeamId;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
