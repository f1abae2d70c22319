/*
 * Holds one line of a scorer's quality score details as three strings, an image reference, a label
 * text and a value, filled by Gson from the image, text and value keys and exposed through plain
 * getters and setters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a scorer's quality score details.
 */
public class ScorerLeaderboardDetails {

    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("text")
    @Expose
    public String text;

    @SerializedName("value")
    @Expose
    public String value;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
