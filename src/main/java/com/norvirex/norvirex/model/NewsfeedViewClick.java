/*
 * A view or click event for one feed card, built by hand or by Gson and turned into a JSON object
 * for the impression request.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A feed card that was viewed or clicked, for the impression call.
 */
public class NewsfeedViewClick {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("event")
    @Expose
    public String event;

    public NewsfeedViewClick() {
    }

    public NewsfeedViewClick(String id, String event) {
        this.id = id;
        this.event = event;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * This entry as the impression call sends it: {"id": ..., "event": ...}.
     */
    public JSONObject getJson() {
        // With org.json, putting a null value removes the key, so a null id or event is left out
        // of the object. A JSONException is only printed, and the partly filled object is still
        // returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("event", event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
