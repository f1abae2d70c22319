/*
 * Holds one match's top-batsman chart data: match info, chart configuration, a list of batsman
 * entries and a list of text statements. Gson fills the fields from the JSON keys named in the
 * annotations, and the Parcel constructor can rebuild the same fields. writeToParcel and the
 * Parcel constructor must handle the four fields in one shared order so an instance passed between
 * Android components keeps its contents.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BestBatsmanInInningModel implements Parcelable {
    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("graph_data")
    @Expose
    private List<TopBatsman> graphData = null;
    @SerializedName("statement")
    @Expose
    public List<String> statement = new ArrayList();

    public BestBatsmanInInningModel(Parcel in) {
        matchInfo = (MatchInfo) in.readValue(MatchInfo.class.getClassLoader());
        graphConfig = (GraphConfig) in.readValue(GraphConfig.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        this.graphData = new ArrayList<>();
        in.readList(this.graphData, TopBatsman.class.getClassLoader());
        // No list is created here because the field initializer already made one, and readList
        // appends the strings into it.
        in.readList(this.statement, String.class.getClassLoader());
    }

    public BestBatsmanInInningModel() {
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

    public List<TopBatsman> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<TopBatsman> graphData) {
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
        // Written as matchInfo, graphConfig, graphData, statement, the order the Parcel
        // constructor reads them, and any change must be mirrored there.
        dest.writeValue(matchInfo);
        dest.writeValue(graphConfig);
        dest.writeList(graphData);
        dest.writeList(statement);
    }

    /**
     * Android calls this when unparceling; it hands each Parcel to the Parcel constructor and
     * sizes arrays on request.
     */
    public static final Creator<BestBatsmanInInningModel> CREATOR = new Creator<BestBatsmanInInningModel>() {
        @Override
        public BestBatsmanInInningModel createFromParcel(Parcel in) {
            return new BestBatsmanInInningModel(in);
        }

        @Override
        public BestBatsmanInInningModel[] newArray(int size) {
            return new BestBatsmanInInningModel[size];
        }
    };

}
