/*
 * Holds a bowler's graph settings and several lists of per-over rows, filled by Gson and passed
 * between Android components as a Parcelable. Each value is parcelled with writeValue and read
 * back with readValue, which also carries null lists through. Only graphConfig and data have
 * accessors; the innings lists are reached through their public fields.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A bowler's figures per over or per slot.
 */
public class BowlingPositionGraphData implements Parcelable {

    @SerializedName("graph_config")
    @Expose
    public GraphConfig graphConfig;

    @SerializedName("data")
    @Expose
    public ArrayList<PlayerOverRunsGraph> data;

    // The same figures split by innings: all innings, then innings one to four.
    @SerializedName("all")
    @Expose
    public ArrayList<PlayerOverRunsGraph> all;

    @SerializedName("one")
    @Expose
    public ArrayList<PlayerOverRunsGraph> one;

    @SerializedName("two")
    @Expose
    public ArrayList<PlayerOverRunsGraph> two;

    @SerializedName("three")
    @Expose
    public ArrayList<PlayerOverRunsGraph> three;

    @SerializedName("four")
    @Expose
    public ArrayList<PlayerOverRunsGraph> four;

    public BowlingPositionGraphData() {
    }

    /**
     * Reads the seven values in the order writeToParcel writes them: graphConfig, data, all, one,
     * two, three, four. The list casts are unchecked: readValue returns an ArrayList for a written
     * list, and the PlayerOverRunsGraph class loader is what lets its elements be rebuilt.
     */
    protected BowlingPositionGraphData(Parcel in) {
        graphConfig = (GraphConfig) in.readValue(GraphConfig.class.getClassLoader());
        data = (ArrayList<PlayerOverRunsGraph>) in.readValue(PlayerOverRunsGraph.class.getClassLoader());
        all = (ArrayList<PlayerOverRunsGraph>) in.readValue(PlayerOverRunsGraph.class.getClassLoader());
        one = (ArrayList<PlayerOverRunsGraph>) in.readValue(PlayerOverRunsGraph.class.getClassLoader());
        two = (ArrayList<PlayerOverRunsGraph>) in.readValue(PlayerOverRunsGraph.class.getClassLoader());
        three = (ArrayList<PlayerOverRunsGraph>) in.readValue(PlayerOverRunsGraph.class.getClassLoader());
        four = (ArrayList<PlayerOverRunsGraph>) in.readValue(PlayerOverRunsGraph.class.getClassLoader());
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public ArrayList<PlayerOverRunsGraph> getData() {
        return data;
    }

    public void setData(ArrayList<PlayerOverRunsGraph> data) {
        this.data = data;
    }

    /**
     * writeValue tags each value with its kind, so a null list reads back as null without breaking
     * the order. Adding a list means adding one write here and one read in the constructor, at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(graphConfig);
        dest.writeValue(data);
        dest.writeValue(all);
        dest.writeValue(one);
        dest.writeValue(two);
        dest.writeValue(three);
        dest.writeValue(four);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BowlingPositionGraphData> CREATOR = new Creator<BowlingPositionGraphData>() {
        @Override
        public BowlingPositionGraphData createFromParcel(Parcel in) {
            return new BowlingPositionGraphData(in);
        }

        @Override
        public BowlingPositionGraphData[] newArray(int size) {
            return new BowlingPositionGraphData[size];
        }
    };
}
