/*
 * A Gson-mapped summary of the player of the match: who they are, the fixture, and lists of
 * batting and bowling rows. Getters and setters pass the lists by reference, so a caller that
 * changes a returned list changes this object too.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A player of the match with the batting and bowling figures.
 */
public class PlayerOfTheMatch {

    @SerializedName("player_name")
    @Expose
    public String playerName;

    @SerializedName("profile_photo")
    @Expose
    public String profilePhoto;

    @SerializedName("team_name")
    @Expose
    public String teamName;

    @SerializedName("opposite_team_name")
    @Expose
    public String oppositeTeamName;

    /**
     * Kept as the string received; no parsing or time-zone handling happens here.
     */
    @SerializedName("match_date_time")
    @Expose
    public String matchDateTime;

    @SerializedName("ground_name")
    @Expose
    public String groundName;

    /**
     * Boxed, so an absent key stays null instead of 0. It has no getter or setter and is read
     * through the public field.
     */
    @SerializedName("match_id")
    @Expose
    public Integer matchId;

    /**
     * Null, not empty, when the key is missing, so readers need to check before iterating; bowling
     * behaves the same way.
     */
    @SerializedName("batting")
    @Expose
    public ArrayList<TeamBatting> batting;

    @SerializedName("bowling")
    @Expose
    public ArrayList<TeamBowling> bowling;

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getOppositeTeamName() {
        return oppositeTeamName;
    }

    public void setOppositeTeamName(String oppositeTeamName) {
        this.oppositeTeamName = oppositeTeamName;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public ArrayList<TeamBatting> getBatting() {
        return batting;
    }

    /**
     * Stores the given list itself with no copy, so later changes the caller makes to it show
     * through here.
     */
    public void setBatting(ArrayList<TeamBatting> batting) {
        this.batting = batting;
    }

    public ArrayList<TeamBowling> getBowling() {
        return bowling;
    }

    public void setBowling(ArrayList<TeamBowling> bowling) {
        this.bowling = bowling;
    }
}
