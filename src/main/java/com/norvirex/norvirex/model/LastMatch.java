/*
 * Describes one past match from the player's side: result, margin, date, overs, team names,
 * highlights flag, spell and dismissal lists, and the player's runs and wickets. Gson fills it
 * from JSON through the annotated fields, and Android carries it between components as a
 * Parcelable. The parcel constructor and writeToParcel walk the same fifteen fields in the same
 * order, because a Parcel is read by position. Boxed Integers and lists go through writeValue and
 * readValue, which record a type tag and so survive null, while Strings use writeString and
 * readString.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One of a player's last matches, as the insights screens list them.
 */
public class LastMatch implements Parcelable {

    /**
     * Boxed, so it is null when the key is missing; callers must check it before unboxing.
     */
    @SerializedName("match_id")
    @Expose
    public Integer matchId;

    @SerializedName("match_result")
    @Expose
    public String matchResult;

    @SerializedName("win_by")
    @Expose
    public String winBy;

    /**
     * Kept as the raw string from the response; nothing here parses or formats it.
     */
    @SerializedName("match_date_time")
    @Expose
    public String matchDateTime;

    @SerializedName("overs")
    @Expose
    public String overs;

    @SerializedName("team_a_name")
    @Expose
    public String teamAName;

    @SerializedName("team_b_name")
    @Expose
    public String teamBName;

    @SerializedName("winning_team_name")
    @Expose
    public String winningTeamName;

    @SerializedName("player_team_name")
    @Expose
    public String playerTeamName;

    @SerializedName("toss_won_team_name")
    @Expose
    public String tossWonTeamName;

    /**
     * A boxed Integer flag that is null when absent, and the parcel round trip keeps that null.
     */
    @SerializedName("match_has_highlights")
    @Expose
    public Integer matchHasHighlights;

    /**
     * The strings are stored as received, and the list is null if the key is absent.
     */
    @SerializedName("spell")
    @Expose
    public ArrayList<String> spell;

    @SerializedName("out_type_list")
    @Expose
    public ArrayList<String> outTypeList;

    /** Runs the player scored in this match. */
    @SerializedName("runs")
    @Expose
    public Integer runs;

    /** Wickets the player took in this match. */
    @SerializedName("wickets")
    @Expose
    public Integer wickets;

    public LastMatch() {
    }

    protected LastMatch(Parcel in) {
        // readValue returns the Integer, or null, to match the tag that writeValue stored for
        // matchId.
        matchId = (Integer) in.readValue(Integer.class.getClassLoader());
        matchResult = in.readString();
        winBy = in.readString();
        matchDateTime = in.readString();
        overs = in.readString();
        teamAName = in.readString();
        teamBName = in.readString();
        winningTeamName = in.readString();
        playerTeamName = in.readString();
        tossWonTeamName = in.readString();
        // Uses the same tagged read as matchId, so a null highlights flag comes back as null.
        matchHasHighlights = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue rebuilds the written list as an ArrayList of its strings, or returns null if
        // null was written.
        spell = (ArrayList<String>) in.readValue(ArrayList.class.getClassLoader());
        outTypeList = (ArrayList<String>) in.readValue(ArrayList.class.getClassLoader());
        // runs and wickets come last on both sides, so a new field must be added at the same
        // position in writeToParcel.
        runs = (Integer) in.readValue(Integer.class.getClassLoader());
        wickets = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getWinBy() {
        return winBy;
    }

    public void setWinBy(String winBy) {
        this.winBy = winBy;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public String getWinningTeamName() {
        return winningTeamName;
    }

    public void setWinningTeamName(String winningTeamName) {
        this.winningTeamName = winningTeamName;
    }

    public String getPlayerTeamName() {
        return playerTeamName;
    }

    public void setPlayerTeamName(String playerTeamName) {
        this.playerTeamName = playerTeamName;
    }

    public String getTossWonTeamName() {
        return tossWonTeamName;
    }

    public void setTossWonTeamName(String tossWonTeamName) {
        this.tossWonTeamName = tossWonTeamName;
    }

    public Integer getMatchHasHighlights() {
        return matchHasHighlights;
    }

    public void setMatchHasHighlights(Integer matchHasHighlights) {
        this.matchHasHighlights = matchHasHighlights;
    }

    public ArrayList<String> getSpell() {
        return spell;
    }

    public void setSpell(ArrayList<String> spell) {
        this.spell = spell;
    }

    public ArrayList<String> getOutTypeList() {
        return outTypeList;
    }

    public void setOutTypeList(ArrayList<String> outTypeList) {
        this.outTypeList = outTypeList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract the parcel constructor depends on. writeValue is
        // used for the boxed and list fields so that null is allowed.
        dest.writeValue(matchId);
        dest.writeString(matchResult);
        dest.writeString(winBy);
        dest.writeString(matchDateTime);
        dest.writeString(overs);
        dest.writeString(teamAName);
        dest.writeString(teamBName);
        dest.writeString(winningTeamName);
        dest.writeString(playerTeamName);
        dest.writeString(tossWonTeamName);
        dest.writeValue(matchHasHighlights);
        dest.writeValue(spell);
        dest.writeValue(outTypeList);
        dest.writeValue(runs);
        dest.writeValue(wickets);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this CREATOR by name to rebuild LastMatch objects; both of its methods only
     * delegate.
     */
    public static final Creator<LastMatch> CREATOR = new Creator<LastMatch>() {
        @Override
        public LastMatch createFromParcel(Parcel in) {
            return new LastMatch(in);
        }

        @Override
        public LastMatch[] newArray(int size) {
            return new LastMatch[size];
        }
    };
}
