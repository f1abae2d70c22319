/*
 * Holds one report-to contact, mapped by Gson from the @SerializedName keys, plus an isCheck flag
 * that no JSON key sets. No constructor is declared, so the implicit one leaves userId at 0,
 * strings null and isCheck false until Gson or a caller fills them.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A person a match can be reported to.
 */
public class MatchReportTo {

    @SerializedName("user_id")
    @Expose
    public int userId;

    @SerializedName("user_name")
    @Expose
    public String userName;

    @SerializedName("designation")
    @Expose
    public String designation;

    @SerializedName("profile_photo")
    @Expose
    public String profilePhoto;

    /**
     * reportMessage, countryCode and mobile have no accessors, so callers read and write these
     * public fields directly.
     */
    @SerializedName("report_message")
    @Expose
    public String reportMessage;

    @SerializedName("country_code")
    @Expose
    public String countryCode;

    @SerializedName("mobile")
    @Expose
    public String mobile;

    /**
     * Whether the row is ticked in the list; set in code only.
     */
    public boolean isCheck;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }
}
