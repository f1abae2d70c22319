/*
 * Holds a match id and three player ids, the chosen player plus best batsman and best bowler, all
 * as strings under the API's keys; toString serializes it with a default Gson.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that sets a match's player of the match.
 */
public class UpdateNorviRexRequest {
    @SerializedName("match_id")
    public String matchId;
    @SerializedName("player_id")
    public String playerId;
    @SerializedName("best_batsman_id")
    public String bestBatsmanId;
    @SerializedName("best_bowler_id")
    public String bestBowlerId;

    /**
     * A null id is dropped from the JSON by Gson's default settings, so a pick left null is absent
     * from the body rather than sent empty.
     */
    public UpdateNorviRexRequest(String matchId, String playerId, String bestBatsmanId, String bestBowlerId) {
        this.matchId = matchId;
        this.playerId = playerId;
        this.bestBatsmanId = bestBatsmanId;
        this.bestBowlerId = bestBowlerId;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
