/*
 * Holds the match id, a reason and a free-text note, all strings copied as given by the
 * constructor.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that pauses a match or an innings with a reason.
 */
public class MatchPauseRequest {
    @SerializedName("match_id")
    public String matchId;
    @SerializedName("reason")
    public String reason;
    /**
     * A null note is left out of the JSON, while an empty one is sent as an empty string.
     */
    @SerializedName("note")
    public String note;

    public MatchPauseRequest(String matchId, String reason, String note) {
        this.matchId = matchId;
        this.reason = reason;
        this.note = note;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
