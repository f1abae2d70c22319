/*
 * Carries the lookup keys for one player, a mobile with its country code or an e-mail, plus a
 * name. The constructor stores all four as given.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that asks whether a player with this number or e-mail exists.
 */
public class CheckPlayerExistRequest {
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("email")
    public String email;
    @SerializedName("name")
    public String name;

    public CheckPlayerExistRequest(String countryCode, String mobile, String email, String name) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.email = email;
        this.name = name;
    }


    /**
     * Fields given as null are absent from the rendered JSON.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
