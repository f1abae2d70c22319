package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How many matches a bowler took a number of wickets in.
 */
public class WicketMatchInfoGraph {

    @SerializedName("wickets")
    @Expose
    public Integer wickets;

    @SerializedName("matches")
    @Expose
    public Integer matches;

    public Integer getWickets() {
        return wickets;
    }

    public void setWickets(Integer wickets) {
        this.wickets = wickets;
    }

    public Integer getMatches() {
        return matches;
    }

    public void setMatches(Integer matches) {
        this.matches = matches;
    }
}
