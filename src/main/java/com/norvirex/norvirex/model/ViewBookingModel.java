/*
 * Gson holder for one booking of a ground slot. It carries the slot title and date text, the team
 * and contact details, a status text with a separate numeric statusFlag, the booking id, and the
 * isBookedBothTeam flag. The accessors only read and write the public fields.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A booking request of a ground slot.
 */
public class ViewBookingModel {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("slot_date")
    @Expose
    public String slotDate;

    @SerializedName("team_name")
    @Expose
    public String teamName;

    @SerializedName("contact_name")
    @Expose
    public String contactName;

    @SerializedName("contact_number")
    @Expose
    public String contactNumber;

    /**
     * status and statusFlag come from separate keys, and nothing here keeps them consistent.
     */
    @SerializedName("status")
    @Expose
    public String status;

    /**
     * Null when absent. This field has no getter or setter, so it is read directly.
     */
    @SerializedName("user_booking_id")
    @Expose
    public Integer userBookingId;

    @SerializedName("status_flag")
    @Expose
    public Integer statusFlag;

    @SerializedName("is_booked_both_team")
    @Expose
    public Integer isBookedBothTeam;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public void setSlotDate(String slotDate) {
        this.slotDate = slotDate;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(Integer statusFlag) {
        this.statusFlag = statusFlag;
    }

    public Integer getIsBookedBothTeam() {
        return isBookedBothTeam;
    }

    public void setIsBookedBothTeam(Integer isBookedBothTeam) {
        this.isBookedBothTeam = isBookedBothTeam;
    }

    /**
     * Returns the same field as getIsBookedBothTeam: a boxed Integer that can be null, not a
     * boolean. Compare it against a number after a null check.
     */
    public Integer isBookedBothTeam() {
        return isBookedBothTeam;
    }
}
