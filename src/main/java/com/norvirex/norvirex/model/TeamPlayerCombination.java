/*
 * Holds a player's name, photo reference, skill and id, read by Gson; playerId is a boxed Integer
 * with no accessor, so it is read as a field.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A player of a team's playing combination.
 */
public class TeamPlayerCombination {

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("profile_photo")
    @Expose
    public String profilePhoto;

    @SerializedName("player_skill")
    @Expose
    public String playerSkill;

    /**
     * Null rather than 0 when player_id is missing.
     */
    @SerializedName("player_id")
    @Expose
    public Integer playerId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }
}
