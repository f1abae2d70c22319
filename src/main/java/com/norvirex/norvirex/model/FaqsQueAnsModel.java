/*
 * A question-and-answer row for a multi-item list. It is filled by Gson, by the JSONObject
 * constructor, or directly from two strings, and getItemType tells the list adapter which row
 * layout to use.
 */
package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * A question with its answer; row type 1 of the FAQ list.
 */
public class FaqsQueAnsModel implements MultiItemEntity {

    @SerializedName("question")
    @Expose
    public String que;

    @SerializedName("answer")
    @Expose
    public String ans;

    public FaqsQueAnsModel() {
    }

    public FaqsQueAnsModel(String que, String ans) {
        this.que = que;
        this.ans = ans;
    }

    /**
     * A missing question or answer key gives an empty string, not null.
     */
    public FaqsQueAnsModel(JSONObject json) {
        que = json.optString("question");
        ans = json.optString("answer");
    }

    public String getQue() {
        return que;
    }

    public void setQue(String que) {
        this.que = que;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    /**
     * The library's multi-item adapter picks the layout by this number, so it must stay distinct
     * from the section row's 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
