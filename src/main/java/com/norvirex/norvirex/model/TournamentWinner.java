/*
 * Holds one match record pairing a team with an opposing team inside a tournament, along with
 * city, ball type, overs, match and win/loss counts as text, start and end times, and the id held
 * in wonTeamId. Gson fills it from JSON through the @SerializedName keys. Android moves it between
 * components as a Parcelable: writeToParcel writes the eighteen fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The getters and
 * setters give plain access with no checks.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class TournamentWinner implements Parcelable {
    @SerializedName("tournament_id")
    @Expose
    private Integer tournamentId;
    @SerializedName("tournament_name")
    @Expose
    private String tournamentName;
    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    /**
     * String fields start as empty strings, so an object made by the no-arg constructor, or by
     * Gson when the key is missing, returns "" rather than null. An explicit JSON null still
     * replaces this with null.
     */
    @SerializedName("overs")
    @Expose
    private String overs = "";
    @SerializedName("city_name")
    @Expose
    private String cityName = "";
    @SerializedName("ball_type")
    @Expose
    private String ballType = "";
    /**
     * Match counts are kept as text exactly as received, so callers must parse them before doing
     * arithmetic.
     */
    @SerializedName("stat_matches")
    @Expose
    private String statMatches = "";
    @SerializedName("stat_matches_won")
    @Expose
    private String statMatchesWon = "";
    @SerializedName("stat_matches_lost")
    @Expose
    private String statMatchesLost = "";
    @SerializedName("team_name")
    @Expose
    private String teamName = "";
    @SerializedName("team_logo")
    @Expose
    private String teamLogo = "";
    @SerializedName("opposition_team_id")
    @Expose
    private Integer oppositionTeamId;
    @SerializedName("opposition_team_name")
    @Expose
    private String oppositionTeamName = "";
    @SerializedName("opposition_team_logo")
    @Expose
    private String oppositionTeamLogo = "";
    @SerializedName("match_date_time")
    @Expose
    private String matchDateTime = "";
    @SerializedName("match_end_date_time")
    @Expose
    private String matchEndDateTime = "";
    @SerializedName("won_team_id")
    @Expose
    private Integer wonTeamId;

    /**
     * Used by Gson and by callers that fill the fields through setters; ids stay null and strings
     * stay empty until set.
     */
    public TournamentWinner() {

    }

    public TournamentWinner(JSONObject jsonObject) {

    }

    /**
     * Rebuilds an instance from a Parcel, which holds values only by position, so each readValue
     * must sit where the matching writeValue sits in writeToParcel. Adding, removing or moving a
     * field on one side only shifts every later value into the wrong field or makes the cast fail.
     * readValue returns null where null was written, so nullable Integers survive the round trip.
     */
    public TournamentWinner(Parcel in) {
        this.tournamentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tournamentName = (String) in.readValue(String.class.getClassLoader());
        this.matchId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.teamId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.overs = (String) in.readValue(String.class.getClassLoader());
        this.cityName = (String) in.readValue(String.class.getClassLoader());
        this.ballType = (String) in.readValue(String.class.getClassLoader());
        this.statMatches = (String) in.readValue(String.class.getClassLoader());
        this.statMatchesWon = (String) in.readValue(String.class.getClassLoader());
        this.statMatchesLost = (String) in.readValue(String.class.getClassLoader());
        this.teamName = (String) in.readValue(String.class.getClassLoader());
        this.teamLogo = (String) in.readValue(String.class.getClassLoader());
        this.oppositionTeamId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.oppositionTeamName = (String) in.readValue(String.class.getClassLoader());
        this.oppositionTeamLogo = (String) in.readValue(String.class.getClassLoader());
        this.matchDateTime = (String) in.readValue(String.class.getClassLoader());
        this.matchEndDateTime = (String) in.readValue(String.class.getClassLoader());
        this.wonTeamId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(Integer tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public Integer getOppositionTeamId() {
        return oppositionTeamId;
    }

    public void setOppositionTeamId(Integer oppositionTeamId) {
        this.oppositionTeamId = oppositionTeamId;
    }

    public String getOppositionTeamName() {
        return oppositionTeamName;
    }

    public void setOppositionTeamName(String oppositionTeamName) {
        this.oppositionTeamName = oppositionTeamName;
    }

    public String getOppositionTeamLogo() {
        return oppositionTeamLogo;
    }

    public void setOppositionTeamLogo(String oppositionTeamLogo) {
        this.oppositionTeamLogo = oppositionTeamLogo;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public String getMatchEndDateTime() {
        return matchEndDateTime;
    }

    public void setMatchEndDateTime(String matchEndDateTime) {
        this.matchEndDateTime = matchEndDateTime;
    }

    /**
     * May be null, for example when the JSON had no won_team_id, so check for null or compare with
     * equals before unboxing.
     */
    public Integer getWonTeamId() {
        return wonTeamId;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setWonTeamId(Integer wonTeamId) {
        this.wonTeamId = wonTeamId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getStatMatches() {
        return statMatches;
    }

    public void setStatMatches(String statMatches) {
        this.statMatches = statMatches;
    }

    public String getStatMatchesWon() {
        return statMatchesWon;
    }

    public void setStatMatchesWon(String statMatchesWon) {
        this.statMatchesWon = statMatchesWon;
    }

    public String getStatMatchesLost() {
        return statMatchesLost;
    }

    public void setStatMatchesLost(String statMatchesLost) {
        this.statMatchesLost = statMatchesLost;
    }

    /**
     * Writes every field with writeValue, which tags each value with its type and accepts null, in
     * the exact order the Parcel constructor reads them. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tournamentId);
        dest.writeValue(tournamentName);
        dest.writeValue(matchId);
        dest.writeValue(teamId);
        dest.writeValue(overs);
        dest.writeValue(cityName);
        dest.writeValue(ballType);
        dest.writeValue(statMatches);
        dest.writeValue(statMatchesWon);
        dest.writeValue(statMatchesLost);
        dest.writeValue(teamName);
        dest.writeValue(teamLogo);
        dest.writeValue(oppositionTeamId);
        dest.writeValue(oppositionTeamName);
        dest.writeValue(oppositionTeamLogo);
        dest.writeValue(matchDateTime);
        dest.writeValue(matchEndDateTime);
        dest.writeValue(wonTeamId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this public static CREATOR. Android calls it to rebuild
     * single instances through the Parcel constructor and to allocate typed arrays of the
     * requested size.
     */
    public static final Creator<TournamentWinner> CREATOR = new Creator<TournamentWinner>() {
        @Override
        public TournamentWinner createFromParcel(Parcel in) {
            return new TournamentWinner(in);
        }

        @Override
        public TournamentWinner[] newArray(int size) {
            return new TournamentWinner[size];
        }
    };
}
