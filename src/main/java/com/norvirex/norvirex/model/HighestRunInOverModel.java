/*
 * Holds the highest-runs-per-over graph response: match info, graph configuration, a list of
 * per-over data points and a list of statement strings. Gson fills it from the annotated keys, and
 * it is passed between components as a Parcelable. The two objects are written with writeValue and
 * the two lists with writeList, in that order. The Parcel constructor reads them back the same
 * way.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HighestRunInOverModel implements Parcelable {

    public final static Parcelable.Creator<HighestRunInOverModel> CREATOR = new Creator<HighestRunInOverModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public HighestRunInOverModel createFromParcel(Parcel in) {
            return new HighestRunInOverModel(in);
        }

        public HighestRunInOverModel[] newArray(int size) {
            return (new HighestRunInOverModel[size]);
        }

    };
    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    /**
     * Starts as an empty list so the Parcel constructor has a target for readList. It also stays
     * empty when Gson builds the object from JSON without this key.
     */
    @SerializedName("graph_data")
    @Expose
    private List<GraphDataOver> graphData = new ArrayList<GraphDataOver>();

    /**
     * Public as well as exposed through its getter and setter, so callers may change it directly.
     */
    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList<String>();

    public HighestRunInOverModel() {
    }

    /**
     * readValue can only restore these objects if they are types Parcel supports; the class loader
     * lets Parcel find their classes.
     */
    public HighestRunInOverModel(Parcel in) {
        this.matchInfo = ((MatchInfo) in.readValue((MatchInfo.class.getClassLoader())));
        this.graphConfig = ((GraphConfig) in.readValue((GraphConfig.class.getClassLoader())));
        // Field initializers run before this body, so readList appends to fresh empty lists.
        in.readList(this.graphData, (GraphDataOver.class.getClassLoader()));
        in.readList(this.statement, (String.class.getClassLoader()));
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

    public List<GraphDataOver> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<GraphDataOver> graphData) {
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
