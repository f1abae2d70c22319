/*
 * Holds one dismissal-type count for a team's inning, such as how many wickets fell in a given
 * way. It is built from a JSONObject or from a Parcel and written back only to a Parcel. Every
 * value is taken as received and not checked.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchGraphWickets implements Parcelable {
    private int matchId;
    private int teamId;
    private int inning;
    private int totalCount;
    /**
     * Kept as the raw string from the JSON; nothing here checks it against a fixed set of types.
     */
    private String dismissType;

    /**
     * Missing keys do not throw: {"dismiss_type":"x"} gives totalCount 0 with the other ints also
     * 0.
     */
    public MatchGraphWickets(JSONObject json) {
        setMatchId(json.optInt("match_id"));
        setTeamId(json.optInt("team_id"));
        setInning(json.optInt("inning"));
        setTotalCount(json.optInt("total_count"));
        setDismissType(json.optString("dismiss_type"));
    }

    /**
     * Reads four ints and then the string, in writeToParcel's order.
     */
    public MatchGraphWickets(Parcel in) {
        matchId = in.readInt();
        teamId = in.readInt();
        inning = in.readInt();
        totalCount = in.readInt();
        dismissType = in.readString();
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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getDismissType() {
        return dismissType;
    }

    public void setDismissType(String dismissType) {
        this.dismissType = dismissType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the format the Parcel constructor reads back through CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matchId);
        dest.writeInt(teamId);
        dest.writeInt(inning);
        dest.writeInt(totalCount);
        dest.writeString(dismissType);
    }

    public static final Parcelable.Creator<MatchGraphWickets> CREATOR = new Parcelable.Creator<MatchGraphWickets>() {
        @Override
        public MatchGraphWickets createFromParcel(Parcel in) {
            return new MatchGraphWickets(in);
        }

        @Override
        public MatchGraphWickets[] newArray(int size) {
            return new MatchGraphWickets[size];
        }
    };

}
