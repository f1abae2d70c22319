/*
 * Identifies a player's award by match id, tournament id and type strings plus the player's
 * integer id, along with an isEndorse flag. The constructor copies all five values.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that endorses (or withdraws the endorsement of) a player's award.
 */
public class EndorsePlayerRequest {
    @SerializedName("match_id")
    public String matchId;
    @SerializedName("tournament_id")
    public String tournamentId;
    @SerializedName("type")
    public String type;
    @SerializedName("player_id")
    public Integer playerId;
    /**
     * Sent as whatever Integer the caller gives; this class does not limit its values.
     */
    @SerializedName("is_endorse")
    public Integer isEndorse;

    public EndorsePlayerRequest(String matchId, String tournamentId, String type, Integer playerId, Integer isEndorse) {
        this.matchId = matchId;
        this.tournamentId = tournamentId;
        this.type = type;
        this.playerId = playerId;
        this.isEndorse = isEndorse;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
