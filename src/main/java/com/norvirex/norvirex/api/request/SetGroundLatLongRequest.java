/*
 * Carries a ground id with its latitude and longitude, all three as strings. The coordinates are
 * therefore sent as JSON strings in whatever format the caller produced.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that stores a ground's location.
 */
public class SetGroundLatLongRequest {
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("ground_id")
    public String groundId;

    public SetGroundLatLongRequest(String latitude, String longitude, String groundId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.groundId = groundId;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
