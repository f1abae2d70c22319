/*
 * Bundles the data for one extra-runs chart: match info, a chart configuration, a list of graph
 * points and a list of statement strings. Gson maps it from JSON, and Android passes it between
 * components as a Parcelable. The two single objects travel through writeValue and readValue and
 * the two lists through writeList and readList, in matching order on both sides.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExtraRunGivenModel implements Parcelable {


    public static final Creator<ExtraRunGivenModel> CREATOR = new Creator<ExtraRunGivenModel>() {
        @Override
        public ExtraRunGivenModel createFromParcel(Parcel in) {
            return new ExtraRunGivenModel(in);
        }

        @Override
        public ExtraRunGivenModel[] newArray(int size) {
            return new ExtraRunGivenModel[size];
        }
    };

    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("graph_data")
    @Expose
    private List<GraphDataExtraRunGiven> graphData = null;
    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList<>();

    public ExtraRunGivenModel() {
    }

    /**
     * Must read in writeToParcel's order: matchInfo, graphConfig, then graphData, then statement.
     */
    public ExtraRunGivenModel(Parcel parcel) {
        matchInfo = (MatchInfo) parcel.readValue(MatchInfo.class.getClassLoader());
        graphConfig = (GraphConfig) parcel.readValue(GraphConfig.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        graphData = new ArrayList<>();
        parcel.readList(graphData, GraphDataExtraRunGiven.class.getClassLoader());
        // Appends to the list created by the field initializer, which is still empty at this
        // point.
        parcel.readList(statement, String.class.getClassLoader());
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

    public List<GraphDataExtraRunGiven> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<GraphDataExtraRunGiven> graphData) {
        this.graphData = graphData;
    }

    public List<String> getStatement() {
        return statement;
    }

    public void setStatement(List<String> statement) {
        this.statement = statement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(matchInfo);
        dest.writeValue(graphConfig);
        dest.writeList(graphData);
        dest.writeList(statement);
    }
}
