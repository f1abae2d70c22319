/*
 * Carries the sender's name, mobile with country code, the message text and a type string, all
 * copied unchanged from the constructor arguments.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a message to support.
 */
public class ContactUsRequest {
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("comment")
    public String comment;
    /**
     * Sent as a JSON string holding whatever value the caller picks; this class places no limit on
     * it.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("country_code")
    public String countryCode;

    public ContactUsRequest(String name, String mobile, String comment, String type, String countryCode) {
        this.name = name;
        this.mobile = mobile;
        this.comment = comment;
        this.type = type;
        this.countryCode = countryCode;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
