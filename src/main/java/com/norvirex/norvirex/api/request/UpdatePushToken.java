/*
 * Wraps one push token string under the "token" key; toString serializes it with a default Gson,
 * so a null token gives an empty JSON object.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body carrying the device's push token.
 */
public class UpdatePushToken {
    @SerializedName("token")
    public String token;

    public UpdatePushToken(String token) {
        this.token = token;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
