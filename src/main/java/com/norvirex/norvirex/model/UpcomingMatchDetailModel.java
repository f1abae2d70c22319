/*
 * Gson envelope whose one field takes the "match_detail" object of the response. It is null when
 * that key is absent, so callers check it before reading the match.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer for an upcoming match's detail.
 */
public class UpcomingMatchDetailModel {

    @SerializedName("match_detail")
    @Expose
    public UpcomingMatchDetail matchDetail;

    public UpcomingMatchDetail getMatchDetail() {
        return matchDetail;
    }

    public void setMatchDetail(UpcomingMatchDetail matchDetail) {
        this.matchDetail = matchDetail;
    }
}
