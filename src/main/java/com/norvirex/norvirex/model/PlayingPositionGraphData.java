/*
 * Holds everything a position-wise chart needs, mapped by Gson from JSON: a GraphConfig,
 * per-innings point lists one to four beside the all list, the separate graphData list, and text
 * statements. As a Parcelable it writes and reads all eight fields with writeValue and readValue
 * in one fixed order, so each value keeps its null and the lists come back with their elements.
 * Getters and setters hand the lists over by reference, without copying.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Position-wise graph data: the graph's config and its points for all innings and each innings.
 */
public class PlayingPositionGraphData implements Parcelable {

    @SerializedName("graph_config")
    @Expose
    public GraphConfig graphConfig;

    /**
     * Each of these lists is null, not empty, when its key is absent.
     */
    @SerializedName("all")
    @Expose
    public ArrayList<PlayingPositionGraph> all;

    @SerializedName("one")
    @Expose
    public ArrayList<PlayingPositionGraph> one;

    @SerializedName("two")
    @Expose
    public ArrayList<PlayingPositionGraph> two;

    @SerializedName("three")
    @Expose
    public ArrayList<PlayingPositionGraph> three;

    @SerializedName("four")
    @Expose
    public ArrayList<PlayingPositionGraph> four;

    /** The points of a one-innings chart (match insights), when the graph is not split by innings. */
    @SerializedName("graph_data")
    @Expose
    public ArrayList<PlayingPositionGraph> graphData;

    /**
     * Has no accessor and is reached through the public field, as is graphData.
     */
    @SerializedName("statements")
    @Expose
    public ArrayList<TitleValueModel> statements;

    public PlayingPositionGraphData() {
    }

    /**
     * Reads the eight values in the order writeToParcel wrote them. Each cast is unchecked, so
     * reordering either side would silently swap lists or fail a cast.
     */
    protected PlayingPositionGraphData(Parcel in) {
        // GraphConfig goes through readValue, so writeValue must be able to write it; otherwise
        // writeToParcel throws before this read is ever reached.
        graphConfig = (GraphConfig) in.readValue(GraphConfig.class.getClassLoader());
        all = (ArrayList<PlayingPositionGraph>) in.readValue(PlayingPositionGraph.class.getClassLoader());
        one = (ArrayList<PlayingPositionGraph>) in.readValue(PlayingPositionGraph.class.getClassLoader());
        two = (ArrayList<PlayingPositionGraph>) in.readValue(PlayingPositionGraph.class.getClassLoader());
        three = (ArrayList<PlayingPositionGraph>) in.readValue(PlayingPositionGraph.class.getClassLoader());
        four = (ArrayList<PlayingPositionGraph>) in.readValue(PlayingPositionGraph.class.getClassLoader());
        // graphData comes after four and before statements, and it is not derived from the innings
        // lists.
        graphData = (ArrayList<PlayingPositionGraph>) in.readValue(PlayingPositionGraph.class.getClassLoader());
        statements = (ArrayList<TitleValueModel>) in.readValue(TitleValueModel.class.getClassLoader());
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public ArrayList<PlayingPositionGraph> getAll() {
        return all;
    }

    public void setAll(ArrayList<PlayingPositionGraph> all) {
        this.all = all;
    }

    public ArrayList<PlayingPositionGraph> getOne() {
        return one;
    }

    public void setOne(ArrayList<PlayingPositionGraph> one) {
        this.one = one;
    }

    public ArrayList<PlayingPositionGraph> getTwo() {
        return two;
    }

    public void setTwo(ArrayList<PlayingPositionGraph> two) {
        this.two = two;
    }

    public ArrayList<PlayingPositionGraph> getThree() {
        return three;
    }

    public void setThree(ArrayList<PlayingPositionGraph> three) {
        this.three = three;
    }

    public ArrayList<PlayingPositionGraph> getFour() {
        return four;
    }

    public void setFour(ArrayList<PlayingPositionGraph> four) {
        this.four = four;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel format and must stay identical to the constructor above.
        dest.writeValue(graphConfig);
        dest.writeValue(all);
        dest.writeValue(one);
        dest.writeValue(two);
        dest.writeValue(three);
        dest.writeValue(four);
        dest.writeValue(graphData);
        dest.writeValue(statements);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayingPositionGraphData> CREATOR = new Creator<PlayingPositionGraphData>() {
        @Override
        public PlayingPositionGraphData createFromParcel(Parcel in) {
            return new PlayingPositionGraphData(in);
        }

        @Override
        public PlayingPositionGraphData[] newArray(int size) {
            return new PlayingPositionGraphData[size];
        }
    };
}
