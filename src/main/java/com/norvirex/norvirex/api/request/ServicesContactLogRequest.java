/*
 * Names an ecosystem entry by its service id and type, along with a mobile and a name. All four
 * are strings copied from the constructor.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that logs a contact made with an ecosystem entry (service, academy, shop).
 */
public class ServicesContactLogRequest {
    @SerializedName("service_id")
    public String serviceId;
    /**
     * A free string chosen by the caller; nothing here limits it.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("name")
    public String name;

    public ServicesContactLogRequest(String serviceId, String type, String mobile, String name) {
        this.serviceId = serviceId;
        this.type = type;
        this.mobile = mobile;
        this.name = name;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
