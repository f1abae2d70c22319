/*
 * Builds the interest body from a tournament id and name, a message, and the identity and contact
 * fields read out of a User when it is constructed; toString serializes it with a default Gson.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.model.User;

/**
 * Body that tells a tournament's organiser that the user is interested in it, with the user's
 * contact details and message.
 */
public class TournamentInterest {
    @SerializedName("tournament_id")
    public Integer tournamentId;
    @SerializedName("tournament_name")
    public String tournamentName;
    @SerializedName("user_id")
    public Integer userId;
    @SerializedName("name")
    public String name;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("message")
    public String message;

    public TournamentInterest(Integer tournamentId, String tournamentName, User user, String message) {
        this.tournamentId = tournamentId;
        this.tournamentName = tournamentName;
        // With a null user, userId, name, countryCode and mobile stay null and Gson leaves them
        // out, so only the tournament fields and the message appear in the JSON.
        if (user != null) {
            // Values are read once here, so later changes to the User do not reach this body.
            this.userId = user.getUserId();
            this.name = user.getName();
            this.countryCode = user.getCountryCode();
            this.mobile = user.getMobile();
        }
        this.message = message;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
