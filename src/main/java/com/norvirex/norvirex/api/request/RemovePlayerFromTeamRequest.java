/*
 * Sends the player ids as one string, not as a JSON array the way AddPlayerToTeamRequest does, so
 * joining the ids is left to the caller.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that removes players (comma-separated ids) from a team.
 */
public class RemovePlayerFromTeamRequest {
    @SerializedName("team_id")
    public String teamId;
    @SerializedName("player_ids")
    public String playerIds;

    public RemovePlayerFromTeamRequest(String teamId, String playerIds) {
        this.teamId = teamId;
        this.playerIds = playerIds;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
