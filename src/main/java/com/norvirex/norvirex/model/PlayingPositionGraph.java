package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Runs and wickets for one batting position or over.
 */
public class PlayingPositionGraph implements Parcelable {

    @SerializedName("over")
    @Expose
    public Integer over;

    @SerializedName("runs")
    @Expose
    public Integer runs;

    @SerializedName("total_wickets")
    @Expose
    public Integer totalWickets;

    public PlayingPositionGraph() {
    }

    protected PlayingPositionGraph(Parcel in) {
        over = (Integer) in.readValue(Integer.class.getClassLoader());
        runs = (Integer) in.readValue(Integer.class.getClassLoader());
        totalWickets = (Integer) in.readValue(Integer.class.getClassLoader());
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(over);
        dest.writeValue(runs);
        dest.writeValue(totalWickets);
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
