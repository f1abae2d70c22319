/*
 * Holds the mobile number, country code and country id of a sign-in under the API's JSON keys;
 * toString serializes it with a default Gson.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a sign-in with a mobile number.
 */
public class SigninRequest {
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("country_code")
    public String countryCode;
    /**
     * countryId is a boxed Integer, so a null id is left out of the JSON instead of being written
     * as 0.
     */
    @SerializedName("country_id")
    public Integer countryId;

    public SigninRequest(String mobile, String countryCode, Integer countryId) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.countryId = countryId;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
