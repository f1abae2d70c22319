package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How many matches a bowler took a number of wickets in.
 */
public class WicketMatchInfoGraph implements Comparable<WicketMatchInfoGraph> {

    @SerializedName("wickets")
    @Expose
    public Integer wickets;

    @SerializedName("matches")
    @Expose
    public Integer matches;

    /** In a comparison: the matches of player A and of player B with this many wickets. */
    @SerializedName("matches_player_a")
    @Expose
    public Integer matchesPlayerA;

    @SerializedName("matches_player_b")
    @Expose
    public Integer matchesPlayerB;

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

    /**
     * Fewest wickets first; a missing count counts as 0.
     */
    @Override
    public int compareTo(WicketMatchInfoGraph other) {
        return Integer.compare(wickets == null ? 0 : wickets, other.wickets == null ? 0 : other.wickets);
    }
}
