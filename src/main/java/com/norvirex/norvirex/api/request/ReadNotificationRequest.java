/*
 * Wraps one boxed notification id under notification_id. A null id produces an empty JSON object.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that marks a notification read.
 */
public class ReadNotificationRequest {
    @SerializedName("notification_id")
    public Integer notificationId;

    public ReadNotificationRequest(Integer notificationId) {
        this.notificationId = notificationId;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
