/*
 * Holds the three hero ids, the tournament id, and the remove flag and key. The ids are boxed, so
 * a caller can set one hero and leave the others null, which keeps them out of the JSON.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that sets or removes (removeKey POT, BBOWT, BBOT) the tournament heroes.
 */
public class SetTournamentHeroRequest {
    @SerializedName("player_of_tournament_id")
    public Integer playerOfTournamentId;
    @SerializedName("best_bowler_id")
    public Integer bestBowlerId;
    @SerializedName("best_batsman_id")
    public Integer bestBatsmanId;
    @SerializedName("tournament_id")
    public Integer tournamentId;
    /**
     * An Integer flag passed through as given. A null leaves is_remove out of the body.
     */
    @SerializedName("is_remove")
    public Integer isRemove;
    /**
     * Sent as any string the caller gives. A null drops remove_key.
     */
    @SerializedName("remove_key")
    public String removeKey;

    public SetTournamentHeroRequest(Integer playerOfTournamentId, Integer bestBowlerId, Integer bestBatsmanId, Integer tournamentId, Integer isRemove, String removeKey) {
        this.playerOfTournamentId = playerOfTournamentId;
        this.bestBowlerId = bestBowlerId;
        this.bestBatsmanId = bestBatsmanId;
        this.tournamentId = tournamentId;
        this.isRemove = isRemove;
        this.removeKey = removeKey;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
