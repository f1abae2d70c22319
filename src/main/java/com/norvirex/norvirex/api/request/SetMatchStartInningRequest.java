/*
 * Carries the match, team, innings number and end flag, each as a string. Numbers are therefore
 * written as JSON strings, for example "inning":"2".
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that starts (or, with isMatchEnd 1, ends) an innings.
 */
public class SetMatchStartInningRequest {
    @SerializedName("match_id")
    public String matchId;
    @SerializedName("team_id")
    public String teamId;
    @SerializedName("inning")
    public String inning;
    /**
     * Being a String, the flag is sent exactly as the caller wrote it; this class does not check
     * it.
     */
    @SerializedName("is_match_end")
    public String isMatchEnd;

    public SetMatchStartInningRequest(String matchId, String teamId, String inning, String isMatchEnd) {
        this.matchId = matchId;
        this.teamId = teamId;
        this.inning = inning;
        this.isMatchEnd = isMatchEnd;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
