/*
 * Carries the data for one maiden-over chart of an innings, read from JSON: match info, graph
 * configuration, a list of graph points and a list of text statements. As a Parcelable, it writes
 * the two objects with writeValue and the two lists with writeList, and the Parcel constructor
 * reads them back in that order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MaidenOverInInningModel implements Parcelable {

    public final static Parcelable.Creator<MaidenOverInInningModel> CREATOR = new Creator<MaidenOverInInningModel>() {

        @SuppressWarnings({"unchecked"})
        public MaidenOverInInningModel createFromParcel(Parcel in) {
            return new MaidenOverInInningModel(in);
        }

        public MaidenOverInInningModel[] newArray(int size) {
            return (new MaidenOverInInningModel[size]);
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
    private List<GraphDataMaidenOverInInning> graphData = null;
    /**
     * statement starts as an empty list, unlike graphData, so the Parcel constructor can read
     * straight into it, and an instance that never received the key returns an empty list instead
     * of null.
     */
    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList<>();

    public MaidenOverInInningModel(Parcel in) {
        // Each type's class loader lets readValue rebuild the stored object, and a null written
        // here comes back null.
        this.matchInfo = (MatchInfo) in.readValue((MatchInfo.class.getClassLoader()));
        this.graphConfig = ((GraphConfig) in.readValue((GraphConfig.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        this.graphData = new ArrayList<>();
        // readList appends into the list it is given, so a graphData that was null when written
        // comes back as an empty list rather than null.
        in.readList(this.graphData, (GraphDataMaidenOverInInning.class.getClassLoader()));
        in.readList(this.statement, (String.class.getClassLoader()));
    }

    public MaidenOverInInningModel() {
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

    public List<GraphDataMaidenOverInInning> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<GraphDataMaidenOverInInning> graphData) {
        this.graphData = graphData;
    }

    public List<String> getStatement() {
        return statement;
    }

    public void setStatement(List<String> statement) {
        this.statement = statement;
    }

    /**
     * Must keep the same order as the Parcel constructor: two values, then graphData, then
     * statement.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(matchInfo);
        dest.writeValue(graphConfig);
        dest.writeList(graphData);
        dest.writeList(statement);
    }

    public int describeContents() {
        return 0;
    }
}
