/*
 * Carries a new player's contact details and the team to join. All six values, ids included, are
 * strings copied straight from the constructor.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that creates a player in a team.
 */
public class CreatePlayerRequest {
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("country_id")
    public String countryId;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("name")
    public String name;
    @SerializedName("team_id")
    public String teamId;
    /**
     * A null drops the email key from the JSON, while an empty string is still sent as "".
     */
    @SerializedName("email")
    public String email;

    public CreatePlayerRequest(String countryCode, String countryId, String mobile, String name, String teamId, String email) {
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.mobile = mobile;
        this.name = name;
        this.teamId = teamId;
        this.email = email;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
