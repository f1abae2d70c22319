/*
 * Holds one media path and its type as two strings that Gson fills from the media and media_type
 * keys; no constructor or parsing is declared, so both stay null until set.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A picture or video of a landing screen section.
 */
public class MediaModel {

    @SerializedName("media")
    @Expose
    public String media;

    @SerializedName("media_type")
    @Expose
    public String mediaType;

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
