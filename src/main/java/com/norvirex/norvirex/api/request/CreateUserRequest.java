/*
 * Carries a new user's country code, country and city ids, mobile, name and e-mail, all as strings
 * copied unchanged from the constructor.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that creates a user.
 */
public class CreateUserRequest {
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("country_id")
    public String countryId;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("name")
    public String name;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("email")
    public String email;

    public CreateUserRequest(String countryCode, String countryId, String mobile, String name, String cityId, String email) {
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.mobile = mobile;
        this.name = name;
        this.cityId = cityId;
        this.email = email;
    }


    /**
     * Renders the same key set as the request body. Fields left null, such as an absent e-mail, do
     * not appear.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
