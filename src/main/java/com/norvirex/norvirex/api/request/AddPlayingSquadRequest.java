/*
 * Describes one team's squad for a match. The players and impact players are JSON arrays, and the
 * captain, wicket keeper and substitute ids are boxed integers.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonArray;

/**
 * Body that sets a team's playing squad for a match.
 */
public class AddPlayingSquadRequest {
    @SerializedName("match_id")
    public Integer matchId;
    @SerializedName("players")
    public JsonArray players;
    @SerializedName("team_id")
    public Integer teamId;
    @SerializedName("captain_id")
    public Integer captainId;
    @SerializedName("wicket_keeper_id")
    public Integer wicketKeeperId;
    /**
     * This id is boxed like the others, so a null substitute leaves substitute_id out of the body
     * instead of sending 0.
     */
    @SerializedName("substitute_id")
    public Integer substituteId;
    /**
     * Sent as its own array beside players. Passing null leaves out the impact_players key
     * entirely.
     */
    @SerializedName("impact_players")
    public JsonArray impactPlayers;

    public AddPlayingSquadRequest(Integer matchId, JsonArray players, Integer teamId, Integer captainId, Integer wicketKeeperId, Integer substituteId, JsonArray impactPlayers) {
        this.matchId = matchId;
        this.players = players;
        this.teamId = teamId;
        this.captainId = captainId;
        this.wicketKeeperId = wicketKeeperId;
        this.substituteId = substituteId;
        this.impactPlayers = impactPlayers;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
