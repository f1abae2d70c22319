/*
 * Edits a player through two constructors that fill different subsets of the same fields; any
 * field a constructor does not set stays null, and Gson's default settings omit it from the JSON
 * that toString and serialization produce.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that edits a player: the name alone, or name, number and e-mail.
 */
public class UpdatePlayerRequest {
    @SerializedName("name")
    public String name;
    @SerializedName("player_id")
    public String playerId;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("country_id")
    public String countryId;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("email")
    public String email;

    /**
     * Only name and player_id are set here, so countryCode, countryId, mobile and email stay null
     * and are left out.
     */
    public UpdatePlayerRequest(String name, String playerId) {
        this.name = name;
        this.playerId = playerId;
    }

    /**
     * The argument order differs from the field order: country code, country id, mobile, name,
     * player id, then email, so callers must pass them in this sequence.
     */
    public UpdatePlayerRequest(String countryCode, String countryId, String mobile, String name, String playerId, String email) {
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.mobile = mobile;
        this.name = name;
        this.playerId = playerId;
        this.email = email;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
