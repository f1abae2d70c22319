/*
 * One point of a bowler's over-wise or slot-wise chart, mapped from JSON by Gson and passed
 * between screens as a Parcelable. All numbers are boxed, so a missing key stays null. The Parcel
 * code writes and reads them with writeValue and readValue so those nulls survive the trip.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Runs and wickets of a bowler in one over or slot.
 */
public class PlayerOverRunsGraph implements Parcelable {

    @SerializedName("over")
    @Expose
    public Integer over;

    @SerializedName("slot")
    @Expose
    public String slot;

    @SerializedName("runs")
    @Expose
    public Integer runs;

    @SerializedName("wickets")
    @Expose
    public Integer wickets;

    /** Economy rate in this over or slot. */
    @SerializedName("economy")
    @Expose
    public String economy;

    /** How many times the bowler bowled this over or slot. */
    @SerializedName("total_over")
    @Expose
    public Integer totover;

    public PlayerOverRunsGraph() {
    }

    /**
     * Reads in the order writeToParcel writes: over, slot, runs, wickets, economy, totover. A
     * mismatch would shift every later value.
     */
    protected PlayerOverRunsGraph(Parcel in) {
        // readValue gives back null if null was written, and the Integer cast matches what
        // writeToParcel put at this position.
        over = (Integer) in.readValue(Integer.class.getClassLoader());
        slot = in.readString();
        runs = (Integer) in.readValue(Integer.class.getClassLoader());
        wickets = (Integer) in.readValue(Integer.class.getClassLoader());
        economy = in.readString();
        totover = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Only four fields have accessors; economy and totover are read and written through their
     * public fields.
     */
    public Integer getOver() {
        return over;
    }

    public void setOver(Integer over) {
        this.over = over;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getWickets() {
        return wickets;
    }

    public void setWickets(Integer wickets) {
        this.wickets = wickets;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, which is what lets a null Integer be
        // written at all.
        dest.writeValue(over);
        dest.writeString(slot);
        dest.writeValue(runs);
        dest.writeValue(wickets);
        dest.writeString(economy);
        dest.writeValue(totover);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayerOverRunsGraph> CREATOR = new Creator<PlayerOverRunsGraph>() {
        @Override
        public PlayerOverRunsGraph createFromParcel(Parcel in) {
            return new PlayerOverRunsGraph(in);
        }

        @Override
        public PlayerOverRunsGraph[] newArray(int size) {
            return new PlayerOverRunsGraph[size];
        }
    };
}
