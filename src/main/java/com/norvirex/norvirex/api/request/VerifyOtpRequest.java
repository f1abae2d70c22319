/*
 * Fills an OTP check either through the four-argument constructor, for a mobile number with a
 * pseudoId, or through the empty constructor followed by setEmailData. Both paths trim the OTP and
 * keep a null OTP null.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that verifies an OTP sent to a mobile number, or (setEmailData) to an e-mail address.
 */
public class VerifyOtpRequest {
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("email")
    public String email;
    @SerializedName("otp")
    public String otp;
    @SerializedName("sudo_id")
    public String pseudoId;

    public VerifyOtpRequest() {
    }

    public VerifyOtpRequest(String countryCode, String mobile, String otp, String pseudoId) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        // Trimming drops spaces around the code, so " 123456 " is sent as "123456".
        this.otp = otp == null ? null : otp.trim();
        this.pseudoId = pseudoId;
    }

    /**
     * pseudoId is left as it was, so on an instance from the empty constructor it stays null and
     * Gson leaves it out of the JSON.
     */
    public void setEmailData(String countryCode, String mobile, String email, String otp) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.email = email;
        this.otp = otp == null ? null : otp.trim();
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
