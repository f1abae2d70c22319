/*
 * Holds the mobile number, country code and PIN of a PIN sign-in under the API's JSON keys;
 * toString serializes it with a default Gson, which leaves out null fields.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a sign-in with a PIN.
 */
public class SigninPinRequest {
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("pin")
    public String pin;

    /**
     * Stores the three strings as given, with no trimming or checks.
     */
    public SigninPinRequest(String mobile, String countryCode, String pin) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.pin = pin;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
