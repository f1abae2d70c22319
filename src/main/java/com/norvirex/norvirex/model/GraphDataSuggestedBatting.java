/*
 * Gson container pairing the suggested batting orders under "team_a" and "team_b". It does not
 * implement Parcelable, so it cannot be put into a Bundle as a parcel. Either side is null when
 * its key is absent.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphDataSuggestedBatting {

    @SerializedName("team_a")
    @Expose
    private TeamSuggestedBattingOrder teamA;
    @SerializedName("team_b")
    @Expose
    private TeamSuggestedBattingOrder teamB;

    public TeamSuggestedBattingOrder getTeamA() {
        return teamA;
    }

    public void setTeamA(TeamSuggestedBattingOrder teamA) {
        this.teamA = teamA;
    }

    public TeamSuggestedBattingOrder getTeamB() {
        return teamB;
    }

    public void setTeamB(TeamSuggestedBattingOrder teamB) {
        this.teamB = teamB;
    }

}
