package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A feed card that was viewed or clicked, for the impression call.
 */
public class NewsfeedViewClick {

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("event")
    @Expose
    public String event;

    public NewsfeedViewClick() {
    }

    public NewsfeedViewClick(Integer id, String event) {
        this.id = id;
        this.event = event;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
