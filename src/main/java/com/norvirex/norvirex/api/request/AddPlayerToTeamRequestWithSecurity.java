/*
 * Pairs one player and one team with the checks the caller supplies: the pin, or the country code,
 * mobile and otp. The constructor copies all six values as given.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that adds a player to a team with the team PIN or the player's OTP.
 */
public class AddPlayerToTeamRequestWithSecurity {
    @SerializedName("player_id")
    public String playerId;
    @SerializedName("team_id")
    public String teamId;
    @SerializedName("pin")
    public String pin;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("otp")
    public String otp;

    public AddPlayerToTeamRequestWithSecurity(String playerId, String teamId, String pin, String countryCode, String mobile, String otp) {
        this.playerId = playerId;
        this.teamId = teamId;
        this.pin = pin;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.otp = otp;
    }


    /**
     * Any of the six fields left null is left out of this JSON, because default Gson skips null
     * fields.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
