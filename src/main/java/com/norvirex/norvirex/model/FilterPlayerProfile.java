/*
 * Describes one filter option for a player profile (tournament, team, inning, ball type, overs,
 * year and category), read from a JSON object and passed between Android components as a
 * Parcelable. A checked flag, which the JSON constructor never sets, starts false and travels
 * through the Parcel as a single byte. The Parcel constructor and writeToParcel keep the same
 * order, with that byte between year and tournamentCategory.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class FilterPlayerProfile implements Parcelable {

    private String tournamentId;
    private String teamId;
    private String matchInning;
    private String tournamentName;
    private String teamName;
    private String ballType;
    /**
     * Not read from JSON; only setChecked and the Parcel constructor change it.
     */
    private boolean isChecked;
    private String overs;
    private String year;
    private String tournamentCategory;

    public static final Parcelable.Creator<FilterPlayerProfile> CREATOR = new Parcelable.Creator<FilterPlayerProfile>() {
        @Override
        public FilterPlayerProfile createFromParcel(Parcel source) {
            return new FilterPlayerProfile(source);
        }

        @Override
        public FilterPlayerProfile[] newArray(int size) {
            return new FilterPlayerProfile[size];
        }
    };

    /**
     * optString turns each missing key into an empty string, except tournament_category, which is
     * set only when present and otherwise stays null. For example, {"team_id":"7"} gives teamId
     * "7", tournamentId "" and tournamentCategory null, so callers can see both empty and null
     * values.
     */
    public FilterPlayerProfile(JSONObject json) {
        setTournamentId(json.optString("tournament_id"));
        setTeamId(json.optString("team_id"));
        setMatchInning(json.optString("match_inning"));
        setTournamentName(json.optString("tournament_name"));
        setTeamName(json.optString("team_name"));
        setBallType(json.optString("ball_type"));
        setOvers(json.optString("overs"));
        setYear(json.optString("year"));
        if (json.has("tournament_category")) {
            setTournamentCategory(json.optString("tournament_category"));
        }
    }

    /**
     * Reads the fields in writeToParcel's order. Any non-zero byte counts as checked, so the
     * written 1 becomes true and 0 becomes false.
     */
    public FilterPlayerProfile(Parcel in) {
        this.tournamentId = in.readString();
        this.teamId = in.readString();
        this.matchInning = in.readString();
        this.tournamentName = in.readString();
        this.teamName = in.readString();
        this.ballType = in.readString();
        this.overs = in.readString();
        this.year = in.readString();
        this.isChecked = in.readByte() != 0;
        this.tournamentCategory = in.readString();
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(String matchInning) {
        this.matchInning = matchInning;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTournamentCategory() {
        return tournamentCategory;
    }

    public void setTournamentCategory(String tournamentCategory) {
        this.tournamentCategory = tournamentCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tournamentId);
        dest.writeString(this.teamId);
        dest.writeString(this.matchInning);
        dest.writeString(this.tournamentName);
        dest.writeString(this.teamName);
        dest.writeString(this.ballType);
        dest.writeString(this.overs);
        dest.writeString(this.year);
        // Stored as byte 1 or 0, which the Parcel constructor turns back into the flag.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // Written last. It may be null when the JSON lacked tournament_category, and readString
        // returns that null unchanged.
        dest.writeString(this.tournamentCategory);
    }
}
