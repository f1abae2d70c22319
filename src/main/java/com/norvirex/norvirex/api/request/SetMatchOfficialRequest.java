/*
 * Links a service provider, by serviceId, to a match in the role given by the integer type. All
 * three values are boxed and copied as given.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that assigns a match official.
 */
public class SetMatchOfficialRequest {
    @SerializedName("match_id")
    public Integer matchId;
    @SerializedName("type")
    public Integer type;
    @SerializedName("service_id")
    public Integer serviceId;

    public SetMatchOfficialRequest(Integer matchId, Integer type, Integer serviceId) {
        this.matchId = matchId;
        this.type = type;
        this.serviceId = serviceId;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
