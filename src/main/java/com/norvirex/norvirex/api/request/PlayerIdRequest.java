/*
 * Wraps a single player id string under the key player_id. toString renders it as a one-key JSON
 * object, or as {} when the id is null.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body naming one player (follow, unfollow).
 */
public class PlayerIdRequest {
    @SerializedName("player_id")
    public String playerId;

    public PlayerIdRequest(String playerId) {
        this.playerId = playerId;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
