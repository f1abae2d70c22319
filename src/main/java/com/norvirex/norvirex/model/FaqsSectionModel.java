package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A section title in the FAQ list.
 */
public class FaqsSectionModel {

    @SerializedName("title")
    @Expose
    public String title;

    public FaqsSectionModel() {
    }

    public FaqsSectionModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
