/*
 * Bundles a batter's face-off data as Gson maps it from JSON: a list of title-value stats, a
 * total-outs string, two out-graph lists and wagon-wheel items. It is Parcelable, writing the
 * string with writeValue and each list with writeList in one fixed order that the Parcel
 * constructor reads back.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BattingPlayerFaceOff implements Parcelable {

    /**
     * The lists stay null when their JSON key is absent or when the no-argument constructor is
     * used, so callers must check before iterating; only the Parcel constructor always creates
     * each list.
     */
    @SerializedName("batting_stat")
    @Expose
    private List<TitleValueModel> battingStat = null;
    @SerializedName("total_outs")
    @Expose
    private String totalOuts;

    @SerializedName("outs_graph_data")
    @Expose
    private List<OutsGraphData> outsGraphData = null;

    @SerializedName("out_between_graph_data")
    @Expose
    private List<OutBetweenGraph> outsBetweenGraphData = null;

    /**
     * Declared as ArrayList rather than List, and its getter and setter keep that type.
     */
    @SerializedName("wagon_wheel_graph_data")
    @Expose
    private ArrayList<WagonWheelDataItem> wagonWheelData = null;

    /**
     * Reads the lists and the total-outs value in the same order writeToParcel wrote them; the
     * class loader passed to each readList is the one used to resolve the element classes.
     */
    public BattingPlayerFaceOff(Parcel in) {
        // readList fills the given list, so each one must exist first
        this.battingStat = new ArrayList<>();
        in.readList(this.battingStat, BattingStat.class.getClassLoader());
        this.totalOuts = (String) in.readValue(String.class.getClassLoader());
        this.outsGraphData = new ArrayList<>();
        in.readList(this.outsGraphData, OutsGraphData.class.getClassLoader());
        this.outsBetweenGraphData = new ArrayList<>();
        in.readList(this.outsBetweenGraphData, OutBetweenGraph.class.getClassLoader());
        this.wagonWheelData = new ArrayList<>();
        in.readList(this.wagonWheelData, WagonWheelDataItem.class.getClassLoader());
    }

    public BattingPlayerFaceOff() {
    }

    public static final Parcelable.Creator<BattingPlayerFaceOff> CREATOR = new Parcelable.Creator<BattingPlayerFaceOff>() {
        @Override
        public BattingPlayerFaceOff createFromParcel(Parcel source) {
            return new BattingPlayerFaceOff(source);
        }

        @Override
        public BattingPlayerFaceOff[] newArray(int size) {
            return new BattingPlayerFaceOff[size];
        }
    };

    public List<TitleValueModel> getBattingStat() {
        return battingStat;
    }

    public void setBattingStat(List<TitleValueModel> battingStat) {
        this.battingStat = battingStat;
    }

    public String getTotalOuts() {
        return totalOuts;
    }

    public void setTotalOuts(String totalOuts) {
        this.totalOuts = totalOuts;
    }

    public List<OutsGraphData> getOutsGraphData() {
        return outsGraphData;
    }

    public void setOutsGraphData(List<OutsGraphData> outsGraphData) {
        this.outsGraphData = outsGraphData;
    }

    public List<OutBetweenGraph> getOutsBetweenGraphData() {
        return outsBetweenGraphData;
    }

    public void setOutsBetweenGraphData(List<OutBetweenGraph> outsBetweenGraphData) {
        this.outsBetweenGraphData = outsBetweenGraphData;
    }


    public ArrayList<WagonWheelDataItem> getWagonWheelData() {
        return wagonWheelData;
    }

    public void setWagonWheelData(ArrayList<WagonWheelDataItem> wagonWheelData) {
        this.wagonWheelData = wagonWheelData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList stores each element with writeValue, so every element has to be of a type Parcel
     * can write, such as a Parcelable; the order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.battingStat);
        dest.writeValue(this.totalOuts);
        dest.writeList(this.outsGraphData);
        dest.writeList(this.outsBetweenGraphData);
        dest.writeList(this.wagonWheelData);
    }
}
