/*
 * Holds the extras one team gave away in one inning, split into wides, no-balls, leg byes, byes
 * and penalty runs. Gson fills it from the annotated keys, and it is passed between components as
 * a Parcelable. The Parcel constructor and writeToParcel handle the same seven boxed values in the
 * same order: team id, inning, then the five extras. Each count is an Integer, so a key missing
 * from the JSON leaves null rather than zero, and writeValue keeps that null across a parcel round
 * trip.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphDataExtraRunGiven implements Parcelable {

    /**
     * Creates instances through the Parcel constructor; newArray returns an array of nulls for the
     * framework to fill.
     */
    public final static Parcelable.Creator<GraphDataExtraRunGiven> CREATOR = new Creator<GraphDataExtraRunGiven>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GraphDataExtraRunGiven createFromParcel(Parcel in) {
            return new GraphDataExtraRunGiven(in);
        }

        public GraphDataExtraRunGiven[] newArray(int size) {
            return (new GraphDataExtraRunGiven[size]);
        }

    };
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    /**
     * Null when "wides" is absent from the JSON, so callers that add the extras together must
     * handle null before unboxing; the same applies to the other counts.
     */
    @SerializedName("wides")
    @Expose
    private Integer wides;
    @SerializedName("no_balls")
    @Expose
    private Integer noBalls;
    @SerializedName("leg_byes")
    @Expose
    private Integer legByes;
    @SerializedName("byes")
    @Expose
    private Integer byes;
    @SerializedName("penalty")
    @Expose
    private Integer penalty;

    /**
     * Reads seven values in exactly the order writeToParcel writes them; reordering either side
     * corrupts every field after the change.
     */
    public GraphDataExtraRunGiven(Parcel in) {
        this.teamId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.inning = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.wides = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.noBalls = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.legByes = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.byes = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.penalty = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public GraphDataExtraRunGiven() {
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public Integer getWides() {
        return wides;
    }

    public void setWides(Integer wides) {
        this.wides = wides;
    }

    public Integer getNoBalls() {
        return noBalls;
    }

    public void setNoBalls(Integer noBalls) {
        this.noBalls = noBalls;
    }

    public Integer getLegByes() {
        return legByes;
    }

    public void setLegByes(Integer legByes) {
        this.legByes = legByes;
    }

    public Integer getByes() {
        return byes;
    }

    public void setByes(Integer byes) {
        this.byes = byes;
    }

    public Integer getPenalty() {
        return penalty;
    }

    public void setPenalty(Integer penalty) {
        this.penalty = penalty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);

        dest.writeValue(inning);

        dest.writeValue(wides);
        dest.writeValue(noBalls);
        dest.writeValue(legByes);
        dest.writeValue(byes);
        dest.writeValue(penalty);
    }
}
