/*
 * Carries a JsonArray of player ids and the target team id. Gson writes the array as a nested JSON
 * array under player_ids, not as a string.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonArray;

/**
 * Body that adds players to a team.
 */
public class AddPlayerToTeamRequest {
    @SerializedName("player_ids")
    public JsonArray playerIds;
    @SerializedName("team_id")
    public String teamId;

    public AddPlayerToTeamRequest(JsonArray playerIds, String teamId) {
        this.playerIds = playerIds;
        this.teamId = teamId;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
