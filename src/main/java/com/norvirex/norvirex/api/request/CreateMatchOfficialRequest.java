/*
 * Describes a new official together with the match and tournament it belongs to. Every id is a
 * boxed Integer and the contact details are strings, all copied from the constructor.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that creates a match official (umpire, scorer, ...).
 */
public class CreateMatchOfficialRequest {
    @SerializedName("match_id")
    public Integer matchId;
    @SerializedName("tournament_id")
    public Integer tournamentId;
    /**
     * Integer role code, passed through unchanged. A null leaves type out of the body.
     */
    @SerializedName("type")
    public Integer type;
    @SerializedName("city_id")
    public Integer cityId;
    /**
     * Both country fields are sent: countryCode as a string beside mobile, and countryId as an
     * integer id.
     */
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("name")
    public String name;
    @SerializedName("country_id")
    public Integer countryId;
    @SerializedName("email")
    public String email;

    public CreateMatchOfficialRequest(Integer matchId, Integer tournamentId, Integer type, Integer cityId, String countryCode, String mobile, String name, Integer countryId, String email) {
        this.matchId = matchId;
        this.tournamentId = tournamentId;
        this.type = type;
        this.cityId = cityId;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.name = name;
        this.countryId = countryId;
        this.email = email;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
