/*
 * Holds a match id with its overs and balls, all as strings, under the API's keys; toString
 * serializes it with a default Gson.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that changes a match's overs and balls.
 */
public class UpdateMatchOversRequest {
    @SerializedName("match_id")
    public String matchId;
    @SerializedName("overs")
    public String overs;
    @SerializedName("balls")
    public String balls;

    /**
     * No numeric parsing or range check happens here; the strings go into the JSON exactly as
     * given.
     */
    public UpdateMatchOversRequest(String matchId, String overs, String balls) {
        this.matchId = matchId;
        this.overs = overs;
        this.balls = balls;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
