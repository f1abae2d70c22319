/*
 * Holds one past match of a team, as a plain model that Gson fills from JSON by the key in each
 * @SerializedName and that Android can pass between components as a Parcelable. The eight fields
 * travel through a Parcel in one fixed sequence: writeToParcel writes them and the Parcel
 * constructor reads them back in the same order, with CREATOR as the entry point Android uses to
 * rebuild instances. Apart from the no-argument constructor, every field is set or read only
 * through plain getters and setters, with no checks or conversions.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamLastMatches implements Parcelable {

    /**
     * Boxed Integer rather than int, so a missing or null match_id stays null instead of turning
     * into 0, and writeValue/readValue carry that null through a Parcel.
     */
    @Expose
    @SerializedName("match_id")
    private Integer matchId;
    @Expose
    @SerializedName("match_result")
    private String matchResult;
    @Expose
    @SerializedName("win_by")
    private String winBy;
    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime;
    @Expose
    @SerializedName("overs")
    private String overs;
    @Expose
    @SerializedName("won_team_id")
    private String wonTeamId;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("opposite_team_name")
    private String oppositeTeamName;


    /**
     * Reads exactly the sequence that writeToParcel writes; readValue works here because
     * writeValue stores a type tag with each entry, which also lets null fields come back as null.
     * Adding, removing or reordering a field means changing both methods in step, or every later
     * field is read into the wrong slot.
     */
    public TeamLastMatches(Parcel in) {
        this.matchId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.matchResult = (String) in.readValue(String.class.getClassLoader());
        this.winBy = (String) in.readValue(String.class.getClassLoader());
        this.matchDateTime = (String) in.readValue(String.class.getClassLoader());
        this.overs = (String) in.readValue(String.class.getClassLoader());
        this.wonTeamId = (String) in.readValue(Integer.class.getClassLoader());
        this.teamName = (String) in.readValue(String.class.getClassLoader());
        this.oppositeTeamName = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null; fields are filled later through the setters.
     */
    public TeamLastMatches() {

    }

    /**
     * @return The matchId
     */
    public Integer getMatchId() {
        return matchId;
    }

    /**
     * @param matchId The matchId
     */
    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }


    /**
     * @return The matchResult
     */
    public String getMatchResult() {
        return matchResult;
    }

    /**
     * @param matchResult The matchResult
     */
    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    /**
     * @return The winBy
     */
    public String getWinBy() {
        return winBy;
    }

    /**
     * @param winBy The winBy
     */
    public void setWinBy(String winBy) {
        this.winBy = winBy;
    }


    /**
     * @return The matchDateTime
     */
    public String getMatchDateTime() {
        return matchDateTime;
    }

    /**
     * @param matchDateTime The matchDateTime
     */
    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }


    /**
     * Overs are kept as the raw string received, so no number parsing happens here.
     */
    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getWonTeamId() {
        return wonTeamId;
    }

    public void setWonTeamId(String wonTeamId) {
        this.wonTeamId = wonTeamId;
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

    /**
     * Uses writeValue instead of typed writes because it accepts null for every field; the order
     * here is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(matchId);
        dest.writeValue(matchResult);
        dest.writeValue(winBy);
        dest.writeValue(matchDateTime);
        dest.writeValue(overs);
        dest.writeValue(wonTeamId);
        dest.writeValue(teamName);
        dest.writeValue(oppositeTeamName);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling;
     * createFromParcel hands the Parcel straight to the reading constructor.
     */
    public static final Creator<TeamLastMatches> CREATOR = new Creator<TeamLastMatches>() {
        @Override
        public TeamLastMatches createFromParcel(Parcel in) {
            return new TeamLastMatches(in);
        }

        @Override
        public TeamLastMatches[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new TeamLastMatches[size];
        }
    };

}
