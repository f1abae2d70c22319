/*
 * Describes a team in search results and team lists: id, name, logo, city, a date, a verification
 * flag, a mapping id, a match-arrangement status note and played, won and lost counts. It can be
 * built by Gson from snake_case keys, by the JSONObject constructor, or from a Parcel so it can
 * travel in an Intent or Bundle. The Parcel constructor and writeToParcel share one fixed sequence
 * of nine strings and two ints, which both must keep.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * A team in search results and a player's team list.
 */
public class TeamData implements Parcelable {

    /**
     * Kept as a string, so comparing it with a numeric id needs a conversion.
     */
    @SerializedName("team_id")
    @Expose
    public String teamId;

    @SerializedName("team_name")
    @Expose
    public String teamName;

    @SerializedName("logo")
    @Expose
    public String logo;

    @SerializedName("city")
    @Expose
    public String city;

    @SerializedName("date")
    @Expose
    public String date;

    @SerializedName("is_verified")
    @Expose
    public int isVerified;

    @SerializedName("mapping_id")
    @Expose
    public int mappingId;

    @SerializedName("arrange_match_status_note")
    @Expose
    public String arrangeMatchStatusNote;

    /**
     * The match counts are strings, so on the JSONObject path a missing key gives an empty string,
     * not 0.
     */
    @SerializedName("match_played")
    @Expose
    public String matchPlayed;

    @SerializedName("match_won")
    @Expose
    public String matchWon;

    @SerializedName("match_lost")
    @Expose
    public String matchLost;

    public TeamData() {
    }

    /**
     * Every key is read with optString or optInt, so absent keys yield empty strings and 0 instead
     * of throwing; a team_id sent as a number becomes its text form.
     */
    public TeamData(JSONObject json) {
        teamId = json.optString("team_id");
        teamName = json.optString("team_name");
        logo = json.optString("logo");
        city = json.optString("city");
        date = json.optString("date");
        isVerified = json.optInt("is_verified");
        mappingId = json.optInt("mapping_id");
        arrangeMatchStatusNote = json.optString("arrange_match_status_note");
        matchPlayed = json.optString("match_played");
        matchWon = json.optString("match_won");
        matchLost = json.optString("match_lost");
    }

    /**
     * Reads in writeToParcel's order: teamId, teamName, logo, city, date, isVerified, mappingId,
     * arrangeMatchStatusNote, matchPlayed, matchWon, matchLost. Moving one read shifts every later
     * field.
     */
    protected TeamData(Parcel in) {
        teamId = in.readString();
        teamName = in.readString();
        logo = in.readString();
        city = in.readString();
        date = in.readString();
        isVerified = in.readInt();
        mappingId = in.readInt();
        arrangeMatchStatusNote = in.readString();
        matchPlayed = in.readString();
        matchWon = in.readString();
        matchLost = in.readString();
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public int getMappingId() {
        return mappingId;
    }

    public void setMappingId(int mappingId) {
        this.mappingId = mappingId;
    }

    public String getArrangeMatchStatusNote() {
        return arrangeMatchStatusNote;
    }

    public void setArrangeMatchStatusNote(String arrangeMatchStatusNote) {
        this.arrangeMatchStatusNote = arrangeMatchStatusNote;
    }

    public String getMatchPlayed() {
        return matchPlayed;
    }

    public void setMatchPlayed(String matchPlayed) {
        this.matchPlayed = matchPlayed;
    }

    public String getMatchWon() {
        return matchWon;
    }

    public void setMatchWon(String matchWon) {
        this.matchWon = matchWon;
    }

    public String getMatchLost() {
        return matchLost;
    }

    public void setMatchLost(String matchLost) {
        this.matchLost = matchLost;
    }

    /**
     * The two ints sit between date and arrangeMatchStatusNote; a new field must go in the same
     * position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeString(logo);
        dest.writeString(city);
        dest.writeString(date);
        dest.writeInt(isVerified);
        dest.writeInt(mappingId);
        dest.writeString(arrangeMatchStatusNote);
        dest.writeString(matchPlayed);
        dest.writeString(matchWon);
        dest.writeString(matchLost);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild TeamData objects and arrays when they are unparcelled.
     */
    public static final Creator<TeamData> CREATOR = new Creator<TeamData>() {
        @Override
        public TeamData createFromParcel(Parcel in) {
            return new TeamData(in);
        }

        @Override
        public TeamData[] newArray(int size) {
            return new TeamData[size];
        }
    };
}
