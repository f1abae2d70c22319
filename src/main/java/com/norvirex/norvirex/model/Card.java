/*
 * Holds one landing card's texts and its list of videos as Gson maps them; the class has no logic
 * of its own.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A card of a landing screen: its title, text, corner label and videos.
 */
public class Card {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("description")
    @Expose
    public String description;

    /**
     * Holds the short corner label as a plain string; an empty or null value is stored as it
     * comes.
     */
    @SerializedName("corner_text")
    @Expose
    public String cornerText;

    /**
     * Has no initializer, so when media_list is missing the list is null and a screen must check
     * before reading its videos.
     */
    @SerializedName("media_list")
    @Expose
    public ArrayList<InsightVideos> mediaList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCornerText() {
        return cornerText;
    }

    public void setCornerText(String cornerText) {
        this.cornerText = cornerText;
    }

    public ArrayList<InsightVideos> getMediaList() {
        return mediaList;
    }

    public void setMediaList(ArrayList<InsightVideos> mediaList) {
        this.mediaList = mediaList;
    }
}
