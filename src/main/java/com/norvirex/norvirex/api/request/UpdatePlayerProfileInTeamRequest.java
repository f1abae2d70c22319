/*
 * Holds a team id, a captain id and a prebuilt Gson JsonArray of player entries; Gson writes the
 * array as it is under "players", so each element has whatever shape the caller gave it.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonArray;

/**
 * Body that saves a team's captain and its players' skills.
 */
public class UpdatePlayerProfileInTeamRequest {
    @SerializedName("team_id")
    public String teamId;
    @SerializedName("captain_id")
    public String captainId;
    @SerializedName("players")
    public JsonArray players;

    /**
     * The array is kept by reference, so changing it after construction changes what toString and
     * serialization produce.
     */
    public UpdatePlayerProfileInTeamRequest(String teamId, String captainId, JsonArray players) {
        this.teamId = teamId;
        this.captainId = captainId;
        this.players = players;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
