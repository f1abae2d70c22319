/*
 * Carries one over of score-graph data for a team's inning, with the wickets that fell in it as a
 * list of MatchGraphDataWickets. It can be built from a JSONObject by hand or from a Parcel. The
 * Gson annotations name the same keys that the JSON constructor reads. Each wicket in the list is
 * parcelled through its own CREATOR, so the nested type must stay Parcelable.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchGraphData implements Parcelable {


    /**
     * The SerializedName strings match the literal keys in the JSON constructor; renaming one
     * without the other makes Gson and manual parsing disagree.
     */
    @SerializedName("match_id")
    @Expose
    public int matchId;
    @SerializedName("team_id")
    @Expose
    public int teamId;
    @SerializedName("inning")
    @Expose
    public int inning;
    @SerializedName("over")
    @Expose
    public int over;
    @SerializedName("runs")
    @Expose
    public int runs;
    @SerializedName("total_score")
    @Expose
    public int totalScore;
    @SerializedName("run_rate")
    @Expose
    public String runRate;
    /**
     * Starts as an empty list, so the JSON path never leaves it null when the array is missing or
     * empty.
     */
    @SerializedName("wicket")
    @Expose
    public List<MatchGraphDataWickets> wicket = new ArrayList<MatchGraphDataWickets>();

    /**
     * createTypedArrayList pairs with writeTypedList below; a list that was null when written
     * comes back as null, not as an empty list.
     */
    public MatchGraphData(Parcel in) {
        matchId = in.readInt();
        teamId = in.readInt();
        inning = in.readInt();
        over = in.readInt();
        runs = in.readInt();
        totalScore = in.readInt();
        runRate = in.readString();
        wicket = in.createTypedArrayList(MatchGraphDataWickets.CREATOR);
    }

    /**
     * Missing numeric keys become 0 and a missing run_rate becomes an empty string.
     */
    public MatchGraphData(JSONObject json) {
        setMatchId(json.optInt("match_id"));
        setTeamId(json.optInt("team_id"));
        setInning(json.optInt("inning"));
        setOver(json.optInt("over"));
        setRuns(json.optInt("runs"));
        setTotalScore(json.optInt("total_score"));
        setRunRate(json.optString("run_rate"));

        // optJSONArray returns null when the key is absent or the value is not an array.
        JSONArray wicketArr = json.optJSONArray("wicket");

        // When this check fails, the initial empty list stays; otherwise a fresh list replaces it.
        if (wicketArr != null && wicketArr.length() > 0) {
            wicket = new ArrayList<>();
            for (int i = 0; i < wicketArr.length(); i++) {
                // optJSONObject returns null for a non-object entry, and MatchGraphDataWickets
                // accepts null by leaving its fields null, so such an entry becomes a blank wicket
                // instead of an error.
                MatchGraphDataWickets obj = new MatchGraphDataWickets(wicketArr.optJSONObject(i));
                wicket.add(obj);
            }
        }
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    public List<MatchGraphDataWickets> getWicket() {
        return wicket;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getWicket.
     */
    public void setWicket(List<MatchGraphDataWickets> wicket) {
        this.wicket = wicket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the Parcel constructor's order; the list goes last, and each element is written by its
     * own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matchId);
        dest.writeInt(teamId);
        dest.writeInt(inning);
        dest.writeInt(over);
        dest.writeInt(runs);
        dest.writeInt(totalScore);
        dest.writeString(runRate);
        dest.writeTypedList(wicket);
    }

    public static final Creator<MatchGraphData> CREATOR = new Creator<MatchGraphData>() {
        @Override
        public MatchGraphData createFromParcel(Parcel in) {
            return new MatchGraphData(in);
        }

        @Override
        public MatchGraphData[] newArray(int size) {
            return new MatchGraphData[size];
        }
    };
}
