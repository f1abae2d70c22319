/*
 * A header row for the same multi-item FAQ list as the question rows, holding only its title.
 */
package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A section title in the FAQ list; row type 0.
 */
public class FaqsSectionModel implements MultiItemEntity {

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

    /**
     * Returns 0 so the adapter picks a different layout than it does for question rows, which
     * return 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
