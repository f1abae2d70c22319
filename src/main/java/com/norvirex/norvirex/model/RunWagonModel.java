/*
 * Holds where one wagon wheel line ends, the runs it carries and its colour as an int, set by Gson
 * or the four-argument constructor; its natural ordering puts higher run counts first.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The end point and colour of one wagon wheel line.
 */
public class RunWagonModel implements Comparable<RunWagonModel> {

    @SerializedName("end_x")
    @Expose
    public float endX;

    @SerializedName("end_y")
    @Expose
    public float endY;

    @SerializedName("runs")
    @Expose
    public int runs;

    @SerializedName("color")
    @Expose
    public int color;

    public RunWagonModel() {
    }

    public RunWagonModel(float endX, float endY, int runs, int color) {
        this.endX = endX;
        this.endY = endY;
        this.runs = runs;
        this.color = color;
    }

    public float getEndX() {
        return endX;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Compares the other's runs against this one's to sort descending: when this has 4 and the
     * other 6, Integer.compare(6, 4) is positive, so the 6-run line comes first. Equal runs
     * compare as 0.
     */
    @Override
    public int compareTo(RunWagonModel other) {
        return Integer.compare(other.runs, runs);
    }
}
