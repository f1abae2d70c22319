/*
 * One point of a batting-position or over-wise chart, filled by Gson from JSON and carried between
 * screens as a Parcelable. Most numbers are boxed Integer or Float so that a missing key stays
 * null, while runScored and ballFaced are primitive ints that default to 0. compareTo sorts points
 * by position and then by over. The Parcel constructor mirrors writeToParcel field by field.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Runs and wickets for one batting position or over.
 */
public class PlayingPositionGraph implements Parcelable, Comparable<PlayingPositionGraph> {

    @SerializedName("over")
    @Expose
    public Integer over;

    @SerializedName("runs")
    @Expose
    public Integer runs;

    @SerializedName("total_wickets")
    @Expose
    public Integer totalWickets;

    @SerializedName("position")
    @Expose
    public Integer position;

    @SerializedName("total_match")
    @Expose
    public Integer totalMatch;

    /**
     * avg, runsPer, SR, outCountPer, economy and totover are Floats taken from the JSON; none of
     * them is computed here from runs or balls.
     */
    @SerializedName("avg")
    @Expose
    public Float avg;

    @SerializedName("runs_per")
    @Expose
    public Float runsPer;

    @SerializedName("sr")
    @Expose
    public Float SR;

    @SerializedName("out_count")
    @Expose
    public Integer outCount;

    @SerializedName("out_count_per")
    @Expose
    public Float outCountPer;

    @SerializedName("economy")
    @Expose
    public Float economy;

    @SerializedName("totover")
    @Expose
    public Float totover;

    /** Runs of the batter who batted at this position (the bar of the position-wise chart). */
    @SerializedName("run_scored")
    @Expose
    public int runScored;

    @SerializedName("player_name")
    @Expose
    public String playerName;

    /**
     * A plain int like runScored, so it is 0 when absent and is parcelled with writeInt rather
     * than writeValue.
     */
    @SerializedName("ball_faced")
    @Expose
    public int ballFaced;

    public PlayingPositionGraph() {
    }

    /**
     * Fifteen reads in the exact order of writeToParcel. The twelve boxed fields use readValue to
     * keep nulls, and the two ints and playerName use readInt and readString.
     */
    protected PlayingPositionGraph(Parcel in) {
        over = (Integer) in.readValue(Integer.class.getClassLoader());
        runs = (Integer) in.readValue(Integer.class.getClassLoader());
        totalWickets = (Integer) in.readValue(Integer.class.getClassLoader());
        position = (Integer) in.readValue(Integer.class.getClassLoader());
        totalMatch = (Integer) in.readValue(Integer.class.getClassLoader());
        avg = (Float) in.readValue(Float.class.getClassLoader());
        runsPer = (Float) in.readValue(Float.class.getClassLoader());
        SR = (Float) in.readValue(Float.class.getClassLoader());
        outCount = (Integer) in.readValue(Integer.class.getClassLoader());
        outCountPer = (Float) in.readValue(Float.class.getClassLoader());
        economy = (Float) in.readValue(Float.class.getClassLoader());
        totover = (Float) in.readValue(Float.class.getClassLoader());
        runScored = in.readInt();
        playerName = in.readString();
        ballFaced = in.readInt();
    }

    public Integer getOver() {
        return over;
    }

    public void setOver(Integer over) {
        this.over = over;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getTotalWickets() {
        return totalWickets;
    }

    public void setTotalWickets(Integer totalWickets) {
        this.totalWickets = totalWickets;
    }

    /**
     * Only four fields have accessors; the rest are read through the public fields.
     */
    public Float getSR() {
        return SR;
    }

    /**
     * Batting positions ascending, then overs ascending; a missing value counts as 0.
     */
    @Override
    public int compareTo(PlayingPositionGraph other) {
        // A null compares as 0, so a null position sorts with position 0, ahead of any positive
        // position. For example, positions 3 and 3 tie; then overs null and 2 compare as 0 and 2,
        // giving a negative result, so the point with the null over comes first.
        int byPosition = Integer.compare(position == null ? 0 : position,
                other.position == null ? 0 : other.position);
        if (byPosition != 0) {
            return byPosition;
        }
        // Points equal in both position and over compare as 0 even when their other fields differ.
        return Integer.compare(over == null ? 0 : over, other.over == null ? 0 : other.over);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(over);
        dest.writeValue(runs);
        dest.writeValue(totalWickets);
        dest.writeValue(position);
        dest.writeValue(totalMatch);
        dest.writeValue(avg);
        dest.writeValue(runsPer);
        dest.writeValue(SR);
        dest.writeValue(outCount);
        dest.writeValue(outCountPer);
        dest.writeValue(economy);
        dest.writeValue(totover);
        // Primitive ints go through writeInt, so the constructor has to read them with readInt at
        // the same position.
        dest.writeInt(runScored);
        dest.writeString(playerName);
        dest.writeInt(ballFaced);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayingPositionGraph> CREATOR = new Creator<PlayingPositionGraph>() {
        @Override
        public PlayingPositionGraph createFromParcel(Parcel in) {
            return new PlayingPositionGraph(in);
        }

        @Override
        public PlayingPositionGraph[] newArray(int size) {
            return new PlayingPositionGraph[size];
        }
    };
}
