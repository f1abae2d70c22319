/*
 * Pairs a match id, held as a string, with a boxed tournament id. Both are set once by the
 * constructor and written under their annotated keys.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that asks whether the user may score the match.
 */
public class CheckUserTokenRequest {
    @SerializedName("match_id")
    public String matchId;
    @SerializedName("tournament_id")
    public Integer tournamentId;

    public CheckUserTokenRequest(String matchId, Integer tournamentId) {
        this.matchId = matchId;
        this.tournamentId = tournamentId;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
