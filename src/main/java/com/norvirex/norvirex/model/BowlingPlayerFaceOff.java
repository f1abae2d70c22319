/*
 * Bundles the data sets of one face-off view as Gson reads them: stat title/value pairs, an out
 * total, two out graphs and wagon wheel items. The class only holds them, and each list is used as
 * received.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A bowler's face-off with a batter: stats, how and when the batter got out, and the wagon wheel.
 */
public class BowlingPlayerFaceOff {

    /**
     * None of the lists has an initializer, so any key missing from the response leaves its list
     * null; callers must check before iterating.
     */
    @SerializedName("batting_stat")
    @Expose
    public ArrayList<TitleValueModel> battingStat;

    /**
     * totalOuts is a String rather than a number, so any arithmetic needs parsing by the caller.
     */
    @SerializedName("total_outs")
    @Expose
    public String totalOuts;

    @SerializedName("outs_graph_data")
    @Expose
    public ArrayList<OutsGraphData> outsGraphData;

    /**
     * Kept apart from outsGraphData under its own key; nothing here links or aligns the two lists.
     */
    @SerializedName("outs_between_graph_data")
    @Expose
    public ArrayList<OutBetweenGraph> outsBetweenGraphData;

    @SerializedName("wagon_wheel_data")
    @Expose
    public ArrayList<WagonWheelDataItem> wagonWheelData;

    public ArrayList<TitleValueModel> getBattingStat() {
        return battingStat;
    }

    public void setBattingStat(ArrayList<TitleValueModel> battingStat) {
        this.battingStat = battingStat;
    }

    public String getTotalOuts() {
        return totalOuts;
    }

    public void setTotalOuts(String totalOuts) {
        this.totalOuts = totalOuts;
    }

    public ArrayList<OutsGraphData> getOutsGraphData() {
        return outsGraphData;
    }

    public void setOutsGraphData(ArrayList<OutsGraphData> outsGraphData) {
        this.outsGraphData = outsGraphData;
    }

    public ArrayList<OutBetweenGraph> getOutsBetweenGraphData() {
        return outsBetweenGraphData;
    }

    public void setOutsBetweenGraphData(ArrayList<OutBetweenGraph> outsBetweenGraphData) {
        this.outsBetweenGraphData = outsBetweenGraphData;
    }

    public ArrayList<WagonWheelDataItem> getWagonWheelData() {
        return wagonWheelData;
    }

    public void setWagonWheelData(ArrayList<WagonWheelDataItem> wagonWheelData) {
        this.wagonWheelData = wagonWheelData;
    }
}
