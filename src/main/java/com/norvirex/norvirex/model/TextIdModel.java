package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A choice with an id and its text.
 */
public class TextIdModel {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("text")
    @Expose
    public String text;

    @SerializedName("is_check")
    @Expose
    public Boolean isCheck;

    /**
     * For an official type: the price ranges picked per day and per match; set in code only.
     */
    public PerMatchAndDayRange perDay;

    public PerMatchAndDayRange perMatch;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(Boolean isCheck) {
        this.isCheck = isCheck;
    }
}
