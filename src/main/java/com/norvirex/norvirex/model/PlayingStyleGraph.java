/*
 * One chart point of three float values, ball, runs and cruns. Gson fills them through the keys
 * named in the SerializedName annotations, and the point travels between Android components as a
 * Parcelable.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayingStyleGraph implements Parcelable {

    @SerializedName("ball")
    @Expose
    private float ball;
    @SerializedName("runs")
    @Expose
    private float runs;
    @SerializedName("cruns")
    @Expose
    private float cruns;

    /**
     * No args constructor for use in serialization
     */
    public PlayingStyleGraph() {
    }

    public PlayingStyleGraph(Parcel in) {
        // writeValue stores each float boxed with a type tag, and readValue hands back a Float
        // that the cast unboxes. The reads must stay in the order ball, runs, cruns that
        // writeToParcel writes, or values land in the wrong fields.
        ball = (float) in.readValue(float.class.getClassLoader());
        runs = (float) in.readValue(float.class.getClassLoader());
        cruns = (float) in.readValue(float.class.getClassLoader());
    }

    public static final Creator<PlayingStyleGraph> CREATOR = new Creator<PlayingStyleGraph>() {
        @Override
        public PlayingStyleGraph createFromParcel(Parcel in) {
            return new PlayingStyleGraph(in);
        }

        @Override
        public PlayingStyleGraph[] newArray(int size) {
            return new PlayingStyleGraph[size];
        }
    };

    public float getBall() {
        return ball;
    }

    public void setBall(float ball) {
        this.ball = ball;
    }

    public float getRuns() {
        return runs;
    }

    public void setRuns(float runs) {
        this.runs = runs;
    }

    public float getCruns() {
        return cruns;
    }

    public void setCruns(float cruns) {
        this.cruns = cruns;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ball);
        dest.writeValue(runs);
        dest.writeValue(cruns);
    }
}
