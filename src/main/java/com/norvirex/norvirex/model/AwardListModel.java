/*
 * Holds one tournament award as Gson maps it from JSON: a numeric id plus type, text and
 * description strings, each read and written through a plain getter and setter.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AwardListModel {
    @SerializedName("tournament_award_id")
    @Expose
    private int tournamentAwardId;

    @SerializedName("award_type")
    @Expose
    private String awardType;

    @SerializedName("award_text")
    @Expose
    private String awardText;

    @SerializedName("description")
    @Expose
    private String description;

    public int getTournamentAwardId() {
        return tournamentAwardId;
    }

    public void setTournamentAwardId(int tournamentAwardId) {
        this.tournamentAwardId = tournamentAwardId;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getAwardText() {
        return awardText;
    }

    public void setAwardText(String awardText) {
        this.awardText = awardText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
