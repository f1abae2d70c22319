/*
 * Carries a mobile number and its country code as two separate strings, copied as given. Neither
 * is checked or normalised here.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that asks for the OTP again.
 */
public class ResendOtpRequest {
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("country_code")
    public String countryCode;

    public ResendOtpRequest(String mobile, String countryCode) {
        this.mobile = mobile;
        this.countryCode = countryCode;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
