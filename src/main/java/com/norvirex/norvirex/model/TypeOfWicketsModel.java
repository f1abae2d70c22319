/*
 * Bundles match details, chart settings from graph_config, a list of OutTypeGraph entries and a
 * list of text statements, all filled by Gson from their JSON keys. It moves between Android
 * components as a Parcelable: writeToParcel writes the two objects with writeValue and the two
 * lists with writeList, in a fixed order that the Parcel constructor reads back.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TypeOfWicketsModel implements Parcelable {

    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;

    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;

    @SerializedName("graph_data")
    @Expose
    private List<OutTypeGraph> graphData = null;

    /**
     * Starts as an empty list, and field initializers run before the Parcel constructor body, so
     * readList below can append into it without a null check.
     */
    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList<>();

    public TypeOfWicketsModel() {
    }

    public TypeOfWicketsModel(Parcel in) {
        // Both objects are read with readValue in the order writeToParcel writes them, so
        // MatchInfo and GraphConfig must be types that Parcel.writeValue accepts.
        this.matchInfo = (MatchInfo) in.readValue(MatchInfo.class.getClassLoader());
        this.graphConfig = (GraphConfig) in.readValue(GraphConfig.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        this.graphData = new ArrayList<>();
        in.readList(this.graphData, OutTypeGraph.class.getClassLoader());
        in.readList(this.statement, OutTypeGraph.class.getClassLoader());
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

    public List<OutTypeGraph> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<OutTypeGraph> graphData) {
        this.graphData = graphData;
    }

    public List<String> getStatement() {
        return statement;
    }

    public void setStatement(List<String> statement) {
        this.statement = statement;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(matchInfo);
        dest.writeValue(graphConfig);
        // The lists follow the two objects, graphData first, which matches the read order in the
        // Parcel constructor.
        dest.writeList(graphData);
        dest.writeList(statement);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TypeOfWicketsModel> CREATOR = new Creator<TypeOfWicketsModel>() {
        @Override
        public TypeOfWicketsModel createFromParcel(Parcel in) {
            return new TypeOfWicketsModel(in);
        }

        @Override
        public TypeOfWicketsModel[] newArray(int size) {
            return new TypeOfWicketsModel[size];
        }
    };
}
