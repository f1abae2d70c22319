/*
 * Holds run-comparison data, meaning match info, graph configuration, graph data points and
 * statement lines, which Gson fills from the JSON keys named in @SerializedName. It is passed
 * between components as a Parcelable, with writeToParcel and the Parcel constructor handling the
 * four fields in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RunComparisionModel implements Parcelable {

    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;

    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;

    @SerializedName("graph_data")
    @Expose
    private List<GraphDataRunComparision> graphData = null;


    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList<>();

    public RunComparisionModel() {
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<GraphDataRunComparision> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<GraphDataRunComparision> graphData) {
        this.graphData = graphData;
    }

    public List<String> getStatement() {
        return statement;
    }

    public void setStatement(List<String> statement) {
        this.statement = statement;
    }

    public RunComparisionModel(Parcel in) {
        // readValue needs the class loader of the stored type to rebuild the object written by
        // writeValue.
        matchInfo = (MatchInfo) in.readValue(MatchInfo.class.getClassLoader());
        graphConfig = (GraphConfig) in.readValue(GraphConfig.class.getClassLoader());
        // readList fills the given list, so it must exist first
        graphData = new ArrayList<>();
        in.readList(graphData, GraphDataRunComparision.class.getClassLoader());
        // Adds the parceled strings to the list created by the field initializer.
        in.readList(statement, String.class.getClassLoader());
    }

    public static final Creator<RunComparisionModel> CREATOR = new Creator<RunComparisionModel>() {
        @Override
        public RunComparisionModel createFromParcel(Parcel in) {
            return new RunComparisionModel(in);
        }

        @Override
        public RunComparisionModel[] newArray(int size) {
            return new RunComparisionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order here must match the Parcel constructor: match info, graph config, graph data,
        // statement.
        parcel.writeValue(matchInfo);
        parcel.writeValue(graphConfig);
        parcel.writeList(graphData);
        parcel.writeList(statement);
    }
}
