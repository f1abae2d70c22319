/*
 * Holds one batting partnership for a team's inning: the combined runs and balls, and each of the
 * two batters' names, runs and balls. Instances come only from a JSONObject or a Parcel, and it
 * has no way back to JSON. Values are stored exactly as received, so the class does not check that
 * the partnership totals match the batters' figures.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchGraphPartnership implements Parcelable {
    private int matchId;
    private int teamId;
    private int inning;
    /**
     * Taken as received: for player runs of 30 and 12 with total_runs 45, this stays 45 and is
     * never recomputed from the two players.
     */
    private int totalRuns;
    private int totalBalls;
    private int playerRunA;
    private int playerRunB;
    private int playerBallA;
    private int playerBallB;
    private String playerNameA;
    private String playerNameB;


    /**
     * Each field is read by its own key, so the order of the setter calls does not matter; missing
     * numbers become 0 and missing names become empty strings.
     */
    public MatchGraphPartnership(JSONObject json) {

        setMatchId(json.optInt("match_id"));
        setTeamId(json.optInt("team_id"));
        setInning(json.optInt("inning"));
        setTotalRuns(json.optInt("total_runs"));
        setTotalBalls(json.optInt("total_balls"));
        setPlayerBallA(json.optInt("player_a_balls"));
        setPlayerRunA(json.optInt("player_a_runs"));
        setPlayerNameA(json.optString("player_a_name"));
        setPlayerBallB(json.optInt("player_b_balls"));
        setPlayerRunB(json.optInt("player_b_runs"));
        setPlayerNameB(json.optString("player_b_name"));
    }

    /**
     * The Parcel order differs from the JSON read order: runs A, runs B, balls A, balls B, then
     * the two names. It must match writeToParcel, not the JSON keys.
     */
    public MatchGraphPartnership(Parcel in) {
        matchId = in.readInt();
        teamId = in.readInt();
        inning = in.readInt();
        totalRuns = in.readInt();
        totalBalls = in.readInt();
        playerRunA = in.readInt();
        playerRunB = in.readInt();
        playerBallA = in.readInt();
        playerBallB = in.readInt();
        playerNameA = in.readString();
        playerNameB = in.readString();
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

    public int getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(int totalRuns) {
        this.totalRuns = totalRuns;
    }

    public int getTotalBalls() {
        return totalBalls;
    }

    public void setTotalBalls(int totalBalls) {
        this.totalBalls = totalBalls;
    }

    public int getPlayerRunA() {
        return playerRunA;
    }

    public void setPlayerRunA(int playerRunA) {
        this.playerRunA = playerRunA;
    }

    public int getPlayerRunB() {
        return playerRunB;
    }

    public void setPlayerRunB(int playerRunB) {
        this.playerRunB = playerRunB;
    }

    public int getPlayerBallA() {
        return playerBallA;
    }

    public void setPlayerBallA(int playerBallA) {
        this.playerBallA = playerBallA;
    }

    public int getPlayerBallB() {
        return playerBallB;
    }

    public void setPlayerBallB(int playerBallB) {
        this.playerBallB = playerBallB;
    }

    public String getPlayerNameA() {
        return playerNameA;
    }

    public void setPlayerNameA(String playerNameA) {
        this.playerNameA = playerNameA;
    }

    public String getPlayerNameB() {
        return playerNameB;
    }

    public void setPlayerNameB(String playerNameB) {
        this.playerNameB = playerNameB;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads; adding a field means changing both
        // places at the same position.
        dest.writeInt(matchId);
        dest.writeInt(teamId);
        dest.writeInt(inning);
        dest.writeInt(totalRuns);
        dest.writeInt(totalBalls);
        dest.writeInt(playerRunA);
        dest.writeInt(playerRunB);
        dest.writeInt(playerBallA);
        dest.writeInt(playerBallB);
        dest.writeString(playerNameA);
        dest.writeString(playerNameB);
    }

    /**
     * Android calls this to rebuild partnerships from a Parcel; it only delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MatchGraphPartnership> CREATOR = new Parcelable.Creator<MatchGraphPartnership>() {
        @Override
        public MatchGraphPartnership createFromParcel(Parcel in) {
            return new MatchGraphPartnership(in);
        }

        @Override
        public MatchGraphPartnership[] newArray(int size) {
            return new MatchGraphPartnership[size];
        }
    };

}
